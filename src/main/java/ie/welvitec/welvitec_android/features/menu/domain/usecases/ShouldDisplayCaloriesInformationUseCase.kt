package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

class ShouldDisplayCaloriesInformationUseCase(
    private val appSettings: AppSettings
) {

    /** Calorie information goes with the menu where menus must show it: white labels of the United Kingdom. */
    operator fun invoke(): Boolean =
        appSettings.appConfig?.countryCode.equals(UNITED_KINGDOM, ignoreCase = true)

    private companion object {
        // An ISO country code, compared ignoring case. A null config or a null country code
        // compares false.
        const val UNITED_KINGDOM = "GB"
    }
}
