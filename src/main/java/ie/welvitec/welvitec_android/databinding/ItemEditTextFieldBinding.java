/*
 * Holds typed references to the views of the item_edit_text_field layout: an input field, its
 * hint, an error icon, an error text, a frame around the field, and the ConstraintLayout at the
 * root. Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. Callers that already hold
 * an inflated view call bind directly. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemEditTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buildingEditText;

  @NonNull
  public final EditText editField;

  @NonNull
  public final ImageView editFieldErrorIcon;

  @NonNull
  public final MaterialTextView editFieldErrorText;

  @NonNull
  public final MaterialTextView editFieldHint;

  @NonNull
  public final ConstraintLayout editTextFieldRoot;

  private ItemEditTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buildingEditText, @NonNull EditText editField,
      @NonNull ImageView editFieldErrorIcon, @NonNull MaterialTextView editFieldErrorText,
      @NonNull MaterialTextView editFieldHint, @NonNull ConstraintLayout editTextFieldRoot) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.editField = editField;
    this.editFieldErrorIcon = editFieldErrorIcon;
    this.editFieldErrorText = editFieldErrorText;
    this.editFieldHint = editFieldHint;
    this.editTextFieldRoot = editTextFieldRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no container to resolve
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is always false, so the inflater can still build
    // layout params that match the parent's type. Attaching, if requested, happens in the next
    // step instead. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_edit_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.buildingEditText;
      FrameLayout buildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingEditText == null) {
        break missingId;
      }

      id = R.id.editField;
      EditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.editFieldErrorIcon;
      ImageView editFieldErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (editFieldErrorIcon == null) {
        break missingId;
      }

      id = R.id.editFieldErrorText;
      MaterialTextView editFieldErrorText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldErrorText == null) {
        break missingId;
      }

      id = R.id.editFieldHint;
      MaterialTextView editFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (editFieldHint == null) {
        break missingId;
      }

      // The root doubles as editTextFieldRoot, so both fields point to the same ConstraintLayout.
      // The casts throw ClassCastException if the layout's root is of another type.
      ConstraintLayout editTextFieldRoot = (ConstraintLayout) rootView;

      return new ItemEditTextFieldBinding((ConstraintLayout) rootView, buildingEditText, editField,
          editFieldErrorIcon, editFieldErrorText, editFieldHint, editTextFieldRoot);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
