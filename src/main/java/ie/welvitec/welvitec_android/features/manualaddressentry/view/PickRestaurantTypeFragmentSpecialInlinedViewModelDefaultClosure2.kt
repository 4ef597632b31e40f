/*
 * Resolves PickRestaurantTypeViewModel through Koin, keeping it in the ViewModelStore of the owner
 * that ownerProducer returns. Extras come from extrasProducer when given, else from the fragment's
 * defaults, and dependencies come from the fragment's Koin scope.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PickRestaurantTypeFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PickRestaurantTypeViewModel> {
    override fun invoke(): PickRestaurantTypeViewModel {
        // Both producers run on every invoke, so the fragment must already have a usable store,
        // extras and Koin scope.
        return resolveViewModel(
            PickRestaurantTypeViewModel::class,
            ownerProducer.invoke().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
