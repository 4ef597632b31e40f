/*
 * Robolectric tests that start the app against WelvitecServer and check what its shell shows: the
 * root screen that the served app config selects, the drawer of a logged-out user, a forced-update
 * dialog, the reset after a long stop, and the no-connection view as the network goes and returns.
 * Tests that need a different config or network change the server state or the connectivity shadow
 * in the block handed to startApp or startAppController. stopServer stops the server after every
 * test.
 */
package ie.welvitec.welvitec_android.shell

import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import ie.welvitec.welvitec_android.Constants
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.fragment.MapFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeFragment
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.startAppController
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.WelvitecServer

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @After
    fun stopServer() = WelvitecServer.stop()

    /**
     * Gson's getAsJsonObject hands back the member itself, so addProperty on the result changes
     * the object that whiteLabel(13159) returned, not a copy.
     */
    private fun appConfig() = WelvitecServer.state().whiteLabel(13159).getAsJsonObject("AppConfig")

    @Test
    fun startShowsTheRootScreenOfTheServersAppConfig() {
        val activity = startApp {
            appConfig().addProperty("AddressEntryType", Constants.ENTRY_TYPE_NEW_MANUAL_ALLOWED)
        }
        assertTrue(activity.topFragment is PickRestaurantTypeFragment)
    }

    @Test
    fun drawerOpensFromItsButtonWithTheEntriesOfALoggedOutUser() {
        val activity = startApp()
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        activity.menuButton.performClick()
        // DrawerLayout opens by settling a scroll, so each of the 20 rounds lets it step that
        // scroll and then moves the paused main looper on by 50 ms, one second in all, before the
        // open state is checked.
        repeat(20) { drawerLayout.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))

        val entries = texts(activity.findViewById<View>(R.id.left_drawer))
        // Passing entries.toString() as the failure message makes a failing run list every text
        // that was found; a Sign_In entry with menuHistory gone is what marks the logged-out
        // drawer.
        assertTrue(entries.toString(), entries.contains(activity.getString(R.string.Sign_In)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.menuHistory).visibility)
    }

    @Test
    fun aForcedUpdateShowsItsDialog() {
        val activity = startApp { appConfig().getAsJsonObject("ForceUpdate").addProperty("MinimumVersion", "99.0.0") }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Please update the app to keep ordering."))
        // isFinishing staying false shows the forced update is put as a dialog over the running
        // activity rather than by closing it.
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(instrumentedPackages = ["ie.welvitec.welvitec_android.presentation"]) // its clock is Robolectric's
    fun returningAfterTooLongReopensTheRootScreen() {
        val controller = startAppController()
        val activity = controller.get()
        // The profile entry first puts UserPhoneNumberFragment on top, so the final check on
        // MapFragment shows that the back stack was replaced rather than kept.
        activity.findViewById<View>(R.id.menuProfile).performClick()
        settle()
        assertTrue(activity.topFragment is UserPhoneNumberFragment)

        controller.pause().stop()
        // Idling one millisecond past Constants.STATE_TO_LONG_INTERVAL_MS moves Robolectric's
        // clock beyond that interval while the activity is stopped, before it is restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.STATE_TO_LONG_INTERVAL_MS + 1))
        controller.restart().start().resume()
        settle()
        assertTrue(activity.topFragment is MapFragment)
    }

    /**
     * Both are custom getters, evaluated on every use, so each test reaches the
     * ConnectivityManager of its own Robolectric application.
     */
    private val connectivityManager get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private val connectivity get() = shadowOf(connectivityManager)

    @Test
    fun losingTheNetworkShowsTheNoConnectionScreen() {
        val activity = startApp()
        val network = connectivityManager.activeNetwork!!
        // Clearing the active network info and calling onLost on every callback registered with
        // the shadow are two separate steps, and the test does both so the app sees no network
        // whichever of them it relies on.
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        settle(300)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupDisabledInternet).visibility)
    }

    @Test
    fun anAppStartedOfflineAndRotatedOpensTheRootScreenWhenTheNetworkReturnsWithLocationOff() {
        // The online NetworkInfo and Network are saved first, because the start block clears the
        // active info and the test has to put the same objects back later.
        val online = connectivityManager.activeNetworkInfo
        val network = connectivityManager.activeNetwork!!
        val controller = startAppController { connectivity.setActiveNetworkInfo(null) }
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.groupDisabledInternet).visibility)
        // recreate builds a new activity as a rotation would, which is why every later check goes
        // through controller.get() instead of holding the first instance.
        controller.recreate()
        settle()

        // Location is switched off before the network returns, so MapFragment is the screen
        // expected with location disabled.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        connectivity.setActiveNetworkInfo(online)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        settle()
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.groupDisabledInternet).visibility)
        assertTrue(controller.get().topFragment is MapFragment)
    }
}
