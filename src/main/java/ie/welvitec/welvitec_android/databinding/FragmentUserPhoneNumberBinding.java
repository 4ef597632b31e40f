/*
 * Gives callers ready references to the eight views of the fragment_user_phone_number layout,
 * rooted in a ConstraintLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind. bind resolves the child views one
 * at a time in a fixed order and returns a binding only if every lookup succeeds. If a lookup
 * fails, bind throws a NullPointerException that names the first missing resource, so later views
 * are never checked.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentUserPhoneNumberBinding implements ViewBinding {

/**
 * Returned by getRoot as a ConstraintLayout, so callers need no cast.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialButton confirmPhone;

@NonNull
public final MaterialTextView errorMessage;

@NonNull
public final MaterialTextView phoneNumberSubtitle;

@NonNull
public final ProgressBar progress;

@NonNull
public final MaterialCheckBox rememberMeCheck;

@NonNull
public final MaterialTextView termsMessage;

@NonNull
public final TextInputEditText userPhoneNumber;

@NonNull
public final TextInputLayout userPhoneNumberLayout;

/**
 * Private, so bind is the single place where an instance is built, and only once all eight
 * references are known to be non-null.
 */
private FragmentUserPhoneNumberBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton confirmPhone, @NonNull MaterialTextView errorMessage,
        @NonNull MaterialTextView phoneNumberSubtitle, @NonNull ProgressBar progress,
        @NonNull MaterialCheckBox rememberMeCheck, @NonNull MaterialTextView termsMessage,
        @NonNull TextInputEditText userPhoneNumber, @NonNull TextInputLayout userPhoneNumberLayout) {
    this.rootView = rootView;
    this.confirmPhone = confirmPhone;
    this.errorMessage = errorMessage;
    this.phoneNumberSubtitle = phoneNumberSubtitle;
    this.progress = progress;
    this.rememberMeCheck = rememberMeCheck;
    this.termsMessage = termsMessage;
    this.userPhoneNumber = userPhoneNumber;
    this.userPhoneNumberLayout = userPhoneNumberLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; a non-null parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_phone_number, parent, false);
    if (attachToParent) {
        // A true flag with a null parent fails here, so the flag needs a real parent.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentUserPhoneNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        id = R.id.confirmPhone;
        MaterialButton confirmPhone = ViewBindings.findChildViewById(rootView, id);
        if (confirmPhone == null) {
            break missingId;
        }

        id = R.id.errorMessage;
        MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            break missingId;
        }

        id = R.id.phoneNumberSubtitle;
        MaterialTextView phoneNumberSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberSubtitle == null) {
            break missingId;
        }

        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            break missingId;
        }

        id = R.id.rememberMeCheck;
        MaterialCheckBox rememberMeCheck = ViewBindings.findChildViewById(rootView, id);
        if (rememberMeCheck == null) {
            break missingId;
        }

        // The resource is named terms_message while the field is termsMessage, so an error raised
        // here reports terms_message.
        id = R.id.terms_message;
        MaterialTextView termsMessage = ViewBindings.findChildViewById(rootView, id);
        if (termsMessage == null) {
            break missingId;
        }

        id = R.id.userPhoneNumber;
        TextInputEditText userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (userPhoneNumber == null) {
            break missingId;
        }

        id = R.id.userPhoneNumberLayout;
        TextInputLayout userPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (userPhoneNumberLayout == null) {
            break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentUserPhoneNumberBinding((ConstraintLayout) rootView, confirmPhone,
                errorMessage, phoneNumberSubtitle, progress, rememberMeCheck, termsMessage,
                userPhoneNumber, userPhoneNumberLayout);
    }
    // getResourceName gives the readable name for whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
