package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import android.net.Uri
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/**
 * After a 3-D Secure page: the app came back through the payment's return link (Handle3DSClientSecretUseCase kept its
 * client secret) when that secret is the one in the order's redirect URI; then the payment is still being confirmed.
 */
class Callback3DSClientSecretUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {

    fun hasSameClientSecret(redirectUri: String?): Boolean {
        val stored = sharedPreferenceManager.get3DSClientSecret() ?: return false
        // A null URI, or one without the client secret parameter, gives null, which never equals
        // the stored string.
        return redirectUri?.let { clientSecretOf(it) } == stored
    }

    fun clear3DSClientSecret() {
        sharedPreferenceManager.remove3DSClientSecret()
    }

    companion object {
        const val CLIENT_SECRET_PARAMETER = "payment_intent_client_secret"

        /**
         * For example, `...?payment_intent_client_secret=abc` gives "abc". A URI without the
         * parameter gives null.
         */
        fun clientSecretOf(uri: String): String? = Uri.parse(uri).getQueryParameter(CLIENT_SECRET_PARAMETER)
    }
}
