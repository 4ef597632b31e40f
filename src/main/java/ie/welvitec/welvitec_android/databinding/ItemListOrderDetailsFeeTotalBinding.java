/*
 * Binds the item_list_order_details_fee_total layout, a ConstraintLayout root with a divider and
 * two text views. inflate builds the view tree and passes its root to bind, which requires all
 * three children and returns them as fields, or throws naming the first one absent.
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

/**
 * Fields are assigned once by the private constructor and are non-null for any instance bind
 * returns.
 */
public final class ItemListOrderDetailsFeeTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView totalFee;

  @NonNull
  public final MaterialTextView totalFeeName;

  private ItemListOrderDetailsFeeTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialTextView totalFee,
      @NonNull MaterialTextView totalFeeName) {
    this.rootView = rootView;
    this.divider = divider;
    this.totalFee = totalFee;
    this.totalFeeName = totalFeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderDetailsFeeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderDetailsFeeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; parent, when given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.item_list_order_details_fee_total, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderDetailsFeeTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If divider was found but this id is absent, the exception names totalFee and the later
      // totalFeeName is never looked up.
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

      return new ItemListOrderDetailsFeeTotalBinding((ConstraintLayout) rootView, divider, totalFee,
          totalFeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
