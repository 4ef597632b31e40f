/*
 * Legacy order list footer. It copies its constructor values into read-only properties: the total,
 * the user's rating, the payment description and type, and the currency code.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

class FooterItemPepesOnStatusOff(
    total: Double,
    userRating: Int,
    paymentAccountDescription: String,
    paymentAccountType: Int,
    isoCurrency: String
) : BaseOrderListItemsPepesOnStatusOff() {
    val totalAmount: Double = total
    val userRating: Int = userRating
    val paymentDescription: String = paymentAccountDescription
    val paymentType: Int = paymentAccountType
    val isoCurrencyCode: String = isoCurrency
}
