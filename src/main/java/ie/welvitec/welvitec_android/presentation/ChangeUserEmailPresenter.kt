/*
 * Fills in ChangeUserPropertyPresenterBase's field type, value check and save request for the
 * e-mail field.
 */
package ie.welvitec.welvitec_android.presentation

import android.util.Patterns
import ie.welvitec.welvitec_android.data.dto.account.CustomerEmailDTO
import ie.welvitec.welvitec_android.presentation.view.ChangeUserPropertyMvpView
import moxy.InjectViewState

/** Saves the customer's e-mail address from the profile screen. */
@InjectViewState
class ChangeUserEmailPresenter : ChangeUserPropertyPresenterBase() {

    override val fieldType = ChangeUserPropertyMvpView.UserPropertyEnum.EMAIL

    /**
     * matches() needs the whole string to fit Patterns.EMAIL_ADDRESS, so an address with
     * surrounding spaces or text fails the check.
     */
    override fun checkValue(currentValue: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(currentValue).matches()

    override fun changeUserProperty(field: String) {
        mAccountRestService.changeEmail(CustomerEmailDTO(field)).execute(
            { response ->
                if (response.isSuccess) {
                    // A successful answer's account replaces the stored one and is persisted at
                    // once.
                    mAppSettings.userAccountDetails = response.data
                    mAppSettings.save()
                } else {
                    // Refusals reach the view with the server's user message; transport errors do
                    // too unless isUnauthorized claims them.
                    viewState.onChangeFieldFailed(fieldType, Exception(response.userMessage))
                }
            },
            { error -> if (!isUnauthorized(error)) viewState.onChangeFieldFailed(fieldType, Exception(error)) }
        )
    }
}
