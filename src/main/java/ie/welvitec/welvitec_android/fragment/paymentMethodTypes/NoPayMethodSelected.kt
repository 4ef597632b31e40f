package ie.welvitec.welvitec_android.fragment.paymentMethodTypes

import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

/** Stands for "no usable payment method chosen yet" where a payment account is expected. */
class NoPayMethodSelected : PaymentAccountServerModel(
    paymentAccountId = 0,
    isDefaultPaymentMethod = false,
    paymentAccountType = ""
)
