/*
 * Drives the navigation drawer's secondary screens under Robolectric against the replacement
 * server. Each test starts the app with startApp, or with startAppController when it must pause,
 * resume or deliver an intent later. It reaches a screen the way a user would, through openDrawer
 * followed by tapDrawerEntry or tapBottomLink. It then checks the fragment on top, what the web
 * view loaded, the started intents, or what the server recorded. The server's state is shared by
 * test setup and app: tests edit it before or during a run, such as the white label's AppConfig
 * via appConfig, and stopServer shuts it down after every test.
 */
package ie.welvitec.welvitec_android.features

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.WelvitecFirebaseMessagingService
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataFragment
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsActivity
import ie.welvitec.welvitec_android.fragment.ContactUsFragment
import ie.welvitec.welvitec_android.fragment.LanguageSelectFragment
import ie.welvitec.welvitec_android.fragment.TypeContactFragment
import ie.welvitec.welvitec_android.fragment.web.CustomLinksFragment
import ie.welvitec.welvitec_android.fragment.web.FAQFragment
import ie.welvitec.welvitec_android.fragment.web.TermsFragment
import ie.welvitec.welvitec_android.fragment.web.WebViewContactUs
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.startAppController
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.WelvitecServer

/** The drawer extras as a person reaches them from the start: open the drawer, tap the entry. */
@RunWith(RobolectricTestRunner::class)
class ExtrasScreensTest {

    /**
     * JUnit runs this after every test, failing ones included, so no test leaves the server
     * running into the next one.
     */
    @After
    fun stopServer() = WelvitecServer.stop()

    /**
     * The live AppConfig object of white label 13159 in the server's state. The app only sees
     * edits at its next config load, which is why the share test edits it inside the start block
     * and the contact test resumes the activity after editing it.
     */
    private fun appConfig() = WelvitecServer.state().whiteLabel(13159).getAsJsonObject("AppConfig")

