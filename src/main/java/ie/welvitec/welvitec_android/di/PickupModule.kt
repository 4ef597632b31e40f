/*
 * Binds the basket's pickup screens: the collection-mode view models, table-number and time-slot
 * selection, and their mappers and helpers. PreOrderManager and TableServiceCategoryHelper are
 * singles, so any state they keep is shared by every screen in this group. Mappers and use cases
 * are factories. Screen inputs such as the dine-in type, the pickup options, the selected table
 * and the title come from the caller through parametersOf, in the order each lambda declares them.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetShowPreOrderTimesSelectorUseCase
import ie.welvitec.welvitec_android.features.basket.view.TableNumberSelectionViewModel
import ie.welvitec.welvitec_android.features.basket.view.TimeSlotSelectionViewModel
import ie.welvitec.welvitec_android.features.basket.view.mapper.TableNumberMapper
import ie.welvitec.welvitec_android.features.basket.view.mapper.TimeSlotMapper
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.DineInAndTakeOutViewModel
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceAndTakeOutViewModel
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceOnlyViewModel
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.TableServiceCategoryHelper
import ie.welvitec.welvitec_android.view.PreOrderManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Basket pickup part: collection mode (take-out / dine-in / table service), table number, pre-order time slots. */
val pickupModule = module {
    single { PreOrderManager() }
    single { TableServiceCategoryHelper(get()) }
    factory { TableNumberMapper() }
    factory { TimeSlotMapper(get()) }
    factory { GetPreOrderTimeSlotsUseCase(get()) }
    // Reads the current basket each time the use case is built.
    factory { GetShowPreOrderTimesSelectorUseCase(Basket.getInstance(), get()) }
    factory { (dineInType: Int) -> DineInAndTakeOutViewModel(dineInType) }
    factory { (dineInType: Int) -> TableServiceAndTakeOutViewModel(dineInType, get()) }
    // pickupLocationOptions is declared String? here, so the caller may pass null.
    factory { (dineInType: Int, pickupLocationOptions: String?) -> TableServiceOnlyViewModel(dineInType, pickupLocationOptions, get()) }
    // The caller must pass three values in this order, for example parametersOf(dineInType,
    // options, 3). Here options is declared as a non-null String.
    viewModel { (dineInType: Int, pickupLocationOptions: String, selectedTableId: Int) ->
        TableNumberSelectionViewModel(dineInType, pickupLocationOptions, selectedTableId, get(), get())
    }
    // screenTitle comes from the caller but is passed last to the constructor, after the two
    // by-type dependencies.
    viewModel { (screenTitle: String) -> TimeSlotSelectionViewModel(get(), get(), screenTitle) }
}
