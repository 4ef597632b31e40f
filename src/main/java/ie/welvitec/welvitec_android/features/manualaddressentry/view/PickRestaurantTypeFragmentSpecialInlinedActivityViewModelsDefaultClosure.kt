/*
 * Returns the hosting activity's ViewModelStore on each call; requireActivity throws when the
 * fragment is not attached to an activity.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PickRestaurantTypeFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
