/*
 * Sends this device's push token to the server from outside a presenter, resolving the REST
 * service, app settings and schedulers through Koin.
 */
package ie.welvitec.welvitec_android.presentation

import android.content.Context
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.SupportRestServiceRx
import ie.welvitec.welvitec_android.data.dto.app.UpdateFCMTokenDTO
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/** Sends a new Firebase push token of this device to the server. */
class UpdateFcmTokenRequest : KoinComponent {

    private val service: SupportRestServiceRx by inject()
    private val appSettings: AppSettings by inject()
    private val schedulers: SchedulerProvider by inject()

    /**
     * The request carries the white-label id and device id from appSettings. It subscribes on the
     * io scheduler with no observeOn, so nothing is moved to the main thread, and both a refusal
     * and an error are only logged.
     */
    fun updateToken(token: String, context: Context): Disposable =
        service.updateFcmToken(UpdateFCMTokenDTO(appSettings.whiteLabelId, token, appSettings.deviceId))
            .subscribeOn(schedulers.io())
            .subscribe(
                { response -> if (!response.isSuccess) Timber.w("FCM token refused: %s", response.developerMessage) },
                { error -> Timber.e(error, "FCM token not sent") }
            )
}
