/*
 * Inflates the user-name form layout and binds an AppCompatEditText, an AppCompatButton, a
 * ProgressBar and a TextInputLayout under a LinearLayout root. Either inflate overload passes the
 * new tree to bind. bind looks up the four ids in sequence and stops at the first missing one.
 * Callers get all four views, or an exception naming the absent id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class FragmentSetUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText newUserName;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * newUserName and userNameTextInputLayout are looked up independently; bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final TextInputLayout userNameTextInputLayout;

  private FragmentSetUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText newUserName, @NonNull AppCompatButton okButton,
      @NonNull ProgressBar progress, @NonNull TextInputLayout userNameTextInputLayout) {
    this.rootView = rootView;
    this.newUserName = newUserName;
    this.okButton = okButton;
    this.progress = progress;
    this.userNameTextInputLayout = userNameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to parent;
    // attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which view is reported when several are missing. With both okButton and
    // progress absent, the error names okButton, because the search stops there.
    missingId: {
      id = R.id.newUserName;
      AppCompatEditText newUserName = ViewBindings.findChildViewById(rootView, id);
      if (newUserName == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.userNameTextInputLayout;
      TextInputLayout userNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSetUserNameBinding((LinearLayout) rootView, newUserName, okButton,
          progress, userNameTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
