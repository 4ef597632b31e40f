/*
 * Binds the widget_table_only_pickup_type_button layout: a FrameLayout root with a single TextView
 * found by the ID text_center. inflate creates the tree, attaches it to parent on request, and
 * passes it to bind. bind returns the binding when the TextView exists and otherwise throws a
 * NullPointerException carrying the resource name of text_center.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class WidgetTableOnlyPickupTypeButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textCenter;

  private WidgetTableOnlyPickupTypeButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textCenter) {
    this.rootView = rootView;
    this.textCenter = textCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTableOnlyPickupTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTableOnlyPickupTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; parent still
    // supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.widget_table_only_pickup_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTableOnlyPickupTypeButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out to be missing.
    int id;
    // With a single lookup, the error below can only name text_center.
    missingId: {
      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException.
      return new WidgetTableOnlyPickupTypeButtonBinding((FrameLayout) rootView, textCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
