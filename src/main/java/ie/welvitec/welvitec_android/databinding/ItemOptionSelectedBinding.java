/*
 * Gives typed access to the views of the item_option_selected layout: a ConstraintLayout root
 * holding a clickable area, an edit icon and three text views for name, price and deposit return
 * fee. Both inflate overloads build the layout without attaching it and end in bind. bind looks up
 * every child by id and builds the binding only once all five are found. The binding keeps the
 * found views as final fields, so they are not looked up again.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemOptionSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final MaterialTextView depositReturnFeeTextView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  private ItemOptionSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableArea, @NonNull MaterialTextView depositReturnFeeTextView,
      @NonNull ImageView editIcon, @NonNull MaterialTextView nameTextView,
      @NonNull MaterialTextView priceTextView) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.depositReturnFeeTextView = depositReturnFeeTextView;
    this.editIcon = editIcon;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so inflate returns the new root rather than the parent. When
    // attachToParent is true the root is added to parent by hand, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_option_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionSelectedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps past the return to the error code, so
    // only the first missing view is reported. For example, with editIcon absent, id still holds
    // R.id.editIcon and the message ends in its full resource name.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.depositReturnFeeTextView;
      MaterialTextView depositReturnFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositReturnFeeTextView == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new ItemOptionSelectedBinding((ConstraintLayout) rootView, clickableArea,
          depositReturnFeeTextView, editIcon, nameTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
