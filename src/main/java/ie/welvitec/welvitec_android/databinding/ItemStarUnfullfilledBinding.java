/*
 * Gives typed access to the item_star_unfullfilled layout: an indicator image and two guidelines
 * under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * checks the three children in a fixed order and throws at the first id it cannot find. It uses
 * the same ids as the filled star binding, so the two differ only in the layout each one inflates.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemStarUnfullfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id circle_indicator, the same id the filled star layout uses.
   */
  @NonNull
  public final ImageView circleIndicator;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  private ItemStarUnfullfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleIndicator, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarUnfullfilledBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides later where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarUnfullfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself instead of the parent, so bind gets the tree it
    // searches.
    View root = inflater.inflate(R.layout.item_star_unfullfilled, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarUnfullfilledBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.circle_indicator;
      // The lookup searches under rootView; a null result sends control to the error with this id.
      ImageView circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemStarUnfullfilledBinding((ConstraintLayout) rootView, circleIndicator,
          guideLineEnd, guideLineStart);
    }
    // id names the lookup that failed, and getResourceName turns it into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
