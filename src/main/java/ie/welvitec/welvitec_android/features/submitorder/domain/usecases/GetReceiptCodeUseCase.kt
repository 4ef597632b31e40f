/*
 * Waits, fetches the order, and returns its formatted receipt link once a receipt code is present.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import kotlinx.coroutines.delay

class GetReceiptCodeUseCase(
    private val getPreviousOrderUseCase: GetPreviousOrderUseCase,
    private val formatReceiptLinkUseCase: FormatReceiptLinkUseCase
) {

    // Keeps polling the order until a receipt code is available
    suspend operator fun invoke(orderId: Int, waitTime: Long = INITIAL_WAIT) : String {
        delay(waitTime)
        // Without a code it calls itself again with FURTHER_WAIT, so a code first seen on the
        // third fetch returns after 23000 + 5000 + 5000 = 33000 ms of waiting.
        return getPreviousOrderUseCase(orderId).receiptCode?.let{
            formatReceiptLinkUseCase.invoke(it)
        } ?: invoke(orderId, FURTHER_WAIT)
    }

    companion object {
        const val INITIAL_WAIT = 23000L
        const val FURTHER_WAIT = 5000L
    }

}
