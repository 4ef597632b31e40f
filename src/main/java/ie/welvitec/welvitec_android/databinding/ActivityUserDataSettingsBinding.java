/*
 * Binds the user-data settings layout, a ConstraintLayout with a brand name and logo, an essential
 * section shown only as text, and functional and performance sections that each have a label, a
 * description and a switch, plus accept-all and save buttons. The two inflate overloads funnel
 * into bind, which finds the fourteen children one by one in alphabetical field order. It throws a
 * NullPointerException naming the first resource it cannot find. Every field is final and set once
 * in the private constructor, so the binding reflects the view tree only as it was at bind time.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ActivityUserDataSettingsBinding implements ViewBinding {

    /**
     * The ConstraintLayout root; bind casts the view it is given to this type, throwing
     * ClassCastException for any other root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView alwaysOnLabel;

    @NonNull
    public final MaterialTextView brandName;

    @NonNull
    public final MaterialButton buttonAcceptAll;

    @NonNull
    public final View divider;

    /**
     * Despite its name this is a MaterialTextView, not a switch like functionalCheck and
     * performanceCheck, so it has no checked state to read or set.
     */
    @NonNull
    public final MaterialTextView essentialCheck;

    @NonNull
    public final MaterialTextView essentialText;

    /**
     * One of two SwitchMaterial fields, with performanceCheck as the other; their constructor
     * positions are the only thing keeping them apart.
     */
    @NonNull
    public final SwitchMaterial functionalCheck;

    @NonNull
    public final MaterialTextView functionalLabel;

    @NonNull
    public final MaterialTextView functionalText;

    @NonNull
    public final ShapeableImageView imageAppLogo;

    @NonNull
    public final SwitchMaterial performanceCheck;

    @NonNull
    public final MaterialTextView performanceLabel;

    @NonNull
    public final MaterialTextView performanceText;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Private constructor, so the only way in is bind, after all fourteen lookups have succeeded.
     */
    private ActivityUserDataSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView alwaysOnLabel,
            @NonNull MaterialTextView brandName,
            @NonNull MaterialButton buttonAcceptAll,
            @NonNull View divider,
            @NonNull MaterialTextView essentialCheck,
            @NonNull MaterialTextView essentialText,
            @NonNull SwitchMaterial functionalCheck,
            @NonNull MaterialTextView functionalLabel,
            @NonNull MaterialTextView functionalText,
            @NonNull ShapeableImageView imageAppLogo,
            @NonNull SwitchMaterial performanceCheck,
            @NonNull MaterialTextView performanceLabel,
            @NonNull MaterialTextView performanceText,
            @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.alwaysOnLabel = alwaysOnLabel;
        this.brandName = brandName;
        this.buttonAcceptAll = buttonAcceptAll;
        this.divider = divider;
        this.essentialCheck = essentialCheck;
        this.essentialText = essentialText;
        this.functionalCheck = functionalCheck;
        this.functionalLabel = functionalLabel;
        this.functionalText = functionalText;
        this.imageAppLogo = imageAppLogo;
        this.performanceCheck = performanceCheck;
        this.performanceLabel = performanceLabel;
        this.performanceText = performanceText;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDataSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build layout parameters for the root, so the returned
        // view is this layout's ConstraintLayout. Attaching happens in the addView below, and a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_user_data_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDataSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alwaysOnLabel;
            MaterialTextView alwaysOnLabel = ViewBindings.findChildViewById(rootView, id);
            if (alwaysOnLabel == null) {
                break missingId;
            }

            id = R.id.brandName;
            MaterialTextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            // Resource names mix styles: button_accept_all and image_app_logo use underscores
            // while the rest are camel case, and error messages use the resource form.
            id = R.id.button_accept_all;
            MaterialButton buttonAcceptAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonAcceptAll == null) {
                break missingId;
            }

            // Typed as a plain View, so any kind of view carrying this id passes the check, and
            // the field exposes only View methods.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.essentialCheck;
            MaterialTextView essentialCheck = ViewBindings.findChildViewById(rootView, id);
            if (essentialCheck == null) {
                break missingId;
            }

            id = R.id.essentialText;
            MaterialTextView essentialText = ViewBindings.findChildViewById(rootView, id);
            if (essentialText == null) {
                break missingId;
            }

            // From here the lookup order runs functionalCheck, functionalLabel, functionalText, so
            // when the whole functional section is absent the message names functionalCheck.
            id = R.id.functionalCheck;
            SwitchMaterial functionalCheck = ViewBindings.findChildViewById(rootView, id);
            if (functionalCheck == null) {
                break missingId;
            }

            id = R.id.functionalLabel;
            MaterialTextView functionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (functionalLabel == null) {
                break missingId;
            }

            id = R.id.functionalText;
            MaterialTextView functionalText = ViewBindings.findChildViewById(rootView, id);
            if (functionalText == null) {
                break missingId;
            }

            id = R.id.image_app_logo;
            ShapeableImageView imageAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageAppLogo == null) {
                break missingId;
            }

            id = R.id.performanceCheck;
            SwitchMaterial performanceCheck = ViewBindings.findChildViewById(rootView, id);
            if (performanceCheck == null) {
                break missingId;
            }

            id = R.id.performanceLabel;
            MaterialTextView performanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (performanceLabel == null) {
                break missingId;
            }

            id = R.id.performanceText;
            MaterialTextView performanceText = ViewBindings.findChildViewById(rootView, id);
            if (performanceText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Fourteen arguments follow the root, and several share the MaterialTextView or
            // SwitchMaterial types. Their order must track the constructor's parameter list, which
            // the compiler cannot check for neighbours of the same type.
            return new ActivityUserDataSettingsBinding((ConstraintLayout) rootView, alwaysOnLabel,
                    brandName, buttonAcceptAll, divider, essentialCheck, essentialText,
                    functionalCheck, functionalLabel, functionalText, imageAppLogo, performanceCheck,
                    performanceLabel, performanceText, saveButton);
        }
        // Only a break reaches here; a layout lacking only saveButton passes thirteen checks and
        // then reports a resource ending in id/saveButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
