/*
 * Holds typed references to the views of the usa_address_format layout, so callers can reach each
 * address field without their own lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves every child by ID, stops at the first one that is absent and reports
 * its resource name; otherwise it packs all of them into one immutable instance. The root
 * LinearLayout doubles as llFieldsContainer, so both names reach the same view. Most inputs are
 * AppCompatEditText views paired with a TextInputLayout, while state is an AutoCompleteTextView.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

/**
 * Instances come only from bind, since the constructor is private, and every view reference is
 * final, fixed for the life of the binding.
 */
public final class UsaAddressFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final AppCompatEditText deliveryInstructionsEditText;

  @NonNull
  public final TextInputLayout deliveryInstructionsTextInputLayout;

  @NonNull
  public final LinearLayout llFieldsContainer;

  @NonNull
  public final AutoCompleteTextView state;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final AppCompatEditText streetEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final AppCompatEditText townEditText;

  @NonNull
  public final TextInputLayout townTextInputLayout;

  @NonNull
  public final AppCompatEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeTextInputLayout;

  private UsaAddressFormatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText buildingEditText, @NonNull TextInputLayout buildingTextInputLayout,
      @NonNull AppCompatEditText deliveryInstructionsEditText,
      @NonNull TextInputLayout deliveryInstructionsTextInputLayout,
      @NonNull LinearLayout llFieldsContainer, @NonNull AutoCompleteTextView state,
      @NonNull TextInputLayout stateTextInputLayout, @NonNull AppCompatEditText streetEditText,
      @NonNull TextInputLayout streetTextInputLayout, @NonNull AppCompatEditText townEditText,
      @NonNull TextInputLayout townTextInputLayout, @NonNull AppCompatEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    this.deliveryInstructionsTextInputLayout = deliveryInstructionsTextInputLayout;
    this.llFieldsContainer = llFieldsContainer;
    this.state = state;
    this.stateTextInputLayout = stateTextInputLayout;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
    this.townEditText = townEditText;
    this.townTextInputLayout = townTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsaAddressFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsaAddressFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, while false
    // stops the inflater from attaching, so it returns the layout root rather than the parent and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.usa_address_format, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsaAddressFormatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out to be missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view, and no later view is looked up; if the layout lacked
    // streetEditText, the six earlier lookups would succeed and the message would name
    // streetEditText.
    missingId: {
      id = R.id.buildingEditText;
      AppCompatEditText buildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingEditText == null) {
        break missingId;
      }

      id = R.id.buildingTextInputLayout;
      TextInputLayout buildingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsEditText;
      AppCompatEditText deliveryInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsTextInputLayout;
      TextInputLayout deliveryInstructionsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsTextInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      LinearLayout llFieldsContainer = (LinearLayout) rootView;

      id = R.id.state;
      AutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      AppCompatEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetTextInputLayout;
      TextInputLayout streetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.townEditText;
      AppCompatEditText townEditText = ViewBindings.findChildViewById(rootView, id);
      if (townEditText == null) {
        break missingId;
      }

      id = R.id.townTextInputLayout;
      TextInputLayout townTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (townTextInputLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      AppCompatEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null.
      return new UsaAddressFormatBinding((LinearLayout) rootView, buildingEditText,
          buildingTextInputLayout, deliveryInstructionsEditText, deliveryInstructionsTextInputLayout,
          llFieldsContainer, state, stateTextInputLayout, streetEditText, streetTextInputLayout,
          townEditText, townTextInputLayout, zipCodeEditText, zipCodeTextInputLayout);
    }
    // getResourceName gives the fully qualified package:type/entry form of the ID, which is
    // appended to the message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
