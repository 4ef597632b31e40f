/*
 * Applies a voucher code to an order for a payment account and maps the server's answer into an
 * ApplyCodeToOrder.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder
import ie.welvitec.welvitec_android.model.WelviTecServerException
import io.reactivex.Single

/** Applies a voucher code to the created order; a refused code fails with the server's message. */
class ApplyVoucherUseCase(private val orderRestService: OrderRestServiceRx) {

    operator fun invoke(orderId: Int, code: String, paymentAccountId: Int): Single<ApplyCodeToOrder> =
        orderRestService.applyVoucher(orderId, code, paymentAccountId).map { response ->
            if (!response.isSuccess) {
                // This is thrown inside map, so the Single fails with the server's code and
                // messages instead of emitting a value.
                throw WelviTecServerException(response.code, response.userMessage, response.developerMessage)
            }
            // On success, the name, description, amount and tax amount are copied from the
            // response data.
            response.data.let { ApplyCodeToOrder(it.name, it.description, it.amount, it.taxAmount) }
        }
}
