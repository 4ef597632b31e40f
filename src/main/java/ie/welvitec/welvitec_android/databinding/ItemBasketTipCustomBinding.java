/*
 * Binds item_basket_tip_custom, a LinearLayout with an amount text view and an edit icon. inflate
 * creates the root and passes it to bind. bind resolves tip_amount, then tip_edit_icon, and
 * constructs the holder only when both exist.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemBasketTipCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same tip_amount ID as ItemBasketTipBinding; each binding searches only under its own
   * root, so the two do not clash.
   */
  @NonNull
  public final MaterialTextView tipAmount;

  @NonNull
  public final AppCompatImageView tipEditIcon;

  private ItemBasketTipCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tipAmount, @NonNull AppCompatImageView tipEditIcon) {
    this.rootView = rootView;
    this.tipAmount = tipAmount;
    this.tipEditIcon = tipEditIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketTipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation. The root is added to it afterwards only
   * when attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static ItemBasketTipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basket_tip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketTipCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tip_amount;
      MaterialTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tip_edit_icon;
      // The result is cast to AppCompatImageView on assignment, so a view with this ID but of
      // another class throws ClassCastException.
      AppCompatImageView tipEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipEditIcon == null) {
        break missingId;
      }

      return new ItemBasketTipCustomBinding((LinearLayout) rootView, tipAmount, tipEditIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
