package ie.welvitec.welvitec_android.features.gdpr.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The cookie settings screen: the "functional" row applies only when the white label runs a functional
 * third party (the Intercom chat).
 */
class UserDataSettingsViewModel(appSettings: AppSettings) : ViewModel() {

    /**
     * Fixed at construction; a null config or an empty app id both give false.
     */
    val shouldDisplayFunctionalCookiesInfo: LiveData<Boolean> =
        MutableLiveData(!appSettings.appConfig?.intercomAppId.isNullOrEmpty())
}
