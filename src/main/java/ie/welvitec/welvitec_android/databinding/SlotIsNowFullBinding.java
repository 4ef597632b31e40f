/*
 * Gives typed access to the slot_is_now_full layout, a ConstraintLayout root with the TextView
 * content, the Button okButton and the ImageView warnIcon. The inflate overloads inflate the
 * layout and call bind. bind resolves the three children by id in declared order and fails on the
 * first missing one.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class SlotIsNowFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView warnIcon;

  private SlotIsNowFullBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull Button okButton, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.content = content;
    this.okButton = okButton;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotIsNowFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotIsNowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the root. The
    // addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.slot_is_now_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotIsNowFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With content found but okButton absent, the break leaves id as R.id.okButton, and warnIcon
    // is never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.warnIcon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new SlotIsNowFullBinding((ConstraintLayout) rootView, content, okButton, warnIcon);
    }
    // getResourceName converts the int id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
