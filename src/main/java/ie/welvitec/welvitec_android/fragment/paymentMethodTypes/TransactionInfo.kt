package ie.welvitec.welvitec_android.fragment.paymentMethodTypes

/**
 * Carries a price, ISO currency code, bank country code and restaurant name.
 */
data class TransactionInfo(
    val price: String,
    val isoCurrencyCode: String,
    val bankCountryCode: String,
    val restaurantName: String
)
