/*
 * Gets the loaded cuisine types; AddToEndSingleStrategy keeps the last list, so a recreated view
 * receives it again.
 */
package ie.welvitec.welvitec_android.presentation.view

import ie.welvitec.welvitec_android.dao.model.CuisineType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CuisineTypesMvpView : BaseMvpVeiw {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onLoadCuisineTypes(cuisineTypes: List<CuisineType>)
}
