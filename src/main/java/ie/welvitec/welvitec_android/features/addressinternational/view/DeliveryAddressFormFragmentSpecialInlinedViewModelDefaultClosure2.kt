/*
 * Resolves AddressViewModel through Koin when invoked, using the qualifier, parameters and
 * producers captured at construction. The owner and extras producers run only at call time, not
 * when this object is built.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("ClassName")
class DeliveryAddressFormFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Extras come from extrasProducer, or from the fragment's default creation extras when there
     * is no producer or it returns null. No key is passed.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        AddressViewModel::class, ownerProducer().viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier, fragment.getKoinScope(), parameters
    )
}
