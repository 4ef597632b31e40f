/*
 * Twenty-five stateless singleton objects, each a (Scope, ParametersHolder) function that Koin can
 * use as a definition body. Every invoke creates a new event and fills its single constructor
 * argument with scope.get(), whose requested type Kotlin infers from that constructor parameter,
 * so a missing binding fails when the event is resolved, not when the module is built. The
 * ParametersHolder is never read, so parameters passed when asking for an event are ignored. Being
 * objects with no per-call state, each can serve any number of lookups.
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

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The definitions DITrackingEventsClosure registers: each builds its tracking event on the WelvitecAmplitude of the scope.

internal object DITrackingEventsClosure1x1 : Function2<Scope, ParametersHolder, DeliveryLocationEnteredTrackingEvent> {
    /**
     * Builds DeliveryLocationEnteredTrackingEvent from the addressinternational feature;
     * scope.get() picks the bean by the type of its constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryLocationEnteredTrackingEvent = DeliveryLocationEnteredTrackingEvent(scope.get())
}

/**
 * Builds SavedAddressSelectedTrackingEvent from the map feature, a new instance on each invoke.
 */
internal object DITrackingEventsClosure1x2 : Function2<Scope, ParametersHolder, SavedAddressSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): SavedAddressSelectedTrackingEvent = SavedAddressSelectedTrackingEvent(scope.get())
}

/**
 * Builds StoreSelectedTrackingEvent from the restaurants feature; params is ignored here as well.
 */
internal object DITrackingEventsClosure1x3 : Function2<Scope, ParametersHolder, StoreSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreSelectedTrackingEvent = StoreSelectedTrackingEvent(scope.get())
}

/**
 * Builds StartLoginTrackingEvent from the login feature; resolution fails in scope.get() when the
 * argument's type has no binding.
 */
internal object DITrackingEventsClosure1x4 : Function2<Scope, ParametersHolder, StartLoginTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): StartLoginTrackingEvent = StartLoginTrackingEvent(scope.get())
}

/**
 * Builds UserLoggedInWithSMSCodeTrackingEvent, the second login-feature event, in the same way.
 */
internal object DITrackingEventsClosure1x5 : Function2<Scope, ParametersHolder, UserLoggedInWithSMSCodeTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserLoggedInWithSMSCodeTrackingEvent = UserLoggedInWithSMSCodeTrackingEvent(scope.get())
}

/**
 * Builds MenuItemSelectedTrackingEvent from the menu feature, with one argument taken from the
 * scope.
 */
internal object DITrackingEventsClosure1x6 : Function2<Scope, ParametersHolder, MenuItemSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuItemSelectedTrackingEvent = MenuItemSelectedTrackingEvent(scope.get())
}

/**
 * Builds ConfirmAddressButtonPressedTrackingEvent, the second addressinternational event.
 */
internal object DITrackingEventsClosure1x7 : Function2<Scope, ParametersHolder, ConfirmAddressButtonPressedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmAddressButtonPressedTrackingEvent = ConfirmAddressButtonPressedTrackingEvent(scope.get())
}

/**
 * Builds BackButtonClickedTrackingEvent from the main feature, a new instance per invoke.
 */
internal object DITrackingEventsClosure1x8 : Function2<Scope, ParametersHolder, BackButtonClickedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): BackButtonClickedTrackingEvent = BackButtonClickedTrackingEvent(scope.get())
}

/**
 * Builds ItemAddedToBasketTrackingEvent from the basket feature.
 */
internal object DITrackingEventsClosure1x9 : Function2<Scope, ParametersHolder, ItemAddedToBasketTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemAddedToBasketTrackingEvent = ItemAddedToBasketTrackingEvent(scope.get())
}

/**
 * Builds CheckoutSelectedTrackingEvent from the menu feature; the scope argument decides which
 * bindings are visible.
 */
internal object DITrackingEventsClosure1x10 : Function2<Scope, ParametersHolder, CheckoutSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckoutSelectedTrackingEvent = CheckoutSelectedTrackingEvent(scope.get())
}

/**
 * Builds OrderCancelledTrackingEvent from the submitorder feature.
 */
internal object DITrackingEventsClosure1x11 : Function2<Scope, ParametersHolder, OrderCancelledTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderCancelledTrackingEvent = OrderCancelledTrackingEvent(scope.get())
}

/**
 * Builds OrderFailedTrackingEvent from the submitorder feature, with the same single-argument
 * pattern.
 */
