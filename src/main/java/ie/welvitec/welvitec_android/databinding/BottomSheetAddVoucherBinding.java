/*
 * Wraps bottom_sheet_add_voucher, exposing its add button, close button, title and the voucher
 * text field with its surrounding TextInputLayout. inflate creates the tree from the layout and
 * passes the root to bind. bind looks up the five children by id, in alphabetical order of id
 * name, and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Both the edit text and its layout are kept, so
 * text can be read from one while hints or errors are set on the other.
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

public final class BottomSheetAddVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addVoucherButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * The editable field; its text is reached here, not through voucherInputLayout, which is the
   * wrapper looked up separately by its own id.
   */
  @NonNull
  public final TextInputEditText voucherInputEditText;

  @NonNull
  public final TextInputLayout voucherInputLayout;

  private BottomSheetAddVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addVoucherButton, @NonNull AppCompatImageButton closeButton,
      @NonNull MaterialTextView title, @NonNull TextInputEditText voucherInputEditText,
      @NonNull TextInputLayout voucherInputLayout) {
    this.rootView = rootView;
    this.addVoucherButton = addVoucherButton;
    this.closeButton = closeButton;
    this.title = title;
    this.voucherInputEditText = voucherInputEditText;
    this.voucherInputLayout = voucherInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens in the addView below and only
    // when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddVoucherBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found. For example, with the button, close button and title present but
    // voucher_input_edit_text missing, the exception names voucher_input_edit_text and
    // voucher_input_layout is never searched.
    int id;
    missingId: {
      id = R.id.add_voucher_button;
      MaterialButton addVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_input_edit_text;
      TextInputEditText voucherInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherInputEditText == null) {
        break missingId;
      }

      id = R.id.voucher_input_layout;
      TextInputLayout voucherInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherInputLayout == null) {
        break missingId;
      }

      // rootView is only cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here once all children are found.
      return new BottomSheetAddVoucherBinding((ConstraintLayout) rootView, addVoucherButton,
          closeButton, title, voucherInputEditText, voucherInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
