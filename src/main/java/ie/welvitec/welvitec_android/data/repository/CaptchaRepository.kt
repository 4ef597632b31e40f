/*
 * Supplies the captcha site key, keeping it in shared preferences with the time it was fetched.
 * getCaptchaSiteKey uses the saved key while it is under a day old, otherwise asks the account
 * service and stores the new key through saveSiteKey. captchaToken is only held here for callers.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.util.TimeProvider
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CaptchaRepository(
    private val accountRestService: AccountRestServiceRx,
    private val sharedPreferences: SharedPreferenceManager,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Token of the solved captcha challenge
     */
    var captchaToken: String? = null

    /**
     * Returns the saved site key while it is less than a day old, otherwise loads it from the server;
     * falls back to the saved key if the request fails
     */
    suspend fun getCaptchaSiteKey(): Result<String> = withContext(ioDispatcher) {
        val savedSiteKey = sharedPreferences.getCaptchaSiteKey()
        val savedLastUpdate = sharedPreferences.getCaptchaSiteKeyTimestamp()

        // A saved key is returned only when it is non-empty and fresh; both reads are asserted
        // non-null, so missing values throw here.
        if (savedSiteKey!!.isNotEmpty() && !savedLastUpdate!!.isExpired()) return@withContext Result.Success(savedSiteKey.toString())

        val response = accountRestService.getCaptchaSiteKey()
        return@withContext when {
            response.isSuccessfulResponse() -> {
                val actualSiteKey = response.data.siteKey
                saveSiteKey(actualSiteKey)
                Result.Success(actualSiteKey)
            }

            else -> {
                // After a failed request, any non-empty saved key is still returned, even an
                // expired one; only an empty one yields a Failure with the server's code and
                // messages.
                if (savedSiteKey!!.isNotEmpty()) Result.Success(savedSiteKey.toString())
                else Result.Failure(
                    WelviTecServerException(
                        response.code,
                        response.userMessage,
                        response.developerMessage
                    )
                )
            }
        }
    }

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix makes the product a Long.
         */
        const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
    }
    /**
     * The comparison is strictly greater: a key saved 90,000,000 ms ago is expired, but one saved
     * exactly 86,400,000 ms ago is not.
     */
    private fun Long.isExpired() = TimeProvider.getCurrentTimeMillis() - this > ONE_DAY_IN_MILLIS

    private fun saveSiteKey(siteKey: String) {
        sharedPreferences.saveCaptchaSiteKey(siteKey)
        sharedPreferences.saveCaptchaSiteKeyTimestamp(TimeProvider.getCurrentTimeMillis())
    }

}
