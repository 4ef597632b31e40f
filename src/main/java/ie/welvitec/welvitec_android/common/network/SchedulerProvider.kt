/*
 * Hands out RxJava's main-thread and io schedulers; the open members let a subclass supply other
 * schedulers.
 */
package ie.welvitec.welvitec_android.common.network

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulerProvider {
    open fun ui(): Scheduler = AndroidSchedulers.mainThread()

    open fun io(): Scheduler = Schedulers.io()
}
