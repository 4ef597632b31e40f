package ie.welvitec.welvitec_android.presentation.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Both events are one-shot, so a recreated activity does not react to them twice.
 */
interface MainActivityMvpView : BaseMvpVeiw {

    /** The app comes back after more than Constants.STATE_TO_LONG_INTERVAL_MS in the background. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onStateTooLong()

    /** The basket was left unchanged too long and has been emptied. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTimeForClearBasketChecked()
}
