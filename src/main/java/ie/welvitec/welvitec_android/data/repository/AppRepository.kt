/*
 * Loads the app configuration as an Rx Single and stores a given configuration in AppSettings; a
 * caller subscribes to getAppConfig and passes the AppConfigDTO to saveAppConfig itself.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

class AppRepository(
    private val sharingRestServiceRx: SharingRestServiceRx,
    private val appSettings: AppSettings
) {

    fun getAppConfig(): Single<ResponseServerModel<AppConfigDTO>>{
        return sharingRestServiceRx.getAppConfig()
    }

    fun saveAppConfig(appConfig: AppConfigDTO){
        // Both writes hold AppSettings.restaurantsWasLoadedLock, so code synchronizing on that
        // lock sees either both settings updated or neither.
        synchronized(AppSettings.restaurantsWasLoadedLock) {
            appSettings.setContactFormById(appConfig.contactFormType)
            appSettings.setAppConfig(appConfig)
        }
    }
}
