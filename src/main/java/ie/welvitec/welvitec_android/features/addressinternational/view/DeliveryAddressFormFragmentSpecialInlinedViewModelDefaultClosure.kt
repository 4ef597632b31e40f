/*
 * Holds one Fragment and returns that same instance, captured at construction, each time it is
 * invoked.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
class DeliveryAddressFormFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
