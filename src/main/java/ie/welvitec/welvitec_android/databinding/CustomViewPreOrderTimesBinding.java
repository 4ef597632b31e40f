/*
 * Binds the custom_view_pre_order_times layout: a confirm button, two plain divider views, a
 * RecyclerView and a title text. The inflate methods build the tree and hand its root to bind.
 * bind resolves the five children by id in a fixed order and stops at the first absent one. The
 * binding keeps them in final fields with the ConstraintLayout root, which getRoot returns for
 * placing on screen.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class CustomViewPreOrderTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView listOfSlots;

  @NonNull
  public final TextView preOrderDialogTitle;

  private CustomViewPreOrderTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull View divider, @NonNull View divider1,
      @NonNull RecyclerView listOfSlots, @NonNull TextView preOrderDialogTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.divider1 = divider1;
    this.listOfSlots = listOfSlots;
    this.preOrderDialogTitle = preOrderDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPreOrderTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPreOrderTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_pre_order_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPreOrderTimesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order of lookups is confirmButton, divider, divider1, listOfSlots, preOrderDialogTitle, and
    // the first null result jumps to the error below.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // divider and divider1 are separate ids with separate fields; both must exist, and neither
      // is assumed to be a particular View subclass.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.listOfSlots;
      RecyclerView listOfSlots = ViewBindings.findChildViewById(rootView, id);
      if (listOfSlots == null) {
        break missingId;
      }

      id = R.id.preOrderDialogTitle;
      TextView preOrderDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (preOrderDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must still be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new CustomViewPreOrderTimesBinding((ConstraintLayout) rootView, confirmButton, divider,
          divider1, listOfSlots, preOrderDialogTitle);
    }
    // Example: with confirmButton and both dividers present but listOfSlots absent, id is
    // R.id.listOfSlots here and preOrderDialogTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
