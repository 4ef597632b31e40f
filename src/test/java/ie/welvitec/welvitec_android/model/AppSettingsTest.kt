/*
 * Saves a login cookie, login time and developer options through AppSettings, then builds a new
 * AppSettings on the same context to show they reload. It also reads the login keys straight from
 * the preferences file named by the package name plus PREF_NAME.
 */
package ie.welvitec.welvitec_android.model

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Test
    fun loginAndDeveloperOptionsSurviveARestart() {
        val context = RuntimeEnvironment.getApplication()
        val settings = AppSettings(context)
        settings.setCookie(".ASPXAUTH=token")
        settings.setmTimeLogin(1234L)
        settings.developerOptions.setWlidDefaultEnable(false)
        settings.developerOptions.setWlidCustom(42)
        settings.save()

        val restarted = AppSettings(context)

        assertEquals(".ASPXAUTH=token", restarted.cookie)
        // With the default white label switched off, whiteLabelId returns the custom value 42.
        assertEquals(42, restarted.whiteLabelId)
        // sibling apps read the login the way GlobalLoginUtil does
        val shared = context.getSharedPreferences(context.packageName + AppSettings.Param.PREF_NAME, Context.MODE_PRIVATE)
        assertEquals(".ASPXAUTH=token", shared.getString("cookie", ""))
        assertEquals(1234L, shared.getLong("timelogin", 0))
    }
}
