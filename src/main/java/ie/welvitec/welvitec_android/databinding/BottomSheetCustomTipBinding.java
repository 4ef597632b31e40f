/*
 * Wraps bottom_sheet_custom_tip, a ConstraintLayout whose root is also exposed as bottomSheet. It
 * holds a close button, a done button, error, helper and title texts, and a PrefixEditText for the
 * amount. inflate builds the tree and passes the root to bind. bind casts the root first, then
 * resolves the six children by id in alphabetical order of id name, and builds the binding only
 * when all are found. The first missing id is reported by resource name in a NullPointerException.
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
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.PrefixEditText;

public final class BottomSheetCustomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once at the start and passes it for both this
   * field and rootView.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView helperText;

  /**
   * Declared with the app's PrefixEditText type, so the view under tipAmountEditText must be that
   * class or a subclass for the assignment to succeed.
   */
  @NonNull
  public final PrefixEditText tipAmountEditText;

  @NonNull
  public final MaterialTextView titleText;

  private BottomSheetCustomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatImageButton closeButton,
      @NonNull MaterialButton done, @NonNull MaterialTextView errorText,
      @NonNull MaterialTextView helperText, @NonNull PrefixEditText tipAmountEditText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.done = done;
    this.errorText = errorText;
    this.helperText = helperText;
    this.tipAmountEditText = tipAmountEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when attachToParent is
    // true, and would throw if parent were null.
    View root = inflater.inflate(R.layout.bottom_sheet_custom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomTipBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // even if every child id is present.
    ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

    int id;
    // Six lookups share id, and each assignment happens before its search. A break therefore
    // leaves id on the absent view; for example, if close_button and done exist but errorText does
    // not, the message names errorText and the later three are skipped.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.helperText;
      MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.tipAmountEditText;
      PrefixEditText tipAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountEditText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; this cannot fail, since the same object
      // already passed the cast at the top.
      return new BottomSheetCustomTipBinding((ConstraintLayout) rootView, bottomSheet, closeButton,
          done, errorText, helperText, tipAmountEditText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
