/*
 * The dish screen reuses DishComponentsFragment with its steps bar, list and menu button hidden,
 * leaving the dish info and an action panel set to add to basket. openSimpleDishRoot sets up the
 * shared state from the dish, restaurant and store first, then creates the fragment and opens it.
 */
package ie.welvitec.welvitec_android.fragment.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.holder.dish.DishComponentActionPanelViewHolder;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;

/**
 * Screen of a dish without options: its name, description and image, the quantity and the price, and
 * "Add to basket", which adds the chosen quantity and closes the screen.
 */
public class SimpleDishComponentsFragment extends DishComponentsFragment {

    @Override
    protected void initActions(Bundle savedInstanceState) {
        // The screen-open event is tracked each time initActions runs.
        EventTrackerUtils.openRestaurantMenuOptionsScreen();
        setVisibilityTitleToolbar(false);
        initDishInfo();
        // This screen has no option steps, so the steps bar and the list stay hidden.
        binding.progressStepBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        toolbarBinding.menuBtn.setVisibility(View.GONE);

        initButtonPanel();
        // Set after initButtonPanel(), so this is the panel's final action type.
        mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.ADD_TO_BASKET);
    }

    @Override
    protected void onCloseChain() {
        // Closing this chain pops a single back stack entry.
        mNavigationHandler.popBackStack(1);
    }

    public static void openSimpleDishRoot(FragmentActivity activity, NavigationHandler navigationHandler, SectionItem sectionItem,
                                          RestaurantKt restaurant, ConcessionStore concessionStore) {
        // This must run before the fragment is created, so the state exists when its initActions
        // reads the dish.
        initViewModel(activity, sectionItem, restaurant, concessionStore);
        new SimpleDishComponentsFragment().openFragment(navigationHandler);
    }
}
