/*
 * Wraps the all_slots_full_pop_up_view tree, exposing its content text, OK button, try-again text
 * and warning icon as final fields. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up each child by id, in alphabetical order of id name, and stops at the first
 * one missing. The failure surfaces as a NullPointerException whose message is that id's resource
 * name, so a returned binding never holds a null view.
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

public final class AllSlotsFullPopUpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final ImageView warnIcon;

  private AllSlotsFullPopUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull Button okButton, @NonNull TextView tryAgain, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.content = content;
    this.okButton = okButton;
    this.tryAgain = tryAgain;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSlotsFullPopUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // attaches it later, for example through setContentView or a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSlotsFullPopUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which
    // dereferences parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.all_slots_full_pop_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSlotsFullPopUpViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so a break out of the labelled block leaves id
    // on the view that was missing. For example, if okButton is absent, content was found and the
    // message names okButton.
    int id;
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

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.warnIcon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      // The root is never looked up by id, only cast; a root that is not a ConstraintLayout throws
      // ClassCastException here after all four children were found.
      return new AllSlotsFullPopUpViewBinding((ConstraintLayout) rootView, content, okButton,
          tryAgain, warnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
