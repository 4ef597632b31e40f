/*
 * Adds the app's tracking event types to a Koin module, so that each one can be injected by its
 * declared type. The object is itself a function from Module to Unit, so whatever builds the
 * module calls invoke once and passes the module in. Inside, every event type is paired with a
 * matching numbered definition object, and these are registered one after another. Nothing is
 * created here: Koin holds each definition and builds the instance only when the type is first
 * requested.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.analytics.ConfirmAddressButtonPressedTrackingEvent
import ie.welvitec.welvitec_android.features.addressinternational.domain.analytics.DeliveryLocationEnteredTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ItemAddedToBasketTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.TipSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.VoucherAppliedTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.analytics.StartLoginTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.analytics.UserLoggedInWithSMSCodeTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.analytics.BackButtonClickedTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.SavedAddressSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.CheckoutSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.MenuItemSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierDeselectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.restaurants.domain.analytics.StoreSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderStatusViewedTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaidWithAndSavedCardTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaidWithoutSavingCardTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaymentMethodSelectedTrackingEvent

import org.koin.core.module.Module

// Registers every tracking event as a singleton in the root scope.
internal object DITrackingEventsClosure: Function1<Module, Unit> {

    /**
     * Takes a module that is still being built and adds 25 singleton declarations to it, then
     * returns. Each call to single uses its type argument as the lookup key and its definition
     * argument as the factory. To add a new event, write one more line in the same form and import
     * the type. The receiving module must already exist, and this method has to run before
     * anything asks for these types, or Koin will not find a definition for them.
     */
    override fun invoke(module: Module) {
        // Koin calls the definition at most once for a singleton, on the first get or inject of
        // DeliveryLocationEnteredTrackingEvent. It then returns that same instance to every later
        // caller within the container.
        module.single<DeliveryLocationEnteredTrackingEvent>(definition = DITrackingEventsClosure1x1)
        // The order of these lines has no effect on when the instances are built. Each definition
        // runs lazily, when its type is first resolved, and not when it is registered here.
        module.single<SavedAddressSelectedTrackingEvent>(definition = DITrackingEventsClosure1x2)
        module.single<StoreSelectedTrackingEvent>(definition = DITrackingEventsClosure1x3)
        module.single<StartLoginTrackingEvent>(definition = DITrackingEventsClosure1x4)
        module.single<UserLoggedInWithSMSCodeTrackingEvent>(definition = DITrackingEventsClosure1x5)
        module.single<MenuItemSelectedTrackingEvent>(definition = DITrackingEventsClosure1x6)
        module.single<ConfirmAddressButtonPressedTrackingEvent>(definition = DITrackingEventsClosure1x7)
        module.single<BackButtonClickedTrackingEvent>(definition = DITrackingEventsClosure1x8)
        module.single<ItemAddedToBasketTrackingEvent>(definition = DITrackingEventsClosure1x9)
        module.single<CheckoutSelectedTrackingEvent>(definition = DITrackingEventsClosure1x10)
        // Order outcomes (cancelled, failed, placed, status viewed) are registered under separate
        // types. A consumer therefore asks for each one by its own type rather than through one
        // shared event.
        module.single<OrderCancelledTrackingEvent>(definition = DITrackingEventsClosure1x11)
        module.single<OrderFailedTrackingEvent>(definition = DITrackingEventsClosure1x12)
        module.single<PaidWithoutSavingCardTrackingEvent>(definition = DITrackingEventsClosure1x13)
        module.single<PaymentMethodSelectedTrackingEvent>(definition = DITrackingEventsClosure1x14)
        module.single<ChefNoteSubmittedTrackingEvent>(definition = DITrackingEventsClosure1x15)
        module.single<PaidWithAndSavedCardTrackingEvent>(definition = DITrackingEventsClosure1x16)
        module.single<TipSelectedTrackingEvent>(definition = DITrackingEventsClosure1x17)
        module.single<VoucherAppliedTrackingEvent>(definition = DITrackingEventsClosure1x18)
        module.single<ModifierSelectedTrackingEvent>(definition = DITrackingEventsClosure1x19)
        module.single<OrderPlacedSuccessfullyTrackingEvent>(definition = DITrackingEventsClosure1x20)
        // The type name contains "Event" twice, as declared. Injection sites must use this exact
        // type as the key.
        module.single<OrderMethodSelectedEventTrackingEvent>(definition = DITrackingEventsClosure1x21)
        module.single<OrderStartedTrackingEvent>(definition = DITrackingEventsClosure1x22)
        module.single<IdentifyUserTrackingEvent>(definition = DITrackingEventsClosure1x23)
        module.single<ModifierDeselectedTrackingEvent>(definition = DITrackingEventsClosure1x24)
        // This is the last registration. After it, invoke ends without returning a value.
        module.single<OrderStatusViewedTrackingEvent>(definition = DITrackingEventsClosure1x25)
    }
}
