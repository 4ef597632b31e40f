/*
 * Activity-level view model that sends the signed-in user's id to tracking when the view resumes
 * and passes a 3DS callback URI on to its use case. It also signals a logout when a logged-in user
 * should not be remembered. The logout is published as a one-shot Event on LiveData so that an
 * observer handles it only once. The user counts as logged in when appSettings holds a non-empty
 * cookie.
 */
package ie.welvitec.welvitec_android.features.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

class MainActivityViewModel(
    private val identifyUserTrackingEvent: IdentifyUserTrackingEvent,
    private val handle3DSClientSecretUseCase: Handle3DSClientSecretUseCase,
    private val shouldUserNotBeRememberedUseCase: ShouldUserNotBeRememberedUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _onLogoutUser = MutableLiveData<Event<Unit>>()
    val getOnLogoutUser: LiveData<Event<Unit>> = _onLogoutUser

    val isTestWlid: Boolean
        get() = false

    fun onViewResumed() {
        // When there are no account details, no tracking call is made.
        appSettings.userAccountDetails?.let {
            identifyUserTrackingEvent(it.userId.toString())
        }
    }

    fun handle3DSCallback(uriString: String?) {
        // A null URI is ignored.
        uriString?.let { handle3DSClientSecretUseCase(it) }
    }

    fun checkIfUserShouldBeLoggedOut() {
        if (isUserLoggedIn() && shouldUserNotBeRememberedUseCase()) {
            // Assigning value sets the LiveData synchronously, so this call must run on the main
            // thread.
            _onLogoutUser.value = Unit.toEvent()
        }
    }

    private fun isUserLoggedIn(): Boolean {
        return appSettings.cookie.isNotEmpty()
    }

}
