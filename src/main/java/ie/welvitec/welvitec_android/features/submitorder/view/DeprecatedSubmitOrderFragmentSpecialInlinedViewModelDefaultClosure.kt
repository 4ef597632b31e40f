/*
 * Returns the Fragment it was constructed with on every invoke, as a zero-argument producer.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.fragment.app.Fragment

class DeprecatedSubmitOrderFragmentSpecialInlinedViewModelDefaultClosure(val thisViewModel: Fragment): Function0<Fragment> {
    override fun invoke() = thisViewModel
}
