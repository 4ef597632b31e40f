/*
 * Binds the menu feature: the greenDAO menu service, the current basket, the event tracker, the
 * menu use cases, the bottom-sheet mapper and MenuViewModel. Every binding except the tracker is a
 * factory. That means the DAO service and the basket are fetched again for each new consumer,
 * while all consumers share one tracker. The use cases and the view model take their arguments by
 * type, so they pick up these bindings and those of the other modules in appModules.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetConcessionStoreUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetHeaderAnimationStateUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMathAbsUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.ShouldDisplayCaloriesInformationUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackAddItemToBasketUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackRemoveItemFromBasketUseCase
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuViewModel
import ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu.BottomExpandedMenuListItemMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetConcessionStoresUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelvitecEventTracker
import org.koin.dsl.module

/** The menu: its database service, the menu use cases, the basket sheet mapper, MenuViewModel (its tracking events are in trackingModule). */
val menuModule = module {
    // Asks DaoServiceFactory on every resolution instead of keeping the first result in Koin.
    factory { DaoServiceFactory.getInstance().getService(MenuDBService::class.java) }
    factory { Basket.getInstance() } // restoreBasket() replaces the instance, so each resolution asks for the current one
    // Resolved once. Every later get() returns that first WelvitecEventTracker, even if
    // getInstance() would now return another.
    single { WelvitecEventTracker.getInstance() }
    factory { GetLocalMenuUseCase(get()) }
    factory { GetIsSameVersionGuidUseCase(get()) }
    factory { GetRemoteMenuUseCase(get(), get()) }
    factory { GetMenuUseCase(get(), get(), get()) }
    factory { GetConcessionStoresUseCase(get()) }
    factory { GetConcessionStoreUseCase() }
    factory { ShouldDisplayCaloriesInformationUseCase(get()) }
    factory { TrackAddItemToBasketUseCase(get(), get()) }
    factory { TrackRemoveItemFromBasketUseCase(get(), get()) }
    factory { GetMathAbsUseCase() }
    factory { GetHeaderAnimationStateUseCase(get()) }
    factory { BottomExpandedMenuListItemMapper() }
    // Each of the seventeen get() calls infers its type from the parameter at its position. A
    // change in the constructor's parameter count must be mirrored here, and an unbound type fails
    // only when the view model is requested.
    factory {
        MenuViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get()
        )
    }
}
