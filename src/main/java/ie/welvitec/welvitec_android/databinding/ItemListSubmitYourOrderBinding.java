/*
 * Gives typed access to the divider, guideLineStart and yourOrder views of layout
 * item_list_submit_your_order. Both inflate overloads end in bind. bind looks up each child once
 * under the root, fails on the first one that is absent, and otherwise passes all three to the
 * private constructor. bind can also be called alone on a view that was inflated elsewhere.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemListSubmitYourOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final TextView yourOrder;

  private ItemListSubmitYourOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideLineStart, @NonNull TextView yourOrder) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideLineStart = guideLineStart;
    this.yourOrder = yourOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubmitYourOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitYourOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so it only supplies layout parameters; the view is added
    // to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_submit_your_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitYourOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Each null leaves this block early, so only the first missing view in lookup order is named.
    // For example, with guideLineStart and your_order both absent, id ends as R.id.guideLineStart.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.your_order;
      TextView yourOrder = ViewBindings.findChildViewById(rootView, id);
      if (yourOrder == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemListSubmitYourOrderBinding((ConstraintLayout) rootView, divider,
          guideLineStart, yourOrder);
    }
    // Reached only through a break; turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
