/*
 * Wraps the URL-resolver layout; its LinearLayout root has no children bound to fields, so getRoot
 * is the only accessor. inflate passes the inflated view to bind, which only checks for null and
 * casts.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ActivityUrlResolverBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityUrlResolverBinding(
            @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrlResolverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrlResolverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Deferring the attach to addView makes inflate return the inflated root; a true flag with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.activity_url_resolver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrlResolverBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only failure path apart from the
        // LinearLayout cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityUrlResolverBinding((LinearLayout) rootView);
    }
}
