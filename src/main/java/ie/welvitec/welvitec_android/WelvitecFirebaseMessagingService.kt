/*
 * Receives Firebase Cloud Messaging pushes and token refreshes: Intercom pushes go to the Intercom
 * client, and other pushes are shown through WelvitecApplication.showNotification only when their
 * notification body is non-empty. A new token is sent to Intercom, stored in AppSettings and
 * posted to the backend, with the pending upload held in mDisposable.
 */
package ie.welvitec.welvitec_android

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.presentation.UpdateFcmTokenRequest
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.disposables.Disposable

class WelvitecFirebaseMessagingService : FirebaseMessagingService() {
    private var mDisposable: Disposable? = null
    private val intercomPushClient = IntercomPushClient()


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)

        } else {
            val message = remoteMessage.notification?.body
            val messageTitle = remoteMessage.notification?.title
            if (!message.isNullOrEmpty())
                WelvitecApplication.showNotification(applicationContext, messageTitle, message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        intercomPushClient.sendTokenToIntercom(application, token)

        AppSettings.getInstance().setGCMId(token)
        // An earlier upload still running is disposed so only the request for the latest token
        // stays active.
        mDisposable?.dispose()
        mDisposable = UpdateFcmTokenRequest().updateToken(token, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }
}
