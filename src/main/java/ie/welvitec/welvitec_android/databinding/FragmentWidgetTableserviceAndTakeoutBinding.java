/*
 * Wraps the fragment_widget_tableservice_and_takeout layout, whose root is itself a
 * CustomTabLayout with no bound children. bind checks for null, casts the root, and uses that one
 * object for both rootView and pickupTypeSelector. Either inflate overload produces the root,
 * optionally attaches it, and ends in bind.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.basket.view.adapter.CustomTabLayout;

public final class FragmentWidgetTableserviceAndTakeoutBinding implements ViewBinding {

@NonNull
private final CustomTabLayout rootView;

/**
 * The same instance as rootView, exposed under its own name.
 */
@NonNull
public final CustomTabLayout pickupTypeSelector;

private FragmentWidgetTableserviceAndTakeoutBinding(@NonNull CustomTabLayout rootView,
        @NonNull CustomTabLayout pickupTypeSelector) {
    this.rootView = rootView;
    this.pickupTypeSelector = pickupTypeSelector;
}

@Override
@NonNull
public CustomTabLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWidgetTableserviceAndTakeoutBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentWidgetTableserviceAndTakeoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the tab layout is returned and passed on to bind.
    View root = inflater.inflate(R.layout.fragment_widget_tableservice_and_takeout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentWidgetTableserviceAndTakeoutBinding bind(@NonNull View rootView) {
    // Guards against a null root, since the cast below would otherwise let it through.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomTabLayout.
    CustomTabLayout pickupTypeSelector = (CustomTabLayout) rootView;

    return new FragmentWidgetTableserviceAndTakeoutBinding((CustomTabLayout) rootView,
            pickupTypeSelector);
}
}
