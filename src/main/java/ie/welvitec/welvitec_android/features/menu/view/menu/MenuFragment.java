/*
 * Displays a restaurant's menu, optional concession-store tabs and a bottom checkout sheet, as a
 * view over an injected MenuViewModel. initActions reads the fragment arguments and then either
 * asks the view model for delivery address parameters or loads the menu directly. Results come
 * back through LiveData observers registered in bindViewModel and are drawn by
 * onSearchMenuSuccess, openConcessionStores and the dialog helpers. User actions from the dish
 * list, tabs, search field and bottom sheet go back to the view model, which publishes one-shot
 * Event objects that most observers mark consumed once handled. A main-looper Handler defers some
 * UI work, and its pending callbacks are cleared in onDestroyView before the binding and sheet
 * objects are released.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.adapter.decoration.ConditionalDividerItemDecoration;
import ie.welvitec.welvitec_android.adapter.decoration.ConditionalMarginItemDecoration;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.databinding.MenuFragmentLayoutBinding;
import ie.welvitec.welvitec_android.databinding.TabConcessionStoreBinding;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem;
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment;
import ie.welvitec.welvitec_android.features.concession_store.view.adpter.ConcessionStoreListAdapter;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeFragment;
import ie.welvitec.welvitec_android.features.menu.MenuItemCallback;
import ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu.MenuSectionAdapter;
import ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu.MenuSectionAdapterDataSet;
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuListAdapter;
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuListItem;
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuState;
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantExtKt;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary;
import ie.welvitec.welvitec_android.fragment.BaseFragment;
import ie.welvitec.welvitec_android.fragment.MapFragment;
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment;
import ie.welvitec.welvitec_android.fragment.menu.DishComponentsFragment;
import ie.welvitec.welvitec_android.fragment.menu.PopUp;
import ie.welvitec.welvitec_android.fragment.menu.SimpleDishComponentsFragment;
import ie.welvitec.welvitec_android.livedata.Event;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.model.Basket;
import ie.welvitec.welvitec_android.model.net.DeliveryType;
import ie.welvitec.welvitec_android.model.net.DeliveryTypeKt;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.util.MenuHelper;
import ie.welvitec.welvitec_android.util.SeparatorDecoration;
import ie.welvitec.welvitec_android.view.LinearLayoutManagerWithSmoothScroller;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Implements MenuItemCallback so the dish list adapter can report add, remove, dish and
 * section-header clicks, each forwarded to the view model or the section data set.
 */
public class MenuFragment extends BaseFragment implements MenuItemCallback {

    /**
     * Chevron rotation in degrees for the collapsed and hidden sheet states.
     */
    private static final long ICON_COLLAPSED_ROTATION = 0L;
    /**
     * Chevron rotation in degrees when expanded; during a drag it is scaled by slideOffset, so an
     * offset of 0.5 gives 90 degrees.
     */
    private static final long ICON_EXPANDED_ROTATION = 180L;
    /**
     * Milliseconds shared by the toolbar fade and elevation animators and by the delay before the
     * bottom sheet is made non-hideable.
     */
    private static final long ANIMATION_DURATION = 200L;
    public static final String ARG_RESTAURANT_SUMMARY = "restaurantSummary";
    public static final String ARG_DELIVERY_TYPE = "deliveryType";
    /**
     * Holds a JSON-encoded DeliveryAddressDto, which ifValidFragmentArgumentsThenExtract parses
     * with Gson to get the coordinates passed to the view model.
     */
    public static final String ARG_DEPRECATED_ADDRESS = "address";
    public static final String KEY_CONCESSION_STORE_ID = "concessionStoreId";
    /**
     * Read in onSearchMenuSuccess with an empty-string default and passed to
     * menuViewModel.onMenuSearchSuccess.
     */
    public static final String SCREEN_OPENED_FROM = "OPENED_FROM_ADDRESS_FORM";
    /**
     * Assigned in the instance initializer below, so it is available before onCreateView and every
     * lifecycle callback.
     */
    private final MenuViewModel menuViewModel;

    // region Bottom Cart Sheet
    private MenuFragmentLayoutBinding binding;
    /**
     * Bound to the bottom sheet container in initCheckoutBottomSheet and set to null in
     * onDestroyView, so it is only valid while the view exists.
     */
    private BottomSheetBehavior<View> bottomExpandedMenuBehavior;
    private BottomExpandedMenuListAdapter bottomExpandedMenuAdapter;
    /**
     * Background of the bottom sheet; its interpolation follows the slide offset, 0 when collapsed
     * or hidden and 1 when expanded.
     */
    private MaterialShapeDrawable bottomExpandedMenuBackgroundDrawable;
    /**
     * Pixel sizes read from dimension resources and stored as floats so the slide math can
     * interpolate between them; the expanded value is also the base bottom margin.
     */
    private float checkoutButtonMarginExpanded;
    private float checkoutButtonMarginCollapsed;

    {
        menuViewModel = KoinJavaComponent.<MenuViewModel>inject(MenuViewModel.class).getValue();
    }

    /**
     * Main-looper handler used to post deferred UI work; onDestroyView removes every pending
     * callback on it.
     */
    private Handler runnable;

    //endregion
    protected DeliveryAddressDto mAddress;
    /**
     * Stops a second dish screen from opening while one is already open; onResume sets it back to
     * false.
     */
    protected boolean mComponentScreenWasOpened = false;
    private MenuSectionAdapter mAdapter;
    /**
     * Delivery type code read from the arguments, defaulting to the pickup type when the argument
     * is absent.
     */
    private int deliveryType;
    /**
     * Only filled from the delivery address parameters, and only put into the login bundle for
     * delivery types.
     */
    private int deliveryLocationId;
    /**
     * The host's toolbar, hidden while this screen is shown and made the support action bar again
     * in onStop.
     */
    private Toolbar globalToolbar;
    private SeparatorDecoration dividerDecoration;
    /**
     * Created only once in initAdapter and not cleared in onDestroyView, so section state,
     * selections and query stay with the fragment instance across view recreation.
     */
    private MenuSectionAdapterDataSet adapterDataSet;
    /**
     * Created lazily the first time concession-store tabs are built, then the same instance is
     * reused.
     */
    private TabLayout.OnTabSelectedListener concessionStoreSelectedListener = null;
    /**
     * Address text for the header; stays empty for non-delivery flows because only the delivery
     * address observer assigns it.
     */
    private String addressLine = "";

