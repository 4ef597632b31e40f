/*
 * Gives callers ready references to the fragment_web layout, a FrameLayout root holding a
 * ProgressBar and a WebView. inflate produces the root and optionally attaches it, then bind finds
 * both children in order, returning the binding or throwing for the first one not found.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentWebBinding implements ViewBinding {

@NonNull
private final FrameLayout rootView;

@NonNull
public final ProgressBar progress;

@NonNull
public final WebView webView;

/**
 * Private; only bind creates instances, after both lookups succeed.
 */
private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
        @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the FrameLayout root itself.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        // If progress is missing, the block exits before webView is checked, and the message names
        // progress.
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            break missingId;
        }

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            break missingId;
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentWebBinding((FrameLayout) rootView, progress, webView);
    }
    // Resolves the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
