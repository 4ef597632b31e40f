package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** True while the user has not ticked "remember me": such a login ends at the next start of the app. */
class ShouldUserNotBeRememberedUseCase(
    private val sharedPreferenceManager: SharedPreferenceManager
) {
    /**
     * Negated, so true means "not remembered". The flag is saved by LoginWithSmsCodeUseCase.
     */
    operator fun invoke(): Boolean = !sharedPreferenceManager.isUserRemembered
}
