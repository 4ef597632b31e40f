/*
 * Tests the basket's collection settings against WelvitecServer with PickupApi's clock fixed. It
 * uses Koin-provided use cases and view models, plus real bottom sheets and the selector fragment
 * hosted in a bare AppCompatActivity. One test follows pre-order slots from the server through
 * PreOrderManager and TimeSlotSelectionViewModel to the sheet that writes Basket.preOrderKey.
 * Another switches the table-service and take-out selector, and the last drives table picks in
 * TableNumberSelectionViewModel. setUp resets the shared basket, including its preOrderKey, and
 * tearDown resets the clock and stops the server.
 */
package ie.welvitec.welvitec_android.pickup

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.BottomSheetEnterTableNumberBinding
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase.TimeSlotStatus
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetShowPreOrderTimesSelectorUseCase
import ie.welvitec.welvitec_android.features.basket.view.EnterTableNumberBottomSheetDialog
import ie.welvitec.welvitec_android.features.basket.view.TableNumberSelectionViewModel
import ie.welvitec.welvitec_android.features.basket.view.TimeSlotSelectionBottomSheet
import ie.welvitec.welvitec_android.features.basket.view.TimeSlotSelectionViewModel
import ie.welvitec.welvitec_android.features.basket.view.adapter.TableNumberItem
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.IPickupTypeButtonsHolder
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceAndTakeOutFragment
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE_COMBINATION
import ie.welvitec.welvitec_android.view.PreOrderManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PickupApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** Collection mode, table number and pre-order time slot of the basket, against the replacement server, as Koin wires them. */
@RunWith(RobolectricTestRunner::class)
class PickupTest {

    private val koin get() = GlobalContext.get()

    /** Stands in for the basket screen, which hosts the pickup-type selector and hears its changes. */
    class HolderFragment : Fragment(), IPickupTypeButtonsHolder {
        // Every type the selector reports, in order, so the test can check the latest with last().
        val selected = mutableListOf<PICKUP_TYPE>()
        // A FrameLayout with a generated id, so the selector can be added into it by that id as a
        // child fragment.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
        override fun selectedPickupTypeButton(type: PICKUP_TYPE) { selected.add(type) }
    }

    @Before
    fun setUp() {
        pointAppAtReplacementServer()
        // Monday 11:50 in Dublin
        PickupApi.setClock(Clock.fixed(Instant.parse("2026-12-07T11:50:00Z"), ZoneOffset.UTC))
        Basket.getInstance().clearBasket()
        Basket.getInstance().preOrderKey = null // clearBasket keeps the time an earlier test's basket chose
    }

    @After
    fun tearDown() {
        PickupApi.setClock(null)
        WelvitecServer.stop()
    }

    /** The collection restaurant (physical id) as the basket holds it, from the server's details. */
    private fun restaurant(physicalId: Long): RestaurantKt = runBlocking {
        // runBlocking waits for the suspend use case, so each test gets the restaurant directly.
        koin.get<GetCollectionRestaurantDetailUseCase>()(physicalId, 1.0)
    }

