package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** The app was opened by a 3-D Secure return link: keep the payment's client secret for the submit screen (Callback3DSClientSecretUseCase). */
class Handle3DSClientSecretUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {

    /**
     * A link with no client secret leaves the stored secret unchanged.
     */
    operator fun invoke(uri: String) {
        Callback3DSClientSecretUseCase.clientSecretOf(uri)?.let { sharedPreferenceManager.save3DSClientSecret(it) }
    }
}
