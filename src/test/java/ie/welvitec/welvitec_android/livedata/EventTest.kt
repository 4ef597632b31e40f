/*
 * Checks that an event made with toEvent gives its content once through consume, then returns null
 * and reports consumed, while peek still returns it.
 */
package ie.welvitec.welvitec_android.livedata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EventTest {

    @Test
    fun contentIsConsumedOnceButStaysPeekable() {
        val event = "open basket".toEvent()

        assertEquals("open basket", event.consume())
        assertNull(event.consume())
        assertTrue(event.consumed)
        assertEquals("open basket", event.peek())
    }
}
