/*
 * Binds item_basket_tips, a ConstraintLayout holding a CustomTabLayout and two text views, a title
 * and an amount. inflate builds the root and passes it to bind. bind finds tips, tips_amount and
 * tips_title in that order and throws with the first missing ID, and the result exposes the three
 * views as fields.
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
import ie.welvitec.welvitec_android.features.basket.view.adapter.CustomTabLayout;

public final class ItemBasketTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomTabLayout, so the view with ID tips must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tips;

  @NonNull
  public final MaterialTextView tipsAmount;

  @NonNull
  public final MaterialTextView tipsTitle;

  private ItemBasketTipsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTabLayout tips,
      @NonNull MaterialTextView tipsAmount, @NonNull MaterialTextView tipsTitle) {
    this.rootView = rootView;
    this.tips = tips;
    this.tipsAmount = tipsAmount;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value so bind can search under it;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_basket_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tips;
      CustomTabLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_amount;
      MaterialTextView tipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount == null) {
        break missingId;
      }

      id = R.id.tips_title;
      MaterialTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout for this cast to pass.
      return new ItemBasketTipsBinding((ConstraintLayout) rootView, tips, tipsAmount, tipsTitle);
    }
    // The resource name of the failed ID goes into the message, so a missing tips_amount is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
