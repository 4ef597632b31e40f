package ie.welvitec.welvitec_android.features.profile.domain

import ie.welvitec.welvitec_android.model.AppSettings

/** The user is logged in while the session cookie is kept. */
class GetIsUserLoggedInUseCase(private val appSettings: AppSettings) {
    /**
     * Only the cookie's presence is checked: null or empty means logged out.
     */
    operator fun invoke(): Boolean = !appSettings.cookie.isNullOrEmpty()
}
