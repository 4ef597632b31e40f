/*
 * Holds the views of the fragment_menu_content layout in typed final fields so callers skip
 * repeated lookups. Both inflate methods inflate the layout detached, attach it only on request
 * and then call bind; callers can also pass an existing root to bind directly. bind looks up two
 * lists, two included sections and a shimmer container in a fixed order. It builds an instance
 * only when all five are found and otherwise throws, so no field is null once an instance exists.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ie.welvitec.welvitec_android.R;

public final class FragmentMenuContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listOfConcessionStores;

    @NonNull
    public final RecyclerView listOfDishes;

    @NonNull
    public final SearchMenuEmptyListLayoutBinding searchMenuEmptyList;

    @NonNull
    public final SearchMenuHintLayoutBinding searchMenuHint;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private FragmentMenuContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listOfConcessionStores, @NonNull RecyclerView listOfDishes,
            @NonNull SearchMenuEmptyListLayoutBinding searchMenuEmptyList,
            @NonNull SearchMenuHintLayoutBinding searchMenuHint,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.listOfConcessionStores = listOfConcessionStores;
        this.listOfDishes = listOfDishes;
        this.searchMenuEmptyList = searchMenuEmptyList;
        this.searchMenuHint = searchMenuHint;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToParent false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root rather than parent, which is
        // the view bind casts; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_menu_content, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the first missing view in this
        // order; if only listOfDishes is absent, id ends as R.id.listOfDishes and the later three
        // are never searched.
        missingId: {
            id = R.id.listOfConcessionStores;
            // The result goes into a typed local, so a view of another type under this id throws a
            // ClassCastException here instead of taking the break.
            RecyclerView listOfConcessionStores = ViewBindings.findChildViewById(rootView, id);
            if (listOfConcessionStores == null) {
                break missingId;
            }

            id = R.id.listOfDishes;
            RecyclerView listOfDishes = ViewBindings.findChildViewById(rootView, id);
            if (listOfDishes == null) {
                break missingId;
            }

            id = R.id.search_menu_empty_list;
            View searchMenuEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (searchMenuEmptyList == null) {
                break missingId;
            }
            // Runs only after the null check above, so this bind call never receives null.
            SearchMenuEmptyListLayoutBinding binding_searchMenuEmptyList = SearchMenuEmptyListLayoutBinding.bind(searchMenuEmptyList);

            id = R.id.search_menu_hint;
            View searchMenuHint = ViewBindings.findChildViewById(rootView, id);
            if (searchMenuHint == null) {
                break missingId;
            }
            SearchMenuHintLayoutBinding binding_searchMenuHint = SearchMenuHintLayoutBinding.bind(searchMenuHint);

            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            return new FragmentMenuContentBinding((ConstraintLayout) rootView, listOfConcessionStores,
                    listOfDishes, binding_searchMenuEmptyList, binding_searchMenuHint,
                    shimmerFrameLayout);
        }
        // Reached only through a break; turns the saved numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
