/*
 * Wraps bottom_sheet_enter_table_number, exposing its add button, close button, title and the
 * table-number text field with its TextInputLayout. inflate turns the layout into a view tree and
 * hands the root to bind. bind searches the five children by id in alphabetical order of id name,
 * stopping at the first one absent. That id's resource name is thrown in a NullPointerException,
 * so a returned binding always holds five non-null views. Both the edit text and its wrapper are
 * kept, for reading input and for showing hints or errors respectively.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class BottomSheetEnterTableNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTableNumberButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * The editable view under table_number_input_edit_text; it is a separate object from
   * tableNumberInputLayout and is found by its own lookup.
   */
  @NonNull
  public final TextInputEditText tableNumberInputEditText;

  @NonNull
  public final TextInputLayout tableNumberInputLayout;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetEnterTableNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTableNumberButton, @NonNull AppCompatImageButton closeButton,
      @NonNull TextInputEditText tableNumberInputEditText,
      @NonNull TextInputLayout tableNumberInputLayout, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.addTableNumberButton = addTableNumberButton;
    this.closeButton = closeButton;
    this.tableNumberInputEditText = tableNumberInputEditText;
    this.tableNumberInputLayout = tableNumberInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEnterTableNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEnterTableNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater here; the addView below does it on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_enter_table_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnterTableNumberBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so it names the missing view when the block is left
    // early. For example, if only table_number_input_layout is absent, four lookups succeed first,
    // and the fifth, title, is never tried.
    int id;
    missingId: {
      id = R.id.add_table_number_button;
      MaterialButton addTableNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addTableNumberButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.table_number_input_edit_text;
      TextInputEditText tableNumberInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberInputEditText == null) {
        break missingId;
      }

      id = R.id.table_number_input_layout;
      TextInputLayout tableNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast, not found by id; a root that is not a ConstraintLayout throws
      // ClassCastException here after all five children were located.
      return new BottomSheetEnterTableNumberBinding((ConstraintLayout) rootView,
          addTableNumberButton, closeButton, tableNumberInputEditText, tableNumberInputLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
