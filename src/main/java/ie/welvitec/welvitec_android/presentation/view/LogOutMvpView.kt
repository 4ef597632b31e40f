/*
 * Told once logging out has finished; OneExecutionStateStrategy means there is no replay on
 * reattach.
 */
package ie.welvitec.welvitec_android.presentation.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LogOutMvpView : BaseMvpVeiw {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onLogOut()
}
