package ie.welvitec.welvitec_android.livedata

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnconsumedContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnconsumedContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(event: Event<T?>) {
        // A null from consume() skips the callback, so null content is never delivered, just like
        // already-consumed content.
        event.consume()?.let {
            onEventUnconsumedContent(it)
        }
    }
}
