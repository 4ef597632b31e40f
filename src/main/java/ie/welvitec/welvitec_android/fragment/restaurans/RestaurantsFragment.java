/*
 * Shows the restaurants available for one delivery address and delivery type, plus a list of the
 * user's past orders that can be reordered. initActions reads the fragment arguments, builds the
 * two list adapters and asks RestaurantViewModel to fetch restaurants. bindViews observes the view
 * model's events, which fill the adapters, show or hide the error text, rebuild the toolbar title
 * and navigate to a menu, a concession store list or the basket. mAddress, deliveryType,
 * addressLine and deliveryLocationId are set by initActions or by observers, then read by the
 * toolbar and navigation methods. The Basket singleton is read for reorder checks and
 * per-restaurant item counts.
 */
package ie.welvitec.welvitec_android.fragment.restaurans;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.databinding.FragmentRestaurantsBinding;
import ie.welvitec.welvitec_android.databinding.ToolBarTitleBinding;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem;
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment;
import ie.welvitec.welvitec_android.features.concession_store.view.ConcessionStoreListFragment;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment;
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder;
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary;
import ie.welvitec.welvitec_android.features.restaurants.view.RestaurantViewModel;
import ie.welvitec.welvitec_android.features.restaurants.view.adapter.HistoryOrdersRecyclerAdapter;
import ie.welvitec.welvitec_android.features.restaurants.view.adapter.RestaurantsRecyclerAdapter;
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.model.Basket;
import ie.welvitec.welvitec_android.model.net.DeliveryType;
import ie.welvitec.welvitec_android.model.net.DeliveryTypeKt;
import ie.welvitec.welvitec_android.presentation.view.ConcessionStoreMvpView;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Implements ConcessionStoreMvpView so that openRestaurantMenu and openConcessionStoreList can
 * turn a restaurant selection into navigation.
 */
public class RestaurantsFragment extends CollapsedToolbarFragment implements ConcessionStoreMvpView {

    /**
     * Argument keys read back in initActions; ARG_DELIVERY_TYPE is also reused as the key for the
     * restaurant type forwarded to the next screen.
     */
    public static final String ARG_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String ARG_DELIVERY_TYPE = "restaurant_type";

    /**
     * Resolved from Koin when the fragment object is constructed, so the view model is available
     * before any view exists.
     */
    private final RestaurantViewModel restaurantViewModel = KoinJavaComponent.<RestaurantViewModel>inject(RestaurantViewModel.class).getValue();
    /**
     * Set in onCreateView and cleared in onDestroy, so view access is only valid between those two
     * calls.
     */
    private FragmentRestaurantsBinding binding;


    protected RestaurantsRecyclerAdapter mRestaurantsAdapter;
    protected HistoryOrdersRecyclerAdapter mHistoryOrdersAdapter;
    View mListHeader;

    protected DeliveryAddressDto mAddress;
    /**
     * Integer delivery-type code, interpreted only through DeliveryTypeKt.isDeliveryType and
     * isPickupType.
     */
    int deliveryType;

    /**
     * The address is stored as Gson JSON because a Bundle cannot hold the object directly. A null
     * address serializes to "null", which parses back to null in initActions and triggers the
     * AppSettings fallback.
     */
    public static RestaurantsFragment newInstance(final DeliveryAddressDto address, int deliveryType) {
        final RestaurantsFragment fragment = new RestaurantsFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ADDRESS, new Gson().toJson(address));
        args.putInt(ARG_DELIVERY_TYPE, deliveryType);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the root is handed to the base class's inflateView,
        // which returns the view actually used.
        binding = FragmentRestaurantsBinding.inflate(inflater, container, false);
        attachToActivity();
        return inflateView(binding.getRoot(), inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.log(1, "New RestaurantFragment opened");
        bindViews();
    }

