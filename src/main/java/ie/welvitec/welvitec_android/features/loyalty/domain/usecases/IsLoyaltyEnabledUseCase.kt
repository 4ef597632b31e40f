package ie.welvitec.welvitec_android.features.loyalty.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the app config turns on the loyalty (stamp card) banner after an order. */
class IsLoyaltyEnabledUseCase(private val appSettings: AppSettings) {

    /**
     * False while the app config or its feature list is missing.
     */
    operator fun invoke(): Boolean = appSettings.appConfig?.features?.contains(LOYALTY_FEATURE) ?: false

    companion object {
        const val LOYALTY_FEATURE = "LOYALTY"
    }
}
