/*
 * Each sendMessage call sends one message and reports the outcome through three LiveData.
 * isSending covers the request, messageSent fires once on success, and error carries text to show.
 * The request runs on the io scheduler, and the result comes back on the ui scheduler, where the
 * LiveData are set. The caller owns the returned Disposable.
 */
package ie.welvitec.welvitec_android.features.contact.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.SupportRestServiceRx
import ie.welvitec.welvitec_android.data.dto.app.ContactMessageDTO
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.disposables.Disposable

/** The contact-us e-mail form: sends the message to the white label's support; the server's message on refusal. */
class ContactUsViewModel(
    private val service: SupportRestServiceRx,
    private val schedulers: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _isSending: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _messageSent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _error: MutableLiveData<Event<String>> = MutableLiveData()

    val isSending: LiveData<Boolean> get() = _isSending
    val messageSent: LiveData<Event<Boolean>> get() = _messageSent
    val error: LiveData<Event<String>> get() = _error

    fun sendMessage(email: String, message: String): Disposable {
        // Set before subscribing and cleared in both the success and the error branch.
        _isSending.value = true
        // Both fields are trimmed first, so surrounding whitespace never reaches the server.
        return service.sendContactMessage(ContactMessageDTO(email.trim(), message.trim()))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                _isSending.value = false
                // A response that is not a success posts its userMessage to error instead of
                // posting messageSent.
                if (response.isSuccess) _messageSent.value = true.toEvent()
                else _error.value = response.userMessage.toEvent()
            }, { error ->
                _isSending.value = false
                // An unauthorized error posts no error event, though isSending is still cleared.
                // Any other error goes to accept and then to error, with an empty string when the
                // throwable has no message.
                if (!isUnauthorized(error)) {
                    accept(error)
                    _error.value = (error.message ?: "").toEvent()
                }
            })
    }
}
