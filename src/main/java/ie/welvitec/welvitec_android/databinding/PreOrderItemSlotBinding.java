/*
 * Gives typed access to the views of the pre_order_item_slot layout: a ConstraintLayout root with
 * a tick ImageView and a slot TextView. Both inflate overloads inflate the layout and end in bind.
 * bind can also be called on its own for a root inflated elsewhere. It resolves each child once
 * into a final field, so callers never search the view tree again.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class PreOrderItemSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTick;

  @NonNull
  public final TextView preOrderSlot;

  private PreOrderItemSlotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTick,
      @NonNull TextView preOrderSlot) {
    this.rootView = rootView;
    this.iconTick = iconTick;
    this.preOrderSlot = preOrderSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreOrderItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreOrderItemSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up layout params from it. Adding the root is
    // left to the check below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pre_order_item_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreOrderItemSlotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconTick;
      ImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.preOrderSlot;
      TextView preOrderSlot = ViewBindings.findChildViewById(rootView, id);
      if (preOrderSlot == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PreOrderItemSlotBinding((ConstraintLayout) rootView, iconTick, preOrderSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
