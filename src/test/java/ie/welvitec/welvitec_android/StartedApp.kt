package ie.welvitec.welvitec_android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.di.GEO_CODING_BASE_URL_PROPERTY
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app's MainActivity against the replacement server (geocoding included) and lets its first screen settle;
 * [beforeStart] runs once the server is up, before the activity is created.
 */
fun startApp(cookie: String = "", beforeStart: () -> Unit = {}): MainActivity = startAppController(cookie, beforeStart).get()

/** The application of the last start (a test's own). */
private var installedIn: Application? = null

/**
 * Returns the controller so a test can drive the activity's lifecycle, for example to restart it.
 */
fun startAppController(cookie: String = "", beforeStart: () -> Unit = {}): ActivityController<MainActivity> {
    // a test's first start is a fresh install: these singletons outlive an earlier test's app with what it kept (its app
    // config, a card just added); a restart in the same test keeps them, as the app's Koin singles do
    if (RuntimeEnvironment.getApplication() !== installedIn) {
        installedIn = RuntimeEnvironment.getApplication()
        // Clearing each class's static "instance" field makes the next getInstance build a new one
        // on this application.
        listOf(AppSettings::class.java, SharedPreferenceManager::class.java)
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    }
    val url = pointAppAtReplacementServer(cookie)
    // Set after the server starts, since the geocoding URL is the server's own.
    GlobalContext.get().setProperty(GEO_CODING_BASE_URL_PROPERTY, url)
    // the person using the phone has allowed the app to use the location
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    // the basket singleton outlives the app of an earlier test (clearBasket keeps its chosen time)
    Basket.getInstance().apply { clearBasket(); preOrderKey = null }
    // Runs once the server, settings and basket are ready, so it can prepare what the first screen
    // will load.
    beforeStart()
    // setup() takes the activity through create, start and resume to visible. settle then lets
    // background responses arrive.
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
}

/** Runs the main looper while the app's background calls come back. */
fun settle(millis: Long = 3000) {
    // One main-looper run per 100 ms; for example, 3000 gives 30 runs. Below 100 gives none.
    repeat((millis / 100).toInt()) {
        Thread.sleep(100)
        // Runs only the tasks posted to the main looper so far. Results posted during the next
        // sleep run on the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The screen on top of the activity's fragment stack. */
val MainActivity.topFragment: Fragment?
    get() = supportFragmentManager.findFragmentByTag(lastOpenedFragmentTag)

/** The texts a person sees under the view. */
fun texts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
    // nothing.
    !view.isShown -> emptyList()
    // EditText is a TextView, so typed field contents are included. Blank texts are dropped.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The laid-out row of the list that shows [text], if any. */
fun RecyclerView.row(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> texts(row).any { it.trim() == text } }

/** The row of the list that shows [text], scrolling the list position by position until that row is laid out. */
fun RecyclerView.scrollToRow(text: String): View {
    var position = 0
    // No frame pass runs between steps, so the list is measured and laid out by hand after each
    // scroll.
    while (row(text) == null && position < adapter!!.itemCount) {
        scrollToPosition(position++); measure(0, 0); layout(0, 0, width, height)
    }
    // Throws when no position brings a row with this text into view.
    return row(text)!!
}

/** From the map root: Pickup here → Rathmines Pizza → five colas (€11, over its €10 minimum) → checkout. */
fun MainActivity.checkoutFiveColasAtRathmines() {
    findViewById<View>(R.id.pickupHereButton).performClick()
    settle()
    // The row is found only if it is already laid out after the settle above.
    findViewById<RecyclerView>(R.id.rvRestaurants).row("Rathmines Pizza")!!.performClick()
    settle()
    val dishes = findViewById<RecyclerView>(R.id.listOfDishes)
    // Scrolls 400 px at a time and settles briefly so the newly shown rows get bound.
    while (dishes.row("Cola 330ml") == null) { dishes.scrollBy(0, 400); settle(100) } // the drinks are below the fold
    // Each click adds one cola, and the settle after each click lets it be processed before the
    // next.
    repeat(5) { dishes.row("Cola 330ml")!!.findViewById<View>(R.id.increaseQuantityIcon).performClick(); settle(300) }
    findViewById<View>(R.id.checkoutButton).performClick()
    settle()
}
