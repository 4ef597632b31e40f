/*
 * Wraps the consent dialog layout, whose root is a ConsentView, and exposes its message text and
 * its confirm, deny and link buttons as final fields. Both inflate overloads funnel into bind.
 * bind resolves the four children in a fixed order and returns the holder only once all of them
 * are present.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dialogs.consent.ConsentView;

public final class DialogConsentBinding implements ViewBinding {
  @NonNull
  private final ConsentView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView consentMessage;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final Button urlButton;

  private DialogConsentBinding(@NonNull ConsentView rootView, @NonNull Button confirmButton,
      @NonNull TextView consentMessage, @NonNull Button denyButton, @NonNull Button urlButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.consentMessage = consentMessage;
    this.denyButton = denyButton;
    this.urlButton = urlButton;
  }

  @Override
  @NonNull
  public ConsentView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given. The parent still supplies layout params, and attachment happens separately just
    // below.
    View root = inflater.inflate(R.layout.dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The children are checked in the order confirm, message, deny, url. If both deny_button and
    // url_button were absent, the exception would name deny_button, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consent_message;
      TextView consentMessage = ViewBindings.findChildViewById(rootView, id);
      if (consentMessage == null) {
        break missingId;
      }

      id = R.id.deny_button;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.url_button;
      Button urlButton = ViewBindings.findChildViewById(rootView, id);
      if (urlButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConsentView. Any other root type fails
      // here with a ClassCastException, not the missing-view exception.
      return new DialogConsentBinding((ConsentView) rootView, confirmButton, consentMessage,
          denyButton, urlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
