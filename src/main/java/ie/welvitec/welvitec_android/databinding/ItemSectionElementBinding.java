/*
 * Binds the item_section_element layout: a ConstraintLayout with a chooseField text view and a
 * requaredLabel text view. Both inflate overloads end in bind, which finds the two children by id
 * and either returns the binding or throws naming the missing one.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemSectionElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView chooseField;

  @NonNull
  public final MaterialTextView requaredLabel;

  private ItemSectionElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView chooseField, @NonNull MaterialTextView requaredLabel) {
    this.rootView = rootView;
    this.chooseField = chooseField;
    this.requaredLabel = requaredLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when attachToParent is true, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_section_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionElementBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // chooseField is looked up first. If it is missing, requaredLabel is never searched and the
    // message reports chooseField's resource name.
    missingId: {
      id = R.id.chooseField;
      MaterialTextView chooseField = ViewBindings.findChildViewById(rootView, id);
      if (chooseField == null) {
        break missingId;
      }

      id = R.id.requaredLabel;
      MaterialTextView requaredLabel = ViewBindings.findChildViewById(rootView, id);
      if (requaredLabel == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSectionElementBinding((ConstraintLayout) rootView, chooseField, requaredLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
