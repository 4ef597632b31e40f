/*
 * Shows one step of a dish's option sets as a list, with a header, a progress bar and a bottom
 * action panel. All state lives in the activity-scoped ChangeDishComponentViewModel.
 * openDishRootChain initializes that view model, each instance reads it in onCreateView, and
 * adapter changes are written back through onSomethingChanged. A next-step event from the view
 * model pushes another instance of this fragment. Tapping a selected row stores that option in the
 * view model and opens EditDishComponentFragment. On return, onResume applies the edited item
 * through checkChangeDishComponent. Closing pops one back-stack entry per selected item.
 */
package ie.welvitec.welvitec_android.fragment.menu;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.adapter.DishComponentsAdapter;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.databinding.FragmentDishComponentsBinding;
import ie.welvitec.welvitec_android.databinding.ItemSectionSummaryBinding;
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem;
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierDeselectedTrackingEvent;
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierSelectedTrackingEvent;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment;
import ie.welvitec.welvitec_android.holder.dish.DishComponentActionPanelViewHolder;
import ie.welvitec.welvitec_android.util.CurrencyUtil;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.util.ImageUtil;
import ie.welvitec.welvitec_android.view.WrapContentLinearLayoutManager;
import ie.welvitec.welvitec_android.view_model.ChangeDishComponentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class DishComponentsFragment extends CollapsedToolbarFragment implements DishComponentsAdapter.Callback {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it may only be used while the view
     * exists.
     */
    protected FragmentDishComponentsBinding binding;
    protected SectionItem mSectionItem;
    protected MenuSection mMenuSection;
    protected String mIsoCurrencyCode;
    protected DishComponentsAdapter mAdapter;
    /**
     * Starts true and only ever becomes false, in updateFlagCanEditDishes. Once false, the
     * progress bar stays hidden for this instance.
     */
    private boolean mShowAllCountSteps = true;
    protected DishComponentActionPanelViewHolder mPanelViewHolder;
    protected ChangeDishComponentViewModel dishViewModel;
    protected ConcessionStore concessionStore;
    /**
     * Both trackers are resolved from Koin when the fragment is constructed, not lazily.
     */
    private final ModifierSelectedTrackingEvent modifierSelectedTrackingEvent =  KoinJavaComponent.<ModifierSelectedTrackingEvent>inject(ModifierSelectedTrackingEvent.class).getValue();
    private final ModifierDeselectedTrackingEvent modifierDeselectedTrackingEvent =  KoinJavaComponent.<ModifierDeselectedTrackingEvent>inject(ModifierDeselectedTrackingEvent.class).getValue();

    @Override
    public NestedScrollView getNestedScroll() {
        return binding.nestedScroll;
    }

    @Override
    protected int getLayoutResourceId() {
        // No layout id is supplied; the view comes from the binding inflated in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentDishComponentsBinding.inflate(inflater, container, false);
        attachToActivity();
        // Scoped to the activity, so every fragment in the chain and the edit screen share this
        // instance. initViewModel must have run first, because sectionItem is dereferenced in
        // initActions and initDishInfo.
        dishViewModel = new ViewModelProvider(requireActivity()).get(ChangeDishComponentViewModel.class);
        mSectionItem = dishViewModel.sectionItem;
        mMenuSection = dishViewModel.menuSection;
        mIsoCurrencyCode = dishViewModel.isoCurrencyCode;

        return inflateViewWithoutNestedScroll(binding.getRoot(), inflater, container, savedInstanceState, binding.content);
    }

    /**
     * Does nothing until initActions creates the adapter. The close button shows only when more
     * than one option is selected. With 5 options in total and 2 selected, the bar gets max 5 and
     * progress 2.
     */
    protected void updateToolbar() {
        if (mAdapter == null) {
            return;
        }
        int allCount = mAdapter.getTotalOptionsCount();
        int selectedCount = mAdapter.getSelectedOptionsCount();
        ViewKt.setVisible(toolbarBinding.menuBtn, selectedCount > 1);
        if (mShowAllCountSteps && allCount > 0) {
            binding.progressStepBar.setVisibility(View.VISIBLE);
            binding.progressStepBar.setMax(allCount);
            binding.progressStepBar.setProgress(selectedCount);
        } else {
            binding.progressStepBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        removeToolbarTitle();
        updateToolbar();
        // Applies any item the edit screen left in the view model.
        checkChangeDishComponent();
    }

    /**
     * Runs only the base class onResume, skipping the toolbar refresh and the edited-item check
     * done in onResume here.
     */
    public void callParentResume() {
        super.onResume();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        updateToolbar();
        // Swaps the menu button's icon and description so it acts as a close button.
        toolbarBinding.menuBtn.setImageResource(R.drawable.ic_cross_x);
        toolbarBinding.menuBtn.setContentDescription(getString(R.string.Close));
    }

    @Override
    public void onSettingsButtonClicked() {
        onCloseChain();
    }

    /**
     * Scans option elements and stops at the first one with a specific next option set. That match
     * turns off the step progress. The labeled break leaves both loops at once. Null options, or
     * options without elements, are skipped.
     */
    private void updateFlagCanEditDishes(List<ItemOption> options) {
        if (options == null) {
            return;
        }

        regular : for (ItemOption option : options) {
            if (option == null || option.getOptionElements() == null) {
                continue;
            }

            for (OptionElement optionElement : option.getOptionElements()) {
                if (optionElement.hasSpecificNextOptionSet()) {
                    mShowAllCountSteps = false;
                    updateToolbar();
                    break regular;
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Only ever hides the view, so callers make it visible first, as initDishInfo does.
     */
    public static void setGoneIfEmpty(TextView textView) {
        if (textView.getText().toString().isEmpty()) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is reset to VISIBLE before the empty checks, so fields hidden on an earlier pass
     * reappear when they now have text.
     */
    protected void initDishInfo() {
        binding.dishName.setText(mSectionItem.getName());
        binding.dishDescription.setText(mSectionItem.getDescription());
        binding.dishName.setVisibility(View.VISIBLE);
        binding.dishDescription.setVisibility(View.VISIBLE);
        setGoneIfEmpty(binding.dishName);
        setGoneIfEmpty(binding.dishDescription);
        binding.dishImage.setVisibility(View.VISIBLE);

        ImageUtil.loadUrlImageOrGone(mSectionItem.getImageUrl(), binding.dishImage);
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        EventTrackerUtils.openRestaurantMenuOptionsScreen();

        // Only the first screen of the chain shows the dish name, description and image. Later
        // steps show just a small title.
        if( dishViewModel.isFirstDishScreen()){
            setVisibilityTitleToolbar(false);
            initDishInfo();
        }else{
            setVisibleOnlySmallTitle();
            setTitle(mSectionItem.getName());
            binding.dishImage.setVisibility(View.GONE);
            binding.dishName.setVisibility(View.GONE);
            binding.dishDescription.setVisibility(View.GONE);
        }

        // Sorting a copy leaves the list returned by getItemOptions in its own order.
        final List<ItemOption> values = new ArrayList<>(mSectionItem.getItemOptions());
        Collections.sort(values, itemOptionsComparator);

        // Only rows that hold a selected item react to a tap. The tapped option is stored in the
        // view model as the item under edit, and the edit screen returns its result through that
        // same slot.
        mAdapter = new DishComponentsAdapter(position -> {
            if (mAdapter.isItemAtPositionASelectedItem(position)) {
                Long itemOptionId = mAdapter.getItemOptionIdForSelectedItemAtPosition(position);
                dishViewModel.setItem(mAdapter.getSelectedItemOption(position));

                Bundle args = new Bundle();
                args.putLong(EditDishComponentFragment.ARG_ITEM_OPTION_ID, itemOptionId);
                // This key must match the literal EditDishComponentFragment reads back.
                args.putString("arg.iso.currency.code", mIsoCurrencyCode);
                mNavigationHandler.openFragment(EditDishComponentFragment.class, args);
            }
        }, this, values, mIsoCurrencyCode, true);

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setWidthList(calculateScreenWidth(this));
        // Runs after mAdapter is assigned, because updateToolbar reads the adapter's counts.
        updateFlagCanEditDishes(values);
        // Needs mAdapter to exist, since the header is added through mAdapter.addHeader.
        createSummaryTitle(LayoutInflater.from(getActivity()));

        // The consumed flag stops a redelivered event from pushing the next step twice, for
        // example when LiveData replays its last value to a new view's observer.
        dishViewModel.getGoNextDishOptionFragment().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                event.consume();
                // The new instance needs no arguments; it reads the same activity-scoped view
                // model.
                new DishComponentsFragment().openFragment(mNavigationHandler);
            }
        });

        initButtonPanel();

        // Restores selections from the view model, so returning to this step or recreating the
        // view keeps earlier choices.
        mAdapter.setSelectedItems(dishViewModel.getSelectedItems().getValue());
        updatePanelAndToolbar();
    }


    protected void initButtonPanel() {
        mPanelViewHolder = new DishComponentActionPanelViewHolder(binding.nextContainer, dishViewModel.getDishCount());
        dishViewModel.getFormattedPriceText().observe(getViewLifecycleOwner(), priceText -> mPanelViewHolder.setPriceText(priceText));
        dishViewModel.getFormattedDepositReturnFee().observe(getViewLifecycleOwner(), fee -> mPanelViewHolder.setDepositReturnFee(fee));

        // Only NEXT and ADD_TO_BASKET trigger an action; any other action type does nothing.
        mPanelViewHolder.setOnActionListener(actionType -> {
            switch (actionType) {
                case NEXT:
                    onNextItem();
                    break;
                case ADD_TO_BASKET:
                    onAddToBasket();
                    break;
            }
        });
    }

    /**
     * A price of 0 gives an empty string, which hides the price view. Any other price is formatted
     * with the current currency code.
     */
    public void createSummaryTitle(LayoutInflater inflater) {
        // This local binding shadows the fragment's field, so this.binding is used for the parent
        // recycler view.
        ItemSectionSummaryBinding binding = ItemSectionSummaryBinding.inflate(inflater, this.binding.recyclerView, false);
        binding.nameTextView.setText(mSectionItem.getName());
        Double itemPrice = mSectionItem.getPrice();
        String priceText = itemPrice !=0  ? CurrencyUtil.Formatter.getPriceFormatted(itemPrice, mIsoCurrencyCode) : "";
        binding.priceTextView.setText(priceText);
        binding.priceTextView.setVisibility(priceText.isEmpty()? View.GONE : View.VISIBLE);
        mAdapter.addHeader(binding.getRoot());
    }

    /**
     * Returns the default display's width in pixels as reported by Display.getSize.
     */
    public static int calculateScreenWidth(Fragment context) {
        Display display = context.requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public void onNextItem() {
        mAdapter.nextStep();
    }

    public void onAddToBasket() {
        // The panel's current dish count is passed on before the whole chain is closed.
        dishViewModel.onAddToBasket(mPanelViewHolder.getDishCount());
        onCloseChain();
    }

    /**
     * Applies the item left by the edit screen. The slot is then cleared even when it was null, so
     * an edit is applied at most once.
     */
    private void checkChangeDishComponent() {
        SelectedItem processed = dishViewModel.getItem();
        if (processed != null) {
            mAdapter.updateItem(processed);
        }
        dishViewModel.setItem(null);
    }

    /**
     * Mirrors the adapter's raw selections into the view model, so other steps and a recreated
     * view see them.
     */
    @Override
    public void onSomethingChanged() {
        dishViewModel.setSelectedItems(mAdapter.getRawSelectedItems());
        updatePanelAndToolbar();
    }

    /**
     * Panel priority is add-to-basket first, then next, then price. The toolbar is refreshed even
     * when the panel does not exist yet.
     */
    private void updatePanelAndToolbar() {
        if (mPanelViewHolder != null) {
            if (mAdapter.isNeedShowBasket()) {
                mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.ADD_TO_BASKET);
            } else if (mAdapter.canWeShowNextPanel()) {
                mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.NEXT);
            } else {
                mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.PRICE);
            }
        }
        updateToolbar();
    }

    @Override
    public void onTooManyItemsCheckAttempt() {
        Toast.makeText(getActivity(), R.string.Too_many_options_selected, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemSelected(ie.welvitec.welvitec_android.dao.model.OptionElement optionItem) {
        modifierSelectedTrackingEvent.invoke(optionItem);
    }

    @Override
    public void onItemDeselected(OptionElement optionElement) {
        modifierDeselectedTrackingEvent.invoke(optionElement);
    }

    public void openFragment(NavigationHandler navigationHandler) {
        navigationHandler.openFragment(this, R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_in_right, R.anim.anim_slide_out_right, true);
    }

    /**
     * Must be called before this fragment's onCreateView, on the same activity, so the shared view
     * model holds the dish.
     */
    public static void initViewModel(FragmentActivity activity, SectionItem sectionItem, RestaurantKt restaurant, ConcessionStore concessionStore) {
        ChangeDishComponentViewModel viewModel = new ViewModelProvider(activity).get(ChangeDishComponentViewModel.class);
        viewModel.init(sectionItem, concessionStore, restaurant);
    }

    /**
     * Entry point for the chain: it fills the shared view model and then pushes the first step.
     */
    public static void openDishRootChain(FragmentActivity activity, NavigationHandler navigationHandler, SectionItem sectionItem,RestaurantKt restaurant, ConcessionStore concessionStore) {
        initViewModel(activity, sectionItem, restaurant, concessionStore);
        DishComponentsFragment fragment = new DishComponentsFragment();
        fragment.openFragment(navigationHandler);
    }


    @Override
    public void goNextDishFragment() {
        // The view model emits the event observed in initActions, and that observer opens the next
        // step.
        dishViewModel.goNextDishOptionFragment(mAdapter.getNextOptionIndex());
    }

    /**
     * Steps back through goBackDishFragment, then always returns false.
     */
    @Override
    public boolean goingToClose() {
        goBackDishFragment();
        return false;
    }

    @Override
    public void goBackDishFragment() {
        // The view model is stepped back before this fragment closes.
        dishViewModel.goPrevDishOptionFragment();
        onClose();
    }

    /**
     * Pops one back-stack entry per raw selected item; for example, 3 selected items pop 3
     * entries.
     */
    protected void onCloseChain() {
        mNavigationHandler.popBackStack(mAdapter.getRawSelectedItems().size());
    }

    /**
     * Puts master option sets first, with a null master flag counting as false, then sorts by
     * ascending display order within each group. For example, a master with order 5 comes before a
     * non-master with order 1, and non-masters with orders 3 and 1 sort as 1, 3.
     */
    private final Comparator<ItemOption> itemOptionsComparator = new Comparator<ItemOption>() {

                @Override
                public int compare(ItemOption lhs, ItemOption rhs) {
                    if (areEqual(Boolean.TRUE.equals(lhs.getMasterOptionSet()), Boolean.TRUE.equals(rhs.getMasterOptionSet()))) {
                        return compareEquals(lhs, rhs);
                    }

                    return compareMasterAndSlave(lhs);
                }

                // From compare it only receives the boxed results of Boolean.TRUE.equals, which
                // are never null.
                private boolean areEqual(Boolean lhs, Boolean rhs) {
                    if (lhs == null && rhs == null) {
                        return true;
                    } else if (lhs == null) {
                        return false;
                    }

                    return lhs.equals(rhs);
                }

                private int compareMasterAndSlave(ItemOption lhs) {
                    if (Boolean.TRUE.equals(lhs.getMasterOptionSet())) {
                        return -1;
                    } else {
                        return 1;
                    }
                }

                private int compareEquals(ItemOption lhs, ItemOption rhs) {
                    // A negative result puts lhs first; for example, 2 - 5 = -3.
                    return lhs.getDisplayOrder() - rhs.getDisplayOrder();
                }
            };
}
