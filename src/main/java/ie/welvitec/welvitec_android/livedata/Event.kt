package ie.welvitec.welvitec_android.livedata

/**
 * A one-shot payload for LiveData: [consume] hands the content out once, [peek] always.
 */
class Event<out T>(private val content: T) {

    var consumed: Boolean = false
        private set

    /**
     * Returns null on every call after the first, so an event is handled only once.
     */
    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }

    fun peek(): T = content
}

fun <T> T.toEvent(): Event<T> = Event(this)
