/*
 * Binds the item_progress_fullfilled layout, a ConstraintLayout holding a circle indicator, two
 * Guidelines and a LinearLayout named progressGreen. The circle indicator is a FrameLayout
 * container with two stacked ImageView layers. Callers inflate the layout, optionally into a
 * parent, and bind resolves all six children by id before exposing them as final fields. The
 * circle indicator ids are the same ones the unfulfilled variant's binding looks up.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemProgressFullfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleIndicatorContainer;

  @NonNull
  public final ImageView circleIndicatorLayer1;

  @NonNull
  public final ImageView circleIndicatorLayer2;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LinearLayout progressGreen;

  private ItemProgressFullfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleIndicatorContainer, @NonNull ImageView circleIndicatorLayer1,
      @NonNull ImageView circleIndicatorLayer2, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LinearLayout progressGreen) {
    this.rootView = rootView;
    this.circleIndicatorContainer = circleIndicatorContainer;
    this.circleIndicatorLayer1 = circleIndicatorLayer1;
    this.circleIndicatorLayer2 = circleIndicatorLayer2;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.progressGreen = progressGreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressFullfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressFullfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned View is the new row, then added to parent only
    // when attachToParent is true. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_progress_fullfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressFullfilledBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Children are checked in the order container, layer 1, layer 2, end guideline, start
    // guideline, green bar, and the first one not found stops the chain. For example, a layout
    // without guideLineStart fails with that id's resource name even if progress_green is also
    // absent.
    missingId: {
      id = R.id.circle_indicator_container;
      FrameLayout circleIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.circle_indicator_layer_1;
      ImageView circleIndicatorLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorLayer1 == null) {
        break missingId;
      }

      id = R.id.circle_indicator_layer_2;
      ImageView circleIndicatorLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorLayer2 == null) {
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

      id = R.id.progress_green;
      LinearLayout progressGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressGreen == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast of the root is the last check and
      // throws ClassCastException for any other root type.
      return new ItemProgressFullfilledBinding((ConstraintLayout) rootView,
          circleIndicatorContainer, circleIndicatorLayer1, circleIndicatorLayer2, guideLineEnd,
          guideLineStart, progressGreen);
    }
    // getResourceName gives the package, type and entry joined as package:type/entry, so the
    // exception says which layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
