/*
 * Holds typed references to the two MaterialTextView children, totalFee and totalFeeName, of the
 * item_list_fee_total layout. Both inflate overloads inflate the layout, attach it only when
 * asked, and pass the root to bind. bind can also be called alone on a root inflated elsewhere.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListFeeTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView totalFee;

  @NonNull
  public final MaterialTextView totalFeeName;

  private ItemListFeeTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView totalFee, @NonNull MaterialTextView totalFeeName) {
    this.rootView = rootView;
    this.totalFee = totalFee;
    this.totalFeeName = totalFeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFeeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFeeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even with a parent; the parent only shapes layout parameters.
    // Attaching is done by the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_fee_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFeeTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, and a null result leaves the block with id unchanged.
    // The exception below therefore names the first absent view, checking totalFee before
    // totalFeeName.
    missingId: {
      id = R.id.totalFee;
      MaterialTextView totalFee = ViewBindings.findChildViewById(rootView, id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.totalFeeName;
      MaterialTextView totalFeeName = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind accepts
      // only a root with the shape of item_list_fee_total.
      return new ItemListFeeTotalBinding((ConstraintLayout) rootView, totalFee, totalFeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
