/*
 * Contract for running an Observable with next and error callbacks, plus onDestroy for its owner's
 * teardown.
 */
package ie.welvitec.welvitec_android.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface RxExecutor {
    fun <T> execute(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable

    fun onDestroy()
}
