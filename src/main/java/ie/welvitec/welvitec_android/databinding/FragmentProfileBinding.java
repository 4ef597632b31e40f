/*
 * Exposes the views of the fragment_profile layout as typed final fields and holds two included
 * sections as ItemProfileEditableFieldBinding objects rather than raw views. Inflation goes
 * through either inflate method, which inflates detached, attaches only on request and then calls
 * bind; callers can also call bind on an existing root. bind looks up all eleven ids in field
 * order and wraps each included root in its own binding as soon as that root is found. It either
 * returns a complete instance or throws a NullPointerException naming the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout groupLogout;

    @NonNull
    public final ItemProfileEditableFieldBinding groupUserEmail;

    @NonNull
    public final ItemProfileEditableFieldBinding groupUserName;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final MaterialTextView logoutText;

    @NonNull
    public final MaterialTextView profileUserPhone;

    @NonNull
    public final ProgressBar progressSms;

    @NonNull
    public final SwitchMaterial switchSms;

    @NonNull
    public final MaterialTextView textView5;

    private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout groupLogout,
            @NonNull ItemProfileEditableFieldBinding groupUserEmail,
            @NonNull ItemProfileEditableFieldBinding groupUserName, @NonNull ImageView imageView4,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull MaterialTextView logoutText, @NonNull MaterialTextView profileUserPhone,
            @NonNull ProgressBar progressSms, @NonNull SwitchMaterial switchSms,
            @NonNull MaterialTextView textView5) {
        this.rootView = rootView;
        this.groupLogout = groupLogout;
        this.groupUserEmail = groupUserEmail;
        this.groupUserName = groupUserName;
        this.imageView4 = imageView4;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.logoutText = logoutText;
        this.profileUserPhone = profileUserPhone;
        this.progressSms = progressSms;
        this.switchSms = switchSms;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and without attaching, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching whatever attachToParent says, so the inflater returns the
        // layout root that bind expects rather than parent; a given parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so a break leaves it holding the first id not found; if
        // groupLogout and groupUserEmail exist but groupUserName does not, the email section is
        // already wrapped, id is R.id.groupUserName, and that partial result is discarded when the
        // exception is thrown.
        missingId: {
            id = R.id.groupLogout;
            FrameLayout groupLogout = ViewBindings.findChildViewById(rootView, id);
            if (groupLogout == null) {
                break missingId;
            }

            id = R.id.groupUserEmail;
            // Looked up as a plain View because only its binding is stored; the null check must
            // come first so the bind call below never receives null.
            View groupUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupUserEmail == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception this call raises ends bind
            // before those views are searched.
            ItemProfileEditableFieldBinding binding_groupUserEmail = ItemProfileEditableFieldBinding.bind(groupUserEmail);

            id = R.id.groupUserName;
            View groupUserName = ViewBindings.findChildViewById(rootView, id);
            if (groupUserName == null) {
                break missingId;
            }
            ItemProfileEditableFieldBinding binding_groupUserName = ItemProfileEditableFieldBinding.bind(groupUserName);

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.logoutText;
            MaterialTextView logoutText = ViewBindings.findChildViewById(rootView, id);
            if (logoutText == null) {
                break missingId;
            }

            id = R.id.profileUserPhone;
            MaterialTextView profileUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (profileUserPhone == null) {
                break missingId;
            }

            id = R.id.progressSms;
            ProgressBar progressSms = ViewBindings.findChildViewById(rootView, id);
            if (progressSms == null) {
                break missingId;
            }

            id = R.id.switchSms;
            // The view under R.id.switchSms must be a SwitchMaterial; another type makes this
            // assignment throw a ClassCastException.
            SwitchMaterial switchSms = ViewBindings.findChildViewById(rootView, id);
            if (switchSms == null) {
                break missingId;
            }

            id = R.id.textView5;
            MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the two included sections are passed
            // as their bindings, not as the views found above.
            return new FragmentProfileBinding((ConstraintLayout) rootView, groupLogout,
                    binding_groupUserEmail, binding_groupUserName, imageView4, imageView7, imageView8,
                    logoutText, profileUserPhone, progressSms, switchSms, textView5);
        }
        // Converts the id saved before the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
