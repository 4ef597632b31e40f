/*
 * Binds the default_address_format layout, a LinearLayout that holds paired input layouts and edit
 * texts for building, delivery instructions, street, town and zip code. inflate builds the tree
 * and passes its root to bind. bind looks up ten children by id and reuses the root itself as the
 * fields container. The binding stores these in final fields, so each pair of an input layout and
 * its edit text is reached directly from one object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class DefaultAddressFormatBinding implements ViewBinding {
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

  /**
   * Set to the same object as rootView, because bind takes it from the root rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llFieldsContainer;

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

  /**
   * Parameters follow the field order, building, delivery instructions, container, street, town,
   * zip, which is also the order bind passes them in.
   */
  private DefaultAddressFormatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText buildingEditText,
      @NonNull TextInputLayout buildingTextInputLayout,
      @NonNull AppCompatEditText deliveryInstructionsEditText,
      @NonNull TextInputLayout deliveryInstructionsTextInputLayout,
      @NonNull LinearLayout llFieldsContainer, @NonNull AppCompatEditText streetEditText,
      @NonNull TextInputLayout streetTextInputLayout, @NonNull AppCompatEditText townEditText,
      @NonNull TextInputLayout townTextInputLayout, @NonNull AppCompatEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    this.deliveryInstructionsTextInputLayout = deliveryInstructionsTextInputLayout;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAddressFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAddressFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is attached by addView below and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.default_address_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAddressFormatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ten ids are resolved in a fixed sequence: building edit text and input layout, then
      // delivery instructions, street, town and zip code, each edit text before its input layout.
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

      // No lookup happens here. The root is cast to LinearLayout, so this step cannot send control
      // to the missing-view error, and id keeps the previous value,
      // R.id.deliveryInstructionsTextInputLayout. A root of another class throws
      // ClassCastException at this point, before street and the later ids are checked.
      LinearLayout llFieldsContainer = (LinearLayout) rootView;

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

      // The last lookup: only when zipCodeTextInputLayout is also found does control reach the
      // return below.
      id = R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // rootView and llFieldsContainer are the same LinearLayout, so getRoot and the
      // llFieldsContainer field return one object.
      return new DefaultAddressFormatBinding((LinearLayout) rootView, buildingEditText,
          buildingTextInputLayout, deliveryInstructionsEditText, deliveryInstructionsTextInputLayout,
          llFieldsContainer, streetEditText, streetTextInputLayout, townEditText, townTextInputLayout,
          zipCodeEditText, zipCodeTextInputLayout);
    }
    // id names the first lookup that came back null. With building found but
    // deliveryInstructionsEditText missing, the message names R.id.deliveryInstructionsEditText,
    // and street, town and zip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
