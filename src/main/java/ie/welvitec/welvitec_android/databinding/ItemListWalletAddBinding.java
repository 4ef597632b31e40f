/*
 * Binds layout item_list_wallet_add, a LinearLayout that holds bottomDivider, icCard and
 * mainGroup. The inflate overloads create the tree and add it to parent on request, then pass it
 * to bind. bind looks up the three children in that order, throws on the first one missing, and
 * otherwise hands all of them with the root to the private constructor.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListWalletAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Typed as MaterialTextView here, unlike icCard in ItemListWalletBinding, which is an
   * AppCompatImageView.
   */
  @NonNull
  public final MaterialTextView icCard;

  @NonNull
  public final RelativeLayout mainGroup;

  private ItemListWalletAddBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull MaterialTextView icCard, @NonNull RelativeLayout mainGroup) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.icCard = icCard;
    this.mainGroup = mainGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWalletAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWalletAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters at inflation; the addView below is skipped when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_list_wallet_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWalletAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookup order is bottomDivider, icCard, then mainGroup, and the first null breaks out with id
    // still naming it. For example, id = R.id.icCard when bottomDivider exists but icCard does
    // not.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icCard;
      MaterialTextView icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      RelativeLayout mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      return new ItemListWalletAddBinding((LinearLayout) rootView, bottomDivider, icCard,
          mainGroup);
    }
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
