/*
 * Gives callers ready references to the views of the fragment_type_contact layout, so they need no
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root straight to bind. bind looks up eight
 * child views in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws and names the first missing id. The root must be a LinearLayout, and the binding holds
 * nothing but these final references.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentTypeContactBinding implements ViewBinding {

/**
 * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ConstraintLayout contactForm;

@NonNull
public final ConstraintLayout contactPhone;

@NonNull
public final ImageView imageButton;

@NonNull
public final ImageView imageView2;

@NonNull
public final ImageView messageIcon;

@NonNull
public final ImageView rightArrow;

@NonNull
public final TextView textLabel;

@NonNull
public final TextView textView4;

/**
 * Private so that instances come only from bind, after each reference has been checked for null.
 */
private FragmentTypeContactBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contactForm,
        @NonNull ConstraintLayout contactPhone, @NonNull ImageView imageButton,
        @NonNull ImageView imageView2, @NonNull ImageView messageIcon,
        @NonNull ImageView rightArrow, @NonNull TextView textLabel,
        @NonNull TextView textView4) {
    this.rootView = rootView;
    this.contactForm = contactForm;
    this.contactPhone = contactPhone;
    this.imageButton = imageButton;
    this.imageView2 = imageView2;
    this.messageIcon = messageIcon;
    this.rightArrow = rightArrow;
    this.textLabel = textLabel;
    this.textView4 = textView4;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentTypeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentTypeContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and that root is what bind needs; here the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_type_contact, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentTypeContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        id = R.id.contactForm;
        ConstraintLayout contactForm = ViewBindings.findChildViewById(rootView, id);
        // For example, if contactForm is found but contactPhone is not, the second check breaks
        // with id equal to R.id.contactPhone, and the message names that view.
        if (contactForm == null) {
            break missingId;
        }

        id = R.id.contactPhone;
        ConstraintLayout contactPhone = ViewBindings.findChildViewById(rootView, id);
        if (contactPhone == null) {
            break missingId;
        }

        id = R.id.imageButton;
        ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
        if (imageButton == null) {
            break missingId;
        }

        id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            break missingId;
        }

        id = R.id.messageIcon;
        ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
        if (messageIcon == null) {
            break missingId;
        }

        id = R.id.rightArrow;
        ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
        if (rightArrow == null) {
            break missingId;
        }

        id = R.id.textLabel;
        TextView textLabel = ViewBindings.findChildViewById(rootView, id);
        if (textLabel == null) {
            break missingId;
        }

        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            break missingId;
        }

        // Throws ClassCastException if the supplied root is not a LinearLayout.
        return new FragmentTypeContactBinding((LinearLayout) rootView, contactForm, contactPhone,
                imageButton, imageView2, messageIcon, rightArrow, textLabel, textView4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