    public MenuFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The handler and binding must exist before initCheckoutBottomSheet runs, because that
        // method reads binding views and sets up the sheet behavior.
        runnable = new Handler(Looper.getMainLooper());
        binding = MenuFragmentLayoutBinding.inflate(inflater, container, false);
        dividerDecoration = new SeparatorDecoration(requireContext(), ContextCompat.getColor(requireContext(), R.color.grey_line), 1f);
        initCheckoutBottomSheet();
        attachToActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        // The shimmer keeps running until onSearchMenuSuccess or openConcessionStores hides its
        // layout.
        binding.menuContent.shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the layout's own toolbar (set in replaceGlobalToolbar) the action bar while this
        // screen is started.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
        // Posted instead of called inline, so margins, divider and scrim are redrawn for the
        // sheet's current state on a later main-loop pass.
        runnable.post(() -> handleBottomSheetState(bottomExpandedMenuBehavior.getState()));
    }

    @Override
    public void onStop() {
        if (getActivity() instanceof AppCompatActivity) {
            // Needs replacing with global toolbar reference again so changing settings
            // etc works as expected.
            ((AppCompatActivity) getActivity()).setSupportActionBar(globalToolbar);
        }

        super.onStop();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The drawer button is hidden in search mode; setSearchMode calls invalidateOptionsMenu so
        // this runs again whenever the mode flips.
        MenuItem toolbarButton = menu.findItem(R.id.action_menu);
        if (toolbarButton != null) {
            toolbarButton.setVisible(!menuViewModel.isSearchMode());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu) {
            openDrawerMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        // Copy reference back to global toolbar field.
        replaceGlobalToolbar(toolbar);
        setupToolbarAnimations();
    }

    /**
     * Calls super.goBack() if the menu not in search mode, if the menu in search mode then it sets the search mode to false
     */
    @Override
    protected void goBack() {
        if (menuViewModel.isSearchMode()) {
            menuViewModel.onSearchMode(false);
        } else {
            super.goBack();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected int getToolbarMenu() {
        return R.menu.drawer_menu_black;
    }

    /**
     * Stores and hides the host toolbar, switches the navigation handler to overlap mode and
     * points mToolbar at the toolbar inside this layout.
     */
    private void replaceGlobalToolbar(Toolbar toolbar) {
        globalToolbar = toolbar;
        toolbar.setVisibility(View.GONE);

        // Copy reference to new toolbar inside the scrollview
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP);
        mToolbar = binding.menuToolbar;
        // Starts with a blank title and no subtitle; onSearchMenuSuccess and openConcessionStores
        // later set the restaurant name.
        mToolbar.setTitle(" ");
        mToolbar.setSubtitle(null);
    }

    /**
     * Both animations are driven by app bar offset listeners and must run after
     * replaceGlobalToolbar has pointed mToolbar at this layout's toolbar.
     */
    private void setupToolbarAnimations() {
        setupToolbarTitleAnimation();
        setupToolbarElevationAnimation();
    }

    /**
     * Fades the toolbar title in once the app bar has scrolled further than the header's
     * restaurant title height, and out again when it scrolls back; it does nothing if the title
     * view cannot be found.
     */
    private void setupToolbarTitleAnimation() {
        TextView titleTextView = getToolbarTitleTextView(binding.menuToolbar);
        if (titleTextView == null) {
            return;
        }

        // Title starts fully transparent so it only shows after the header title has scrolled
        // away.
        titleTextView.setAlpha(0f);

        ValueAnimator.AnimatorUpdateListener animationListener = valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            titleTextView.setAlpha(alpha);
        };

        Animator fadeAnimator = createValueAnimator(0f, 1f, animationListener);
        Animator fadeOutAnimator = createValueAnimator(1f, 0f, animationListener);

        // Use an array to bypass the unsupported capturing of modified variables in lambdas
        boolean[] fadeWasStarted = {false};
        // The listener fires on every offset change; the flag makes each animator start only when
        // the threshold is crossed. With a title height of 60, offsets of -10, -70 and -80 start
        // the fade-in once, at -70.
        binding.mainAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            boolean shouldFadeIn = Math.abs(verticalOffset) > binding.menuHeaderView.getRestaurantTitleHeight();
            if (fadeWasStarted[0] != shouldFadeIn) {
                fadeWasStarted[0] = shouldFadeIn;
                if (shouldFadeIn) {
                    fadeAnimator.start();
                } else {
                    fadeOutAnimator.start();
                }
            }
        });
    }

    /**
     * Raises the toolbar elevation from 0 to the Material app bar elevation as soon as the app bar
     * moves from its resting offset, and lowers it again when it returns to 0.
     */
    private void setupToolbarElevationAnimation() {
        int elevation = getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_appbar_elevation);
        mToolbar.setElevation(0f);

        ValueAnimator.AnimatorUpdateListener animationListener = valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            mToolbar.setElevation(value);
        };

        Animator animator = createValueAnimator(0f, (float) elevation, animationListener);
        Animator dimAnimator = createValueAnimator((float) elevation, 0f, animationListener);

        boolean[] shouldAnimate = {false};
        binding.mainAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Any non-zero offset counts as scrolled, so the elevation animation starts on the
            // first pixel of movement.
            boolean isOut = Math.abs(verticalOffset) > 0;
            if (shouldAnimate[0] != isOut) {
                shouldAnimate[0] = isOut;
                if (isOut) {
                    animator.start();
                } else {
                    dimAnimator.start();
                }
            }
        });
    }


    /**
     * Extracts the [TextView] element inside the given [Toolbar] decoupled
     * from the rest of the application.
     *
     * @param viewToolbar [Toolbar] to extract the TextView from.
     * @return A reference to TextView within the [Toolbar] if found,
     * null otherwise.
     */
    private TextView getToolbarTitleTextView(Toolbar viewToolbar) {
        // Reads the private mTitleTextView field of the Toolbar through reflection, since Toolbar
        // offers no public getter for its title view.
        TextView titleTextView = null;

        try {
            Field f = viewToolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(viewToolbar);
        } catch (Exception e) {
            Timber.w("Unable to find a TextView for Toolbar title");
        }

        return titleTextView;
    }

    /**
     * Creates a simple ValueAnimator with common properties.
     *
     * @param start    Start value
     * @param end      End value
     * @param listener AnimatorUpdateListener for response to interpolation events.
     * @return ValueAnimator with default properties.
     */
    private ValueAnimator createValueAnimator(float start, float end,
                                              ValueAnimator.AnimatorUpdateListener listener) {
        // Linear interpolation over ANIMATION_DURATION; each animator is built once and restarted
        // from its start value every time the listeners call start().
        ValueAnimator localAnimator = ValueAnimator.ofFloat(start, end);
        localAnimator.setDuration(ANIMATION_DURATION);
        localAnimator.setInterpolator(new LinearInterpolator());
        localAnimator.addUpdateListener(listener);
        return localAnimator;
    }

    /**
     * Runs each time search mode is switched on: it restores the view model's last query and
     * registers the text and close listeners again.
     */
    private void setupSearchView() {
        binding.svMenu.requestFocus();
        String lastSearchQuery = menuViewModel.getLastSearchQuery();
        // Passing false fills the field without submitting, so the restored query is not sent as a
        // submit.
        binding.svMenu.setQuery(lastSearchQuery, false);

        // The hint shows only for a blank restored query; onQueryTextChange keeps it in sync after
        // that.
        if (StringsKt.isBlank(lastSearchQuery)) {
            binding.menuContent.searchMenuHint.getRoot().setVisibility(View.VISIBLE);
        }

        binding.svMenu.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke updates the data set's query and starts a new view model search;
                // returning false leaves the SearchView's default handling in place.
                adapterDataSet.setQuery(query);
                menuViewModel.searchMenu(query);
                binding.menuContent.searchMenuHint.getRoot().setVisibility(StringsKt.isBlank(query) ? View.VISIBLE : View.GONE);
                return false;
            }
        });
        // Closing the search view leaves search mode through the view model, whose observer then
        // calls setSearchMode(false); returning false keeps the default close behavior.
        binding.svMenu.setOnCloseListener(() -> {
            menuViewModel.onSearchMode(false);
            return false;
        });
    }

    /**
     * Every observer uses the view lifecycle owner, so they are removed when the view is destroyed
     * and added again on the next onViewCreated.
     */
    private void bindViewModel() {
        menuViewModel.getShouldDisplayCaloriesInformation().observe(getViewLifecycleOwner(), shouldDisplayCaloriesInformation -> {
            adapterDataSet.setShouldDisplayCaloriesInformation(shouldDisplayCaloriesInformation);
        });
        // Delivery path of initActions: the pair's first value is the address line for the header
        // and its second is converted to an int location id; only then is the menu requested.
        menuViewModel.getOnGetDeliveryAddressParametersSuccess().observe(getViewLifecycleOwner(), deliveryAddressParameters -> {
            addressLine = deliveryAddressParameters.getFirst();
            deliveryLocationId = deliveryAddressParameters.getSecond().intValue();
            getMenu();
        });
        // Navigation events are read with peek and then consumed, so the same event delivered
        // again to a new observer does not reopen the screen.
        menuViewModel.getOnOpenDishOptionScreen().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openComplexDishScreen(event.peek().getFirst(), event.peek().getSecond());
                event.consume();
            }
        });
        menuViewModel.getOnOpenSimpleDishScreen().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openSimpleDishScreen(event.peek().getFirst(), event.peek().getSecond());
                event.consume();
            }
        });
        menuViewModel.getOnOpenBasketScreen().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openBasketScreen(event.peek());
                event.consume();
            }
        });
        menuViewModel.getOnOpenLoginScreen().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openLoginScreen(event.peek());
                event.consume();
            }
        });
        // Selection changes update the section data set directly by section item id.
        menuViewModel.getOnSimpleDishAdded().observe(getViewLifecycleOwner(), this::addSimpleDish);
        menuViewModel.getOnDishRemoved().observe(getViewLifecycleOwner(), this::dishRemoved);
        menuViewModel.getOnUserOutsideDeliveryZone().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                showOutsideDeliveryZoneDialog();
                event.consume();
            }
        });
        menuViewModel.getOnRestaurantClosedError().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                showRestaurantClosedDialog();
                event.consume();
            }
        });
        // This event is not consumed here; the dialog's onAny handler consumes it after the user
        // presses a button, so the dialog shows again if the event is delivered again before that.
        menuViewModel.getOnBasketHasOtherRestaurantError().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                showBasketRestaurantError(event);
            }
        });
        menuViewModel.getOnMinOrderError().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                showMinimumOrderDialog(event.peek().getFirst().doubleValue(), event.peek().getSecond());
                event.consume();
            }
        });
        menuViewModel.getOnPopulateConcessionStoreDetails().observe(getViewLifecycleOwner(), this::populateConcessionStoreTabs);
        // Search results are handled without checking getConsumed, so every delivery, including
        // one replayed to a new observer, renders the menu again.
        menuViewModel.getOnSearchMenuSuccess().observe(getViewLifecycleOwner(), event -> {
            onSearchMenuSuccess(event.peek().getFirst(), event.peek().getSecond());
            event.consume();
        });
        menuViewModel.getGetOnOpenConcessionStore().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openConcessionStores(event.peek().getFirst(), event.peek().getSecond());
                event.consume();
            }
        });
        menuViewModel.getOnSearchMenuFailed().observe(getViewLifecycleOwner(), event -> {
            onSearchMenuFailed();
            event.consume();
        });
        // Search mode, the checkout sheet content and the sheet state are rendered directly from
        // their values, not wrapped in events.
        menuViewModel.getOnSearchMode().observe(getViewLifecycleOwner(), this::setSearchMode);
        menuViewModel.getBottomExpandedMenuState().observe(getViewLifecycleOwner(), this::setBottomExpandedMenuState);
        menuViewModel.getBottomSheetState().observe(getViewLifecycleOwner(), this::handleBottomSheetState);
    }

    /**
     * Uses the three-argument dialogMessage, which passes the currency symbol and minimum price to
     * AppSettings.convertString along with the venue-type strings.
     */
    private void showMinimumOrderDialog(double minOrderPrice, String currencySymbol) {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.Alert)
                .content(dialogMessage(getString(R.string.Minimum_order_for_this_restaurants_is), currencySymbol, minOrderPrice))
                .positiveText(R.string.OK)
                .show();
    }

    /**
     * Offers to clear the basket and add the item; the pair carries the section item and the
     * string that goes with it to onClearBasketAndAddDishClick.
     */
    private void showBasketRestaurantError(Event<Pair<SectionItem, String>> event) {
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.Alert)
                .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                .positiveText(R.string.Clear_Basket_and_Add)
                .negativeText(R.string.Cancel)
                .onPositive((dialog, which) -> menuViewModel.onClearBasketAndAddDishClick(event.peek().getFirst(), event.peek().getSecond()))
                .onAny((dialog, which) -> event.consume())
                .show();
    }

    private void showRestaurantClosedDialog() {
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.Alert)
                .content(dialogMessage(getString(R.string.Sorry_This_restaurant_is_currently_closed)))
                .negativeText(R.string.Cancel)
                .show();
    }

    /**
     * The positive button opens a root screen that depends on the app config: address entry type 0
     * opens MapFragment, and any other value opens PickRestaurantTypeFragment.
     */
    private void showOutsideDeliveryZoneDialog() {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.Alert)
                .content(dialogMessage(getString(R.string.Sorry_You_are_not_within_the_delivery_zone_for_this_restaurant_Please_check_your_location_on_the_map_screen)))
                .negativeText(R.string.Close)
                .positiveText(R.string.Go_to_Map_Screen)
                .onPositive((dialog, which) -> {
                    if (AppSettings.getInstance().getAppConfig().getAddressEntryType() == 0) {
                        mNavigationHandler.openRootFragment(MapFragment.class, null);
                    } else {
                        mNavigationHandler.openRootFragment(PickRestaurantTypeFragment.class, null);
                    }
                })
                .show();
    }

    /**
     * The pair holds the store list and the index of the tab to select. Tabs are built only while
     * the layout has none; later emissions just select the tab at the given index, so a changed
     * list does not rebuild them.
     */
    private void populateConcessionStoreTabs(Pair<List<ConcessionStore>, Integer> menuZoneDetail) {
        if (menuZoneDetail == null) {
            return;
        }
        List<ConcessionStore> menuZones = menuZoneDetail.getFirst();
        Integer currentMenuZone = menuZoneDetail.getSecond();

        TabLayout menuZoneTabLayout = binding.concessionStoreTabLayout;
        boolean hasMenuZones = menuZones != null && !menuZones.isEmpty();
        // Header subtitle visibility depends only on the list being non-empty, even when the index
        // is null and the tabs stay hidden.
        binding.menuHeaderView.setConcessionStoreSubtitleVisible(hasMenuZones);

        if (menuZones == null || currentMenuZone == null || menuZones.isEmpty()) {
            menuZoneTabLayout.setVisibility(View.GONE);
            return;
        }
        // If the index is out of range, getTabAt returns null and the current selection stays
        // unchanged.
        if (menuZoneTabLayout.getTabCount() > 0) {
            TabLayout.Tab currentTab = menuZoneTabLayout.getTabAt(currentMenuZone);
            if (currentTab != null) {
                menuZoneTabLayout.selectTab(currentTab);
            }
            return;
        }

        menuZoneTabLayout.removeAllTabs();
        if (concessionStoreSelectedListener == null) {
            concessionStoreSelectedListener = createConcessionStoreSelectedListener();
        }
        // The listener is attached before tabs are added, and the tabs are added unselected, so
        // building the tabs does not trigger onMenuZoneChanged.
        menuZoneTabLayout.addOnTabSelectedListener(concessionStoreSelectedListener);

        for (ConcessionStore menuZone : menuZones) {
            addConcessionStoreTab(menuZone);
        }
        // In search mode the tabs are still built but kept hidden; setSearchMode shows them again
        // when search ends.
        if (menuViewModel.isSearchMode()) {
            menuZoneTabLayout.setVisibility(View.GONE);
            return;
        }
        menuZoneTabLayout.setVisibility(View.VISIBLE);
        // Selection is posted to a later main-loop pass; selecting the tab fires onTabSelected,
        // which reports the zone id to the view model.
        runnable.post(() -> menuZoneTabLayout.selectTab(menuZoneTabLayout.getTabAt(currentMenuZone)));
    }

    /**
     * Each tab keeps its store id as its tag and shows a custom view with the store image loaded
     * through Glide, the name and a subtitle.
     */
    private void addConcessionStoreTab(ConcessionStore menuZone) {
        TabLayout menuZoneTabLayout = binding.concessionStoreTabLayout;
        TabLayout.Tab tab = menuZoneTabLayout.newTab();
        // Stored as the tag and cast to String in onTabSelected, so the store id must be a String.
        tab.setTag(menuZone.getId());
        TabConcessionStoreBinding concessionStoreItemView = TabConcessionStoreBinding.inflate(getLayoutInflater(), menuZoneTabLayout, false);
        Glide.with(menuZoneTabLayout).load(menuZone.getImageUrl()).into(concessionStoreItemView.tabConcessionStoreImage);
        concessionStoreItemView.tabConcessionStoreTitle.setText(menuZone.getName());
        // The subtitle is shown on unselected tabs and hidden on the selected one by the selection
        // listener.
        concessionStoreItemView.tabConcessionStoreSubtitle.setText(R.string.menu_changed_modal_action_title);
        tab.setCustomView(concessionStoreItemView.getRoot());
        menuZoneTabLayout.addTab(tab, false);
    }

    private TabLayout.OnTabSelectedListener createConcessionStoreSelectedListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a tag still hides its subtitle but does not change the menu zone.
                String currentMenuZoneId = (String) tab.getTag();
                if (currentMenuZoneId != null) {
                    menuViewModel.onMenuZoneChanged(currentMenuZoneId);
                }
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView subtitle = customView.findViewById(R.id.tab_concession_store_subtitle);
                    if (subtitle != null) {
                        subtitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView subtitle = customView.findViewById(R.id.tab_concession_store_subtitle);
                    if (subtitle != null) {
                        subtitle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    private void dishRemoved(long sectionItemId) {
        adapterDataSet.removeSelectedItem(sectionItemId);
    }

    /**
     * Whichever dish screen opens first sets mComponentScreenWasOpened, which blocks both dish
     * screens until onResume resets the flag.
     */
    private void openComplexDishScreen(SectionItem selectedSectionItem, ConcessionStore concessionStore) {
        if (mComponentScreenWasOpened) {
            return;
        }
        mComponentScreenWasOpened = true;
        DishComponentsFragment.openDishRootChain(requireActivity(), mNavigationHandler, selectedSectionItem, menuViewModel.getCurrentRestaurantKt(), concessionStore);
    }

    private void openSimpleDishScreen(SectionItem selectedSectionItem, ConcessionStore concessionStore) {
        if (mComponentScreenWasOpened) {
            return;
        }
        mComponentScreenWasOpened = true;
        SimpleDishComponentsFragment.openSimpleDishRoot(requireActivity(), mNavigationHandler, selectedSectionItem, menuViewModel.getCurrentRestaurantKt(), concessionStore);
    }

    private void addSimpleDish(long sectionItemId) {
        adapterDataSet.addSelectedItem(sectionItemId);
    }

    /**
     * Arguments must be read first, because deliveryType decides below whether the address
     * parameters are fetched before the menu.
     */
    @Override
    protected void initActions(Bundle savedInstanceState) {
        EventTrackerUtils.logOpenRestaurantMenuScreen();
        // init values
        ifValidFragmentArgumentsThenExtract();
        // Delivery types first request address parameters; their observer stores the address line
        // and location id and then calls getMenu. Other types load the menu directly.
        if (DeliveryTypeKt.isDeliveryType(deliveryType)) {
            menuViewModel.getDeliveryAddressParameters();
        } else {
            getMenu();
        }
        initAdapter();
        initBottomExpandedMenuListAdapter();
        setListeners();
    }

    private void setListeners() {
        binding.searchImageButton.setOnClickListener(item -> menuViewModel.onSearchMode(true));
        initCheckoutListeners();
    }

    //region Bottom Menu Cart Sheet

    //region BottomSheet setup
    private void initCheckoutBottomSheet() {
        // Read as pixel sizes: the expanded margin is the start margin when open and the bottom
        // margin at rest; the collapsed one is the start margin when closed.
        checkoutButtonMarginExpanded = getResources()
                .getDimensionPixelSize(R.dimen.checkout_button_margin);
        checkoutButtonMarginCollapsed = getResources()
                .getDimensionPixelSize(R.dimen.checkout_button_margin_start_collapsed);

        bottomExpandedMenuBackgroundDrawable = createBottomSheetBackgroundDrawable();
        binding.bottomExpandedMenu.containter.setBackground(bottomExpandedMenuBackgroundDrawable);

        bottomExpandedMenuBehavior = BottomSheetBehavior.from(binding.bottomExpandedMenu.containter);
        // The sheet's height is capped at 85% of the screen height, for example 1700 px on a 2000
        // px tall display.
        int maxHeightPx = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        bottomExpandedMenuBehavior.setMaxHeight(maxHeightPx);
        // The sheet starts hidden; submitBasketItems collapses it into view once the basket list
        // is non-empty.
        bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Tapping the header expands the sheet from any state other than expanded, including
        // hidden and collapsed, and collapses it when it is expanded.
        binding.bottomExpandedMenu.header.setOnClickListener(v -> {
            if (bottomExpandedMenuBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        binding.bottomExpandedMenu.scrim.setOnClickListener(v -> bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    private void initCheckoutListeners() {
        binding.checkoutButton.setOnClickListener((v) -> {
            menuViewModel.onCheckoutClicked();
        });
        // Every sheet state change is sent to the view model, which publishes getBottomSheetState;
        // bindViewModel renders that through handleBottomSheetState.
        bottomExpandedMenuBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                menuViewModel.onBottomExpandedMenuStateChanged(newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports offsets from -1 when hidden to 0 when collapsed, so
                // this range moves the button down by up to the peek height while the sheet hides.
                if (slideOffset <= 0) {
                    setCheckoutButtonMarginBottom(calculateMarginBottom(slideOffset));
                }

                // Offsets above 0 are between collapsed and expanded: the scrim and title fade in
                // with the offset, and the chevron, background shape and start margin follow it.
                if (slideOffset > 0.0f) {
                    binding.bottomExpandedMenu.scrim.setVisibility(View.VISIBLE);
                    binding.bottomExpandedMenu.scrim.setAlpha(slideOffset);
                    binding.bottomExpandedMenu.title.setVisibility(View.VISIBLE);
                    binding.bottomExpandedMenu.title.setAlpha(slideOffset);
                    binding.bottomExpandedMenu.chevronIcon.setRotation(ICON_EXPANDED_ROTATION * slideOffset);

                    bottomExpandedMenuBackgroundDrawable.setInterpolation(slideOffset);

                    // Calculate margin based on slide offset
                    int marginStart = calculateMarginStart(slideOffset);
                    setCheckoutButtonMarginStart(marginStart);
                }
            }

            // Offset 1 gives the expanded margin and offset 0 the collapsed one. With expanded 16
            // px, collapsed 72 px and offset 0.5, the result is 16 + 0.5 × 56 = 44 px.
            private int calculateMarginStart(float slideOffset) {
                // Interpolate between collapsed and expanded state
                return (int) (checkoutButtonMarginExpanded + (1 - slideOffset) * (checkoutButtonMarginCollapsed - checkoutButtonMarginExpanded));
            }
        });
    }

    /**
     * Offset 0 gives the expanded margin; offset -1 subtracts the full peek height. With peek 150
     * px and margin 16 px, -0.5 gives -75 + 16 = -59 px.
     */
    private int calculateMarginBottom(float slideOffset) {
        return (int) (slideOffset * bottomExpandedMenuBehavior.getPeekHeight() + checkoutButtonMarginExpanded);
    }

    /**
     * Initializes the RecyclerView and it's adapter for the bottom expanded menu
     */
    private void initBottomExpandedMenuListAdapter() {
        // The two callbacks send add and remove taps from the basket list to the view model; they
        // return Unit.INSTANCE to satisfy the Kotlin function type.
        bottomExpandedMenuAdapter = new BottomExpandedMenuListAdapter(
                (item) -> {
                    menuViewModel.onAddDishClicked(item);
                    return Unit.INSTANCE;
                },
                (item) -> {
                    menuViewModel.onRemoveDishClicked(item);
                    return Unit.INSTANCE;
                }
        );
        binding.bottomExpandedMenu.menuItems.setAdapter(bottomExpandedMenuAdapter);
        addBottomExpandedMenuListItemDecoration();
    }

    /**
     * Adds necessary [RecyclerView.ItemDecoration]s to it's list
     */
    private void addBottomExpandedMenuListItemDecoration() {
        addBottomExpandedMenuMarginItemDecoration();
        addBottomExpandedMenuDividerItemDecoration();
    }

    /**
     * Adds a [androidx.recyclerview.widget.RecyclerView.ItemDecoration] to the List with margin at the top for the
     * first item
     */
    private void addBottomExpandedMenuMarginItemDecoration() {
        // The margin is applied only where shouldSetMarginForItem returns true, which is the first
        // row when its view type is 2.
        ConditionalMarginItemDecoration marginItemDecoration = new ConditionalMarginItemDecoration(
                (position) -> shouldSetMarginForItem(position, bottomExpandedMenuAdapter)
        );
        marginItemDecoration.setMarginTopResource(requireContext(), R.dimen.checkout_item_concession_store_first_margin);
        binding.bottomExpandedMenu.menuItems.addItemDecoration(marginItemDecoration);
    }

    /**
     * Calculates whether the item as position [position] should have margin above it.
     *
     * @param position - The position of the item in the Adapter
     * @param adapter  - The adapter of the attached RecyclerView
     * @return If the margin should be set
     */
    private boolean shouldSetMarginForItem(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Both conditions must hold: a list whose first row has any other view type gets no top
        // margin at all.
        int currentViewType = adapter.getItemViewType(position);
        // Top margin only for the first item
        boolean isFirstItem = position == 0;
        boolean isConcessionStoreHeader = currentViewType == 2;
        return isFirstItem && isConcessionStoreHeader;
    }

    /**
     * Adds a [androidx.recyclerview.widget.RecyclerView.ItemDecoration] to the List which shows a divider between menu items
     */
    private void addBottomExpandedMenuDividerItemDecoration() {
        // Dividers are drawn only where shouldShowDividerForItem returns true, inset by the
        // activity horizontal margin and tinted with the grey line color.
        ConditionalDividerItemDecoration dividerItemDecoration = new ConditionalDividerItemDecoration(requireContext(), RecyclerView.VERTICAL, position -> shouldShowDividerForItem(position, bottomExpandedMenuAdapter));
        dividerItemDecoration.setDividerInsetResource(requireContext(), R.dimen.activity_horizontal_margin);
        dividerItemDecoration.setDividerColorResource(requireContext(), R.color.grey_line);
        // Leaves out the divider after the last row even when the predicate would allow it.
        dividerItemDecoration.setLastItemDecorated(false);
        binding.bottomExpandedMenu.menuItems.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Calculates when a divider/border should be displayed for this item.
     * Only items of view type 1 get a divider, unless the next item is of view type 2.
     */
    private boolean shouldShowDividerForItem(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // For view types [2, 1, 1, 2, 1], position 1 gets a divider, position 2 does not because a
        // type 2 row follows, and position 4 passes the check but is the last row, which the
        // decoration leaves out.
        int itemViewType = adapter.getItemViewType(position);

        int nextItemPosition = position + 1;
        boolean hasNextItem = nextItemPosition < adapter.getItemCount();
        int nextItemViewType = hasNextItem ? adapter.getItemViewType(nextItemPosition) : -1;

        if (itemViewType != 1) {
            return false;
        }

        if (hasNextItem && nextItemViewType == 2) {
            return false;
        }

        return true;
    }

    /**
     * States without their own handler, such as dragging or settling, only make the divider
     * invisible, which keeps its layout space so the layout does not shift mid-gesture.
     */
    private void handleBottomSheetState(int state) {
        switch (state) {
            case BottomSheetBehavior.STATE_EXPANDED: {
                handleBottomMenuExpanded();
                break;
            }
            case BottomSheetBehavior.STATE_COLLAPSED: {
                handleBottomMenuCollapsed();
                break;
            }
            case BottomSheetBehavior.STATE_HIDDEN: {
                handleBottomMenuHidden();
                break;
            }
            default: {
                binding.checkoutDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles the logic for what happens when the bottom menu is collapsed
     */
    private void handleBottomMenuCollapsed() {
        // Resets everything onSlide animated, since the last slide callback may not land exactly
        // on offset 0.
        bottomExpandedMenuBackgroundDrawable.setInterpolation(0.0f);
        binding.bottomExpandedMenu.chevronIcon.setRotation(ICON_COLLAPSED_ROTATION);
        binding.bottomExpandedMenu.title.setVisibility(View.GONE);
        binding.bottomExpandedMenu.scrim.setVisibility(View.GONE);
        binding.checkoutDivider.setVisibility(View.VISIBLE);

        // Float margins are cut to whole pixels by the int cast.
        setCheckoutButtonMarginStart((int) checkoutButtonMarginCollapsed);
        setCheckoutButtonMarginBottom((int) checkoutButtonMarginExpanded);
    }

    /**
     * Handles the logic for what happens when the bottom menu is expanded
     */
    private void handleBottomMenuExpanded() {
        bottomExpandedMenuBackgroundDrawable.setInterpolation(1f);
        binding.bottomExpandedMenu.chevronIcon.setRotation(ICON_EXPANDED_ROTATION);
        binding.bottomExpandedMenu.title.setVisibility(View.VISIBLE);
        binding.bottomExpandedMenu.scrim.setVisibility(View.VISIBLE);
        binding.checkoutDivider.setVisibility(View.VISIBLE);

        setCheckoutButtonMarginStart((int) checkoutButtonMarginExpanded);
        setCheckoutButtonMarginBottom((int) checkoutButtonMarginExpanded);
    }

    /**
     * Handles the logic for what happens when the bottom menu is hidden
     */
    private void handleBottomMenuHidden() {
        bottomExpandedMenuBackgroundDrawable.setInterpolation(0f);
        binding.bottomExpandedMenu.chevronIcon.setRotation(ICON_COLLAPSED_ROTATION);
        binding.bottomExpandedMenu.title.setVisibility(View.GONE);
        binding.bottomExpandedMenu.scrim.setVisibility(View.GONE);
        // Invisible rather than gone, like the default branch, so the divider keeps its space.
        binding.checkoutDivider.setVisibility(View.INVISIBLE);

        setCheckoutButtonMarginStart((int) checkoutButtonMarginCollapsed);
        // calculateMarginBottom(-1) is the expanded margin minus the peek height, which moves the
        // button down to match the hidden sheet.
        setCheckoutButtonMarginBottom(calculateMarginBottom(-1));
    }

    /**
     * Sets the start margin of the checkout button container
     *
     * @param start - The margin that should be set
     */
    private void setCheckoutButtonMarginStart(int start) {
        // The container's existing layout params are changed in place; requestLayout is what
        // applies the new margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.checkoutButtonContainer.getLayoutParams();

        // Only the left margin changes; top, right and bottom keep their current values.
        layoutParams.setMargins(start, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);

        binding.checkoutButtonContainer.invalidate();
        binding.checkoutButtonContainer.requestLayout();
    }

    /**
     * Sets the bottom margin of the checkout button container
     *
     * @param bottom - The margin that should be set
     */
    private void setCheckoutButtonMarginBottom(int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.checkoutButtonContainer.getLayoutParams();

        // Only the bottom margin changes; the other three keep their current values.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom);

        binding.checkoutButtonContainer.invalidate();
        binding.checkoutButtonContainer.requestLayout();
    }


    /**
     * Sets all the dependent variables and views for [BottomExpandedMenuBinding.containter] and the [BottomSheetBehavior] to show
     * the state
     *
     * @param state The data used to render the bottom cart menu [BottomSheetBehavior]
     */
    private void setBottomExpandedMenuState(BottomExpandedMenuState state) {
        // Copies the view model's checkout state onto the button and basket badge, then sends the
        // items to the sheet list, which may show or hide the sheet.
        binding.checkoutButton.setEnabled(state.isButtonEnabled());
        binding.checkoutButton.setLeadingText(state.getButtonLabel());
        binding.checkoutButton.setTrailingText(state.getSum());
        binding.checkoutButton.setSecondaryTrailingText(state.getDepositReturnFee());
        setBasketItemsCount(state.getCount(), state.getShouldAnimateBasketIcon());
        submitBasketItems(state.getItems());
    }

    /**
     * Sets the number of items/selected products in the bottom cart menu
     *
     * @param count                  The number of items/selected products
     * @param shouldAnimateBasketIcon if we should animate the basket
     */
    private void setBasketItemsCount(int count, boolean shouldAnimateBasketIcon) {
        String string = String.valueOf(count);
        binding.bottomExpandedMenu.basketAmount.setText(string);
        // The basket icon plays the zoom animation only when the state asks for it, not on every
        // count update.
        if (shouldAnimateBasketIcon) {
            animShakeDish();
        }
    }

    /**
     * @param items The list of items to show in the bottom cart
     */
    private void submitBasketItems(List<BottomExpandedMenuListItem> items) {
        bottomExpandedMenuAdapter.submitList(items);

        // A non-empty basket while the sheet is hidden collapses it into view; hideable is turned
        // off after ANIMATION_DURATION instead of right away.
        if (!items.isEmpty() && bottomExpandedMenuBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            runnable.postDelayed(() -> bottomExpandedMenuBehavior.setHideable(false), ANIMATION_DURATION);
            return;
        }

        // BottomSheetBehavior only enters STATE_HIDDEN when the sheet is hideable, so hideable is
        // set to true before hiding. A non-empty list while the sheet is already visible changes
        // nothing here.
        if (items.isEmpty()) {
            bottomExpandedMenuBehavior.setHideable(true);
            bottomExpandedMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

    }

    /**
     * animate the basket icon shaking
     */
    private void animShakeDish() {

        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_out);
        binding.bottomExpandedMenu.basketIcon.startAnimation(animation);

    }

    /**
     * Creates a [MaterialShapeDrawable] to set to the main container for the bottom expanded menu
     *
     * @return The [MaterialShapeDrawable] instance for the bottom expanded menu
     */
    private MaterialShapeDrawable createBottomSheetBackgroundDrawable() {
        // Builds the shape from the rounded-top-corners style overlay; setInterpolation elsewhere
        // changes how much of that shape is drawn.
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel
                        .builder(getContext(), 0, R.style.ShapeAppearanceOverlay_App_RoundedTopCorners)
                        .build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.initializeElevationOverlay(getContext());

        TypedValue typedValue = new TypedValue();
        // Tints the shape with the theme's colorBackground so the sheet matches the window
        // background.
        requireContext().getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        int color = typedValue.data;
        shapeDrawable.setTint(color);

        return shapeDrawable;
    }

    //endregion

    private boolean ifValidFragmentArgumentsThenExtract() {
        // Arguments arrive as JSON strings decoded with Gson; the coordinates are read from the
        // parsed address with no null check on mAddress.
        if (getArguments() != null) {
            mAddress = new Gson().fromJson(getArguments().getString(ARG_DEPRECATED_ADDRESS), DeliveryAddressDto.class);
            deliveryType = getArguments().getInt(ARG_DELIVERY_TYPE, DeliveryType.PICKUP_TYPE.getType());
            // setDelivery gets true only when the code equals DELIVERY_TYPE's value, while
            // initActions and openLoginScreen use DeliveryTypeKt.isDeliveryType for their
            // branches.
            boolean deliveryTypeIsDelivery = deliveryType == DeliveryType.DELIVERY_TYPE.getType();
            RestaurantSummary restaurantSummary = new Gson().fromJson(getArguments().getString(ARG_RESTAURANT_SUMMARY), RestaurantSummary.class);
            // A missing or unparsable summary leaves the view model's restaurant summary
            // unchanged.
            if (restaurantSummary != null) {
                menuViewModel.setRestaurantSummary(restaurantSummary);
            }
            menuViewModel.setDelivery(deliveryTypeIsDelivery);
            menuViewModel.setLatitude(mAddress.getCoordinates().getLatitude());
            menuViewModel.setLongitude(mAddress.getCoordinates().getLongitude());
            return true;
        } else {
            Timber.e("No Arguments");
            return false;
        }
    }

    /*
     * Prepare list of dishes
     * */
    private void initAdapter() {
        // Sets up the dish list; the adapter is rebuilt on every call but wraps the same retained
        // data set, and it gets the shimmer layout, the screen width and this fragment as its
        // click callback.
        binding.menuContent.listOfDishes.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        if (adapterDataSet == null) {
            adapterDataSet = new MenuSectionAdapterDataSet(ContextCompat.getColor(requireContext(), R.color.primary), ContextCompat.getColor(requireContext(), R.color.text_primary));
        }
        // Asks the view model to re-evaluate calorie display; the result reaches the data set
        // through the observer in bindViewModel.
        menuViewModel.checkShouldDisplayCaloriesInformation();
        adapterDataSet.updateSectionStates();
        mAdapter = new MenuSectionAdapter(binding.menuContent.shimmerFrameLayout, adapterDataSet, getWidth(), this, (onClick) -> {
            // The adapter's search entry point turns on search mode, the same as the toolbar
            // search button.
            menuViewModel.onSearchMode(true);
        });
        binding.menuContent.listOfDishes.setAdapter(mAdapter);
        binding.menuContent.listOfDishes.setItemAnimator(new DefaultItemAnimator());
        binding.menuContent.listOfDishes.addItemDecoration(dividerDecoration);
    }

    /**
     * Returns the default display width in pixels, passed to MenuSectionAdapter.
     */
    private int getWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();

        display.getSize(outPoint);

        return outPoint.x;
    }

    /**
     * Rerenders the screen for search mode: search field, navigation icon, hint and empty views,
     * app bar, header and tab rows.
     */
    private void setSearchMode(boolean isSearchMode) {
        // Triggers onPrepareOptionsMenu so the drawer button is hidden or shown for the new mode.
        requireActivity().invalidateOptionsMenu();

        // Expands the search view to its text field; its visibility then decides whether it is
        // seen.
        binding.svMenu.setIconified(false);
        binding.svMenu.setVisibility(isSearchMode ? View.VISIBLE : View.GONE);
        adapterDataSet.setSearchMode(isSearchMode);

        if (isSearchMode) {
            setupSearchView();
            showNavigationIcon();
        } else {
            // Restores the default navigation icon.
            super.setupNavigationIcon();

            binding.menuContent.searchMenuHint.getRoot().setVisibility(View.GONE);
            binding.menuContent.searchMenuEmptyList.getRoot().setVisibility(View.GONE);
        }

        // In search mode the app bar is collapsed without animation, and it is expanded again when
        // search ends.
        binding.mainAppbar.setExpanded(!isSearchMode, false);
        binding.menuTabLayoutContainer.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        binding.menuHeaderView.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        // Store tabs show only outside search mode and only when the view model reports concession
        // stores.
        if (isSearchMode || !menuViewModel.hasConcessionStores()) {
            binding.concessionStoreTabLayout.setVisibility(View.GONE);
        } else {
            binding.concessionStoreTabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches by tag prefix, so both tag variants of the submit-order screen count.
     */
    private boolean isNewOrDeprecatedSubmitOrderFragment() {
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith("SubmitOrderFragment") || mNavigationHandler.getLastOpenedFragmentTag().startsWith("DeprecatedSubmitOrderFragment");
    }

    @Override
    protected void setToolbarTitle() {
        // When the last opened fragment tag starts with one of these prefixes, the base toolbar
        // title is not applied; for the submit-order tags the navigation icon is also removed.
        if (mNavigationHandler.getLastOpenedFragmentTag().startsWith("LoginSmsCodeFragment") || mNavigationHandler.getLastOpenedFragmentTag().startsWith("UserPhoneNumberFragment")
                || mNavigationHandler.getLastOpenedFragmentTag().startsWith("NewCardFragment") ||
                isNewOrDeprecatedSubmitOrderFragment() || mNavigationHandler.getLastOpenedFragmentTag().startsWith("EditDishComponentFragment")) {
            if (isNewOrDeprecatedSubmitOrderFragment()) {
                mToolbar.setNavigationIcon(null);
            }
        } else {
            super.setToolbarTitle();
        }
    }

    /**
     * Ensures that the Menu component screen flag is reset & checkout sheet is updated
     * each time screen is resumed
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets a dish screen open again after returning from one, and
        // updateCheckout refreshes the sheet each time the screen resumes.
        mComponentScreenWasOpened = false;
        menuViewModel.updateCheckout();
    }

    @Override
    protected void setupNavigationIcon() {
        // In search mode the navigation icon stays visible so the user can leave search; otherwise
        // the base behavior applies.
        if (menuViewModel.isSearchMode()) {
            showNavigationIcon();
            return;
        }
        super.setupNavigationIcon();
    }

    /**
     * Loads the menu through searchMenu with the view model's last search query; the result
     * arrives through the search success or failure observers.
     */
    public void getMenu() {
        menuViewModel.searchMenu(menuViewModel.getLastSearchQuery());
    }

    private void openBasketScreen(RestaurantKt restaurantKt) {
        mNavigationHandler.openFragment(BasketFragment.class, createBasketBundle(restaurantKt));
    }

    /**
     * Builds on the basket bundle, adds the next-page code and, for delivery types, the location
     * id before opening the phone number screen.
     */
    private void openLoginScreen(RestaurantKt restaurantKt) {
        Bundle args = createBasketBundle(restaurantKt);
        args.putInt("nextPage", 5);
        if (DeliveryTypeKt.isDeliveryType(deliveryType)) {
            args.putInt("locationId", deliveryLocationId);
        }
        args.putString("previousView", "Address Screen");
        mNavigationHandler.openFragment(UserPhoneNumberFragment.class, args);
    }

    /**
     * Packs pre-order availability, ISO currency, minimum order and the delivery type code for the
     * basket and login screens.
     */
    private Bundle createBasketBundle(RestaurantKt restaurantKt) {
        Bundle args = new Bundle();
        args.putBoolean("only_preorder", RestaurantExtKt.isPreorderEnabled(restaurantKt));
        args.putString("arg.iso.currency.code", restaurantKt.getIsoCurrency());
        args.putDouble("min_price", restaurantKt.getMinOrder());
        args.putInt("delivery_type", deliveryType);
        return args;
    }

    /**
     * Renders a loaded menu: hides the shimmer and store list, refreshes sections and selections,
     * updates the header and toolbar, then checks whether the basket belongs to a different menu.
     */
    public void onSearchMenuSuccess(ie.welvitec.welvitec_android.dao.model.Menu menu, RestaurantKt restaurantKt) {

        // An empty result in search mode shows the empty-list view and returns early, leaving the
        // previous list, header and title unchanged.
        if (menuViewModel.isSearchMode() && menu.getMenuSections().isEmpty()) {
            binding.menuContent.searchMenuEmptyList.getRoot().setVisibility(View.VISIBLE);
            return;
        } else {
            binding.menuContent.searchMenuEmptyList.getRoot().setVisibility(View.GONE);
        }

        // With concession stores, the store picker list is cleared and hidden because a store's
        // menu is now shown, and the store tabs take its place outside search mode.
        if (menuViewModel.hasConcessionStores()) {
            binding.menuContent.listOfConcessionStores.setAdapter(null);
            binding.menuContent.listOfConcessionStores.setVisibility(View.GONE);
            binding.concessionStoreTabLayout.setVisibility(menuViewModel.isSearchMode() ? View.GONE : View.VISIBLE);
        }

        // a proper menu/restaurant has been found, display it.
        binding.menuContent.shimmerFrameLayout.setVisibility(View.GONE);
        binding.menuContent.listOfDishes.setVisibility(View.VISIBLE);
        binding.menuTabLayoutContainer.setVisibility(menuViewModel.isSearchMode() ? View.GONE : View.VISIBLE);
        adapterDataSet.updateRestaurant(restaurantKt);
        updateAdapter(menu);

        // Reads the arguments without a null check on getArguments.
        String openedFrom = getArguments().getString(SCREEN_OPENED_FROM, "");

        menuViewModel.onMenuSearchSuccess(openedFrom);

        // Pass relevant information into the header
        binding.menuHeaderView.render(restaurantKt, addressLine);
        // The header links the dish list with the section tab layout, starting at the view model's
        // last tab position; each tab selection is reported back so that position is kept.
        binding.menuHeaderView.setUpMenuSection(
                binding.menuContent.listOfDishes,
                binding.menuTabLayout,
                adapterDataSet,
                menuViewModel.lastTabPosition(),
                (tabPosition) -> {
                    menuViewModel.onMenuTabSelected(tabPosition);
                    return Unit.INSTANCE;
                }
        );

        mToolbar.setTitle(restaurantKt.getName());
        // Run last, and may call getMenu again, which starts another search.
        clearCurrentBasketIfMenuIsNotTheSame(menu, restaurantKt);

    }

    /**
     * Shows the error and closes the screen.
     */
    public void onSearchMenuFailed() {
        showUserMessage(dialogMessage(getString(R.string.Error_while_loading_restaurant_menu)), null, true);
        onClose();
    }

    /**
     * Shows the store picker in place of the dish list and hides the shimmer, store tabs and
     * section tabs; picking a store reports its id as the new menu zone.
     */
    public void openConcessionStores(RestaurantKt restaurantKt, List<ConcessionStore> concessionStores) {
        binding.menuHeaderView.setConcessionStoreSubtitleVisible(true);
        binding.menuContent.listOfDishes.setVisibility(View.GONE);
        binding.menuContent.shimmerFrameLayout.setVisibility(View.GONE);
        binding.concessionStoreTabLayout.setVisibility(View.GONE);
        binding.menuTabLayoutContainer.setVisibility(View.GONE);
        binding.menuContent.listOfConcessionStores.setVisibility(View.VISIBLE);
        binding.menuContent.listOfConcessionStores.setLayoutManager(new LinearLayoutManager(requireContext()));
        ConcessionStoreListAdapter adapter = new ConcessionStoreListAdapter(concessionStores, this::onConcessionStoreItemClick);
        binding.menuContent.listOfConcessionStores.setAdapter(adapter);
        binding.menuHeaderView.render(restaurantKt, addressLine);
        mToolbar.setTitle(restaurantKt.getName());
    }

    private Unit onConcessionStoreItemClick(String concessionStoreId) {
        menuViewModel.onMenuZoneChanged(concessionStoreId);
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        // Removes every pending post, such as the tab selection, sheet state render and hideable
        // change, so none of them runs against the binding and sheet fields cleared below.
        runnable.removeCallbacksAndMessages(null);
        binding = null;
        globalToolbar = null;
        dividerDecoration = null;
        mAdapter = null;
        bottomExpandedMenuAdapter = null;
        bottomExpandedMenuBehavior = null;
        bottomExpandedMenuBackgroundDrawable = null;
        super.onDestroyView();
    }

    /**
     * Formats a message with the restaurant, cafe and store strings plus the currency and minimum
     * price through AppSettings.convertString.
     */
    protected String dialogMessage(String message, String currencySymbol, Double minPrice) {
        return AppSettings.getInstance().convertString(message,
                getString(R.string.restaurant),
                getString(R.string.cafe),
                getString(R.string.store),
                currencySymbol,
                minPrice);
    }

    /**
     * Does nothing without a restaurant. When the restaurant's menu id differs from the loaded
     * menu's id, it reloads the menu and clears a non-empty basket, showing the menu-changed
     * pop-up.
     */
    private void clearCurrentBasketIfMenuIsNotTheSame(ie.welvitec.welvitec_android.dao.model.Menu menu, RestaurantKt restaurant) {
        if (restaurant == null) {
            return;
        }
        if (!MenuHelper.isTheSameMenu(restaurant.getMenuId(), menu.getId())) {
            getMenu(); // Fetch new menu, then clear the basket
            Basket basket = Basket.getInstance();
            // The pop-up shows only when items were actually cleared; an empty basket is left
            // alone without a notice.
            if (basket.hasItems()) {
                basket.clearBasket();
                PopUp.Companion
                        .newInstance(
                                requireContext().getString(R.string.menu_changed_modal_title),
                                requireContext().getString(R.string.menu_changed_modal_subtitle_one_line),
                                requireContext().getString(R.string.view_menu)
                        )
                        .show(getChildFragmentManager(), "PopUp");
            }
        }
        // Runs whenever the restaurant is non-null, whether or not the menu ids matched.
        menuViewModel.clearBasketOnBrandNewMenuIfNeeded(restaurant);
    }

    /**
     * Does nothing if the data set has not been created yet, which only initAdapter does.
     */
    private void updateAdapter(ie.welvitec.welvitec_android.dao.model.Menu menu) {
        if (adapterDataSet == null) {
            return;
        }
        // Reapplies the search field's current text before sections are replaced, so new sections
        // are filtered with it.
        adapterDataSet.setQuery(binding.svMenu.getQuery().toString());
        adapterDataSet.updateSections(menu.getMenuSections());
        // Selected counts are rebuilt from the basket only when it holds this restaurant; counting
        // products with ids [7, 7, 9] gives {7: 2, 9: 1}.
        if (menuViewModel.isSameRestaurantInBasket()) {
            Map<Long, Integer> selectedItems = new HashMap<>();
            for (SelectedSectionItem selectedSectionItem : Basket.getInstance().getProducts()) {
                Long id = selectedSectionItem.getSectionItem().getId();
                if (!selectedItems.containsKey(id)) {
                    selectedItems.put(id, 0);
                }
                selectedItems.put(id, selectedItems.get(id) + 1);
            }
            adapterDataSet.updateSelectedItems(selectedItems);
        }
    }

    @Override
    public void onAddDishClicked(SectionItem sectionItem, String concessionStoreId) {
        menuViewModel.onAddDishClicked(sectionItem, concessionStoreId);
    }

    @Override
    public void onRemoveDishClicked(@Nullable SectionItem sectionItem) {
        menuViewModel.onRemoveDishClicked(sectionItem);
    }

    @Override
    public void onDishClicked(SectionItem sectionItem, int adapterPosition, boolean hasOtherVisibleItems, int lastItemPosition, String concessionStoreId, boolean myOwnDish) {
        // Only the item, store id and own-dish flag are passed on; the position and visibility
        // arguments are not used here.
        menuViewModel.onDishClicked(sectionItem, concessionStoreId, myOwnDish);
    }

    @Override
    public void headerClicked(Long headerID, @NonNull HeaderListItem.ExpandState currentExpandState) {
        // Toggles the section: an Expanded header collapses it, and any other state expands it.
        if (isMenuSectionExpanded(currentExpandState)) {
            adapterDataSet.collapseSection(headerID);
        } else {
            adapterDataSet.expandSection(headerID);
        }

        // After the toggle changes the rows, the header recalculates its section heading indices
        // from the data set.
        binding.menuHeaderView.updateMenuSectionHeadingIndices(adapterDataSet);
    }

    public boolean isMenuSectionExpanded(@NonNull HeaderListItem.ExpandState expandState) {
        return expandState == HeaderListItem.ExpandState.Expanded;
    }
}
