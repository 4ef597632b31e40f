/*
 * Binds the splash layout, whose FrameLayout root holds two logo images, a no-connection text, the
 * main splash group, and a toolbar with a title price text. Both inflate overloads pass the
 * inflated view to bind. bind looks up all seven children in field order and throws a
 * NullPointerException naming the first one it cannot find, so on success every field is non-null.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.CustomFontToolbar;

public final class ActivitySplashBinding implements ViewBinding {

    /**
     * bind casts the supplied root to FrameLayout, so this is the layout's outer view, distinct
     * from the container field found among its children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView animatedLogo;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView noConnection;

    @NonNull
    public final LinearLayout splashMain;

    @NonNull
    public final TextView titleBarPrice;

    @NonNull
    public final CustomFontToolbar toolbar;

    private ActivitySplashBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView animatedLogo,
            @NonNull FrameLayout container,
            @NonNull ImageView logo,
            @NonNull TextView noConnection,
            @NonNull LinearLayout splashMain,
            @NonNull TextView titleBarPrice,
            @NonNull CustomFontToolbar toolbar) {
        this.rootView = rootView;
        this.animatedLogo = animatedLogo;
        this.container = container;
        this.logo = logo;
        this.noConnection = noConnection;
        this.splashMain = splashMain;
        this.titleBarPrice = titleBarPrice;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only for layout parameters, so the view it returns is the
        // splash root itself. addView below attaches it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animatedLogo;
            ImageView animatedLogo = ViewBindings.findChildViewById(rootView, id);
            if (animatedLogo == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.noConnection;
            TextView noConnection = ViewBindings.findChildViewById(rootView, id);
            if (noConnection == null) {
                break missingId;
            }

            // The resource is splash_main while the field is splashMain, so an error for this view
            // mentions splash_main.
            id = R.id.splash_main;
            LinearLayout splashMain = ViewBindings.findChildViewById(rootView, id);
            if (splashMain == null) {
                break missingId;
            }

            id = R.id.titleBarPrice;
            TextView titleBarPrice = ViewBindings.findChildViewById(rootView, id);
            if (titleBarPrice == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomFontToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Argument order must match the private constructor. animatedLogo and logo share the
            // ImageView type, and noConnection and titleBarPrice share TextView, so a swap would
            // still compile.
            return new ActivitySplashBinding((FrameLayout) rootView, animatedLogo, container, logo,
                    noConnection, splashMain, titleBarPrice, toolbar);
        }
        // id holds the value set just before the failing check, so a layout missing only
        // noConnection yields a message ending in id/noConnection.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
