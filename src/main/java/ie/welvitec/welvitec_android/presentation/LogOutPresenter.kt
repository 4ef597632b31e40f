package ie.welvitec.welvitec_android.presentation

import android.content.Context
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.presentation.view.LogOutMvpView
import ie.welvitec.welvitec_android.util.WelvitecIntercom
import ie.welvitec.welvitec_android.util.WelvitecMixPanel
import moxy.InjectViewState
import org.koin.core.component.inject

/** Ends the session on the server and forgets it on the device. */
@InjectViewState
class LogOutPresenter : BasePresenter<LogOutMvpView>() {

    private val accountRestService: AccountRestServiceRx by inject()

    fun logOut(context: Context) {
        // Without a cookie there is no server session to end, so only the device state is cleared.
        if (appSettings.cookie.isNotEmpty()) {
            // the session is forgotten once the server was told (the call still carries the cookie)
            accountRestService.logout().execute({ forgetSession(context) }, { forgetSession(context) })
        } else {
            forgetSession(context)
        }
    }

    /**
     * Runs whether the server call succeeded or failed, so the device always ends up logged out.
     */
    private fun forgetSession(context: Context) {
        preferences.saveUserLoggedOut()
        appSettings.userAccountDetails = null
        // The empty cookie marks the user as logged out; logOut and ProfileDetailPresenter test
        // for it.
        appSettings.setCookie("")
        appSettings.setmTimeLogin(System.currentTimeMillis())
        appSettings.save()
        // Analytics and support identities are reset only after the cleared session has been
        // saved.
        WelvitecIntercom(appSettings).registerUnidentifiedUser()
        WelvitecMixPanel(context).populateMixPanelWithEmptyProperties()
        viewState.onLogOut()
    }
}