    /**
     * The theme is set before setup so that Material views such as TabLayout, which need an
     * AppCompat-based theme, can inflate.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Runs every task queued on the main looper, so fragment transactions, dialog dismissals and
     * LiveData posts finish before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun preOrderSlotsComeFromTheServerAndOnlyAFreeSlotCanBeChosenAsTheBasketsPreOrderKey() {
        val useCase = koin.get<GetPreOrderTimeSlotsUseCase>()
        // Restaurant 102 gets an Error status instead of slots; the cast fails the test if a
        // Success comes back.
        val refused = useCase.invoke(102, 1).blockingGet() as TimeSlotStatus.Error
        assertEquals("This restaurant does not take pre-orders", refused.errorMessage)

        val foodHall = restaurant(103)
        // The basket holds the food hall before slots are fetched for its physical id and delivery
        // type.
        Basket.getInstance().restaurantKt = foodHall
        val slots = (useCase.invoke(foodHall.physicalRestaurantId, foodHall.getDeliveryType()).blockingGet() as TimeSlotStatus.Success).timeslots
        // 30-minute slots from 15 minutes ahead until closing at 16:00, then tomorrow from opening at 8:00; 12:30 is booked up
        assertEquals(listOf("Today 12:30", "Today 13:00"), slots.take(2).map { it.label })
        assertEquals(listOf(true, false), slots.take(2).map { it.isFull })
        // From 11:50 the first slot is 12:30 and the last before 16:00 is 15:30, seven slots at
        // indices 0 to 6, so index 7 is the first one tomorrow.
        assertEquals("Tomorrow 08:00", slots[7].label)
        // A slot's key is its start as a UTC instant string, the same value the basket later
        // stores as preOrderKey.
        assertEquals("2026-12-07T13:00:00Z", slots[1].key)

        val preOrderManager = koin.get<PreOrderManager>()
        preOrderManager.setDeliverySlots(slots) // as the basket screen does with BasketViewModel.preOrderTimeSlots
        assertTrue(koin.get<GetShowPreOrderTimesSelectorUseCase>().invoke())

        // The items match the slots just handed to PreOrderManager; the title string is the only
        // parameter.
        val items = koin.get<TimeSlotSelectionViewModel> { parametersOf("Select collection time") }.timeSlots.value!!
        assertEquals("Today 12:30 (This pre-order slot is full)", items[0].title)
        // A full slot is listed with a note appended to its title but cannot be selected.
        assertEquals(listOf(false, true), items.take(2).map { it.isSelectable })
        assertEquals(listOf(false, true), items.take(2).map { it.isSelected }) // the earliest free slot is offered first

        val activity = activity()
        TimeSlotSelectionBottomSheet.newInstance(false, null).show(activity.supportFragmentManager, "time")
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("time") as TimeSlotSelectionBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Clicking the full 12:30 slot leaves the basket unchanged.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(Basket.getInstance().preOrderKey)
        // The free 13:00 slot sets preOrderKey to its key and dismisses the sheet, which is no
        // longer added after idle.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("2026-12-07T13:00:00Z", Basket.getInstance().preOrderKey)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun tableServiceWithANumberGivesTableServiceAndThatLocationTakeOutGivesNone() {
        val burgers = restaurant(102)
        // The pickup location type codes of restaurant 102 map to the table-service-and-take-out
        // combination.
        assertEquals(PICKUP_TYPE_COMBINATION.TABLE_SERVICE_AND_TAKE_OUT,
            PICKUP_TYPE_COMBINATION.fromValue(burgers.getPickupLocationTypeCodes(), false))
        val activity = activity()
        val holder = HolderFragment()
        // commitNow attaches the holder at once, so its view and that view's id exist for the next
        // transaction.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        val selector = TableServiceAndTakeOutFragment.newInstance(burgers.tableServiceCategory!!)
        holder.childFragmentManager.beginTransaction().add(holder.requireView().id, selector).commitNow()
        // Before any tab is picked, the selector reports take-out with no location.
        assertEquals(PICKUP_TYPE.TAKE_OUT, selector.getPickupType())
        assertNull(selector.getPickupLocationId())

        val tabs = selector.requireView() as TabLayout
        // Picking the second tab opens the table number dialog as a child of the selector, under
        // the tag looked up next.
        tabs.getTabAt(1)!!.select()
        idle()
        val dialog = selector.childFragmentManager.findFragmentByTag("EnterTableNumberBottomSheetDialog") as EnterTableNumberBottomSheetDialog
        val sheet = BottomSheetEnterTableNumberBinding.bind(dialog.requireView())
        assertEquals("Enter your Table number", sheet.title.text.toString())
        sheet.tableNumberInputEditText.setText("12")
        // The entered 12 becomes the pickup location id, and the holder hears TABLE_SERVICE
        // through selectedPickupTypeButton.
        sheet.addTableNumberButton.performClick()
        idle()
        assertEquals(PICKUP_TYPE.TABLE_SERVICE, selector.getPickupType())
        assertEquals(12, selector.getPickupLocationId())
        assertEquals(PICKUP_TYPE.TABLE_SERVICE, holder.selected.last())

        // Back on the first tab, the selector returns to take-out and drops the table number.
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(PICKUP_TYPE.TAKE_OUT, selector.getPickupType())
        assertNull(selector.getPickupLocationId())
    }

    @Test
    fun tableListMarksTheSelectedTableAndAnotherPickMovesItWhileTheSamePickClearsIt() {
        val options = restaurant(102).pickupLocationOptions!!
        // With 2 as the third parameter, table "2" starts selected at position 1.
        val viewModel = koin.get<TableNumberSelectionViewModel> { parametersOf(5, options, 2) }
        assertEquals("Select Table", viewModel.title.value)
        fun selected() = viewModel.tableNumbers.value!!.filter { (it as TableNumberItem).isSelected }.map { it.title }
        assertEquals(listOf("2"), selected())
        assertEquals(1, viewModel.selectedTableNumberPosition.value)

        // Picking another table moves the mark to it and posts a close event whose content is
        // Unit.
        viewModel.onTableNumberSelected(3)
        assertEquals(listOf("3"), selected())
        assertEquals(Unit, viewModel.onClose.value!!.consume())

        // Picking the same table again clears the mark, and the selected position becomes null.
        viewModel.onTableNumberSelected(3)
        assertEquals(emptyList<String>(), selected())
        assertNull(viewModel.selectedTableNumberPosition.value)
    }
}
