/*
 * updateProfileDetails refreshes the stored account and reports it to the Moxy view, while
 * submitEmailAddress saves an e-mail and reports through LiveData instead. Both store a successful
 * server account in appSettings and persist it before reporting.
 */
package ie.welvitec.welvitec_android.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.Resource
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.CustomerEmailDTO
import ie.welvitec.welvitec_android.presentation.view.ProfileDetailMvpView
import ie.welvitec.welvitec_android.util.WelvitecIntercom
import ie.welvitec.welvitec_android.util.WelvitecMixPanel
import moxy.InjectViewState
import org.koin.core.component.inject

/** Loads the logged-in user's account (kept in AppSettings) and sends the e-mail asked for by the special-offers pop-up. */
@InjectViewState
class ProfileDetailPresenter : BasePresenter<ProfileDetailMvpView>() {

    private val accountRestService: AccountRestServiceRx by inject()

    fun updateProfileDetails(context: Context) {
        // Without a session cookie no request is sent; the view gets a null account with the
        // current app config.
        if (appSettings.cookie.isEmpty()) {
            viewState.onUpdateProfileSuccess(null, appSettings.appConfig)
            return
        }
        accountRestService.getAccountDetails().execute(
            { response ->
                val account = response.data
                appSettings.userAccountDetails = account
                appSettings.save()
                // Intercom and Mixpanel get the fresh account before the view is told.
                WelvitecIntercom(appSettings).registerIdentifiedUser(account)
                WelvitecMixPanel(context).populateMixPanelWithAccountDetailsData(account)
                viewState.onUpdateProfileSuccess(account, appSettings.appConfig)
            },
            { error -> if (!isUnauthorized(error)) viewState.onUpdateProfileFailed(error) }
        )
    }

    fun submitEmailAddress(email: String): LiveData<Resource<*>> {
        // Starts as loading, so an observer sees progress at once, until a callback replaces the
        // value.
        val result = MutableLiveData<Resource<*>>(Resource.loading(null))
        accountRestService.changeEmail(CustomerEmailDTO(email)).execute(
            { response ->
                if (response.isSuccess) {
                    appSettings.userAccountDetails = response.data
                    appSettings.save()
                    result.value = Resource.success(response.data)
                } else {
                    // A refusal becomes an error that carries the server's user message.
                    result.value = Resource.error(response.userMessage, null)
                }
            },
            { error -> if (!isUnauthorized(error)) result.value = Resource.error(error.message ?: "", null) }
        )
        // Returned before the request completes; after an unauthorized error the value stays
        // loading, and an error without a message gives an empty one.
        return result
    }
}
