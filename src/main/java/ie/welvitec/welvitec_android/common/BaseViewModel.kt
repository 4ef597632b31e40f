/*
 * Base ViewModel that is both an RxJava error consumer and an AutoDispose scope. Errors passed to
 * accept are logged, and HTTP 401 or 403 responses also clear the stored login and fire a one-shot
 * onUnauthorized event for the UI. The scope holds CREATED until onCleared pushes CLEARED, so
 * subscriptions bound through AutoDispose end when the ViewModel is cleared.
 */
package ie.welvitec.welvitec_android.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException
import timber.log.Timber

open class BaseViewModel(val appSettings: AppSettings) : ViewModel(),
        Consumer<Throwable>,
        LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {

    private val _onUnauthorized: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val onUnauthorized: LiveData<Event<Boolean>> get() = _onUnauthorized

    override fun accept(t: Throwable) {
        if (isUnauthorized(t)) {
            Timber.w(t, "Unauthorised request")
        } else {
            Timber.e(t)
        }
    }

    /**
     * Starts at CREATED so peekLifecycle has a value from construction on; hide() keeps callers
     * from pushing events into it.
     */
    private val lifecycleEvents: BehaviorSubject<ViewModelEvent> = BehaviorSubject.createDefault(ViewModelEvent.CREATED)
    override fun lifecycle(): Observable<ViewModelEvent> {
        return lifecycleEvents.hide()
    }

    override fun onCleared() {
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return correspondingEvents
    }

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    /**
     * Has side effects: on 401 or 403 it drops account details, empties the cookie, stores the
     * current time through setmTimeLogin, saves and posts the event; setting LiveData.value is
     * only allowed on the main thread.
     */
    fun isUnauthorized(throwable: Throwable): Boolean {
        if (throwable is HttpException) {
            val code = throwable.code()
            if (code == 401 || code == 403) {
                appSettings.userAccountDetails = null
                appSettings.setCookie("")
                appSettings.setmTimeLogin(System.currentTimeMillis())
                appSettings.save()
                _onUnauthorized.value = toEvent(true)
                return true
            }
        }
        return false
    }

    enum class ViewModelEvent {
        CREATED, CLEARED
    }

    companion object {
        /**
         * Maps the current event to the one that ends the scope: CREATED ends at CLEARED, and any
         * other event means the ViewModel is already cleared, so binding fails.
         */
        private val correspondingEvents = CorrespondingEventsFunction<ViewModelEvent> { event ->
            when (event) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }

}
