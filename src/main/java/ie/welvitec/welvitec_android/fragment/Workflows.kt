package ie.welvitec.welvitec_android.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ie.welvitec.welvitec_android.Constants
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeFragment
import ie.welvitec.welvitec_android.model.AppSettings

/** The app's fixed navigation paths: the root screen and the system settings it may send the user to. */
object Workflows {

    /**
     * Opens the root screen as the only screen: the map when addresses are picked on the map
     * (app config's address entry type [Constants.ENTRY_TYPE_DEFAULT]), else the choice of delivery / collection.
     */
    @JvmStatic
    fun openRootFragmentWithChain(navigationHandler: NavigationHandler) {
        // A null app config never matches, so it leads to the delivery / collection choice.
        if (AppSettings.getInstance().appConfig?.addressEntryType == Constants.ENTRY_TYPE_DEFAULT) {
            navigationHandler.openRootFragment(MapFragment::class.java, null)
        } else {
            navigationHandler.openRootFragment(PickRestaurantTypeFragment::class.java, null)
        }
    }

    /** Opens the app's page in the system settings (where its location permission is granted). */
    @JvmStatic
    fun openLocationSettings(activity: Activity) {
        // The "package" URI with this app's package name opens this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /** After an order: back to the root screen, with the delivery locations reloaded to select [deliveryLocationId]. */
    @JvmStatic
    fun openRootScreen(activity: MainActivity, navigationHandler: NavigationHandler?, deliveryLocationId: Int?) {
        // Without a navigation handler there is no back stack to clear, and the activity itself
        // does the navigation.
        navigationHandler?.clearBackStack()
        openRootFragmentWithChain(navigationHandler ?: activity)
        // The locations are reloaded after the root screen has been opened.
        activity.updateDeliveryLocations(deliveryLocationId)
    }
}
