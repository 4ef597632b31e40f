/*
 * Binds the default address form layout: building, street, town and zip code input fields, a
 * TextInputLayout for each, and llFieldsContainer. inflate creates the tree from
 * legacy_default_address_layout and passes it to bind, which can also bind a root inflated
 * elsewhere. bind looks up the eight child views by id and throws, naming the first missing one.
 * llFieldsContainer is not looked up by id; bind passes the root for it, so the field and getRoot
 * return the same object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class LegacyDefaultAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final ConstraintLayout llFieldsContainer;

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

  private LegacyDefaultAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText buildingEditText,
      @NonNull TextInputLayout buildingTextInputLayout,
      @NonNull ConstraintLayout llFieldsContainer, @NonNull AppCompatEditText streetEditText,
      @NonNull TextInputLayout streetTextInputLayout, @NonNull AppCompatEditText townEditText,
      @NonNull TextInputLayout townTextInputLayout, @NonNull AppCompatEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    // llFieldsContainer and rootView are set from the same root, so changes made through either
    // field affect the whole layout, not an inner container.
    this.llFieldsContainer = llFieldsContainer;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
    this.townEditText = townEditText;
    this.townTextInputLayout = townTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With a parent it only builds layout params for the root,
    // and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.legacy_default_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every check that fails breaks to the code after this block with id naming the view that
    // failed; no later lookup runs.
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

      // The fields container is the root layout itself
      ConstraintLayout llFieldsContainer = (ConstraintLayout) rootView;

      // The root was already cast to ConstraintLayout just above, so a root of another type throws
      // ClassCastException before the street, town and zip lookups run.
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

      // All eight lookups succeeded; the root is passed twice, once as the root and once as
      // llFieldsContainer.
      return new LegacyDefaultAddressLayoutBinding((ConstraintLayout) rootView, buildingEditText,
          buildingTextInputLayout, llFieldsContainer, streetEditText, streetTextInputLayout,
          townEditText, townTextInputLayout, zipCodeEditText, zipCodeTextInputLayout);
    }
    // Example: if townTextInputLayout is absent, the building and street pairs pass and
    // townEditText passes. The townTextInputLayout check then breaks with id equal to its id, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
