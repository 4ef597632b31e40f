/*
 * Supplies the activity's default factory on demand; calling it before the fragment is attached
 * makes requireActivity throw.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PickRestaurantTypeFragmentSpecialInlinedActivityViewModelsDefaultClosure6(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
