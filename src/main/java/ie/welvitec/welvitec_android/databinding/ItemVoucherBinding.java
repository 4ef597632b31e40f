/*
 * Gives typed access to the item_voucher layout: a barrier, three text views and a remove button.
 * The inflate overloads create the tree and pass its root to bind. bind looks up the five children
 * in a fixed order, starting with the barrier, and throws naming the first id it cannot find.
 * Callers change the row through the public final fields; the binding holds no other state.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper that is still a view in the tree, so it has to be present like the visible
   * children.
   */
  @NonNull
  public final Barrier voucherBarrier;

  @NonNull
  public final MaterialTextView voucherDescription;

  /**
   * Typed as AppCompatImageButton, so the layout element with that id must be that class or a
   * subclass, or the assignment after the lookup fails.
   */
  @NonNull
  public final AppCompatImageButton voucherRemoveButton;

  @NonNull
  public final MaterialTextView voucherSum;

  @NonNull
  public final MaterialTextView voucherTitle;

  private ItemVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier voucherBarrier,
      @NonNull MaterialTextView voucherDescription,
      @NonNull AppCompatImageButton voucherRemoveButton, @NonNull MaterialTextView voucherSum,
      @NonNull MaterialTextView voucherTitle) {
    this.rootView = rootView;
    this.voucherBarrier = voucherBarrier;
    this.voucherDescription = voucherDescription;
    this.voucherRemoveButton = voucherRemoveButton;
    this.voucherSum = voucherSum;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for example for a row that is added by hand later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the voucher root for bind; the parent, if given, supplies
    // only layout params.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.voucher_barrier;
      // Lookups run in declaration order; for example, a layout with no barrier and no title
      // reports only voucher_barrier.
      Barrier voucherBarrier = ViewBindings.findChildViewById(rootView, id);
      if (voucherBarrier == null) {
        break missingId;
      }

      id = R.id.voucher_description;
      MaterialTextView voucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescription == null) {
        break missingId;
      }

      id = R.id.voucher_remove_button;
      AppCompatImageButton voucherRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemoveButton == null) {
        break missingId;
      }

      id = R.id.voucher_sum;
      MaterialTextView voucherSum = ViewBindings.findChildViewById(rootView, id);
      if (voucherSum == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      MaterialTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root cast requires a ConstraintLayout.
      return new ItemVoucherBinding((ConstraintLayout) rootView, voucherBarrier, voucherDescription,
          voucherRemoveButton, voucherSum, voucherTitle);
    }
    // id holds the failed lookup's id, resolved here into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
