/*
 * Binds the main screen's drawer layout and exposes its content container, side drawer menu, menu
 * button, title price text and toolbar. The included no-internet group is exposed as its own
 * binding. inflate delegates to bind, which resolves each child in a fixed order, stops at the
 * first one that is absent, and throws a NullPointerException with that view's resource name. The
 * root itself also serves as the drawerLayout field.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.CustomFontToolbar;
import ie.welvitec.welvitec_android.view.DrawerMenu;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Refers to the same DrawerLayout as rootView, since bind assigns both from the root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * A nested binding for the included group rather than a raw view, built in bind from the view
     * found under groupDisabledInternet.
     */
    @NonNull
    public final ElementInternetDisableBinding groupDisabledInternet;

    @NonNull
    public final DrawerMenu leftDrawer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView sideMenuBtn;

    @NonNull
    public final TextView titleBarPrice;

    @NonNull
    public final CustomFontToolbar toolbar;

    private ActivityMainBinding(
            @NonNull DrawerLayout rootView,
            @NonNull FrameLayout container,
            @NonNull DrawerLayout drawerLayout,
            @NonNull ElementInternetDisableBinding groupDisabledInternet,
            @NonNull DrawerMenu leftDrawer,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView sideMenuBtn,
            @NonNull TextView titleBarPrice,
            @NonNull CustomFontToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.groupDisabledInternet = groupDisabledInternet;
        this.leftDrawer = leftDrawer;
        this.rootLayout = rootLayout;
        this.sideMenuBtn = sideMenuBtn;
        this.titleBarPrice = titleBarPrice;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout parameters from the parent
        // while still returning the inflated DrawerLayout. The later addView attaches it and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // No lookup is needed here because the root is the drawer; this cast throws
            // ClassCastException if the layout's root is anything else.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.groupDisabledInternet;
            View groupDisabledInternet = ViewBindings.findChildViewById(rootView, id);
            if (groupDisabledInternet == null) {
                break missingId;
            }
            // The included view is wrapped before the remaining lookups, so any exception thrown
            // by ElementInternetDisableBinding.bind surfaces ahead of the checks for left_drawer
            // and later ids.
            ElementInternetDisableBinding binding_groupDisabledInternet = ElementInternetDisableBinding.bind(groupDisabledInternet);

            // The field and resource names differ here: the Java field is leftDrawer, while the
            // lookup and any error message use left_drawer.
            id = R.id.left_drawer;
            DrawerMenu leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.sideMenuBtn;
            ImageView sideMenuBtn = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuBtn == null) {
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

            return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout,
                    binding_groupDisabledInternet, leftDrawer, rootLayout, sideMenuBtn,
                    titleBarPrice, toolbar);
        }
        // Reached only through a break, with id naming the first absent view in lookup order; a
        // layout lacking both sideMenuBtn and toolbar reports sideMenuBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
