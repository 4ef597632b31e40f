/*
 * Sets up process-wide services and posts push messages. onCreate stores the instance in the
 * companion's application, plants Timber's DebugTree, starts Koin with appModules, initialises the
 * database and location singletons and creates the notification channel. showNotification posts on
 * that channel with a tap intent for MainActivity, and onTerminate stops Koin and removes the
 * Timber trees.
 */
package ie.welvitec.welvitec_android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.di.appModules
import ie.welvitec.welvitec_android.logging.DebugTree
import ie.welvitec.welvitec_android.model.LocationSingleton
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

class WelvitecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so application is set before any later step of onCreate runs; reading it
        // before onCreate throws UninitializedPropertyAccessException.
        application = this

        Timber.plant(DebugTree())

        startKoin {
            androidContext(this@WelvitecApplication)
            modules(appModules)
        }

        DaoServiceFactory.getInstance().init(this)
        LocationSingleton.getInstance().init(this)

        createNotificationChannel(this)
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        stopKoin()
        Timber.uprootAll()
        super.onTerminate()
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "welvitec_notifications"
        private const val MAIN_ACTIVITY = "ie.welvitec.welvitec_android.MainActivity"
        private const val ARG_PUSH_MESSAGE = "pushMessage"

        lateinit var application: WelvitecApplication

        private fun createNotificationChannel(context: Context) {
            // Notification channels exist only from API 26; on older versions NotificationCompat
            // ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
        }

        /**
         * Shows a push message; tapping it opens MainActivity, which shows the message in a dialog.
         */
        @JvmStatic
        fun showNotification(context: Context, title: String?, message: String) {
            // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity forward and hands
            // it the message through onNewIntent, instead of stacking a new instance.
            val intent = Intent().setClassName(context.packageName, MAIN_ACTIVITY)
                .putExtra(ARG_PUSH_MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The message's hash is the request code, so different messages get separate
            // PendingIntents, each with its own extras; the same text reuses one PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes it. FLAG_IMMUTABLE is required from API 31.
            val pendingIntent = PendingIntent.getActivity(
                context, message.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title ?: context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            // Using the same hash as the notification id means a repeated message replaces its
            // earlier notification instead of adding another.
            NotificationManagerCompat.from(context).notify(message.hashCode(), notification)
        }
    }
}
