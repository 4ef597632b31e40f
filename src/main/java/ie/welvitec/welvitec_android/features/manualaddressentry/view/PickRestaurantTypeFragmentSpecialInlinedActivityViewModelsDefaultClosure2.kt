/*
 * Yields creation extras for a view model, preferring the caller's producer and otherwise using
 * the hosting activity's defaults.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PickRestaurantTypeFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reached only when no producer was passed; requireActivity throws if the fragment is
        // detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
