/*
 * Binds the item_profile_editable_field layout: a ConstraintLayout row with a field icon, a text
 * view and an edit text for the user's value, an edit icon, an apply button and a save progress
 * bar. inflate creates the row unattached and hands it to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all six are present. groupUserName has no lookup of
 * its own because it is the root, so it and getRoot return the same object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemProfileEditableFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applyButton;

  @NonNull
  public final ImageView editUserFieldIcon;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final ConstraintLayout groupUserName;

  @NonNull
  public final MaterialTextView profileUserName;

  @NonNull
  public final EditText profileUserNameEdit;

  @NonNull
  public final ProgressBar progressSave;

  private ItemProfileEditableFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applyButton, @NonNull ImageView editUserFieldIcon,
      @NonNull ImageView fieldIcon, @NonNull ConstraintLayout groupUserName,
      @NonNull MaterialTextView profileUserName, @NonNull EditText profileUserNameEdit,
      @NonNull ProgressBar progressSave) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.editUserFieldIcon = editUserFieldIcon;
    this.fieldIcon = fieldIcon;
    this.groupUserName = groupUserName;
    this.profileUserName = profileUserName;
    this.profileUserNameEdit = profileUserNameEdit;
    this.progressSave = progressSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileEditableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileEditableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params during inflation. The view is added to it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_editable_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileEditableFieldBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing child breaks out of this block, leaving id on that child's resource, and the code
    // after the block turns the id into a name for the exception. For example, with only
    // progressSave absent every earlier lookup passes and the message names progressSave.
    missingId: {
      id = R.id.applyButton;
      ImageView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.editUserFieldIcon;
      ImageView editUserFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (editUserFieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining three lookups run.
      ConstraintLayout groupUserName = (ConstraintLayout) rootView;

      id = R.id.profileUserName;
      MaterialTextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profileUserNameEdit;
      EditText profileUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNameEdit == null) {
        break missingId;
      }

      id = R.id.progressSave;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      return new ItemProfileEditableFieldBinding((ConstraintLayout) rootView, applyButton,
          editUserFieldIcon, fieldIcon, groupUserName, profileUserName, profileUserNameEdit,
          progressSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
