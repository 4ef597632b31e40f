/*
 * Binds item_basket_tip, a LinearLayout with an amount and a percentage text view, exposing both
 * as fields. inflate creates the layout and passes its root to bind. bind finds tip_amount, then
 * tip_percentage, and throws naming the first one missing.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemBasketTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tipAmount;

  @NonNull
  public final MaterialTextView tipPercentage;

  /**
   * Takes already resolved views; bind is the only caller and guarantees none is null.
   */
  private ItemBasketTipBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tipAmount,
      @NonNull MaterialTextView tipPercentage) {
    this.rootView = rootView;
    this.tipAmount = tipAmount;
    this.tipPercentage = tipPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tip_amount;
      MaterialTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      // Reached only after tip_amount was found, so a layout missing both views reports
      // tip_amount.
      id = R.id.tip_percentage;
      MaterialTextView tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      return new ItemBasketTipBinding((LinearLayout) rootView, tipAmount, tipPercentage);
    }
    // id still holds the ID of the lookup that failed, because it is reassigned before each search
    // and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
