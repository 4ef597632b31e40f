/*
 * Wraps the auto_complete_dropdown tree, whose root is a TextInputLayout containing an
 * AutoCompleteTextView. inflate creates the tree and hands the root to bind. bind finds the text
 * view by id and stores it together with the root, which is exposed twice: as getRoot() and as
 * dropdown. If the text view is absent, bind throws a NullPointerException naming its id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class AutoCompleteDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  /**
   * Same object as rootView. bind casts the root to TextInputLayout once for this field and once
   * for rootView, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final TextInputLayout dropdown;

  private AutoCompleteDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout dropdown) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.dropdown = dropdown;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attachToParent true then calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.auto_complete_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail in this block, so the message always names auto_complete_text_view.
    missingId: {
      id = R.id.auto_complete_text_view;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      TextInputLayout dropdown = (TextInputLayout) rootView;

      return new AutoCompleteDropdownBinding((TextInputLayout) rootView, autoCompleteTextView,
          dropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
