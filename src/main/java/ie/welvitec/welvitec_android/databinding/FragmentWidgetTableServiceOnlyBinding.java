/*
 * Wraps the fragment_widget_table_service_only layout, whose root is a single MaterialButton. bind
 * does no lookups: it rejects null, casts the root and stores the same button as both rootView and
 * tableServiceOnly. The inflate overloads create the root and optionally attach it before calling
 * bind.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentWidgetTableServiceOnlyBinding implements ViewBinding {

@NonNull
private final MaterialButton rootView;

/**
 * Refers to the same button as rootView.
 */
@NonNull
public final MaterialButton tableServiceOnly;

private FragmentWidgetTableServiceOnlyBinding(@NonNull MaterialButton rootView,
        @NonNull MaterialButton tableServiceOnly) {
    this.rootView = rootView;
    this.tableServiceOnly = tableServiceOnly;
}

@Override
@NonNull
public MaterialButton getRoot() {
    return rootView;
}

@NonNull
public static FragmentWidgetTableServiceOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentWidgetTableServiceOnlyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the button itself rather than the parent view.
    View root = inflater.inflate(R.layout.fragment_widget_table_service_only, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentWidgetTableServiceOnlyBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because no child lookup follows to fail on it.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialButton.
    MaterialButton tableServiceOnly = (MaterialButton) rootView;

    return new FragmentWidgetTableServiceOnlyBinding((MaterialButton) rootView, tableServiceOnly);
}
}
