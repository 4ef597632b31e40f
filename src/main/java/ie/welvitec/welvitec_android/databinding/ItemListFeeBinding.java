/*
 * Binds the item_list_fee layout, a ConstraintLayout row showing a fee's name and price as two
 * text views. inflate builds the row and calls bind. bind finds both views by id, fee_name first,
 * then builds the binding from them and the cast root.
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

public final class ItemListFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView feeName;

  @NonNull
  public final MaterialTextView feePrice;

  private ItemListFeeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView feeName,
      @NonNull MaterialTextView feePrice) {
    this.rootView = rootView;
    this.feeName = feeName;
    this.feePrice = feePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is left to the check below.
    // Requesting attachment with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_list_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFeeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.fee_name;
      MaterialTextView feeName = ViewBindings.findChildViewById(rootView, id);
      if (feeName == null) {
        break missingId;
      }

      id = R.id.fee_price;
      MaterialTextView feePrice = ViewBindings.findChildViewById(rootView, id);
      if (feePrice == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root must be a ConstraintLayout or this cast
      // throws.
      return new ItemListFeeBinding((ConstraintLayout) rootView, feeName, feePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
