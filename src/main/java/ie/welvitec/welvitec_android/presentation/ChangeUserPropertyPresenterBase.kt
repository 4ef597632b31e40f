/*
 * Drives editing of one user property. editState records the starting value, the view reports
 * edits through setCurrentValue, and saveButtonPressed rejects unchanged or invalid input before
 * saving. Subclasses supply fieldType and the save call, and may override checkValue.
 */
package ie.welvitec.welvitec_android.presentation

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.presentation.view.ChangeUserPropertyMvpView

import moxy.InjectViewState

import org.koin.core.component.inject

@InjectViewState
abstract class ChangeUserPropertyPresenterBase : BasePresenter<ChangeUserPropertyMvpView>() {

    protected val mAccountRestService: AccountRestServiceRx by inject()
    protected val mAppSettings: AppSettings by inject()

    /**
     * Both start empty, so a save before editState with no edits fails as "Equal values".
     */
    private var mStartValue: String = ""
    private var mCurrentValue: String = ""

    fun setCurrentValue(currentValue: String) {
        mCurrentValue = currentValue
    }

    fun editState(initialValue: String) {
        mStartValue = initialValue
        mCurrentValue = initialValue
        viewState.onEdit(fieldType)
    }

    fun saveButtonPressed() {
        // E.g. start "Ann" and current "Ann" reports "Equal values", and nothing is saved.
        if (mStartValue == mCurrentValue) {
            viewState.onChangeFieldFailed(fieldType, Exception("Equal values"))
            return
        }

        if (!checkValue(mCurrentValue)) {
            viewState.onChangeFieldFailed(fieldType, Exception("Invalid value"))
            return
        }

        // The view is told before the subclass's save request starts.
        viewState.onSave(fieldType)
        changeUserProperty(mCurrentValue)
    }

    /**
     * By default every value passes, including an empty one.
     */
    open fun checkValue(currentValue: String): Boolean = true

    fun looseFocus() {
        viewState.onChangeFieldFailed(fieldType, Exception("Loosed focus"))
    }

    abstract fun changeUserProperty(field: String)

    abstract val fieldType: ChangeUserPropertyMvpView.UserPropertyEnum
}
