/*
 * Fetches a DeliveryAddressDTOMapper from the Koin scope tied to the given component, passing the
 * optional qualifier and parameter producer straight through.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.content.ComponentCallbacks
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PickRestaurantTypeFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<Any?> {
    /**
     * Narrowing the Function0<Any?> result to the mapper type lets callers get a typed value
     * without casting.
     */
    override fun invoke(): DeliveryAddressDTOMapper {
        return callbacks.getKoinScope()
            .get(DeliveryAddressDTOMapper::class, qualifier, parameters)
    }
}
