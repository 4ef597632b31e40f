/*
 * Moxy view for editing one profile field; AddToEndSingleStrategy keeps only the latest call of
 * each command in the view state and replays it to a view that attaches again.
 */
package ie.welvitec.welvitec_android.presentation.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A profile field being edited (name or e-mail) on the profile screen. */
interface ChangeUserPropertyMvpView : BaseMvpVeiw {

    enum class UserPropertyEnum {
        NAME, EMAIL
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onEdit(property: UserPropertyEnum)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onSave(property: UserPropertyEnum)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onChangeFieldFailed(property: UserPropertyEnum, exception: Exception)
}
