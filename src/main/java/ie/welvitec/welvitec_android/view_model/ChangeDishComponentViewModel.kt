/*
 * Builds a dish configuration one option screen at a time and turns it into a basket entry. init
 * loads the menu section, copies the item's options and creates a TotalPriceCalculator, and every
 * later call relies on the lateinit fields it fills. selectedItems works as a stack of
 * SelectedItem entries: one is pushed when moving to the next option screen and popped when going
 * back. That stack and dishCount feed updateTotalPrice, which publishes the price and deposit fee
 * pairs. onAddToBasket converts the chosen options, adds them to the shared Basket and sends
 * tracking events.
 */
package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.MenuSectionDBService
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ItemAddedToBasketTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.holder.dish.TotalPriceCalculator
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.EventTrackerUtils

import org.koin.java.KoinJavaComponent

class ChangeDishComponentViewModel : ViewModel() {
    /**
     * Only the getter and setter pair read or write this; the price and basket logic never touch
     * it.
     */
    private var item: SelectedItem? = null
    private var concessionStore: ConcessionStore? = null
    /**
     * Stays null until init sets an empty list, and entries whose optionIndex is null are skipped
     * when basket options are built.
     */
    var selectedItems = MutableLiveData<MutableList<SelectedItem>>()
    /**
     * The first value is the raw price and the second the formatted text; it holds a zero price
     * until init runs.
     */
    val formattedPriceText = MutableLiveData(Pair(0.0, ""))
    val formattedDepositReturnFee = MutableLiveData(Pair(0.0, ""))
    /**
     * The quantity multiplier passed to the calculator; after init, every new value triggers a
     * price recompute through the observer registered there.
     */
    var dishCount = MutableLiveData(1)
    private val itemAddedToBasketTrackingEvent: ItemAddedToBasketTrackingEvent =
        KoinJavaComponent.inject<ItemAddedToBasketTrackingEvent>(ItemAddedToBasketTrackingEvent::class.java).value
    lateinit var sectionItem: SectionItem
    lateinit var itemOptions: List<ItemOption>
    lateinit var restaurant: RestaurantKt
    lateinit var menuSection: MenuSection
    lateinit var isoCurrencyCode:String
    lateinit var menuSectionDBService: MenuSectionDBService
    lateinit var totalPriceCalculator: TotalPriceCalculator
    private val _goNextDishOptionFragment = MutableLiveData<Event<Unit>>()

    fun getItem(): SelectedItem? = item

    fun setItem(item: SelectedItem?) {
        this.item = item
    }

    fun getConcessionStore(): ConcessionStore? = concessionStore
    fun setConcessionStore(concessionStore: ConcessionStore?) {
        this.concessionStore = concessionStore
    }

    val goNextDishOptionFragment: LiveData<Event<Unit>> get() = _goNextDishOptionFragment
    /**
     * nextOptions becomes the optionIndex of the pushed entry. The list is changed in place, so
     * selectedItems observers get no callback and only the navigation event fires.
     */
    fun goNextDishOptionFragment(nextOptions: Int?) {
        selectedItems.value?.add(SelectedItem(nextOptions, ArrayList()))
        _goNextDishOptionFragment.value = Unit.toEvent()
    }

    /**
     * Pops the entry pushed by the last goNextDishOptionFragment call. It does nothing on an empty
     * list but throws if init has not set the list yet.
     */
    fun goPrevDishOptionFragment() {
        selectedItems.value!!.removeLastOrNull()
    }


    /**
     * Must run after init, because updateTotalPrice uses the lateinit sectionItem and
     * totalPriceCalculator.
     */
    fun setSelectedItems(selectedItems: List<SelectedItem>) {
        this.selectedItems.value = selectedItems.toMutableList()
        updateTotalPrice()
    }

    private fun updateTotalPrice() {
        val allSelectedItemOptions = getSelectedItemsOptions()
        // dishCount is read with !!, which holds because it starts at 1 and init resets it to 1.
        totalPriceCalculator.updateView(allSelectedItemOptions, dishCount.value!!)
        formattedPriceText.value =Pair(totalPriceCalculator.cachedPrice, totalPriceCalculator.formatterTextPrice())
        formattedDepositReturnFee.value =Pair(totalPriceCalculator.cachedDepositReturnFee,totalPriceCalculator.formattedDepositReturnFee())
    }



    /**
     * True before any option screen has been pushed, and also before init.
     */
    fun isFirstDishScreen(): Boolean {
        return selectedItems.value.isNullOrEmpty()
    }

    fun init(
        sectionItem: SectionItem,
        concessionStore: ConcessionStore?,
        restaurant: RestaurantKt
    ) {

        // Each init starts from an empty stack, so options from an earlier dish do not carry over.
        selectedItems.value = mutableListOf()

        menuSectionDBService = DaoServiceFactory.getInstance()
            .getService(MenuSectionDBService::class.java) as MenuSectionDBService
        menuSection = menuSectionDBService.readById(sectionItem.menuSectionId) as MenuSection
        this.sectionItem = sectionItem
        this.itemOptions = ArrayList(sectionItem.itemOptions)
        this.concessionStore = concessionStore
        this.restaurant = restaurant
        isoCurrencyCode = restaurant.isoCurrency
        dishCount.value = 1
        totalPriceCalculator = TotalPriceCalculator(isoCurrencyCode)
        // A missing deposit return fee counts as 0.0.
        totalPriceCalculator.setSectionItemPrice(sectionItem.price, sectionItem.depositReturnFee?:0.0)
        updateTotalPrice()

        // observeForever calls the block at once with the current count of 1, so the price is
        // computed again right away and then on every later change.
        dishCount.observeForever {
            updateTotalPrice()
        }
    }

    fun getSelectedItemsOptions(): List<SelectedItemOption> {
        val selectedItems = selectedItems.value ?: return emptyList()
        // Entries without an optionIndex are dropped and null toBasketItem results are removed, so
        // the result can be shorter than selectedItems.
        val items =  selectedItems.filter { it.optionIndex != null }
            .map { it.toBasketItem(sectionItem.itemOptions) }
            .filterNotNull().toMutableList()

        return items
    }

    fun onAddToBasket(repeatOrderCount: Int): SelectedSectionItem {
        // The same SelectedSectionItem instance goes to addProduct repeatOrderCount times; for
        // example, 3 gives three calls. With 0 nothing is added, but the logging and tracking
        // still run.
        val selectedSectionItem = SelectedSectionItem(sectionItem, ArrayList(), true, true, ItemChangeType.NONE, concessionStore)
        val basketSelectedItems = getSelectedItemsOptions()
        selectedSectionItem.selectedItemOptions = basketSelectedItems.toMutableList()
        for (i in 0 until repeatOrderCount) {
            Basket.getInstance().addProduct(selectedSectionItem, restaurant)
        }
        EventTrackerUtils.logAddToBasket(restaurant.virtualRestaurantId.toString() + "", menuSection.name)
        itemAddedToBasketTrackingEvent.invoke("Extra items screen", selectedSectionItem)
        return selectedSectionItem
    }

}
