/*
 * Binds the fragment_map layout to typed references: address text, deliver and pickup buttons,
 * edit-address controls, a saved-delivery image, a label card, a location pin view, a wrapper of
 * the app's TouchWrapperView class, a my-position button, a linear layout and a tooltip text.
 * inflate builds the views and hands the root to bind. bind looks up all twelve children by id and
 * either returns them with the root or throws naming the first one missing. All fields are final,
 * so the binding refers to one view tree for its whole life.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.TouchWrapperView;

/**
 * Instances are created only in bind, after every lookup has succeeded, so no public field is ever
 * null.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTextView;

  @NonNull
  public final MaterialButton deliverHereButton;

  @NonNull
  public final AppCompatImageButton editAddressIcon;

  /**
   * Plain View type: any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View editAddressView;

  @NonNull
  public final ImageView imgIsSavedDelivery;

  @NonNull
  public final CardView labelLayout;

  /**
   * Also typed as plain View, so the layout may use any view class for this id without breaking
   * bind.
   */
  @NonNull
  public final View locationPinImageView;

  /**
   * Uses the app's own view class; the view with this id must be a TouchWrapperView, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final TouchWrapperView mapTouchWrapper;

  @NonNull
  public final AppCompatImageButton myPosition;

  @NonNull
  public final LinearLayout pickDeliveryAddressLayout;

  @NonNull
  public final MaterialButton pickupHereButton;

  @NonNull
  public final MaterialTextView tooltipMap;

  /**
   * Stores the root and the twelve views in the order bind finds them; nothing is checked here.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTextView, @NonNull MaterialButton deliverHereButton,
      @NonNull AppCompatImageButton editAddressIcon, @NonNull View editAddressView,
      @NonNull ImageView imgIsSavedDelivery, @NonNull CardView labelLayout,
      @NonNull View locationPinImageView, @NonNull TouchWrapperView mapTouchWrapper,
      @NonNull AppCompatImageButton myPosition,
      @NonNull LinearLayout pickDeliveryAddressLayout, @NonNull MaterialButton pickupHereButton,
      @NonNull MaterialTextView tooltipMap) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.deliverHereButton = deliverHereButton;
    this.editAddressIcon = editAddressIcon;
    this.editAddressView = editAddressView;
    this.imgIsSavedDelivery = imgIsSavedDelivery;
    this.labelLayout = labelLayout;
    this.locationPinImageView = locationPinImageView;
    this.mapTouchWrapper = mapTouchWrapper;
    this.myPosition = myPosition;
    this.pickDeliveryAddressLayout = pickDeliveryAddressLayout;
    this.pickupHereButton = pickupHereButton;
    this.tooltipMap = tooltipMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true leads straight to addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twelve children in a fixed order, from addressTextView to tooltipMap, setting id
   * before each search; if editAddressView and myPosition are both missing, the block breaks at
   * editAddressView, the exception names it, and myPosition is never searched.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addressTextView;
      MaterialTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.deliverHereButton;
      MaterialButton deliverHereButton = ViewBindings.findChildViewById(rootView, id);
      if (deliverHereButton == null) {
        break missingId;
      }

      id = R.id.editAddressIcon;
      AppCompatImageButton editAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (editAddressIcon == null) {
        break missingId;
      }

      id = R.id.editAddressView;
      View editAddressView = ViewBindings.findChildViewById(rootView, id);
      if (editAddressView == null) {
        break missingId;
      }

      id = R.id.imgIsSavedDelivery;
      ImageView imgIsSavedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imgIsSavedDelivery == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      CardView labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.locationPinImageView;
      View locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.mapTouchWrapper;
      // findChildViewById is generic, so the assignment checks the class; a plain View with this
      // id would throw a ClassCastException instead of reporting a missing view.
      TouchWrapperView mapTouchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapTouchWrapper == null) {
        break missingId;
      }

      id = R.id.myPosition;
      AppCompatImageButton myPosition = ViewBindings.findChildViewById(rootView, id);
      if (myPosition == null) {
        break missingId;
      }

      id = R.id.pickDeliveryAddressLayout;
      LinearLayout pickDeliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.pickupHereButton;
      MaterialButton pickupHereButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupHereButton == null) {
        break missingId;
      }

      id = R.id.tooltipMap;
      MaterialTextView tooltipMap = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMap == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMapBinding((ConstraintLayout) rootView, addressTextView, deliverHereButton,
          editAddressIcon, editAddressView, imgIsSavedDelivery, labelLayout, locationPinImageView,
          mapTouchWrapper, myPosition, pickDeliveryAddressLayout, pickupHereButton, tooltipMap);
    }
    // Entered only through a break; getResourceName converts the id of the first missing view into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller holds either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
