package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the app config turns on live order status (the newer submit-order and history screens). */
class IsOrderStatusOnUseCase(private val appSettings: AppSettings) {

    /**
     * Off while there is no config or feature list. The feature name must match exactly.
     */
    operator fun invoke(): Boolean = appSettings.appConfig?.features?.contains(ORDER_STATUS_FEATURE) ?: false

    companion object {
        const val ORDER_STATUS_FEATURE = "ORDER_STATUS"
    }
}
