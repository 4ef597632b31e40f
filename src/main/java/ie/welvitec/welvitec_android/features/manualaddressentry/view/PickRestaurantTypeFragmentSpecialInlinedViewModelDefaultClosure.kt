/*
 * Returns the fragment it was built with; a Fragment is a ViewModelStoreOwner, so it fits where an
 * owner producer is expected.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.fragment.app.Fragment

class PickRestaurantTypeFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
