/*
 * Navigation commands that open a restaurant's menu or its list of concession stores. Both use
 * OneExecutionStateStrategy, so a view that attaches later does not receive them again.
 */
package ie.welvitec.welvitec_android.presentation.view

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ConcessionStoreMvpView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRestaurantMenu(summary: RestaurantSummary)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openConcessionStoreList(restaurant: RestaurantSummary, concessionStores: ArrayList<ConcessionStore>)
}
