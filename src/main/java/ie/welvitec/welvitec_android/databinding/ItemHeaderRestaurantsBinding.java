/*
 * Binds the item_header_restaurants layout: a LinearLayout root with an empty-state container, an
 * error text inside an error group, and an included header. The header's own views are exposed
 * through a nested HeaderViewBinding. bind finds each child by id in a fixed order and, for the
 * header, passes the found view to HeaderViewBinding.bind. Any missing view ends the lookup with a
 * NullPointerException naming its resource.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemHeaderRestaurantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView errorRestaurantText;

  @NonNull
  public final LinearLayout groupErrorText;

  /**
   * This field holds a nested binding rather than a bare view, so callers reach the header's
   * children through its fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  private ItemHeaderRestaurantsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull TextView errorRestaurantText,
      @NonNull LinearLayout groupErrorText, @NonNull HeaderViewBinding headerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorRestaurantText = errorRestaurantText;
    this.groupErrorText = groupErrorText;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. Attaching is left to the check
    // below, and it throws if requested with a null parent.
    View root = inflater.inflate(R.layout.item_header_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRestaurantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorRestaurantText;
      TextView errorRestaurantText = ViewBindings.findChildViewById(rootView, id);
      if (errorRestaurantText == null) {
        break missingId;
      }

      id = R.id.groupErrorText;
      LinearLayout groupErrorText = ViewBindings.findChildViewById(rootView, id);
      if (groupErrorText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is looked up as a plain View by the header_view id, so if the include itself is
      // missing, the error names header_view. It is wrapped only after the null check passes.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeaderRestaurantsBinding((LinearLayout) rootView, emptyView, errorRestaurantText,
          groupErrorText, binding_headerView);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
