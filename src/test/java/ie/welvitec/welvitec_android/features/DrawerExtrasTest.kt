/*
 * Exercises drawer features against the stub server through the app's Koin objects: the chosen
 * language, contact messages, the data-settings screen, push tokens and developer options. Setup
 * points the app at the server and saves the fetched config into AppSettings before each test.
 * Work that finishes on background threads is awaited with waitFor, which keeps draining the main
 * looper. The activity tests instead check RESULT_OK and the values saved to preferences.
 */
package ie.welvitec.welvitec_android.features

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import android.app.Activity
import android.os.Looper
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.WelvitecFirebaseMessagingService
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.developer_options.DeveloperOptionsActivity
import ie.welvitec.welvitec_android.features.contact.view.ContactUsViewModel
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsActivity
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.WelvitecServer
import java.util.Locale

/** Drawer extras against the replacement server, through the app's Koin: language, contact us, GDPR, push token. */
@RunWith(RobolectricTestRunner::class)
class DrawerExtrasTest {

    /**
     * The Robolectric application, used as the context for locale and string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var settings: AppSettings

    @Before
    fun pointTheAppAtTheReplacementServer() {
        pointAppAtReplacementServer()
        settings = AppSettings.getInstance()
        val repository = GlobalContext.get().get<AppRepository>()
        // Saving the fetched config means AppSettings holds the server's config before every test.
        repository.saveAppConfig(repository.getAppConfig().blockingGet().data)
    }

    @After
    fun stopServer() = WelvitecServer.stop()

    /**
     * Polls done every 20 ms for up to five seconds, idling the main looper each round so posted
     * LiveData updates land; on timeout it just returns, and the assertions that follow fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chosenLanguageIsKeptAndTheServerAnswersInIt() {
        GlobalContext.get().get<LanguageSelectHelper>().setLocale(app, Locale("de"))
        Locale.setDefault(Locale.ENGLISH) // the choice outlives the default locale

        // The app's own OkHttpClient from Koin is used, not a new one, and the page is expected in
        // German even though the default locale is now English.
        val page = GlobalContext.get().get<OkHttpClient>()
            .newCall(Request.Builder().url(settings.developerOptions.serverUrl + app.getString(R.string.url_app_faq) + "?wlid=" + settings.whiteLabelId).build())
            .execute().body()!!.string()

        assertEquals("de", GlobalContext.get().get<LanguageSelectHelper>().appSpecificLocale.language)
        assertTrue(page, page.contains("Welvitec Eats: Fragen und Antworten"))
    }

    @Test
    fun contactMessageWithoutTextIsRefusedAndAWrittenOneArrives() {
        val viewModel = GlobalContext.get().get<ContactUsViewModel>()

        // A message of spaces only is sent first and must come back as an error instead of
        // reaching the server.
        viewModel.sendMessage("ann@example.ie", "   ")
        waitFor { viewModel.error.value != null }
        viewModel.sendMessage("ann@example.ie", "Where is my order?")
        waitFor { viewModel.messageSent.value != null }

        // consume() reads each one-shot event; the server stores only the second message.
        assertEquals("Please write your message.", viewModel.error.value?.consume())
        assertEquals(true, viewModel.messageSent.value?.consume())
        assertEquals(listOf("Where is my order?"), WelvitecServer.state().contactMessages().map { it.get("Message").asString })
    }

    @Test
    fun untickedPerformanceCookiesSwitchAnalyticsOff() {
        // Starts with performance data allowed, so a saved false can only come from the untick.
        SharedPreferenceManager.getInstance().savePerformanceDataSelection(true)
        val controller = Robolectric.buildActivity(UserDataSettingsActivity::class.java).setup()
        val activity = controller.get()

        activity.findViewById<android.widget.CompoundButton>(R.id.performanceCheck).isChecked = false
        // Save ends the activity with RESULT_OK and writes the choice to preferences.
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(SharedPreferenceManager.getInstance().canLogUserEvents())
    }

    @Test
    fun newPushTokenReachesTheServer() {
        // Robolectric creates the service, and the test hands it a token as the messaging library
        // would.
        Robolectric.setupService(WelvitecFirebaseMessagingService::class.java).onNewToken("fcm-token-1")

        // The upload is awaited until the server holds a token for the device id.
        waitFor { WelvitecServer.state().fcmToken("device-1") != null }

        assertEquals("fcm-token-1", WelvitecServer.state().fcmToken("device-1"))
        // The token is also kept locally in AppSettings.
        assertEquals("fcm-token-1", settings.getGCMId())
    }

    @Test
    fun developerOptionsAreSavedAndAnsweredWithResultOk() {
        val activity = Robolectric.buildActivity(DeveloperOptionsActivity::class.java).setup().get()

        // Picks the custom white-label id and types it; clickMenuItem(3) fires the menu item with
        // that id.
        activity.findViewById<android.widget.RadioButton>(R.id.rbWlidCustom).isChecked = true
        activity.findViewById<android.widget.EditText>(R.id.etCustomWlid).setText("4242")
        shadowOf(activity).clickMenuItem(3) // Save

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(AppSettings.getInstance().developerOptions.isWlidDefaultEnable)
        // The typed text is saved as the number 4242.
        assertEquals(4242, AppSettings.getInstance().developerOptions.wlidCustom)
        AppSettings.getInstance().developerOptions.isWlidDefaultEnable = true // AppSettings outlives the test
        // Saved so the restored default also reaches storage.
        AppSettings.getInstance().save()
    }
}
