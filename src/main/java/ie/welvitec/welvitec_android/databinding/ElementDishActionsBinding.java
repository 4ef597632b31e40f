/*
 * Binds the dish action bar layout, rooted in a FrameLayout. It covers the add-to-basket area, the
 * price, total and deposit return fee texts, a next button, a summary area and an included
 * quantity counter. Inflation and binding both end in bind, which checks eight child ids in order.
 * For the included counter, bind builds a nested MenuItemQuantityViewBinding, so callers reach the
 * counter's views through quantityCounter rather than through a plain View.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.button.DualSideTextButton;

public final class ElementDishActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addToBasketLayout;

  @NonNull
  public final DualSideTextButton addToBasketTextView;

  @NonNull
  public final MaterialTextView depositReturnFeeTextView;

  @NonNull
  public final MaterialButton nextTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * Nested binding for the included counter layout, not the view itself. Its root is the view
   * found under the quantityCounter id.
   */
  @NonNull
  public final MenuItemQuantityViewBinding quantityCounter;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final MaterialTextView totalTextView;

  private ElementDishActionsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addToBasketLayout, @NonNull DualSideTextButton addToBasketTextView,
      @NonNull MaterialTextView depositReturnFeeTextView, @NonNull MaterialButton nextTextView,
      @NonNull MaterialTextView priceTextView, @NonNull MenuItemQuantityViewBinding quantityCounter,
      @NonNull ConstraintLayout summaryLayout, @NonNull MaterialTextView totalTextView) {
    this.rootView = rootView;
    this.addToBasketLayout = addToBasketLayout;
    this.addToBasketTextView = addToBasketTextView;
    this.depositReturnFeeTextView = depositReturnFeeTextView;
    this.nextTextView = nextTextView;
    this.priceTextView = priceTextView;
    this.quantityCounter = quantityCounter;
    this.summaryLayout = summaryLayout;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDishActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDishActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root suitable layout params while
    // returning the root itself, which bind needs. Attaching to the parent is done separately
    // below.
    View root = inflater.inflate(R.layout.element_dish_actions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDishActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addToBasketLayout;
      ConstraintLayout addToBasketLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketLayout == null) {
        break missingId;
      }

      id = R.id.addToBasketTextView;
      DualSideTextButton addToBasketTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketTextView == null) {
        break missingId;
      }

      id = R.id.depositReturnFeeTextView;
      MaterialTextView depositReturnFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositReturnFeeTextView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      MaterialButton nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantityCounter;
      // The counter is fetched as a plain View and then handed to
      // MenuItemQuantityViewBinding.bind, which resolves the counter's own child views from it.
      View quantityCounter = ViewBindings.findChildViewById(rootView, id);
      if (quantityCounter == null) {
        break missingId;
      }
      // This nested bind runs before summaryLayout and totalTextView are checked. If either of
      // those is missing, the counter binding just built is discarded when the exception is
      // thrown.
      MenuItemQuantityViewBinding quantityCounterBinding = MenuItemQuantityViewBinding.bind(quantityCounter);

      id = R.id.summaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      MaterialTextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The stored field is the nested
      // counter binding, not the raw counter view.
      return new ElementDishActionsBinding((FrameLayout) rootView, addToBasketLayout,
          addToBasketTextView, depositReturnFeeTextView, nextTextView, priceTextView,
          quantityCounterBinding, summaryLayout, totalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
