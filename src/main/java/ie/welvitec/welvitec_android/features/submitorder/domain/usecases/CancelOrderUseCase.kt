package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

/** Cancels a placed order; the server allows it only inside the order's cancel period. */
class CancelOrderUseCase(private val orderRestService: OrderRestServiceRx) {

    /**
     * Nothing is mapped here. The Single emits the server's response model as it was received.
     */
    operator fun invoke(orderId: Int): Single<ResponseServerModel<Any>> = orderRestService.cancelOrder(orderId)
}
