/*
 * Binds the fragment_login_sms layout, whose root is a LinearLayout, to typed references for a
 * checkbox, two text views, a button and a nested binding for the view with id codeFieldSms. bind
 * looks the children up in a fixed order. It hands the codeFieldSms view to
 * ItemCodeFieldBinding.bind before continuing, and it either returns everything with the root or
 * throws naming the first missing id. inflate builds the tree and calls bind.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

/**
 * Field types mirror the layout, except codeFieldSms, which holds a binding object rather than a
 * view.
 */
public final class FragmentLoginSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxRememberMe;

  /**
   * Wraps the view found under codeFieldSms; that view's own children are reached through this
   * binding, not through fields of this class.
   */
  @NonNull
  public final ItemCodeFieldBinding codeFieldSms;

  @NonNull
  public final MaterialTextView enterDigitsCodeTitle;

  @NonNull
  public final MaterialButton requestCodeViaPhoneCall;

  @NonNull
  public final MaterialTextView textRememberMe;

  /**
   * Private, so each instance comes from bind and carries a binding for codeFieldSms that has
   * already been built.
   */
  private FragmentLoginSmsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxRememberMe, @NonNull ItemCodeFieldBinding codeFieldSms,
      @NonNull MaterialTextView enterDigitsCodeTitle,
      @NonNull MaterialButton requestCodeViaPhoneCall, @NonNull MaterialTextView textRememberMe) {
    this.rootView = rootView;
    this.checkboxRememberMe = checkboxRememberMe;
    this.codeFieldSms = codeFieldSms;
    this.enterDigitsCodeTitle = enterDigitsCodeTitle;
    this.requestCodeViaPhoneCall = requestCodeViaPhoneCall;
    this.textRememberMe = textRememberMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_login_sms, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Like the other lookups, id is set before each search, so on a break it names the view that is
   * missing; for example, with text_remember_me missing, every earlier view is found and the
   * message names text_remember_me.
   */
  @NonNull
  public static FragmentLoginSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox_remember_me;
      MaterialCheckBox checkboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.codeFieldSms;
      // Kept as a plain View because it is only used as the root handed to
      // ItemCodeFieldBinding.bind.
      View codeFieldSms = ViewBindings.findChildViewById(rootView, id);
      if (codeFieldSms == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if ItemCodeFieldBinding.bind throws,
      // enterDigitsCodeTitle and the later views are never searched and that exception reaches the
      // caller unchanged.
      ItemCodeFieldBinding binding_codeFieldSms = ItemCodeFieldBinding.bind(codeFieldSms);

      id = R.id.enterDigitsCodeTitle;
      MaterialTextView enterDigitsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterDigitsCodeTitle == null) {
        break missingId;
      }

      id = R.id.requestCodeViaPhoneCall;
      MaterialButton requestCodeViaPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (requestCodeViaPhoneCall == null) {
        break missingId;
      }

      id = R.id.text_remember_me;
      MaterialTextView textRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (textRememberMe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; passes the nested binding, not the
      // raw codeFieldSms view.
      return new FragmentLoginSmsBinding((LinearLayout) rootView, checkboxRememberMe,
          binding_codeFieldSms, enterDigitsCodeTitle, requestCodeViaPhoneCall, textRememberMe);
    }
    // id here is always one of this method's own lookups; a failure inside the nested binding
    // leaves through that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
