package ie.welvitec.welvitec_android.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Base of the app's Moxy views: told when the server refused the session (the user was logged out). */
interface BaseMvpVeiw : MvpView {

    /**
     * One execution: the view reacts once, and the event is not replayed when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onUnauthorized()
}
