/*
 * Wraps the item_number_field layout, whose root is a single EditText, so callers get typed access
 * to it. inflate builds the view and passes it to bind. bind casts the root and stores the same
 * object twice: once as the root that getRoot returns and once as editFieldNumber.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemNumberFieldBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editFieldNumber;

  private ItemNumberFieldBinding(@NonNull EditText rootView, @NonNull EditText editFieldNumber) {
    this.rootView = rootView;
    this.editFieldNumber = editFieldNumber;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root
    // the inflated view itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    EditText editFieldNumber = (EditText) rootView;

    return new ItemNumberFieldBinding((EditText) rootView, editFieldNumber);
  }
}
