package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/** The placed order as the server keeps it (its OrderState tells whether a redirect payment went through). */
class DeprecatedGetPreviousOrderUseCase(private val orderRestService: OrderRestServiceRx) {

    /**
     * Runs the suspend call on subscription and emits only the response's data. A thrown exception
     * becomes onError.
     */
    operator fun invoke(orderId: Int): Single<PreviousOrderDto> = rxSingle { orderRestService.getPreviousOrderCoroutines(orderId).data }
}
