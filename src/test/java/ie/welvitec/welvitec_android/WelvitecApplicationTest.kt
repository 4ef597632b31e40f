/*
 * Checks what Robolectric's application brings up at start. The application must be a
 * WelvitecApplication, its static application field must point to it, and Koin must resolve the
 * app's singletons. The second test posts a push-style notification and checks that its content
 * intent opens MainActivity with the message in the extra "pushMessage".
 */
package ie.welvitec.welvitec_android

import android.app.NotificationManager
import android.content.Context
import ie.welvitec.welvitec_android.features.drawermenu.view.DrawerMenuViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelvitecApplicationTest {

    @Test
    fun applicationStartsKoinWithTheAppGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WelvitecApplication)
        // assertSame passes only when the static field holds this exact instance.
        assertSame(app, WelvitecApplication.application)

        val koin = GlobalContext.get()
        // Koin must return the same objects that getInstance returns, so code reaching them either
        // way shares one state.
        assertSame(AppSettings.getInstance(), koin.get<AppSettings>())
        assertSame(SharedPreferenceManager.getInstance(), koin.get<SharedPreferenceManager>())
        assertNotNull(koin.get<LanguageSelectHelper>())
        assertNotNull(koin.get<DrawerMenuViewModel>())
    }

    @Test
    fun pushMessageNotificationOpensMainActivityWithTheMessage() {
        val app = RuntimeEnvironment.getApplication()

        WelvitecApplication.showNotification(app, "Order", "Your order is on its way")

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if no notification, or more than one, was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The Robolectric shadow of the PendingIntent gives back the Intent it was built from.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ie.welvitec.welvitec_android.MainActivity", intent.component?.className)
        assertEquals("Your order is on its way", intent.getStringExtra("pushMessage"))
    }
}
