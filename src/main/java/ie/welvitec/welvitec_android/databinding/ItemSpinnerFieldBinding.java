/*
 * Gives typed access to the item_spinner_field layout: a hint, a spinner, an error icon and error
 * text, a FrameLayout, and the root itself. The inflate overloads create the view tree and pass it
 * to bind. bind resolves five children by id in a fixed order and throws with the name of the
 * first one it cannot find. spinnerFieldRoot and getRoot() return the same object, because both
 * come from the root view.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buildingEditText;

  @NonNull
  public final ImageView editFieldErrorIcon;

  @NonNull
  public final MaterialTextView editFieldErrorText;

  @NonNull
  public final MaterialTextView editFieldHint;

  @NonNull
  public final Spinner editFieldSpinner;

  /**
   * Holds the same instance as rootView, but it is public, so callers can reach the root without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout spinnerFieldRoot;

  private ItemSpinnerFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buildingEditText, @NonNull ImageView editFieldErrorIcon,
      @NonNull MaterialTextView editFieldErrorText, @NonNull MaterialTextView editFieldHint,
      @NonNull Spinner editFieldSpinner, @NonNull ConstraintLayout spinnerFieldRoot) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.editFieldErrorIcon = editFieldErrorIcon;
    this.editFieldErrorText = editFieldErrorText;
    this.editFieldHint = editFieldHint;
    this.editFieldSpinner = editFieldSpinner;
    this.spinnerFieldRoot = spinnerFieldRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, for example when the caller adds the
    // view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the layout root that bind
    // expects; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_spinner_field, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent together with true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.buildingEditText;
      // The first lookup that fails stops the checks, so only one missing id is reported even if
      // several are absent.
      FrameLayout buildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingEditText == null) {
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

      id = R.id.editFieldSpinner;
      Spinner editFieldSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editFieldSpinner == null) {
        break missingId;
      }

      // The root is not searched for; it is cast, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout spinnerFieldRoot = (ConstraintLayout) rootView;

      // Reached only after all five lookups succeed; the root is passed twice, once as rootView
      // and once as spinnerFieldRoot.
      return new ItemSpinnerFieldBinding((ConstraintLayout) rootView, buildingEditText,
          editFieldErrorIcon, editFieldErrorText, editFieldHint, editFieldSpinner,
          spinnerFieldRoot);
    }
    // Runs only after a break, so id holds the lookup that failed and is always a valid resource
    // id to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
