/*
 * Wraps a Kotlin function as an androidx Observer, so each value passed to onChanged goes straight
 * to that function.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DeliveryAddressFormFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers are equal when their wrapped functions are equal, and hashCode uses the same
     * function so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && (this as FunctionAdapter).getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return (this as FunctionAdapter).getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
