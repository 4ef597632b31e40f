/*
 * Fetches the config on the io scheduler and handles the reply on the ui scheduler, so the
 * LiveData can be set directly through value. The view model is also the error consumer, and
 * autoDispose ends the subscription together with the view model.
 */
package ie.welvitec.welvitec_android.features.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.autoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.model.AppSettings

/** Reloads the white label's app configuration from the server, keeps it in AppSettings and posts it. */
class AppConfigViewModel(
    private val appRepository: AppRepository,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _getAppConfigSuccess = MutableLiveData<AppConfigDTO?>()
    val getAppConfigSuccess: LiveData<AppConfigDTO?> = _getAppConfigSuccess

    fun updateAppConfig() {
        appRepository.getAppConfig()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .autoDispose(this)
            .subscribe({ response ->
                val appConfig = response.data
                // Saved before it is posted, so the stored copy is updated even when nothing
                // observes; response.data may be null and is passed on as is.
                appRepository.saveAppConfig(appConfig)
                _getAppConfigSuccess.value = appConfig
            }, this)
    }
}
