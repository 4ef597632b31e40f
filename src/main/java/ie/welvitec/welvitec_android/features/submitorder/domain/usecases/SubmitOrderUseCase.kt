package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderPayButtonDTO
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData

class SubmitOrderUseCase(
    private val orderRestService: OrderRestServiceRx,
    private val orderMapper: OrderMapper
) {
    /**
     * Invokes the use case to submit an order with the provided data.
     *
     * This method determines whether to submit the order with Google Pay or a regular payment method
     * based on the presence of a Stripe payment method ID and a physical restaurant ID. It then
     * submits the order using the appropriate method and maps the API response to an `Order` domain model.
     *
     * @param submitOrderData The data required to submit the order, including payment details, order ID, and optional chef notes.
     * @return The submitted `Order` object.
     * @throws Exception if the order submission fails.
     */
    suspend operator fun invoke(submitOrderData: SubmitOrderData): Order {

        // The Pay Button path needs both ids to be non-null. If either one is null, the paymentId
        // path runs, even when a Stripe id is present.
        return if (isGooglePayPaymentMethod(submitOrderData.stripePaymentMethodId, submitOrderData.physicalRestaurantId)) {

            // Submit order with PayButton
            submitOrderPayButton(
                submitOrderData,
                submitOrderData.stripePaymentMethodId!!,
                submitOrderData.chefNotes
            )

        } else {

            // Submit order with PAYMENT
            submitOrder(submitOrderData, submitOrderData.paymentId, submitOrderData.chefNotes)
        }
    }

    /**
     * physicalRestaurantId only chooses this path and is not sent in the request.
     */
    private suspend fun submitOrderPayButton(
        submitOrderData: SubmitOrderData,
        stripePaymentMethodId: String,
        chefNotes: String?
    ): Order {
        val submitDto = SubmitOrderPayButtonDTO(
            stripePaymentMethodId = stripePaymentMethodId,
            orderId = submitOrderData.orderId,
            chefNote = chefNotes
        )

        // Submission comes first, so the order fetched next can reflect it.
        val response = orderRestService.submitOrderPayButtonCoroutines(submitDto)
        // If this fetch throws, the order has already been submitted. The exception still reaches
        // the caller and no Order is returned.
        val previousOrderResponse = orderRestService.getPreviousOrderCoroutines(submitOrderData.orderId)
        // The pair holds the submit response first and the fetched order second.
        return orderMapper.map(Pair(response.data, previousOrderResponse.data))
    }

    private suspend fun submitOrder(
        submitOrderData: SubmitOrderData,
        paymentId: Int,
        chefNotes: String?
    ): Order {
        val submitDto = SubmitOrderDTO(
            paymentAccountId = paymentId,
            orderId = submitOrderData.orderId,
            chefNote = chefNotes
        )
        // Same steps as the Pay Button path, with paymentAccountId in place of the Stripe id.
        val response = orderRestService.submitOrderCoroutines(submitDto)
        val previousOrderResponse = orderRestService.getPreviousOrderCoroutines(submitOrderData.orderId)
        return orderMapper.map(Pair(response.data, previousOrderResponse.data))
    }

    /**
     * Checks if the order should be submitted as a Google Pay payment method.
     *
     * This function determines whether the order should be submitted as a Google Pay payment method
     * based on the presence of a Stripe payment method ID and a physical restaurant ID. If both of these
     * values are present, then the order should be submitted as a Google Pay payment method.
     *
     * @param stripePaymentMethodId The Stripe payment method ID for the order.
     * @param physicalRestaurantId The physical restaurant ID for the order.
     * @return `true` if the order should be submitted as a Google Pay payment method, `false` otherwise.
     */
    fun isGooglePayPaymentMethod(stripePaymentMethodId: String?, physicalRestaurantId: Long?): Boolean {
        return stripePaymentMethodId != null && physicalRestaurantId != null
    }
}
