package ie.welvitec.welvitec_android.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Runs observables on [threadExecutor], delivers their results on [postExecutionThread] and
 * disposes whatever is still running when its owner is destroyed.
 */
class RxExecutorImpl(
    private val threadExecutor: Executor,
    private val postExecutionThread: Scheduler
) : RxExecutor {

    private val disposables = CompositeDisposable()

    override fun <T> execute(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        // subscribeOn runs the work on the executor's threads; observeOn delivers onNext and
        // onError on postExecutionThread.
        val disposable = observable
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread)
            .subscribe({ onNext(it) }, { onError(it) })
        // Kept so onDestroy can dispose it. clear() leaves the container usable for later calls.
        disposables.add(disposable)
        return disposable
    }

    override fun onDestroy() {
        disposables.clear()
    }
}
