/*
 * Wraps the alert_card_layout view tree so callers reach its close icon, icon and text view
 * through final fields instead of repeated lookups. Both inflate overloads build the tree and end
 * in bind. bind is the only caller of the private constructor, so an instance exists only once all
 * three children were found. A layout lacking any of those ids makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class AlertCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root to ConstraintLayout and passes it for both
   * fields, so a root of any other type fails with ClassCastException before any child lookup.
   */
  @NonNull
  public final ConstraintLayout alertCard;

  @NonNull
  public final AppCompatImageView alertCardCloseIcon;

  @NonNull
  public final AppCompatImageView alertCardIcon;

  @NonNull
  public final MaterialTextView alertCardTextView;

  private AlertCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertCard, @NonNull AppCompatImageView alertCardCloseIcon,
      @NonNull AppCompatImageView alertCardIcon, @NonNull MaterialTextView alertCardTextView) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.alertCardCloseIcon = alertCardCloseIcon;
    this.alertCardIcon = alertCardIcon;
    this.alertCardTextView = alertCardTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // joining it. The explicit addView below then attaches it only on request, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.alert_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCardLayoutBinding bind(@NonNull View rootView) {
    ConstraintLayout alertCard = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id tried. After a break it names the first child not found; for
    // example, with the close icon present but alert_card_icon absent, the message ends with
    // alert_card_icon's resource name.
    missingId: {
      id = R.id.alert_card_close_icon;
      AppCompatImageView alertCardCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertCardCloseIcon == null) {
        break missingId;
      }

      id = R.id.alert_card_icon;
      AppCompatImageView alertCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertCardIcon == null) {
        break missingId;
      }

      id = R.id.alert_card_text_view;
      MaterialTextView alertCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertCardTextView == null) {
        break missingId;
      }

      return new AlertCardLayoutBinding((ConstraintLayout) rootView, alertCard, alertCardCloseIcon,
          alertCardIcon, alertCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
