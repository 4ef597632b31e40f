package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** A user is logged in while the app holds a session cookie. */
class GetIsUserLoggedInUseCase(
    private val appSettings: AppSettings
) {
    operator fun invoke(): Boolean = appSettings.cookie.isNotEmpty()
}
