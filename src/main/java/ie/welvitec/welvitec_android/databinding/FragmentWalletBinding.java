/*
 * Gives callers ready references to the two child views of the fragment_wallet layout, a
 * MaterialButton and a RecyclerView, under a LinearLayout root. Both inflate methods finish in
 * bind, which finds each child in turn and throws naming the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentWalletBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton aboutMyData;

@NonNull
public final RecyclerView recyclerView;

/**
 * Private; bind constructs it once both children are found.
 */
private FragmentWalletBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialButton aboutMyData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.aboutMyData = aboutMyData;
    this.recyclerView = recyclerView;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        // The resource is named about_my_data while the field is aboutMyData, so a failure here
        // reports about_my_data.
        id = R.id.about_my_data;
        MaterialButton aboutMyData = ViewBindings.findChildViewById(rootView, id);
        if (aboutMyData == null) {
            break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentWalletBinding((LinearLayout) rootView, aboutMyData, recyclerView);
    }
    // Uses the id left from the failed lookup to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
