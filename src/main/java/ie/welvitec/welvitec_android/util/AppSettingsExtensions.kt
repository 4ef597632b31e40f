/*
 * Gives any object access to the AppSettings singleton and decides whether the pickup and delivery
 * restaurant list screens are shown. Each screen shows unless the config explicitly sets its flag
 * to false.
 */
package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.model.AppSettings

fun Any.appSettings() = AppSettings.getInstance()

fun AppSettings.displayPickupRestaurantListScreen(): Boolean {
    // A missing config or an unset flag counts as true, so only an explicit false hides the
    // screen.
    return appConfig == null ||
            appConfig!!.displayPickupRestaurantListScreen == null ||
            appConfig!!.displayPickupRestaurantListScreen == true
}

fun AppSettings.displayDeliveryRastaurantListScreen(): Boolean {
    return appConfig == null ||
            appConfig!!.displayDeliveryRestaurantListScreen == null ||
            appConfig!!.displayDeliveryRestaurantListScreen == true
}
