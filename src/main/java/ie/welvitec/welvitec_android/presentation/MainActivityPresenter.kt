package ie.welvitec.welvitec_android.presentation

import ie.welvitec.welvitec_android.Constants
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import ie.welvitec.welvitec_android.presentation.view.MainActivityMvpView
import moxy.InjectViewState
import org.koin.core.component.inject
import timber.log.Timber

/**
 * MainActivity's session rules: a basket left unchanged too long is emptied, a return after a long time in the
 * background restarts from the root screen; also the phone number format of the user's location and the answer
 * to the server's consent request.
 */
@InjectViewState
class MainActivityPresenter : BasePresenter<MainActivityMvpView>() {

    private val sharingRestService: SharingRestServiceRx by inject()
    private val accountRestService: AccountRestServiceRx by inject()

    /** When the activity was last stopped (0 = not since the last resume). */
    private var stoppedAt: Long = 0

    fun onResume() {
        val now = System.currentTimeMillis()

        val lastTimeChangingBasket = appSettings.lastTimeChangingBasket
        // 0 means the basket has not been changed. The gap must be strictly longer than the
        // interval, so a resume exactly at the limit keeps the basket.
        if (lastTimeChangingBasket != 0L && now - lastTimeChangingBasket > Constants.STATE_TO_LONG_INTERVAL_MS) {
            basket.clearBasket()
            // Saved right away so the emptied basket is what gets stored.
            appSettings.save()
            viewState.onTimeForClearBasketChecked()
        }

        // Measured only if onStop ran since the last resume, so the first resume after launch
        // never triggers this.
        if (stoppedAt != 0L && now - stoppedAt > Constants.STATE_TO_LONG_INTERVAL_MS) {
            viewState.onStateTooLong()
        }
        // Reset so a resume without a stop in between is not measured against an old stop time.
        stoppedAt = 0
    }

    fun onStop() {
        stoppedAt = System.currentTimeMillis()
    }

    /** Loads the phone number prefix and length used where the user is, into the app config. */
    fun formatPhoneNumber(latitude: Double, longitude: Double) {
        sharingRestService.getPhoneNumberConfig(latitude, longitude).execute(
            { response ->
                val appConfig = appSettings.appConfig
                // Without a stored app config, the phone number answer is dropped rather than
                // saved on its own.
                if (appConfig != null) {
                    appSettings.setAppConfig(appConfig.copy(phoneNumberConfig = response.data))
                    appSettings.save()
                }
            },
            { error -> if (!isUnauthorized(error)) Timber.e(error, "Phone number format not loaded") }
        )
    }

    /** Sends the user's answer to the server's consent request. */
    fun sendConsentAnswer(accepted: Boolean) {
        // The server answers with the updated account, which replaces the stored one.
        accountRestService.answerConsent(mapOf("Accepted" to accepted)).execute(
            { response ->
                appSettings.userAccountDetails = response.data
                appSettings.save()
            },
            { error -> if (!isUnauthorized(error)) Timber.e(error, "Consent answer not sent") }
        )
    }
}
