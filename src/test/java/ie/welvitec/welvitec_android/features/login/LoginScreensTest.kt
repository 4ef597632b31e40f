/*
 * Tests login, profile editing, log out and the account pop-ups through the screens, from app
 * start against the replacement server. logIn is the shared entry: it goes through the drawer's
 * Sign In and the phone number screen, then types the SMS code the server recorded. Most tests
 * then act on the profile and compare the server's account (serverAccount), the cookie in
 * AppSettings and the drawer's labels. Tests about the next start close the first activity with
 * restart and start again with the kept cookie. The server is stopped after every test.
 */
package ie.welvitec.welvitec_android.features.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment
import ie.welvitec.welvitec_android.fragment.LoginSmsCodeFragment
import ie.welvitec.welvitec_android.fragment.MapFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.fragment.profile.ProfileFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.startAppController
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubs.server.WelvitecServer

/** Login, profile, log out and the account pop-ups, through the screens as the app opens them from its start. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    /**
     * One phone number for all tests; the server's SMS code and account are both looked up by it.
     */
    private val phone = "+353871234567"

    @After
    fun stopServer() = WelvitecServer.stop()

    /**
     * Looks the field up on the whole activity, so the id must be unique among the visible views.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Drawer's Sign In → phone number (captcha stand-in; "remember me" ticked when [remember]) → the code the server sent → the next page. */
    private fun logIn(activity: MainActivity, remember: Boolean = false) {
        // menuProfile reads Sign In while logged out and opens the phone number screen.
        activity.findViewById<View>(R.id.menuProfile).performClick()
        settle(500)
        assertTrue(activity.topFragment is UserPhoneNumberFragment)
        activity.type(R.id.userPhoneNumber, phone)
        if (remember) activity.findViewById<View>(R.id.rememberMeCheck).performClick()
        activity.findViewById<View>(R.id.confirmPhone).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is LoginSmsCodeFragment)
        // The code is taken from what the server recorded as sent to this phone.
        val code = WelvitecServer.state().smsCode(phone).code
        // typed on the keyboard, one digit a field (each key's release moves on to the next field)
        listOf(R.id.inputNumber, R.id.inputNumber2, R.id.inputNumber3, R.id.inputNumber4).forEachIndexed { i, id ->
            val field = activity.findViewById<View>(id)
            // Key codes 0 to 9 are consecutive, so the digit's offset from '0' picks the key; for
            // example '7' gives KEYCODE_7.
            val key = KeyEvent.KEYCODE_0 + (code[i] - '0')
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        settle()
    }

    @Test
    fun logsInFromTheDrawerWithTheCodeTheServerSent() {
        val activity = startApp()
        logIn(activity)
        assertTrue(activity.topFragment.toString(), activity.topFragment is ProfileFragment)
        assertEquals(phone, AppSettings.getInstance().userAccountDetails?.phoneNumber)
        assertTrue(texts(activity.topFragment!!.requireView()).toString(), texts(activity.topFragment!!.requireView()).contains(phone))
        // the drawer shows the logged-in entries at once, and its history opens
        assertEquals(activity.getString(R.string.Profile), activity.findViewById<TextView>(R.id.menuProfile).text.toString())
        // Both wallet and history entries become visible right after login, without reopening the
        // drawer.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.menuWallet, R.id.menuHistory).map { activity.findViewById<View>(it).visibility })
        activity.findViewById<View>(R.id.menuHistory).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is HistoryFragment)
    }

    /** Closes the app started by [first] as Android does, then starts it again with the login it kept. */
    private fun restart(first: ActivityController<MainActivity>): MainActivity {
        // Drives the first activity through pause, stop and destroy before the next start, as the
        // system would on close.
        first.pause().stop().destroy()
        settle(500)
        // The cookie AppSettings kept is handed to the new start.
        return startApp(AppSettings.getInstance().cookie).also { settle() } // the start's account calls (log-out, details) come back
    }

    /** The profile's name or e-mail field ([group]) edited to [value] with its pencil and apply buttons. */
    private fun edit(activity: MainActivity, group: Int, value: String) {
        val field = activity.topFragment!!.requireView().findViewById<View>(group)
        // The pencil switches the field to editing, and apply sends the value.
        field.findViewById<View>(R.id.editUserFieldIcon).performClick()
        field.findViewById<EditText>(R.id.profileUserNameEdit).setText(value)
        field.findViewById<View>(R.id.applyButton).performClick()
        settle()
    }

    /**
     * Reads the account on each call, so every check sees the server's latest values.
     */
    private fun serverAccount() = WelvitecServer.state().accountForPhone(phone)

    @Test
    fun profileSavesTheNameAndEmailAndRefusesEmptyOrMalformedValues() {
        val activity = startApp()
        logIn(activity)
        edit(activity, R.id.groupUserName, "Aoife Byrne")
        edit(activity, R.id.groupUserEmail, "aoife@example.ie")
        assertEquals("Aoife Byrne", serverAccount().get("CustomerName").asString)
        assertEquals("aoife@example.ie", serverAccount().get("EmailAddress").asString)

        // A blank name and an e-mail without a domain must both be refused, leaving the saved
        // values on the server and on screen.
        edit(activity, R.id.groupUserName, " ")
        edit(activity, R.id.groupUserEmail, "aoife@")
        assertEquals("Aoife Byrne", serverAccount().get("CustomerName").asString)
        assertEquals("aoife@example.ie", serverAccount().get("EmailAddress").asString)
        val shown = texts(activity.topFragment!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Aoife Byrne", "aoife@example.ie")))
    }

    @Test
    fun logOutFromTheProfileEndsTheSession() {
        val activity = startApp()
        logIn(activity)
        // Takes the session token from the cookie text between "=" and the first ";". For example
        // "name=abc; path=/" gives "abc".
        val token = AppSettings.getInstance().cookie.substringAfter("=").substringBefore(";")
        activity.topFragment!!.requireView().findViewById<View>(R.id.groupLogout).performClick()
        settle()
        // Logging out empties the kept cookie and closes the server session for the token read
        // before the tap.
        assertEquals("", AppSettings.getInstance().cookie)
        assertEquals(null, WelvitecServer.state().userIdForSession(token))
        assertEquals(activity.getString(R.string.Sign_In), activity.findViewById<TextView>(R.id.menuProfile).text.toString())
    }

    @Test
    fun aLoginWithoutRememberMeEndsAtTheNextStart() {
        // SharedPreferenceManager's static instance outlives a test: "remember me" chosen in an earlier one is forgotten here
        val first = startAppController { SharedPreferenceManager.getInstance().saveRememberUser(false) }
        logIn(first.get(), remember = false)
        // Remember-user is false, so after restart the login must be gone and the drawer back to
        // Sign In.
        val next = restart(first)
        assertEquals("", AppSettings.getInstance().cookie)
        assertEquals(next.getString(R.string.Sign_In), next.findViewById<TextView>(R.id.menuProfile).text.toString())
    }

    @Test
    fun anUnauthorizedAnswerClearsTheLoginAndReturnsToTheRoot() {
        val activity = startApp()
        // the name edit, then the SMS-offers switch, each answered 401 once the server closed the session
        listOf<() -> Unit>({ edit(activity, R.id.groupUserName, "Aoife Byrne") },
            { activity.topFragment!!.requireView().findViewById<View>(R.id.switchSms).performClick(); settle() }).forEach { step ->
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the drawer's Sign In lets one tap through a 300 ms
            // Each step logs in again, because the step before it cleared the login.
            logIn(activity)
            // Closing the session on the server makes the next account call answer 401.
            WelvitecServer.state().closeSession(AppSettings.getInstance().cookie.substringAfter("=").substringBefore(";"))
            step()
            assertEquals("", AppSettings.getInstance().cookie)
            assertTrue(activity.topFragment.toString(), activity.topFragment is MapFragment)
            assertEquals(activity.getString(R.string.Sign_In), activity.findViewById<TextView>(R.id.menuProfile).text.toString())
        }
    }

    @Test
    fun theSpecialOffersPopUpSendsTheEmailTheAccountAskedFor() {
        val first = startAppController()
        logIn(first.get(), remember = true)
        // Consent is not requested on restart, so the dialog that appears is the special offers
        // e-mail pop-up.
        serverAccount().getAsJsonObject("ConsentRequest").addProperty("RequestConsent", false)
        val activity = restart(first)
        val popUp = ShadowDialog.getLatestDialog()
        assertTrue(popUp.isShowing)
        popUp.findViewById<EditText>(R.id.editTextEmail).setText("aoife@")
        popUp.findViewById<View>(R.id.submitButton).performClick()
        // An invalid address shows the error inside the pop-up and sends nothing.
        assertEquals(activity.getString(R.string.Invalid_email_address), popUp.findViewById<TextView>(R.id.errorMessage).text.toString())
        popUp.findViewById<EditText>(R.id.editTextEmail).setText("aoife@example.ie")
        popUp.findViewById<View>(R.id.submitButton).performClick()
        settle()
        assertEquals("aoife@example.ie", serverAccount().get("EmailAddress").asString)
        // After the e-mail is sent, the account's EmailRequestMode is 0 on the server.
        assertEquals(0, serverAccount().get("EmailRequestMode").asInt)
        assertFalse(popUp.isShowing)
    }

    @Test
    fun theConsentDialogSendsTheAnswerToTheServer() {
        val first = startAppController()
        logIn(first.get(), remember = true)
        // EmailRequestMode 0 leaves consent as the request shown on restart, so the latest dialog
        // is the consent dialog.
        serverAccount().addProperty("EmailRequestMode", 0)
        restart(first)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the server's MessageText exactly.
        assertEquals(serverAccount().getAsJsonObject("ConsentRequest").get("MessageText").asString,
            dialog.findViewById<TextView>(R.id.consent_message).text.toString())
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        settle()
        // Confirming records consent on the server and turns off the pending request.
        assertTrue(serverAccount().get("ConsentGiven").asBoolean)
        assertFalse(serverAccount().getAsJsonObject("ConsentRequest").get("RequestConsent").asBoolean)
        assertFalse(dialog.isShowing)
    }
}
