/*
 * Sends user identity and profile data to Mixpanel. Both public methods identify the device id,
 * track a "Login success" event and set phone, name and email people properties. One takes these
 * values from account details, the other blanks them. Any exception is caught and logged, so a
 * failure never reaches the caller.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.model.AppSettings
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class WelvitecMixPanel(val context: Context) {

    /**
     * The instance is fetched once when this object is built, using the token present at that
     * moment. Later config changes do not affect it.
     */
    private val mixPanel: MixpanelAPI = getMixPanel()

    fun populateMixPanelWithAccountDetailsData(accountDetails: AccountDetailDTO) {
        try {
            populateMixPanelWithBaseValues()

            val people = mixPanel.people
            people.identify(AppSettings.getInstance().getDeviceId())

            val mixPanelProperties = JSONObject()
            addAccountDetailsToProperties(mixPanelProperties, accountDetails)
            people.set(mixPanelProperties)

        } catch (ex: Exception) {
            Timber.e(ex,"error populating Mix Panel")
        }
    }

    @Throws(JSONException::class)
    private fun addAccountDetailsToProperties(
        mixPanelProperties: JSONObject,
        accountDetails: AccountDetailDTO
    ) {
        mixPanelProperties.put("phone", accountDetails.phoneNumber)
        mixPanelProperties.put("name", accountDetails.customerName)
        // A null email is stored as an empty string.
        mixPanelProperties.put("email", if (accountDetails.emailAddress == null) "" else accountDetails.emailAddress)
    }

    private fun populateMixPanelWithBaseValues() {
        val deviceId = AppSettings.getInstance().getDeviceId()

        // The device id is used as both the event identity and the people identity.
        mixPanel.identify(deviceId)

        mixPanel.track("Login success")
    }

    fun populateMixPanelWithEmptyProperties() {
        try {
            // "Login success" is tracked even when no account details are available.
            populateMixPanelWithBaseValues()

            val people = mixPanel.people
            people.identify(AppSettings.getInstance().getDeviceId())

            val mixPanelProperties = JSONObject()
            addEmptyDetailsToProperties(mixPanelProperties)

            people.set(mixPanelProperties)

        } catch (ex: Exception) {
            Timber.e(ex,"error populating Mix Panel")
        }
    }

    @Throws(JSONException::class)
    private fun addEmptyDetailsToProperties(mixPanelProperties: JSONObject) {
        mixPanelProperties.put("phone", "")
        mixPanelProperties.put("name", "")
        mixPanelProperties.put("email", "")
    }

    private fun getMixPanel(): MixpanelAPI {
        val appConfig = AppSettings.getInstance().appConfig
        // A missing config or token falls back to an empty token.
        val token = appConfig?.mixpanelToken ?: ""
        return MixpanelAPI.getInstance(context, token, false)

    }
}
