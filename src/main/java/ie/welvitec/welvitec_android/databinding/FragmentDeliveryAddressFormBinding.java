/*
 * Holds typed references to the views of the delivery address form layout, so a fragment can use
 * them without looking each one up. inflate creates the layout and hands it to bind. bind finds
 * each required child by id, wraps the two included address layouts in their own bindings and
 * builds the object. If any view is absent, bind throws with that view's resource name. getRoot
 * gives the top ConstraintLayout for the host to use as its view.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentDeliveryAddressFormBinding implements ViewBinding {
  /**
   * Top view of the layout; bind gets it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton aboutMyDataButton;

  @NonNull
  public final LinearLayout content;

  /**
   * Binding of an included layout, built from the view found under this id. Its own bind applies
   * the same required-view check to that layout's children.
   */
  @NonNull
  public final LegacyDefaultAddressLayoutBinding defaultAddressFormat;

  @NonNull
  public final LinearLayout deliveryFormContainer;

  @NonNull
  public final ShimmerFrameLayout deliveryFormLoading;

  @NonNull
  public final AppCompatEditText deliveryInstructionsEditText;

  /**
   * Google Maps view. The map only draws once its owner forwards lifecycle calls such as onCreate
   * and onResume to it.
   */
  @NonNull
  public final MapView deliveryLocationMapView;

  @NonNull
  public final LinearLayout formViewVisibilityGroup;

  @NonNull
  public final FrameLayout mapViewGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Wrapped the same way as defaultAddressFormat, from the view with the id usaAddressFormat.
   */
  @NonNull
  public final LegacyUsaAddressLayoutBinding usaAddressFormat;

  /**
   * Private, so an instance exists only after bind has found every view. All thirteen references
   * are final for the life of the binding.
   */
  private FragmentDeliveryAddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton aboutMyDataButton, @NonNull LinearLayout content,
      @NonNull LegacyDefaultAddressLayoutBinding defaultAddressFormat,
      @NonNull LinearLayout deliveryFormContainer, @NonNull ShimmerFrameLayout deliveryFormLoading,
      @NonNull AppCompatEditText deliveryInstructionsEditText,
      @NonNull MapView deliveryLocationMapView, @NonNull LinearLayout formViewVisibilityGroup,
      @NonNull FrameLayout mapViewGroup, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton okButton, @NonNull LegacyUsaAddressLayoutBinding usaAddressFormat) {
    this.rootView = rootView;
    this.aboutMyDataButton = aboutMyDataButton;
    this.content = content;
    this.defaultAddressFormat = defaultAddressFormat;
    this.deliveryFormContainer = deliveryFormContainer;
    this.deliveryFormLoading = deliveryFormLoading;
    this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    this.deliveryLocationMapView = deliveryLocationMapView;
    this.formViewVisibilityGroup = formViewVisibilityGroup;
    this.mapViewGroup = mapViewGroup;
    this.nestedScrollView = nestedScrollView;
    this.okButton = okButton;
    this.usaAddressFormat = usaAddressFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDeliveryAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind needs.
    // With attach set, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_delivery_address_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's descendants in a fixed order and stops at the
   * first one missing.
   */
  @NonNull
  public static FragmentDeliveryAddressFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failed view's id in place when the block is left.
      id = R.id.aboutMyDataButton;
      MaterialButton aboutMyDataButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutMyDataButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.defaultAddressFormat;
      View defaultAddressFormat = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressFormat == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to its own binding, which
      // checks that layout's children and may throw the same way.
      LegacyDefaultAddressLayoutBinding binding_defaultAddressFormat = LegacyDefaultAddressLayoutBinding.bind(defaultAddressFormat);

      id = R.id.deliveryFormContainer;
      LinearLayout deliveryFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFormContainer == null) {
        break missingId;
      }

      id = R.id.deliveryFormLoading;
      ShimmerFrameLayout deliveryFormLoading = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFormLoading == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsEditText;
      AppCompatEditText deliveryInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.deliveryLocationMapView;
      MapView deliveryLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationMapView == null) {
        break missingId;
      }

      id = R.id.formViewVisibilityGroup;
      LinearLayout formViewVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewVisibilityGroup == null) {
        break missingId;
      }

      id = R.id.mapViewGroup;
      FrameLayout mapViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapViewGroup == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.usaAddressFormat;
      View usaAddressFormat = ViewBindings.findChildViewById(rootView, id);
      if (usaAddressFormat == null) {
        break missingId;
      }
      LegacyUsaAddressLayoutBinding binding_usaAddressFormat = LegacyUsaAddressLayoutBinding.bind(usaAddressFormat);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentDeliveryAddressFormBinding((ConstraintLayout) rootView, aboutMyDataButton,
          content, binding_defaultAddressFormat, deliveryFormContainer, deliveryFormLoading,
          deliveryInstructionsEditText, deliveryLocationMapView, formViewVisibilityGroup,
          mapViewGroup, nestedScrollView, okButton, binding_usaAddressFormat);
    }
    // Turns the numeric id into its full resource name, such as package:id/okButton, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
