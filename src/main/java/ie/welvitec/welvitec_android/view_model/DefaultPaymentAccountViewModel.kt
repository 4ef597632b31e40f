package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

/** Activity-wide payment method chosen in the wallet for the basket; null once the default was deleted. */
class DefaultPaymentAccountViewModel : ViewModel() {
    /**
     * null is a set value here, and observers receive it. Before the first set, observers get
     * nothing.
     */
    val liveData = MutableLiveData<PaymentAccountServerModel?>()
}
