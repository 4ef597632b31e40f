/*
 * Binds the restaurant logo layout, whose root is a FrameLayout, to four typed view fields: the
 * backgroundRestaurant image, the groupWhenOpen frame, the whenOpenText text view and a plain
 * headerBackground view. inflate creates the tree and passes it to bind, which resolves all four
 * ids or throws naming the first one not found.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class LayoutRestaurantLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundRestaurant;

  @NonNull
  public final FrameLayout groupWhenOpen;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final AppCompatTextView whenOpenText;

  private LayoutRestaurantLogoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backgroundRestaurant, @NonNull FrameLayout groupWhenOpen,
      @NonNull View headerBackground, @NonNull AppCompatTextView whenOpenText) {
    this.rootView = rootView;
    this.backgroundRestaurant = backgroundRestaurant;
    this.groupWhenOpen = groupWhenOpen;
    this.headerBackground = headerBackground;
    this.whenOpenText = whenOpenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a parent, if given, only shapes the root's layout params; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_restaurant_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantLogoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's id, and the
    // later ids are not checked.
    missingId: {
      id = R.id.backgroundRestaurant;
      AppCompatImageView backgroundRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRestaurant == null) {
        break missingId;
      }

      id = R.id.groupWhenOpen;
      FrameLayout groupWhenOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupWhenOpen == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.whenOpenText;
      AppCompatTextView whenOpenText = ViewBindings.findChildViewById(rootView, id);
      if (whenOpenText == null) {
        break missingId;
      }

      // All four views were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new LayoutRestaurantLogoBinding((FrameLayout) rootView, backgroundRestaurant,
          groupWhenOpen, headerBackground, whenOpenText);
    }
    // Example: with headerBackground missing, id equals R.id.headerBackground here, and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