    private void bindViews() {
        // Requests past orders only when at least one restaurant came back, so the history list
        // stays empty for an empty result.
        restaurantViewModel.getOnRestaurantSummaryLoaded().observe(getViewLifecycleOwner(), event -> {
            final List<RestaurantSummary> restaurants = event.peek();
            event.consume();
            if (!restaurants.isEmpty()) {
                restaurantViewModel.loadHistoryOrders();
            }
        });

        // The empty-state list replaces the adapter contents in place of real restaurants.
        restaurantViewModel.getOnEmptyStateGenerated().observe(getViewLifecycleOwner(), event -> {
            mRestaurantsAdapter.setData(event.peek());
            event.consume();
        });

        // A second observer on the same LiveData: it clears any earlier error, shows the list and
        // refreshes the basket badges. Both observers read the list through peek.
        restaurantViewModel.getOnRestaurantSummaryLoaded().observe(getViewLifecycleOwner(), event -> {
            setErrorText("");
            mRestaurantsAdapter.setData(event.peek());
            updateUiDishQuantity();
            event.consume();
        });

        // The event is a pair: first is the address line shown in the toolbar, second is the
        // delivery location id. The title is rebuilt once both are stored.
        restaurantViewModel.getOnGetDeliveryAddressParametersSuccess().observe(getViewLifecycleOwner(), event -> {
            addressLine = event.getFirst();
            deliveryLocationId = event.getSecond();
            setToolbarTitle();
        });

        // The consumed check stops a re-delivered value, for example after the view is recreated,
        // from opening the menu a second time.
        restaurantViewModel.getOnOpenRestaurantMenu().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openRestaurant(event.peek());
                event.consume();
            }
        });

        restaurantViewModel.getOnNoSearchResults().observe(getViewLifecycleOwner(), event -> {
            setErrorText(getString(R.string.No_Search_Results));
            mRestaurantsAdapter.setData(new ArrayList<>());
        });

        // Passes the current number of listed restaurants along with the selection, the same way
        // the adapter's click handler does.
        restaurantViewModel.getCallOpenConcessionStoreOnSelectRestaurant().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                restaurantViewModel.onRestaurantSelected(event.peek(), mRestaurantsAdapter.getRestaurantCount());
                event.consume();
            }
        });

        restaurantViewModel.getOnOpenBasket().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                onReorder(event.consume());
                event.consume();
            }
        });

        // The container is hidden when the list is null or empty and shown otherwise.
        restaurantViewModel.getOnPreviousOrderListLoaded().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                final List<HistoryOrder> historyOrders = event.consume();
                if (historyOrders == null || historyOrders.isEmpty()) {
                    binding.lastOrderContainer.setVisibility(View.GONE);
                } else {
                    binding.lastOrderContainer.setVisibility(View.VISIBLE);
                }
                mHistoryOrdersAdapter.setData(historyOrders);
                event.consume();
            }
        });
    }

    /**
     * Null or empty text hides the whole error group; any other text shows it and sets it.
     */
    void setErrorText(@Nullable String text) {
        if (text == null || text.isEmpty()) {
            binding.groupErrorText.setVisibility(View.GONE);
        } else {
            binding.groupErrorText.setVisibility(View.VISIBLE);
            binding.errorRestaurantText.setText(text);
        }
    }

    /**
     * If the basket already holds items, a dialog asks first. Confirming clears the basket and
     * then reorders; cancelling only logs. An empty basket reorders at once.
     */
    protected HistoryOrdersRecyclerAdapter.TapForReorderListener mForReorderListener = order -> {
        if (!Basket.getInstance().isEmpty()) {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.Alert)
                    .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                    .positiveText(R.string.Clear_Basket_and_Add)
                    .negativeText(R.string.Cancel)
                    .onPositive((dialog, which) -> {
                        EventTrackerUtils.logReorderClearAndAdd();
                        Basket.getInstance().clearBasket();
                        reOrder(order);
                    })
                    .onNegative((dialog, which) -> {
                        EventTrackerUtils.logReorderHide();
                    })
                    .show();
        } else {
            reOrder(order);
        }
    };


    @Override
    protected void initActions(Bundle savedInstanceState) {
        // Logged before the argument check, so the screen open is tracked even when nothing is
        // loaded.
        EventTrackerUtils.openRestaurantListScreen();
        if (getArguments() == null) return;

        binding.rvRestaurants.setHasFixedSize(true);
        binding.rvRestaurants.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The screen width in pixels is passed to the history adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mHistoryOrdersAdapter = new HistoryOrdersRecyclerAdapter(displayMetrics.widthPixels, new ArrayList<>(), mForReorderListener);


        // Taps with a null summary are ignored; otherwise the tap is logged and forwarded to the
        // view model with the current restaurant count.
        mRestaurantsAdapter = new RestaurantsRecyclerAdapter(restaurantViewModel,
                new ArrayList<>(), restaurantSummary -> {
            if (restaurantSummary != null) {
                EventTrackerUtils.logOpenRestaurant(restaurantSummary.getName());

                restaurantViewModel.onRestaurantSelected(restaurantSummary, mRestaurantsAdapter.getRestaurantCount());
            }
        });

        mListHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_view, binding.rvRestaurants, false);

        binding.rvRestaurants.setAdapter(mRestaurantsAdapter);
        binding.rvHistoryOrders.setAdapter(mHistoryOrdersAdapter);
        mAddress = new Gson().fromJson(getArguments().getString(ARG_DELIVERY_ADDRESS), DeliveryAddressDto.class);
        // Falls back to the address stored in AppSettings when the argument did not parse to an
        // address.
        if (mAddress == null) {
            // fallback
            mAddress = AppSettings.getInstance().getDeprecatedCurrentAddress();
        }

        // Defaults to the pickup code when no type was passed.
        deliveryType = getArguments().getInt(ARG_DELIVERY_TYPE, DeliveryType.PICKUP_TYPE.getType());


        // The first flag tells the view model whether to check for skipping straight to a menu.
        // Coordinates and location id come from the resolved address.
        restaurantViewModel.fetchListOfRestaurants(shouldCheckSkipToRestaurantMenu(),
                mAddress.getCoordinates().getLatitude(),
                mAddress.getCoordinates().getLongitude(),
                DeliveryTypeKt.isDeliveryType(deliveryType),
                mAddress.getDeliveryLocationId());

        // Only delivery mode requests address parameters; their result arrives through the
        // observer in bindViews and sets the toolbar title.
        if (DeliveryTypeKt.isDeliveryType(deliveryType)) {
            restaurantViewModel.getDeliveryAddressParameters();
        }

    }

    /**
     * Empty until the address parameters arrive, so a delivery title is blank before then.
     */
    String addressLine = "";
    int deliveryLocationId;

    /**
     * Matches by prefix of the last opened fragment's tag.
     */
    private boolean isNewOrDeprecatedSubmitOrderFragment() {
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith("SubmitOrderFragment")
                || mNavigationHandler.getLastOpenedFragmentTag().startsWith("DeprecatedSubmitOrderFragment");
    }

    @Override
    protected void setToolbarTitle() {

        // When arriving from login, phone number, new card or submit order screens, the toolbar is
        // left as it is. Only the submit order case also removes the navigation icon.
        if ((mNavigationHandler.getLastOpenedFragmentTag().startsWith("LoginSmsCodeFragment")
                || mNavigationHandler.getLastOpenedFragmentTag().startsWith("UserPhoneNumberFragment")
                || mNavigationHandler.getLastOpenedFragmentTag().startsWith("NewCardFragment")
                || isNewOrDeprecatedSubmitOrderFragment())
        ) {
            if (isNewOrDeprecatedSubmitOrderFragment()) {
                mToolbar.setNavigationIcon(null);
            }
            return;
        }

        if (mAddress == null) {
            return;
        }

        // Inflated without a parent and added to mToolbar after the title text is set.
        final ToolBarTitleBinding binding = ToolBarTitleBinding.inflate(LayoutInflater.from(requireActivity()));

        // Pickup shows the fixed "collect from" text; any other type shows addressLine.
        if (DeliveryTypeKt.isPickupType(deliveryType)) {
            setTitle(getString(R.string.collect_from) );
        } else {
            setTitle(addressLine);
        }

        mToolbar.addView(binding.getRoot());
    }

    protected void openRestaurant(RestaurantSummary restaurantSummary) {
        if (restaurantSummary != null) {
            // Delivery restaurants map to 2 and all others to 1, so isDelivery() true gives 2.
            // This value and the screen's own deliveryType are both forwarded.
            final int restaurantType = restaurantSummary.isDelivery() ? 2 : 1;
            final Bundle args = new Bundle();
            args.putString("address", new Gson().toJson(mAddress));
            args.putInt("deliveryType", deliveryType);
            args.putString("restaurantSummary", new Gson().toJson(restaurantSummary));
            args.putInt(RestaurantsFragment.ARG_DELIVERY_TYPE, restaurantType);
            mNavigationHandler.openFragment(MenuFragment.class, args);
        }
    }

    /**
     * True only when the previous screen was also this list and the user did not come back through
     * the back stack.
     */
    private boolean shouldCheckSkipToRestaurantMenu() {
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith("RestaurantsFragment")
                && !AppSettings.getInstance().isBackstackNavToRestaurantList();
    }

    @Override
    public void onDestroy() {
        // Reset so that the next opening of the list can check for skipping to a menu again.
        AppSettings.getInstance().setBackstackNavToRestaurantList(false);
        binding = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    /**
     * Badges are set only for the restaurant the basket is tied to, matched by its virtual and
     * physical ids. A null product list counts as 0, and a basket with no restaurant clears all
     * badges.
     */
    private void updateUiDishQuantity() {
        final RestaurantKt kt = Basket.getInstance().getRestaurantKt();

        if (kt != null) {
            final long virtualRestaurantId = kt.getVirtualRestaurantId();
            final long physicalRestaurantId = kt.getPhysicalRestaurantId();

            final List<SelectedSectionItem> products = Basket.getInstance().getProducts();
            final int itemCount = products == null ? 0 : products.size();

            mRestaurantsAdapter.setBasketCount(virtualRestaurantId, physicalRestaurantId, itemCount);
        } else {
            mRestaurantsAdapter.clearBasketCount();
        }
    }

    private void reOrder(HistoryOrder item) {
        // The view model performs the reorder; its result comes back through the onOpenBasket
        // observer, which calls onReorder.
        EventTrackerUtils.logReorderFromHistory(item.getOrderId(), item.getTotalAmount());

        restaurantViewModel.reorder(item.getOrderId());
    }

    /**
     * Seeds the basket screen with the old order's delivery price, currency and tip. Here pickup
     * is coded 1 with no location id, and delivery is coded 0 with the order's delivery location
     * id.
     */
    public void onReorder(PreviousOrder previousOrder) {
        final Bundle args = new Bundle();
        args.putDouble("deliveryPrice", previousOrder.getDeliveryAmount());
        args.putString("arg.iso.currency.code", previousOrder.getIsoCurrency());
        args.putDouble("prev_order_tip_amount", previousOrder.getTipAmount());

        if (isPickupType(previousOrder.getDeliveryType())) {
            args.putInt("delivery_type", 1);
        } else {
            args.putInt("location_id", previousOrder.getDeliveryLocationId());
            args.putInt("delivery_type", 0);
        }

        mNavigationHandler.openFragment(BasketFragment.class, args);
    }

    /**
     * Only the Collect subtype counts as pickup; every other subtype is treated as delivery.
     */
    private boolean isPickupType(ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType deliveryTip) {
        return deliveryTip instanceof ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType.Collect;
    }

    @Override
    public void openRestaurantMenu(RestaurantSummary summary) {
        openRestaurant(summary);
    }

    @Override
    public void openConcessionStoreList(RestaurantSummary restaurant, ArrayList<ConcessionStore> concessionStores) {
        // Uses the same arguments as openRestaurant, plus the concession stores and the restaurant
        // name for the list screen.
        final int restaurantType = restaurant.isDelivery() ? 2 : 1;
        final Bundle args = new Bundle();
        args.putParcelableArrayList("concession_stores", concessionStores);
        args.putString("address", new Gson().toJson(mAddress));
        args.putInt("deliveryType", deliveryType);
        args.putString("restaurantSummary", new Gson().toJson(restaurant));
        args.putInt(RestaurantsFragment.ARG_DELIVERY_TYPE, restaurantType);
        args.putString("restaurant_name", restaurant.getName());

        mNavigationHandler.openFragment(ConcessionStoreListFragment.class, args);
    }
}
