/*
 * Binds the fragment_order layout: a ConstraintLayout root holding a LinearLayout, a progress bar,
 * a RecyclerView and two MaterialButtons, each exposed as a final typed field. Callers reach bind
 * through either inflate method or call it with an existing root. bind finds the five views in
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * view it could not find.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton reorder;

    @NonNull
    public final MaterialButton viewReceipt;

    private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton reorder,
            @NonNull MaterialButton viewReceipt) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.reorder = reorder;
        this.viewReceipt = viewReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root rather than parent;
        // attaching happens below only on request, and then parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it names the first absent view; with
        // buttons_container and progress present but recycler_view absent, the third check breaks
        // with id equal to R.id.recycler_view and reorder and view_receipt are never searched.
        missingId: {
            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reorder;
            // A view under this id that is not a MaterialButton throws a ClassCastException on
            // assignment, not the missing-view error.
            MaterialButton reorder = ViewBindings.findChildViewById(rootView, id);
            if (reorder == null) {
                break missingId;
            }

            id = R.id.view_receipt;
            MaterialButton viewReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewReceipt == null) {
                break missingId;
            }

            return new FragmentOrderBinding((ConstraintLayout) rootView, buttonsContainer, progress,
                    recyclerView, reorder, viewReceipt);
        }
        // Reached only through a break; the numeric id becomes its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
