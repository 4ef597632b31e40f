package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/** SubmitOrderUseCase for the screen without live order status, which works with Rx. */
class DeprecatedSubmitOrderUseCase(private val submitOrderUseCase: SubmitOrderUseCase) {

    /**
     * Every subscription runs the suspend submit again. A failure reaches onError.
     */
    operator fun invoke(submitOrderData: SubmitOrderData): Single<Order> = rxSingle { submitOrderUseCase(submitOrderData) }
}
