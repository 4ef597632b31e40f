/*
 * Drives the restaurant menu screen. It loads the menu, checks the restaurant's state before any
 * dish is added, changes the shared Basket and sends each outcome to the view through LiveData
 * fields. searchMenu finds the restaurant, either cached or fetched, and reads the locally stored
 * menu when the version guid matches. Otherwise it refreshes the details and, if needed, downloads
 * the menu and reads it back. Dish taps pass through verifyOnDishClick and then either change the
 * basket directly or emit an event to open a dish screen. Every basket change ends in
 * updateCheckout, which rebuilds the bottom summary from the basket and currentRestaurantKt.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ItemAddedToBasketTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.menu.domain.analytics.CheckoutSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.MenuItemSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetConcessionStoreUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.ShouldDisplayCaloriesInformationUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackAddItemToBasketUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackRemoveItemFromBasketUseCase
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuListItemMapper
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuState
import ie.welvitec.welvitec_android.features.restaurants.domain.analytics.StoreSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.domain.model.getStateStringResId
import ie.welvitec.welvitec_android.features.restaurants.domain.model.isPreorderEnabled
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.MenuUtils
import ie.welvitec.welvitec_android.util.ResourceProvider
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Basket is one instance whose products and restaurant this class reads and changes. appSettings
 * goes to BaseViewModel, and isLoggedIn reads its cookie.
 */
