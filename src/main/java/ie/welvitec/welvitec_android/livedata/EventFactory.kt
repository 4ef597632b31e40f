/*
 * Top-level form of the toEvent extension: it wraps the value in an unconsumed Event.
 */
package ie.welvitec.welvitec_android.livedata

fun <T> toEvent(value: T): Event<T> = Event(value)
