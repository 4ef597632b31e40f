/*
 * Binds the admin screen's layout, a RelativeLayout root with three required children: a
 * link-adding row, its text view and a RecyclerView. Both inflate overloads end in bind, which
 * checks every child, so any binding that is returned has all three fields set.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentAdminBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAddLink;

    @NonNull
    public final RecyclerView rvAdminUrl;

    @NonNull
    public final AppCompatTextView tvAddLink;

    /**
     * Private, so bind's null checks always run before an instance exists.
     */
    private FragmentAdminBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAddLink,
            @NonNull RecyclerView rvAdminUrl, @NonNull AppCompatTextView tvAddLink) {
        this.rootView = rootView;
        this.llAddLink = llAddLink;
        this.rvAdminUrl = rvAdminUrl;
        this.tvAddLink = tvAddLink;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned root as the layout's own RelativeLayout,
        // which bind then casts; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdminBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id holding the failing child's id; with
        // three lookups, the first absent one among ll_add_link, rv_admin_url and tv_add_link in
        // that order is the one reported.
        missingId: {
            id = R.id.ll_add_link;
            LinearLayout llAddLink = ViewBindings.findChildViewById(rootView, id);
            if (llAddLink == null) {
                break missingId;
            }

            id = R.id.rv_admin_url;
            RecyclerView rvAdminUrl = ViewBindings.findChildViewById(rootView, id);
            if (rvAdminUrl == null) {
                break missingId;
            }

            id = R.id.tv_add_link;
            AppCompatTextView tvAddLink = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLink == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new FragmentAdminBinding((RelativeLayout) rootView, llAddLink, rvAdminUrl,
                    tvAddLink);
        }
        // Builds the error text from the resource name of the id left in id by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
