package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.model.AppSettings
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import timber.log.Timber

class WelvitecIntercom(private val appSettings: AppSettings) {

    fun registerIdentifiedUser(accountDetails: AccountDetailDTO) {

        val userId = accountDetails.userId

        val whiteLabelUserId = getWhiteLabelUserId(userId)

        Intercom.client().registerIdentifiedUser(Registration().withUserId("" + whiteLabelUserId))
        Timber.d("response != null, white label userId == %s", whiteLabelUserId)

        appSettings.updateIntercomParamsOnServer()
    }

    private fun getWhiteLabelUserId(userId: Int): String {
        return "${appSettings.getWhiteLabelId()}-$userId"
    }

    fun registerUnidentifiedUser() {
        Intercom.client().registerUnidentifiedUser()
        Timber.d("response == null, user unregistered")
    }
}
