package ie.welvitec.welvitec_android.fragment.paymentMethodTypes

/** Payment account types as the server names them (PaymentAccountServerModel.paymentAccountType). */
enum class PaymentMethodType(val type: String) {
    /**
     * These strings must match the server's type names exactly.
     */
    CASH("CashPaymentAccount"),
    CARD("CardPaymentAccount"),
    GOOGLE_PAY("GooglePaymentAccount")
}
