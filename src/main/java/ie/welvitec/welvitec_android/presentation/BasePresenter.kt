/*
 * Base presenter for Moxy views that gives subclasses their own Rx executor, injected preferences,
 * and the Basket and AppSettings singletons. Subclasses start streams with the execute extension
 * and pass errors to isUnauthorized. On 401 or 403 it clears the stored session and tells the
 * view.
 */
package ie.welvitec.welvitec_android.presentation

import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.presentation.view.BaseMvpVeiw
import ie.welvitec.welvitec_android.rx.JobExecutor
import ie.welvitec.welvitec_android.rx.RxExecutor
import ie.welvitec.welvitec_android.rx.RxExecutorImpl
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import moxy.MvpPresenter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

abstract class BasePresenter<V : BaseMvpVeiw> : MvpPresenter<V>(), KoinComponent {

    /**
     * Built with the RxAndroid main-thread scheduler, with one executor per presenter, and
     * released in onDestroy.
     */
    val rxExecutor: RxExecutor = RxExecutorImpl(JobExecutor(), AndroidSchedulers.mainThread())

    val preferences: SharedPreferenceManager by inject()

    override fun onDestroy() {
        super.onDestroy()
        rxExecutor.onDestroy()
    }

    /**
     * Returns false with no side effects for a non-HTTP error or any other status, e.g. 500.
     */
    fun isUnauthorized(throwable: Throwable): Boolean {
        if (throwable is HttpException) {
            val code = throwable.code()
            if (code == 401 || code == 403) {
                Timber.w(throwable, "Unauthorised request")
                // Read once, because the getter calls getInstance on every access.
                val appSettings = appSettings
                preferences.saveUserLoggedOut()
                appSettings.setUserAccountDetails(null)
                appSettings.setCookie("")
                appSettings.setmTimeLogin(System.currentTimeMillis())
                appSettings.save()

                // Called only after the settings are saved.
                viewState.onUnauthorized()
                return true
            }
        }
        return false
    }

    val basket: Basket
        get() = Basket.getInstance()

    val appSettings: AppSettings
        get() = AppSettings.getInstance()

    /**
     * Passes both callbacks to rxExecutor, and the returned Disposable can cancel the stream
     * early.
     */
    fun <T> Observable<T>.execute(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = rxExecutor.execute(
        this,
        { data -> onNext(data) },
        { error -> onError(error) }
    )
}
