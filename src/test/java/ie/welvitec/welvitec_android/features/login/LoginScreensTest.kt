package ie.welvitec.welvitec_android.features.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.fragment.LoginSmsCodeFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.fragment.profile.ProfileFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer

/** Login, profile, log out and the account pop-ups, through the screens as the app opens them from its start. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    private val phone = "+353871234567"

    @After
    fun stopServer() = WelvitecServer.stop()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Drawer's Sign In → phone number (captcha stand-in) → the code the server sent → the next page. */
    private fun logIn(activity: MainActivity) {
        activity.findViewById<View>(R.id.menuProfile).performClick()
        settle(500)
        assertTrue(activity.topFragment is UserPhoneNumberFragment)
        activity.type(R.id.userPhoneNumber, phone)
        activity.findViewById<View>(R.id.confirmPhone).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is LoginSmsCodeFragment)
        val code = WelvitecServer.state().smsCode(phone).code
        // typed on the keyboard, one digit a field (each key's release moves on to the next field)
        listOf(R.id.inputNumber, R.id.inputNumber2, R.id.inputNumber3, R.id.inputNumber4).forEachIndexed { i, id ->
            val field = activity.findViewById<View>(id)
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
    }
}
