/*
 * Binds the user-data management layout, a ConstraintLayout holding a brand logo and name, a
 * title, four data text lines, a cookie-policy text, and accept and manage buttons. inflate
 * produces the root and optionally attaches it. bind resolves the ten children in alphabetical
 * field order, stopping at the first absent one with a NullPointerException that names its
 * resource. A successful bind therefore guarantees that all ten fields are non-null.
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
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ActivityUserDataManagementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * acceptButton and manageButton share the MaterialButton type, so only their position in the
     * constructor call tells them apart.
     */
    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialTextView brandName;

    @NonNull
    public final MaterialTextView cookiePolicy;

    /**
     * The four data fields are separate views with consecutive resource names from data1 to data4,
     * not a list. Code that reaches them by index has to map the number to the field itself.
     */
    @NonNull
    public final MaterialTextView data1;

    @NonNull
    public final MaterialTextView data2;

    @NonNull
    public final MaterialTextView data3;

    @NonNull
    public final MaterialTextView data4;

    @NonNull
    public final ShapeableImageView imageBrandAppLogo;

    @NonNull
    public final MaterialButton manageButton;

    @NonNull
    public final MaterialTextView title;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private ActivityUserDataManagementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton acceptButton,
            @NonNull MaterialTextView brandName,
            @NonNull MaterialTextView cookiePolicy,
            @NonNull MaterialTextView data1,
            @NonNull MaterialTextView data2,
            @NonNull MaterialTextView data3,
            @NonNull MaterialTextView data4,
            @NonNull ShapeableImageView imageBrandAppLogo,
            @NonNull MaterialButton manageButton,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.brandName = brandName;
        this.cookiePolicy = cookiePolicy;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.imageBrandAppLogo = imageBrandAppLogo;
        this.manageButton = manageButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind was given, typed as ConstraintLayout; the cast in
        // bind throws ClassCastException if the layout's root is another type.
        return rootView;
    }

    @NonNull
    public static ActivityUserDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDataManagementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout parameters yet
        // returns this layout's root. addView then attaches it, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_data_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDataManagementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.acceptButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.brandName;
            MaterialTextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.cookiePolicy;
            MaterialTextView cookiePolicy = ViewBindings.findChildViewById(rootView, id);
            if (cookiePolicy == null) {
                break missingId;
            }

            id = R.id.data1;
            MaterialTextView data1 = ViewBindings.findChildViewById(rootView, id);
            if (data1 == null) {
                break missingId;
            }

            id = R.id.data2;
            MaterialTextView data2 = ViewBindings.findChildViewById(rootView, id);
            if (data2 == null) {
                break missingId;
            }

            id = R.id.data3;
            MaterialTextView data3 = ViewBindings.findChildViewById(rootView, id);
            if (data3 == null) {
                break missingId;
            }

            id = R.id.data4;
            MaterialTextView data4 = ViewBindings.findChildViewById(rootView, id);
            if (data4 == null) {
                break missingId;
            }

            // The resource is image_brand_app_logo, so an error for this view names that rather
            // than the field name imageBrandAppLogo.
            id = R.id.image_brand_app_logo;
            ShapeableImageView imageBrandAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageBrandAppLogo == null) {
                break missingId;
            }

            id = R.id.manageButton;
            MaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
            if (manageButton == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Seven MaterialTextView arguments appear in a row here, and their order has to match
            // the constructor's parameters, since a swap would still compile.
            return new ActivityUserDataManagementBinding((ConstraintLayout) rootView, acceptButton,
                    brandName, cookiePolicy, data1, data2, data3, data4, imageBrandAppLogo,
                    manageButton, title);
        }
        // If cookiePolicy and data2 are both absent, id stops at cookiePolicy because it is
        // checked first, and the message ends in id/cookiePolicy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