class MenuViewModel(
    private val shouldDisplayCaloriesInformationUseCase: ShouldDisplayCaloriesInformationUseCase,
    private val getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    private val trackAddItemToBasketUseCase: TrackAddItemToBasketUseCase,
    private val trackRemoveItemFromBasketUseCase: TrackRemoveItemFromBasketUseCase,
    private val getConcessionStoreUseCase: GetConcessionStoreUseCase,
    private val menuItemSelectedTrackingEvent: MenuItemSelectedTrackingEvent,
    private val itemAddedToBasketTrackingEvent: ItemAddedToBasketTrackingEvent,
    private val storeSelectedTrackingEvent: StoreSelectedTrackingEvent,
    private val checkoutSelectedTrackingEvent: CheckoutSelectedTrackingEvent,
    private val getRestaurantDetailUseCase: GetRestaurantDetailUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val basket: Basket,
    private val resourceProvider: ResourceProvider,
    private val bottomExpandedMenuListItemMapper: BottomExpandedMenuListItemMapper,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {
    private val _shouldDisplayCaloriesInformation = MutableLiveData<Boolean>()
    val shouldDisplayCaloriesInformation: LiveData<Boolean> get() = _shouldDisplayCaloriesInformation

    /**
     * The second element of the pair is copied into deliveryLocationId before publishing, so later
     * restaurant lookups send it.
     */
    private val _onGetDeliveryAddressParametersSuccess = MutableLiveData<Pair<String, Int>>()
    val onGetDeliveryAddressParametersSuccess: LiveData<Pair<String, Int>> get() = _onGetDeliveryAddressParametersSuccess

    /**
     * Carries the tapped item and the concession store resolved from mutableMenuZones; either may
     * be null.
     */
    private val _onOpenDishOptionScreen = MutableLiveData<Event<Pair<SectionItem?, ConcessionStore?>>>()
    val onOpenDishOptionScreen: LiveData<Event<Pair<SectionItem?, ConcessionStore?>>> get() = _onOpenDishOptionScreen

    /**
     * onCheckoutClicked emits either this or onOpenLoginScreen, only after all its checks pass,
     * chosen by whether a cookie is set.
     */
    private val _onOpenBasketScreen = MutableLiveData<Event<RestaurantKt>>()
    val onOpenBasketScreen: LiveData<Event<RestaurantKt>> get() = _onOpenBasketScreen

    private val _onOpenLoginScreen = MutableLiveData<Event<RestaurantKt>>()
    val onOpenLoginScreen: LiveData<Event<RestaurantKt>> get() = _onOpenLoginScreen

    private val _onOpenSimpleDishScreen = MutableLiveData<Event<Pair<SectionItem?, ConcessionStore?>>>()
    val onOpenSimpleDishScreen: LiveData<Event<Pair<SectionItem?, ConcessionStore?>>>
        get() = _onOpenSimpleDishScreen

    /**
     * Carries the dish id so the view can update the row of that dish.
     */
    private val _onSimpleDishAdded = MutableLiveData<Long?>()
    val onSimpleDishAdded: LiveData<Long?> get() = _onSimpleDishAdded

    private val _onDishRemoved = MutableLiveData<Long?>()
    val onDishRemoved: LiveData<Long?> get() = _onDishRemoved

    /**
     * Raised only when verifyOnDishClick receives a null item while a restaurant is loaded.
     */
    private val _onSelectedItemError = MutableLiveData<Event<Unit>>()
    val onSelectedItemError: LiveData<Event<Unit>> get() = _onSelectedItemError

    private val _onUserOutsideDeliveryZone = MutableLiveData<Event<Unit>>()
    val onUserOutsideDeliveryZone: LiveData<Event<Unit>> get() = _onUserOutsideDeliveryZone

    private val _onRestaurantClosedError = MutableLiveData<Event<Unit>>()
    val onRestaurantClosedError: LiveData<Event<Unit>> get() = _onRestaurantClosedError

    /**
     * Holds the item and the concession store id that were passed in, so the view can repeat the
     * add through onClearBasketAndAddDishClick with the same arguments.
     */
    private val _onBasketHasOtherRestaurantError = MutableLiveData<Event<Pair<SectionItem?, String?>>>()
    val onBasketHasOtherRestaurantError: LiveData<Event<Pair<SectionItem?, String?>>>
        get() = _onBasketHasOtherRestaurantError

    /**
     * Holds the restaurant's minimum order amount and its currency symbol.
     */
    private val _onMinOrderError = MutableLiveData<Event<Pair<Double, String>>>()
    val onMinOrderError: LiveData<Event<Pair<Double, String>>> get() = _onMinOrderError

    /**
     * Either the store list with the index of the selected store, or (null, null) when
     * concessionStoreId is not in the list; hasConcessionStores reads the first element.
     */
    private val _onPopulateConcessionStoreDetails = MutableLiveData<Pair<List<ConcessionStore>?, Int?>>()
    val onPopulateConcessionStoreDetails: LiveData<Pair<List<ConcessionStore>?, Int?>>
        get() = _onPopulateConcessionStoreDetails


    /**
     * Carries the filtered menu together with the restaurant it was loaded for.
     */
    private val _onSearchMenuSuccess =
        MutableLiveData<Event<Pair<Menu, RestaurantKt>>>()
    val onSearchMenuSuccess: LiveData<Event<Pair<Menu, RestaurantKt>>> get() = _onSearchMenuSuccess

    /**
     * searchMenu reads this value to decide whether the query filters the menu.
     */
    private val _onSearchMode = MutableLiveData<Boolean>()
    val onSearchMode: LiveData<Boolean> get() = _onSearchMode

    /**
     * Emitted instead of a menu when the restaurant has concession stores but none is chosen yet.
     */
    private val _onOpenConcessionStoreList =
        MutableLiveData<Event<Pair<RestaurantKt, List<ConcessionStore>>>>()
    val getOnOpenConcessionStore: LiveData<Event<Pair<RestaurantKt, List<ConcessionStore>>>>
        get() = _onOpenConcessionStoreList

    private val _onSearchMenuFailed = MutableLiveData<Event<Unit>>()
    val onSearchMenuFailed: LiveData<Event<Unit>> get() = _onSearchMenuFailed

    /**
     * Rebuilt by updateCheckout; shouldAnimateBasketIcon compares against the count held here.
     */
    private val _bottomExpandedMenuState = MutableLiveData<BottomExpandedMenuState>()
    val bottomExpandedMenuState: LiveData<BottomExpandedMenuState>
        get() = _bottomExpandedMenuState

    private val _bottomSheetState = MutableLiveData<Int>()
    val bottomSheetState: LiveData<Int> get() = _bottomSheetState

    /**
     * A null or empty value means no store is chosen. It keys tabPositions and is passed as the
     * filter to the local menu lookup.
     */
    var concessionStoreId: String? = null
    /**
     * Read-only view of the list that updateConcessionStoresTabs replaces in full after each load.
     */
    val menuZones: List<ConcessionStore> get() = mutableMenuZones
    private val mutableMenuZones: MutableList<ConcessionStore> = mutableListOf()

    /**
     * Stays 0 until getDeliveryAddressParameters completes.
     */
    var deliveryLocationId: Int = 0
    /**
     * Filled by searchMenu. While it is null, verifyOnDishClick refuses every dish without
     * emitting any event.
     */
    var currentRestaurantKt: RestaurantKt? = null
    var isDelivery: Boolean = false
    var restaurantSummary: RestaurantSummary? = null
    /**
     * These, together with restaurantSummary, isDelivery and deliveryLocationId, are read by
     * getCurrentRestaurantDetails at the time of each call, so they should be set before the first
     * searchMenu.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Stored even while search mode is off, so turning search mode on reruns the search with the
     * text already typed.
     */
    var lastSearchQuery: String = ""

    fun checkShouldDisplayCaloriesInformation() {
        _shouldDisplayCaloriesInformation.value = shouldDisplayCaloriesInformationUseCase()
    }

    /**
     * Passes null to the use case and publishes the pair on the main thread after the coroutine
     * resumes.
     */
    fun getDeliveryAddressParameters() {
        viewModelScope.launch {
            val result = getDeliveryAddressParametersUseCase(null)
            deliveryLocationId = result.second
            _onGetDeliveryAddressParametersSuccess.value = result
        }
    }

    /**
     * Reruns the search with the stored query, so the list switches between filtered and full
     * results when the mode toggles.
     */
    fun onSearchMode(isActive: Boolean) {
        _onSearchMode.value = isActive
        searchMenu(lastSearchQuery)
    }

    /**
     * Remembers the selected tab for each concession store id; the null key covers the case where
     * no store is chosen.
     */
    private val tabPositions = mutableMapOf<String?, Int>()

    fun onMenuTabSelected(position: Int) {
        tabPositions[concessionStoreId] = position
    }

    /**
     * Returns 0 for a store whose tabs were never selected.
     */
    fun lastTabPosition(): Int {
        return tabPositions.getOrDefault(concessionStoreId, 0)
    }

    /**
     * A dish without options goes into the basket when isPlusClicked is true and opens the simple
     * dish screen when it is false. A dish with options always opens the options screen. The
     * selection is tracked before branching for any non-null item.
     */
    private fun addDish(
        sectionItem: SectionItem?,
        concessionStoreId: String?,
        isPlusClicked: Boolean
    ) {
        sectionItem?.let { menuItemSelectedTrackingEvent(it) }
        val selectedConcessionStore = getConcessionStoreUseCase(mutableMenuZones, concessionStoreId)

        if (isDishWithoutExtras(sectionItem)) {
            if (isPlusClicked) {
                addSimpleDish(sectionItem, concessionStoreId)
            } else {
                _onOpenSimpleDishScreen.value = Pair(sectionItem, selectedConcessionStore).toEvent()
            }
        } else {
            _onOpenDishOptionScreen.value = Pair(sectionItem, selectedConcessionStore).toEvent()
        }
    }

    fun onBottomExpandedMenuStateChanged(newState: Int) {
        _bottomSheetState.value = newState
    }

    /**
     * The checks run in this order: the basket has a restaurant, delivery zone, open or preorder
     * state, minimum order and non-empty products. Only then is checkout tracked and routed.
     */
    fun onCheckoutClicked() {
        val restaurantKt = basket.restaurantKt ?: return
        if (restaurantKt.isOpen && restaurantKt.isDelivery && restaurantKt.isUserOutsideDeliveryZone) {
            _onUserOutsideDeliveryZone.value = Unit.toEvent()
            return
        }

        if (!restaurantKt.isOpen && !restaurantKt.isPreorderEnabled) {
            _onRestaurantClosedError.value = Unit.toEvent()
            return
        }
        // Example: minOrder 10.0 and a total of 8.5 emit (10.0, currency symbol) and stop here.
        if (basket.totalProductsPrice < restaurantKt.minOrder) {
            _onMinOrderError.value =
                Pair(
                    restaurantKt.minOrder,
                    CurrencyUtil.symbolFrom(restaurantKt.isoCurrency),
                ).toEvent()
            return
        }
        // Reached only when the total meets minOrder; with a minOrder of 0, an empty basket passes
        // the price check and is stopped here.
        if (basket.products.isNullOrEmpty()) return

        checkoutSelectedTrackingEvent(basket.totalProductsPrice, basket.products.size)
        EventTrackerUtils.logCheckout(restaurantKt.name)

        if (!isLoggedIn()) {
            _onOpenLoginScreen.value = restaurantKt.toEvent()
        } else {
            _onOpenBasketScreen.value = restaurantKt.toEvent()
        }
    }

    /**
     * A null item, or one with null or empty itemOptions, counts as having no extras.
     */
    private fun isDishWithoutExtras(sectionItem: SectionItem?): Boolean {
        return sectionItem?.itemOptions.isNullOrEmpty()
    }

    /**
     * If the basket already holds an entry with the same item id, the loop keeps the last such
     * entry and re-adds it. Otherwise a new entry is built with the resolved concession store. A
     * null item adds nothing.
     */
    private fun addSimpleDish(sectionItem: SectionItem?, concessionStoreId: String?) {
        val concessionStore = getConcessionStoreUseCase(mutableMenuZones, concessionStoreId)

        sectionItem?.let {
            var product = SelectedSectionItem(it, concessionStore = concessionStore)
            for (item in basket.products) {
                if (it.id == item.sectionItem.id)
                    product = item
            }
            addDish(product)
        }
    }

    /**
     * Removal is tracked only if the basket still has a restaurant afterwards; the id is emitted
     * and the summary refreshed in every case.
     */
    fun onRemoveDishClicked(sectionItem: SectionItem?) {
        if (sectionItem == null) return

        basket.removeProduct(sectionItem)

        val restaurantKt = basket.restaurantKt
        if (restaurantKt != null) {
            trackRemoveItemFromBasketUseCase(sectionItem.name)
        }
        _onDishRemoved.value = sectionItem.id
        updateCheckout()
    }

    /**
     * Removes one specific basket entry, options included, instead of matching by the plain item.
     */
    fun onRemoveDishClicked(selectedSectionItem: SelectedSectionItem) {
        basket.removeProduct(selectedSectionItem)

        if (basket.restaurantKt != null) {
            trackRemoveItemFromBasketUseCase(selectedSectionItem.sectionItem.name)
        }
        _onDishRemoved.value = selectedSectionItem.sectionItem.id
        updateCheckout()
    }

    /**
     * After the checks pass, a dish without options goes straight in. A dish with options is added
     * again only when the basket already holds an entry with that id; otherwise the options screen
     * opens.
     */
    fun onAddDishClicked(sectionItem: SectionItem?, concessionStoreId: String?) {
        if (!verifyOnDishClick(sectionItem, concessionStoreId)) {
            return
        }
        if (isDishWithoutExtras(sectionItem)) {
            addSimpleDish(sectionItem, concessionStoreId)
        } else {
            val product = basket.products.findLast { it.sectionItem.id == sectionItem?.id }
            product?.let {
                addSimpleDish(sectionItem, concessionStoreId)
            }?: run{
                openDishOptionScreen(sectionItem, concessionStoreId)
            }
        }
    }

    /**
     * Matches the basket entry by equality. A found entry is added again as it is, otherwise the
     * options screen opens to build a new one.
     */
    fun onAddDishClicked(selectedSectionItem: SelectedSectionItem) {
        val sectionItem = selectedSectionItem.sectionItem
        val concessionStore = selectedSectionItem.concessionStore
        if (!verifyOnDishClick(sectionItem, concessionStore?.id)) {
            return
        }
        basket.products.findLast {  product -> product == selectedSectionItem}?.let {
            addDish(it)
        }?: run{
            openDishOptionScreen(sectionItem, concessionStore?.id)
        }
    }

    /**
     * The product is added with currentRestaurantKt, then tracked, then its id is emitted, and the
     * summary is rebuilt last so it includes the new product.
     */
    private fun addDish(selectedSectionItem: SelectedSectionItem) {
        basket.addProduct(selectedSectionItem, currentRestaurantKt)
        itemAddedToBasketTrackingEvent("Menu Screen", selectedSectionItem)
        _onSimpleDishAdded.value = selectedSectionItem.sectionItem.id

        trackAddItemToBasketUseCase(selectedSectionItem.sectionItem.name)
        updateCheckout()
    }

    /**
     * Same as the three-argument version with isPlusClicked fixed to true.
     */
    fun onDishClicked(sectionItem: SectionItem?, concessionStoreId: String?) {
        if (!verifyOnDishClick(sectionItem, concessionStoreId)) {
            return
        }

        addDish(sectionItem, concessionStoreId, true)
    }

    fun onDishClicked(
        sectionItem: SectionItem?,
        concessionStoreId: String?,
        isPlusClicked: Boolean
    ) {
        if (!verifyOnDishClick(sectionItem, concessionStoreId)) {
            return
        }

        addDish(sectionItem, concessionStoreId, isPlusClicked)
    }

    /**
     * The checks run in order, and the first failure emits its event and returns false. The null
     * item check comes after the restaurant check, so a null item with no restaurant loaded emits
     * nothing. The other-restaurant check applies only when the basket is non-empty.
     */
    private fun verifyOnDishClick(sectionItem: SectionItem?, concessionStoreId: String?): Boolean {
        val restaurantKt = currentRestaurantKt ?: return false
        if (sectionItem == null) {
            _onSelectedItemError.value = Unit.toEvent()
            return false
        }

        if (restaurantKt.isOpen && restaurantKt.isDelivery && restaurantKt.isUserOutsideDeliveryZone) {
            _onUserOutsideDeliveryZone.value = Unit.toEvent()
            return false
        }

        if (!restaurantKt.isOpen && !restaurantKt.isPreorderEnabled) {
            _onRestaurantClosedError.value = Unit.toEvent()
            return false
        }

        if (basket.products.isNotEmpty() && !isSameRestaurantInBasket()) {
            _onBasketHasOtherRestaurantError.value = Pair(sectionItem, concessionStoreId).toEvent()
            return false
        }
        return true
    }

    private fun openDishOptionScreen(
        sectionItem: SectionItem?,
        concessionStoreId: String?
    ) {
        val concessionStore = getConcessionStoreUseCase(mutableMenuZones, concessionStoreId)
        _onOpenDishOptionScreen.value = Pair(sectionItem, concessionStore).toEvent()
    }

    /**
     * Acts only when the store changes, then reloads with an empty query, which also resets
     * lastSearchQuery.
     */
    fun onMenuZoneChanged(concessionStoreId: String) {
        if (this.concessionStoreId != concessionStoreId) {
            this.concessionStoreId = concessionStoreId
            searchMenu("")
        }
    }

    /**
     * Clearing first empties the basket, so the other-restaurant check in verifyOnDishClick no
     * longer blocks the add.
     */
    fun onClearBasketAndAddDishClick(sectionItem: SectionItem?, concessionStoreId: String?) {
        basket.clearBasket()
        onDishClicked(sectionItem, concessionStoreId, true)
    }

    /**
     * The zones are replaced before the index lookup. Example: stores [A, B, C] with
     * concessionStoreId B publish (list, 1); an id not in the list publishes (null, null).
     */
    private fun updateConcessionStoresTabs(concessionStores: List<ConcessionStore>) {
        mutableMenuZones.clear()
        mutableMenuZones.addAll(concessionStores)
        val menuZonePosition =
            concessionStores.indexOfFirst { it.id == concessionStoreId }
        _onPopulateConcessionStoreDetails.value =
            if (menuZonePosition != -1) {
                Pair(concessionStores, menuZonePosition)
            } else {
                Pair(null, null)
            }
    }

    /**
     * Kept per ViewModel instance, so store selection is tracked at most once.
     */
    private var isStoreSelectedTracked = false
    fun onMenuSearchSuccess(screenOpenedMenu: String) {
        // Tracked only when the menu was opened from that screen; the count sent is always 1 and
        // the order type follows isDelivery.
        if (screenOpenedMenu != "delivery_address_form") return
        if (isStoreSelectedTracked) return
        currentRestaurantKt?.let { restaurantKt ->
            storeSelectedTrackingEvent(
                restaurantKt.name,
                1,
                restaurantKt.hasConcessionStore,
                !restaurantKt.isUserOutsideDeliveryZone,
                getOrderType(!restaurantKt.isDelivery)
            )
            isStoreSelectedTracked = true
        }
    }

    private fun getOrderType(isPickupType: Boolean): String =
        if (isPickupType) "Collection" else "Delivery"

    /**
     * The basket is cleared only when it holds the same physical restaurant but a different menu;
     * a basket from another physical restaurant is left alone.
     */
    fun clearBasketOnBrandNewMenuIfNeeded(restaurant: RestaurantKt) {
        if (basket.hasItems()) {
            if (restaurant.physicalRestaurantId == basket.restaurantKt.physicalRestaurantId &&
                !basket.isTheSameMenuV2(restaurant.menuId.toLong())
            ) {
                basket.clearBasket()
            }
        }
    }

    /**
     * The query filters the menu only in search mode; otherwise the full menu is loaded.
     */
    fun searchMenu(query: String) {
        lastSearchQuery = query
        val queryFiltered = if (onSearchMode.value == true) query else ""
        viewModelScope.launch {
            try {
                // If no restaurant is cached and the fetch returns null, the coroutine ends
                // without a success or failure event.
                var restaurant = currentRestaurantKt ?: getCurrentRestaurantDetails()
                currentRestaurantKt = restaurant ?: return@launch

                // The local copy is read only when the use case reports a matching version guid
                // for this menu id.
                var menu =
                    if (getIsSameVersionGuidUseCase(restaurant.versionGuid, restaurant.menuId)) {
                        getLocalMenuUseCase(restaurant.menuId, queryFiltered, concessionStoreId)
                    } else null

                // No usable local menu: refresh the restaurant details and check again
                if (menu == null) {
                    restaurant = getCurrentRestaurantDetails()!!
                    // Stores the refreshed restaurant so later dish checks and the download step
                    // use its menuUrl and ids.
                    currentRestaurantKt = restaurant
                    menu =
                        if (getIsSameVersionGuidUseCase(restaurant.versionGuid, restaurant.menuId)) {
                            getLocalMenuUseCase(
                                restaurant.menuId,
                                queryFiltered,
                                concessionStoreId
                            )
                        } else null
                }

                // Still nothing: download the menu, then read it from local storage
                if (menu == null) {
                    getRemoteMenuUseCase(restaurant.menuUrl)
                    menu = getLocalMenuUseCase.invoke(
                        restaurant.menuId,
                        queryFiltered,
                        concessionStoreId
                    )
                }
                // Filtering applies to whichever path produced the menu.
                menu = MenuUtils.filterMenu(menu)
                val concessionStores = menu?.concessionStores
                // With a store chosen, the tabs are updated and the menu shown. With no stores, or
                // a restaurant without concession stores, the menu is shown directly. Otherwise
                // the store list is emitted so the user picks one.
                if (!concessionStoreId.isNullOrEmpty()) {
                    concessionStores?.let { updateConcessionStoresTabs(it) }
                    _onSearchMenuSuccess.value = Pair(menu, restaurant).toEvent()
                } else if (concessionStores.isNullOrEmpty() ||
                    !restaurant.hasConcessionStore
                ) {
                    _onSearchMenuSuccess.value = Pair(menu, restaurant).toEvent()
                } else {
                    _onOpenConcessionStoreList.value =
                        Pair(restaurant, concessionStores).toEvent()
                }

                // The summary is refreshed after each successful load, so the basket adopts the
                // restaurant if it was empty.
                updateCheckout()
            } catch (ex: Exception) {
                Timber.w(ex, "It was not able to load menu")
                _onSearchMenuFailed.value = Unit.toEvent()
            }
        }
    }

    /**
     * Reads the mutable fields at the moment of the call, so values changed between searches are
     * used.
     */
    private suspend fun getCurrentRestaurantDetails() =
        getRestaurantDetailUseCase.invoke(
            restaurantSummary,
            isDelivery,
            latitude,
            longitude,
            deliveryLocationId
        )

    fun isSearchMode(): Boolean =
        onSearchMode.value == true

    /**
     * True only after updateConcessionStoresTabs found the selected id in a non-empty list.
     */
    fun hasConcessionStores(): Boolean =
        !onPopulateConcessionStoreDetails.value?.first.isNullOrEmpty()

    /**
     * checkBasketRestaurant runs first so an empty basket takes the menu's restaurant; if the
     * basket still has none, the state is not updated.
     */
    fun updateCheckout() {
        checkBasketRestaurant()
        val restaurantKt: RestaurantKt = basket.restaurantKt ?: return
        val products: List<SelectedSectionItem> = basket.products
        _bottomExpandedMenuState.value = BottomExpandedMenuState(
            count = products.size,
            sum = CurrencyUtil.Formatter.getPriceFormatted(basket.totalProductsPrice, restaurantKt.isoCurrency),
            buttonLabel = resourceProvider.provideString(restaurantKt.getStateStringResId()),
            isButtonEnabled =
            isSameRestaurantInBasket() && !basket.isEmpty(),
            shouldAnimateBasketIcon = shouldAnimateBasketIcon(products.size),
            items = bottomExpandedMenuListItemMapper.map(
                products,
                restaurantKt.isoCurrency
            ),
            depositReturnFee = getTotalDepositReturnFee()
        )
    }

    /**
     * Returns null for a zero fee; otherwise it returns the formatted fee with a "+" prefix.
     */
    private fun getTotalDepositReturnFee(): String? {
        val restaurant = basket.restaurantKt ?: return null
        val depositReturnFee = basket.totalDepositReturnFee

        return if (depositReturnFee != 0.0) {
            String.format(
                "+%s",
                CurrencyUtil.Formatter.getPriceFractionalCurrency(
                    depositReturnFee,
                    restaurant.isoCurrency
                )
            )
        } else {
            null
        }
    }

    /**
     * Example: a previous count of 2 and a new count of 3 give true; 3 and 3 give false; a new
     * count of 0 gives false; with no previous state, any positive count gives true.
     */
    private fun shouldAnimateBasketIcon(newCount: Int): Boolean {
        val currentCount = _bottomExpandedMenuState.value?.count
        return newCount > 0 && (currentCount == null || newCount != currentCount)
    }


    /**
     * A non-empty basket that already has a restaurant keeps it, and the other-restaurant checks
     * depend on that.
     */
    private fun checkBasketRestaurant() {
        if (currentRestaurantKt != null && (basket.products.isNullOrEmpty() || basket.restaurantKt == null)) {
            basket.restaurantKt = currentRestaurantKt
        }
    }

    /**
     * Both virtual and physical ids must match; it returns false when either restaurant is
     * missing.
     */
    fun isSameRestaurantInBasket(): Boolean {
        val menuRestaurant = currentRestaurantKt ?: return false
        val basketRestaurant = basket.restaurantKt ?: return false
        return menuRestaurant.virtualRestaurantId == basketRestaurant.virtualRestaurantId &&
                menuRestaurant.physicalRestaurantId == basketRestaurant.physicalRestaurantId
    }

    /**
     * Having a non-empty cookie is what counts as logged in.
     */
    private fun isLoggedIn(): Boolean {
        return !appSettings.cookie.isNullOrEmpty()
    }
}
