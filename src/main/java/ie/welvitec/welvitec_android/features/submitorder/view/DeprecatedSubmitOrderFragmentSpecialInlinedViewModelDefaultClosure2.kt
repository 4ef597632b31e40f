/*
 * Builds a DeprecatedSubmitOrderViewModel on demand through Koin's resolveViewModel. The fragment
 * passed in supplies the Koin scope and, when needed, fallback creation extras. The owner comes
 * from ownerProducer, the extras from extrasProducer and the parameters from a lazy producer.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeprecatedSubmitOrderFragmentSpecialInlinedViewModelDefaultClosure2(
    val thisViewModel: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: Function0<ViewModelStoreOwner>,
    val extrasProducer: Function0<CreationExtras>?,
    val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * ownerProducer is called again on each invoke. The elvis fallback applies only when
     * extrasProducer itself is null, because its result type is not nullable. The parameters
     * producer is passed through uncalled.
     */
    override fun invoke(): ViewModel {
        return resolveViewModel(
            vmClass = DeprecatedSubmitOrderViewModel::class, viewModelStore = ownerProducer().viewModelStore, extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras, qualifier = qualifier, scope = thisViewModel.getKoinScope(), parameters = parameters
        )
    }
}
