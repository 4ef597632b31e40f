package ie.welvitec.welvitec_android.data.analytics

import com.amplitude.ampli.ampli
import ie.welvitec.welvitec_android.data.analytics.usecases.GetIsPerformanceDataSavedUseCase

/**
 * This class is responsible for providing analytics tracking functionality using Amplitude.
 * Some events are only sent when performance data saving is enabled.
 */
class WelvitecAmplitude(private val getIsPerformanceDataSavedUseCase: GetIsPerformanceDataSavedUseCase) {

    /**
     * Tracks user's entry of a delivery location.
     * @param isLocationPermissionGiven Whether the user has granted location permission.
     * @param typeOfSearch How the location was searched for.
     */
    fun trackDeliveryLocationEntered(isLocationPermissionGiven: Boolean, typeOfSearch: String) {
        // The setting is read on every call, so switching it off suppresses this event from the
        // next call onward.
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.deliveryLocationEntered(isLocationPermissionGiven, typeOfSearch)
        }
    }

    /**
     * Tracks when a user selects a saved delivery address from available options.
     * @param numberOfAddressesPresented Number of addresses shown to the user.
     * @param positionOfSelectedAddress Position of the selected address in the list.
     * @param selectedPreviousOrderAddress Whether the user selected an address from a previous order.
     */
    fun trackSavedAddressSelected(numberOfAddressesPresented: Double, positionOfSelectedAddress: Double, selectedPreviousOrderAddress: Boolean) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            // Counts are passed as Double to match the addressSelected event. Any Int converts
            // exactly, e.g. position 2 becomes 2.0.
            ampli.addressSelected(numberOfAddressesPresented, positionOfSelectedAddress, selectedPreviousOrderAddress)
        }
    }

    /**
     * Tracks user's login attempt on a specific screen.
     * @param view Name of the screen where user attempted to login.
     */
    fun trackStartLogin(view: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.startLogin(view)
        }
    }

    /**
     * Tracks verification code submission during user login process.
     * @param countryCode Country code associated with the user's phone number.
     * @param loginSuccessful Whether the login succeeded.
     * @param timeToEnterOptIn Time taken to enter the code.
     */
    fun trackUserLoggedInWithSMSCode(countryCode: String, loginSuccessful: Boolean, timeToEnterOptIn: Int) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            // Reported as enteredOtp. Both failed and successful code entries produce an event,
            // told apart by loginSuccessful.
            ampli.enteredOtp(countryCode, loginSuccessful, timeToEnterOptIn)
        }
    }

    /**
     * Tracks user's selection of a menu item.
     * @param hasDescription Whether the selected menu item includes a description.
     * @param hasImage Whether the selected menu item includes an image.
     * @param hasModifiers Whether the selected menu item has modifiers.
     * @param itemName Display name of the selected menu item.
     * @param itemPrice Price of the selected menu item.
     * @param productId Identifier of the selected menu item.
     */
    fun trackMenuItemSelected(hasDescription: Boolean, hasImage: Boolean, hasModifiers: Boolean, itemName: String, itemPrice: Double, productId: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.menuItemSelected(hasDescription, hasImage, hasModifiers, itemName, itemPrice, productId)
        }
    }

    /**
     * Tracks when a user cancels their order.
     * @param progress Progress of the order when cancelled.
     */
    fun trackCancelOrderClicked(progress: Int) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.orderCancelled(progress)
        }
    }

    /**
     * Tracks when a user selects a store for ordering.
     * @param selectedStoreName Name of the selected store.
     * @param numOfStoresPresented Number of stores shown to the user.
     * @param hasMenuZones Whether the store has menu zones.
     * @param inDeliveryZone Whether the user's address is in the store's delivery zone.
     * @param orderType Method of order fulfillment.
     */
    fun trackStoreSelected(selectedStoreName: String, numOfStoresPresented: Int, hasMenuZones: Boolean, inDeliveryZone: Boolean?, orderType: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            // ampli.storeSelected takes its arguments in a different order from this method's
            // parameters, so keep the mapping by meaning when editing either side. A null
            // inDeliveryZone is forwarded unchanged.
            ampli.storeSelected(hasMenuZones, orderType, selectedStoreName, numOfStoresPresented, inDeliveryZone)
        }
    }

    /**
     * Tracks when a user completes a payment using a card without saving it.
     * @param numOfCards Number of cards the user has.
     */
    fun trackPaidWithoutSavingCard(numOfCards: Int) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.paidWithCardAndNotSaved(numOfCards)
        }
    }

    /**
     * Tracks submission of a delivery address.
     * @param addressSubmitted Whether the address was submitted.
     * @param errorShown Error shown to the user, if any.
     * @param fieldEdited Address field edited by the user.
     * @param inDeliveryZone Whether the address is in the delivery zone.
     * @param unfilledOptionalFields Optional address fields left empty by user.
     */
    fun trackConfirmAddressButtonPressed(addressSubmitted: Boolean, errorShown: String?, fieldEdited: String?, inDeliveryZone: Boolean, unfilledOptionalFields: String?) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.confirmAddressButtonPressed(addressSubmitted, errorShown, fieldEdited, inDeliveryZone, unfilledOptionalFields)
        }
    }
    /**
     * Tracks when user navigates back from the screen.
     * @param screenName Name of the screen user is navigating back from.
     */
    fun trackOnBackPressed(screenName: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.backSelected(screenName)
        }
    }

    /**
     * Tracks when an item is added to user's basket.
     * @param addedFrom Screen or section where user added the item from.
     * @param count Quantity of items added to basket.
     * @param name Display name of the added item.
     * @param price Price of the item.
     * @param productId Identifier of the added item.
     */
    fun trackItemAddedToBasket(addedFrom: String, count: Double, name: String, price: Double, productId: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            // count is a Double to match itemAddedToBasket, so a quantity of 3 arrives as 3.0.
            ampli.itemAddedToBasket(addedFrom, count, name, price, productId)
        }
    }

    /**
     * Tracks when a user initiates the checkout process.
     * @param basketValue Total value of items in the user's basket.
     * @param numOfItemsInBasket Total number of items in the user's basket.
     * @param isLoggedIn Whether the user is logged in.
     */
    fun trackCheckoutSelected(basketValue: Double, numOfItemsInBasket: Int, isLoggedIn: Boolean?) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.checkoutSelected(basketValue, numOfItemsInBasket, isLoggedIn)
        }
    }

    /**
     * Tracks when an order placement attempt fails.
     * @param errorCode Error code returned.
     * @param errorMessage Error message returned.
     */
    fun trackOrderFailed(errorCode: Int, errorMessage: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.placeOrderFailed(errorCode, errorMessage)
        }
    }

    /**
     * Tracks when a user selects a payment method during checkout.
     * @param selectedPaymentMethod Payment method selected by the user.
     * @param defaultPaymentMethod Payment method preselected for the user.
     */
    fun trackPaymentMethodSelected(selectedPaymentMethod: String, defaultPaymentMethod: String) {
        if (getIsPerformanceDataSavedUseCase.invoke()) {
            ampli.paymentMethodSelected(selectedPaymentMethod, defaultPaymentMethod)
        }
    }

    /**
     * Tracks when a user applies a voucher to their order.
     * @param voucherAmount Value of the applied voucher.
     * @param voucherType Voucher discount type.
     * @param voucherUsed The voucher used.
     */
    fun trackVoucherApplied(voucherAmount: Double, voucherType: String, voucherUsed: String) {
        // From here to the end of the class, events are sent whatever the performance-data setting
        // returns. Only the methods above this one check it.
        ampli.voucherApplied(voucherAmount, voucherType, voucherUsed)
    }

    /**
     * Tracks user's tip selection during checkout.
     * @param currency Currency used in the app.
     * @param defaultTipPercentage Tip percentage preselected for the user.
     * @param customTipValue Custom tip value entered by user, if applicable.
     * @param calculatedTipValue Calculated tip value, if applicable.
     * @param selectedTipPercentage Tip percentage selected by user, if applicable.
     */
    fun trackTipSelected(currency: String, defaultTipPercentage: Double, customTipValue: Double?, calculatedTipValue: Double?, selectedTipPercentage: Double?) {
        // The three nullable values are forwarded as they are. A caller fills in whichever tip
        // form applies and leaves the others null.
        ampli.tipSelected(currency, defaultTipPercentage, customTipValue, calculatedTipValue, selectedTipPercentage)
    }

    /**
     * Tracks when a user submits notes for the order.
     * @param numOfCharactersSubmitted Number of characters in the submitted note.
     */
    fun trackChefNotesSubmitted(numOfCharactersSubmitted: Int) {
        // Only the note's length is sent, never its text.
        ampli.chefNoteSubmitted(numOfCharactersSubmitted)
    }

    /**
     * Tracks when a user selects a modifier.
     * @param modifierPrice Price of the selected modifier.
     * @param modifierName Display name of the selected modifier.
     * @param modifierId Identifier of the selected modifier.
     * @param hasModifiersOfModifiers Whether the modifier has its own modifiers.
     * @param hasImage Whether the modifier includes an image.
     * @param hasDescription Whether the modifier includes a description.
     */
    fun trackModifierSelected(modifierPrice: Double, modifierName: String, modifierId: String, hasModifiersOfModifiers: Boolean, hasImage: Boolean, hasDescription: Boolean) {
        // ampli.modifierSelected takes the three flags first and the price last, the reverse of
        // this method's parameter order.
        ampli.modifierSelected(hasDescription, hasImage, hasModifiersOfModifiers, modifierId, modifierName, modifierPrice)
    }

    /**
     * Tracks when a user pays and saves their card.
     * @param numOfSavedCards Number of saved cards.
     */
    fun trackPayAndSaveCard(numOfSavedCards: Int) {
        ampli.paidWithCardAndSavedCard(numOfSavedCards)
    }

    /**
     * Tracks when an order is successfully placed.
     * @param orderTotal Total value of the placed order.
     */
    fun trackOrderPlacedSuccessfully(orderTotal: Double) {
        ampli.placeOrderSuccessful(orderTotal)
    }

    /**
     * Tracks user's selected order method.
     * @param orderMethod The order method selected by the user.
     */
    fun trackOrderMethodSelected(orderMethod: String) {
        ampli.orderMethodSelected(orderMethod)
    }

    /**
     * Links the current session with a specific user's profile.
     * @param welvitecUserId Identifier of the user.
     */
    fun trackUserIdentification(welvitecUserId: String) {
        // Not gated by the performance-data setting. The user id is set even when tracking of the
        // gated events is off.
        ampli.identify(welvitecUserId)
    }

    /**
     * Tracks when a user begins the order process.
     * @param directMethodSelection Whether the order method was selected directly.
     * @param isElixir Whether the order is an Elixir order.
     */
    fun trackOrderProcessStarted(directMethodSelection: Boolean, isElixir: Boolean = false) {
        // The platform is always sent as "android". Callers that omit isElixir report false.
        ampli.startOrder("android", directMethodSelection, isElixir)
    }

    /**
     * Tracks when a user views an order status.
     * @param orderID Identifier of the order.
     * @param statusName Name of the viewed status.
     * @param statusPosition Position of the status.
     * @param totalStatuses Total number of statuses.
     */
    fun trackOrderStatusViewed(orderID: Int, statusName: String, statusPosition: Int, totalStatuses: Int) {
        ampli.orderStatusViewed(orderID, statusName, statusPosition, totalStatuses)
    }

    /**
     * Tracks when a user deselects a modifier.
     * @param modifierPrice Price of the deselected modifier.
     * @param modifierName Display name of the deselected modifier.
     * @param modifierId Identifier of the deselected modifier.
     * @param hasModifiersOfModifiers Whether the modifier has its own modifiers.
     * @param hasImage Whether the modifier includes an image.
     * @param hasDescription Whether the modifier includes a description.
     */
    fun trackModifierDeselected(modifierPrice: Double, modifierName: String, modifierId: String, hasModifiersOfModifiers: Boolean, hasImage: Boolean, hasDescription: Boolean) {
        // This argument order differs from both this method and modifierSelected: id, name and
        // price come first, then the three flags.
        ampli.modifierDeselected(modifierId, modifierName, modifierPrice, hasDescription, hasImage, hasModifiersOfModifiers)
    }
}