    /**
     * The drawer slides open through DrawerLayout's drag helper, so a click alone leaves it
     * closed. Each of the 20 rounds calls computeScroll and advances the main looper by 50 ms.
     * That makes 20 × 50 = 1000 ms of simulated time, enough for the slide to end before the
     * assertion that the start-side drawer is open.
     */
    private fun MainActivity.openDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        menuButton.performClick()
        repeat(20) { drawerLayout.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    /**
     * Drawer entries are found by id on the whole activity, not the top fragment. The 1000 ms
     * settle lets the resulting screen change finish before callers read topFragment.
     */
    private fun MainActivity.tapDrawerEntry(id: Int) {
        openDrawer()
        findViewById<View>(id).performClick()
        settle(1000)
    }


    /** The drawer's bottom link whose text starts with [text] (FAQ, legal, the GDPR links, the config's custom links), tapped. */
    private fun MainActivity.tapBottomLink(text: String) {
        openDrawer()
        // Only direct TextView children of drawerContainer are searched, and the match is by
        // prefix, so "Allergens" finds a longer custom link label. first throws if no text
        // matches, which fails the test at the tap rather than at a later assertion.
        val drawer = findViewById<ViewGroup>(R.id.drawerContainer)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.filterIsInstance<TextView>().first { it.text.startsWith(text) }.performClick()
        settle(1000)
    }

    /** The page the screen's web view loaded, as the server answers it. */
    private fun loadedPage(activity: MainActivity): String =
        URL(shadowOf(activity.topFragment!!.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl).readText()

    /**
     * All three links are tapped in one app run. Each tap reopens the drawer and replaces the top
     * fragment, and loadedPage then fetches the web view's last URL from the server to check the
     * page body.
     */
    @Test
    fun faqTermsAndCustomLinksOpenTheServersPages() {
        val activity = startApp()
        activity.tapBottomLink(activity.getString(R.string.FAQ))
        assertTrue(activity.topFragment is FAQFragment)
        assertTrue(loadedPage(activity).contains("Welvitec Eats: questions and answers"))

        activity.tapBottomLink(activity.getString(R.string.legal))
        assertTrue(activity.topFragment is TermsFragment)
        assertTrue(loadedPage(activity).contains("terms and privacy"))

        activity.tapBottomLink("Allergens")
        assertTrue(activity.topFragment is CustomLinksFragment)
        assertTrue(loadedPage(activity).contains("Allergens"))
    }

    @Test
    fun theDataSharingNoticeAtStartIsAcknowledgedAndTheDrawerOpensTheCookieSettings() {
        // Captured inside the start block so the later check can ask the server whether the
        // data-sharing message was recorded as shown for this same account.
        var userId = 0
        // The block runs before the activity starts. It flags the account as owing the
        // data-sharing message, opens session "gdpr-session" for it and sets remember-user, so the
        // app starts logged in with the cookie passed here and puts AboutMyDataFragment on top.
        val activity = startApp(".ASPXAUTH=gdpr-session") {
            val account = WelvitecServer.state().accountForPhone("+353870000001")
            account.addProperty("MustShowWelvitecDataSharingMessage", true)
            userId = account.get("UserId").asInt
            WelvitecServer.state().openSession("gdpr-session", userId)
            SharedPreferenceManager.getInstance().saveRememberUser(true)
        }
        assertTrue(activity.topFragment.toString(), activity.topFragment is AboutMyDataFragment)
        // The OK tap must both reach the server (checked through dataSharingMessageShown) and take
        // the notice off the top.
        activity.findViewById<View>(R.id.aboutMyDataOk).performClick()
        settle()
        assertTrue(WelvitecServer.state().dataSharingMessageShown(userId))
        assertTrue(activity.topFragment !is AboutMyDataFragment)

        activity.tapBottomLink(activity.getString(R.string.about_my_data))
        assertTrue(activity.topFragment is AboutMyDataFragment)
        // Cookie settings is a separate activity. Robolectric records it as the next started
        // activity instead of launching it, so only the component's class name is compared.
        activity.tapBottomLink(activity.getString(R.string.cookie_settings))
        assertEquals(UserDataSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theChosenLanguageIsKeptAndShownInTheDrawer() {
        val activity = startApp()
        activity.tapDrawerEntry(R.id.menuLanguage)
        assertTrue(activity.topFragment is LanguageSelectFragment)

        val list = activity.topFragment!!.requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        list.getChildAt(1).performClick() // Español
        settle(1000)

        // The locale is read from the LanguageSelectHelper held in Koin's global context. This
        // checks what the app keeps, not only what the list row showed.
        assertEquals("es", GlobalContext.get().get<LanguageSelectHelper>().appSpecificLocale.language)
    }

    @Test
    fun aWrittenContactMessageReachesTheServerAndTheWebFormIsTheWhiteLabelsPage() {
        // The controller is kept so the same activity can be paused and resumed later in this
        // test.
        val controller = startAppController()
        val activity = controller.get()
        activity.tapDrawerEntry(R.id.menuContactUs)
        assertTrue(activity.topFragment is TypeContactFragment) // the white label has a phone number

        activity.topFragment!!.requireView().findViewById<View>(R.id.contactForm).performClick()
        settle(1000)
        // The cast fails the test if the contactForm button did not open ContactUsFragment.
        val form = activity.topFragment as ContactUsFragment
        form.requireView().findViewById<TextView>(R.id.contactEmail).text = "ann@example.ie"
        form.requireView().findViewById<TextView>(R.id.contactMessage).text = "Is there a gluten-free base?"
        form.requireView().findViewById<View>(R.id.sendMessage).performClick()
        settle()

        // Exactly one message must be stored, with the typed text, so a duplicate send would also
        // fail here.
        assertEquals(listOf("Is there a gluten-free base?"), WelvitecServer.state().contactMessages().map { it.get("Message").asString })

        // the contact form as a web page (ContactFormType 3, in the config the app reloads when it comes back)
        appConfig().addProperty("ContactFormType", 3)
        // Pausing and resuming makes the app reload its config, which now carries ContactFormType
        // 3.
        controller.pause().resume()
        settle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the drawer's entry lets one tap through a 300 ms
        activity.tapDrawerEntry(R.id.menuContactUs)
        assertTrue(activity.topFragment is WebViewContactUs)
        // The expected address carries the white label's id 13159 as its wlid query parameter.
        assertEquals("https://api.ordering.example/app/contact?wlid=13159",
            shadowOf(activity.topFragment!!.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aPushMessageIsShownInADialogWhenTapped() {
        val controller = startAppController()
        // Builds the message from a data bundle in the keys RemoteMessage reads; the title and
        // body go into its notification part.
        val push = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.notification.title", "Welvitec Eats"); putString("gcm.notification.body", "20% off pizza tonight")
        })
        // Robolectric creates the messaging service, and the message is handed to
        // onMessageReceived directly instead of arriving over the network.
        Robolectric.setupService(WelvitecFirebaseMessagingService::class.java).onMessageReceived(push)

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the intent wrapped in the notification's PendingIntent; newIntent hands
        // it to the running activity.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent) // the person taps it
        settle(500)

        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("20% off pizza tonight"))
    }

    @Test
    fun shareSendsTheConfigsMessageAndStoreLink() {
        // PlayStoreUrl is set before the activity starts, so the app loads it with its first
        // config.
        val activity = startApp { appConfig().addProperty("PlayStoreUrl", "https://play.google.com/store/apps/details?id=ie.welvitec") }

        activity.tapDrawerEntry(R.id.menuShare)

        // The share entry starts a chooser. The ACTION_SEND intent travels inside it as
        // EXTRA_INTENT, so it is unwrapped before its action and text are checked.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The expected text is the config's share message, then one space, then the store link set
        // above.
        assertEquals("I order my food with the Welvitec Eats app. https://play.google.com/store/apps/details?id=ie.welvitec",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
