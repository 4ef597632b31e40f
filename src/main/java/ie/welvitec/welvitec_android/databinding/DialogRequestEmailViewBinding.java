/*
 * Holds typed references to the email request dialog's views: the email field, the error, title
 * and subtitle texts, a progress bar, and the submit and decline buttons. A caller either inflates
 * the layout or hands an inflated ConstraintLayout root to bind, which checks all seven children
 * and returns the binding. The fields are final, so the same view objects stay bound for the
 * binding's lifetime.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class DialogRequestEmailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  private DialogRequestEmailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextEmail, @NonNull TextView errorMessage,
      @NonNull Button noThanksButton, @NonNull ProgressBar progress, @NonNull TextView subTitle,
      @NonNull Button submitButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.errorMessage = errorMessage;
    this.noThanksButton = noThanksButton;
    this.progress = progress;
    this.subTitle = subTitle;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params while
    // still returning the root itself, which bind requires. Attaching, when asked, is a separate
    // step.
    View root = inflater.inflate(R.layout.dialog_request_email_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestEmailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so at a break id names the view that was just
    // found missing. For example, if everything is present except subTitle, the message carries
    // the resource name ending in id/subTitle, and later views such as title are never checked.
    missingId: {
      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      Button noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRequestEmailViewBinding((ConstraintLayout) rootView, editTextEmail,
          errorMessage, noThanksButton, progress, subTitle, submitButton, title);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable. This line is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