internal object DITrackingEventsClosure1x12 : Function2<Scope, ParametersHolder, OrderFailedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderFailedTrackingEvent = OrderFailedTrackingEvent(scope.get())
}

/**
 * Builds PaidWithoutSavingCardTrackingEvent from the wallet feature.
 */
internal object DITrackingEventsClosure1x13 : Function2<Scope, ParametersHolder, PaidWithoutSavingCardTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaidWithoutSavingCardTrackingEvent = PaidWithoutSavingCardTrackingEvent(scope.get())
}

/**
 * Builds PaymentMethodSelectedTrackingEvent from the wallet feature; params is not read.
 */
internal object DITrackingEventsClosure1x14 : Function2<Scope, ParametersHolder, PaymentMethodSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodSelectedTrackingEvent = PaymentMethodSelectedTrackingEvent(scope.get())
}

/**
 * Builds ChefNoteSubmittedTrackingEvent from the basket feature.
 */
internal object DITrackingEventsClosure1x15 : Function2<Scope, ParametersHolder, ChefNoteSubmittedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChefNoteSubmittedTrackingEvent = ChefNoteSubmittedTrackingEvent(scope.get())
}

/**
 * Builds PaidWithAndSavedCardTrackingEvent, the wallet counterpart of the event that does not save
 * the card.
 */
internal object DITrackingEventsClosure1x16 : Function2<Scope, ParametersHolder, PaidWithAndSavedCardTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaidWithAndSavedCardTrackingEvent = PaidWithAndSavedCardTrackingEvent(scope.get())
}

/**
 * Builds TipSelectedTrackingEvent from the basket feature.
 */
internal object DITrackingEventsClosure1x17 : Function2<Scope, ParametersHolder, TipSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): TipSelectedTrackingEvent = TipSelectedTrackingEvent(scope.get())
}

/**
 * Builds VoucherAppliedTrackingEvent from the basket feature, one instance per invoke.
 */
internal object DITrackingEventsClosure1x18 : Function2<Scope, ParametersHolder, VoucherAppliedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): VoucherAppliedTrackingEvent = VoucherAppliedTrackingEvent(scope.get())
}

/**
 * Builds ModifierSelectedTrackingEvent from the menu feature; its deselect counterpart comes last
 * in this file.
 */
internal object DITrackingEventsClosure1x19 : Function2<Scope, ParametersHolder, ModifierSelectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ModifierSelectedTrackingEvent = ModifierSelectedTrackingEvent(scope.get())
}

/**
 * Builds OrderPlacedSuccessfullyTrackingEvent from the submitorder feature.
 */
internal object DITrackingEventsClosure1x20 : Function2<Scope, ParametersHolder, OrderPlacedSuccessfullyTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderPlacedSuccessfullyTrackingEvent = OrderPlacedSuccessfullyTrackingEvent(scope.get())
}

/**
 * Builds OrderMethodSelectedEventTrackingEvent from the map feature, under the class name as
 * declared.
 */
internal object DITrackingEventsClosure1x21 : Function2<Scope, ParametersHolder, OrderMethodSelectedEventTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderMethodSelectedEventTrackingEvent = OrderMethodSelectedEventTrackingEvent(scope.get())
}

/**
 * Builds OrderStartedTrackingEvent from the map feature.
 */
internal object DITrackingEventsClosure1x22 : Function2<Scope, ParametersHolder, OrderStartedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderStartedTrackingEvent = OrderStartedTrackingEvent(scope.get())
}

/**
 * Builds IdentifyUserTrackingEvent from the main feature, with its one argument taken from the
 * scope.
 */
internal object DITrackingEventsClosure1x23 : Function2<Scope, ParametersHolder, IdentifyUserTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentifyUserTrackingEvent = IdentifyUserTrackingEvent(scope.get())
}

/**
 * Builds ModifierDeselectedTrackingEvent from the menu feature.
 */
internal object DITrackingEventsClosure1x24 : Function2<Scope, ParametersHolder, ModifierDeselectedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ModifierDeselectedTrackingEvent = ModifierDeselectedTrackingEvent(scope.get())
}

/**
 * Builds OrderStatusViewedTrackingEvent, the fourth submitorder event and the last definition
 * here.
 */
internal object DITrackingEventsClosure1x25 : Function2<Scope, ParametersHolder, OrderStatusViewedTrackingEvent> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderStatusViewedTrackingEvent = OrderStatusViewedTrackingEvent(scope.get())
}
