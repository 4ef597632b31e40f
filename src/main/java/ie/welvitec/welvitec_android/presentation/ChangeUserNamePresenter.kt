/*
 * Fills in ChangeUserPropertyPresenterBase's field type, value check and save request for the name
 * field, and stores the account the server returns.
 */
package ie.welvitec.welvitec_android.presentation

import ie.welvitec.welvitec_android.data.dto.account.CustomerNameDTO
import ie.welvitec.welvitec_android.presentation.view.ChangeUserPropertyMvpView
import moxy.InjectViewState

/** Saves the customer's name from the profile screen. */
@InjectViewState
class ChangeUserNamePresenter : ChangeUserPropertyPresenterBase() {

    override val fieldType = ChangeUserPropertyMvpView.UserPropertyEnum.NAME

    /**
     * Rejects empty and whitespace-only input, such as three spaces.
     */
    override fun checkValue(currentValue: String): Boolean = currentValue.isNotBlank()

    override fun changeUserProperty(field: String) {
        // Trimmed before sending, so "  abc " is saved as "abc"; checkValue guarantees that some
        // text is left after trimming.
        mAccountRestService.changeName(CustomerNameDTO(field.trim())).execute(
            { response ->
                if (response.isSuccess) {
                    mAppSettings.userAccountDetails = response.data
                    mAppSettings.save()
                } else {
                    // Refusals pass the server's user message to the view.
                    viewState.onChangeFieldFailed(fieldType, Exception(response.userMessage))
                }
            },
            { error -> if (!isUnauthorized(error)) viewState.onChangeFieldFailed(fieldType, Exception(error)) }
        )
    }
}
