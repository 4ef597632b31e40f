/*
 * Sends the acknowledgement request and turns its result into one single-use Boolean event. The
 * event is true only when the server reports success, and false when the server reports failure or
 * the call errors. The request runs on the io scheduler, and the event is posted on the ui
 * scheduler.
 */
package ie.welvitec.welvitec_android.features.gdpr.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.SupportRestServiceRx
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.disposables.Disposable

/** "About my data": once the user has read the data-sharing notice shown at start, the server stops asking for it. */
class AboutMyDataViewModel(
    private val service: SupportRestServiceRx,
    private val schedulers: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _acknowledged: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val acknowledged: LiveData<Event<Boolean>> get() = _acknowledged

    fun acknowledge(): Disposable =
        service.acknowledgeDataSharingMessage()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                _acknowledged.value = response.isSuccess.toEvent()
            }, { error ->
                if (!isUnauthorized(error)) accept(error)
                // Every error, unauthorized included, still posts false, so an observer always
                // gets an answer; only errors other than unauthorized are passed to accept.
                _acknowledged.value = false.toEvent()
            })
}
