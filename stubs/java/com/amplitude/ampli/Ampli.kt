/*
 * Every event method has an empty body here, whereas the wrapper that Amplitude's tooling
 * generates passes each call on to the Amplitude SDK as a tracked event once ampli is loaded.
 */
package com.amplitude.ampli

// Stand-in for the Ampli tracking-plan wrapper that the Amplitude CLI generates per app (no artifact serves it).
// Only the event methods the app calls; it records nothing and sends nothing.

val ampli = Ampli()

class Ampli {
    fun deliveryLocationEntered(isLocationPermissionGiven: Boolean, typeOfSearch: String) {}
    fun addressSelected(numberOfAddressesPresented: Double, positionOfSelectedAddress: Double, selectedPreviousOrderAddress: Boolean) {}
    fun startLogin(view: String) {}
    fun enteredOtp(countryCode: String, loginSuccessful: Boolean, timeToEnterOptIn: Int) {}
    fun menuItemSelected(hasDescription: Boolean, hasImage: Boolean, hasModifiers: Boolean, itemName: String, itemPrice: Double, productId: String) {}
    fun orderCancelled(progress: Int) {}
    fun storeSelected(hasMenuZones: Boolean, orderType: String, selectedStoreName: String, numOfStoresPresented: Int, inDeliveryZone: Boolean?) {}
    fun paidWithCardAndNotSaved(numOfCards: Int) {}
    fun confirmAddressButtonPressed(addressSubmitted: Boolean, errorShown: String?, fieldEdited: String?, inDeliveryZone: Boolean, unfilledOptionalFields: String?) {}
    fun backSelected(screenName: String) {}
    fun itemAddedToBasket(addedFrom: String, count: Double, name: String, price: Double, productId: String) {}
    fun checkoutSelected(basketValue: Double, numOfItemsInBasket: Int, isLoggedIn: Boolean?) {}
    fun placeOrderFailed(errorCode: Int, errorMessage: String) {}
    fun paymentMethodSelected(selectedPaymentMethod: String, defaultPaymentMethod: String) {}
    fun voucherApplied(voucherAmount: Double, voucherType: String, voucherUsed: String) {}
    fun tipSelected(currency: String, defaultTipPercentage: Double, customTipValue: Double?, calculatedTipValue: Double?, selectedTipPercentage: Double?) {}
    fun chefNoteSubmitted(numOfCharactersSubmitted: Int) {}
    fun modifierSelected(hasDescription: Boolean, hasImage: Boolean, hasModifiersOfModifiers: Boolean, modifierId: String, modifierName: String, modifierPrice: Double) {}
    fun paidWithCardAndSavedCard(numOfSavedCards: Int) {}
    fun placeOrderSuccessful(orderTotal: Double) {}
    fun orderMethodSelected(orderMethod: String) {}
    fun identify(userId: String) {}
    fun startOrder(platform: String, directMethodSelection: Boolean, isElixir: Boolean) {}
    fun orderStatusViewed(orderId: Int, statusName: String, statusPosition: Int, totalStatuses: Int) {}
    fun modifierDeselected(modifierId: String, modifierName: String, modifierPrice: Double, hasDescription: Boolean, hasImage: Boolean, hasModifiersOfModifiers: Boolean) {}
}
