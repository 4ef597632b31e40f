/*
 * Binds a popup layout with a FrameLayout root holding a MaterialButton and two MaterialTextView
 * fields. inflate inflates the layout resource, optionally adds the root to a parent, and passes
 * it to bind. bind searches for popup_button, popup_subtitle and popup_title in that order. It
 * returns the binding only when all three exist; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class PopupViewBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts it to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton popupButton;

  @NonNull
  public final MaterialTextView popupSubtitle;

  @NonNull
  public final MaterialTextView popupTitle;

  private PopupViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton popupButton,
      @NonNull MaterialTextView popupSubtitle, @NonNull MaterialTextView popupTitle) {
    this.rootView = rootView;
    this.popupButton = popupButton;
    this.popupSubtitle = popupSubtitle;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params while false defers attaching to the addView below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup. With popup_subtitle missing, the break leaves
    // R.id.popup_subtitle in id and popup_title is not searched.
    missingId: {
      id = R.id.popup_button;
      MaterialButton popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.popup_subtitle;
      MaterialTextView popupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (popupSubtitle == null) {
        break missingId;
      }

      id = R.id.popup_title;
      MaterialTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new PopupViewBinding((FrameLayout) rootView, popupButton, popupSubtitle, popupTitle);
    }
    // The message joins the fixed prefix with the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
