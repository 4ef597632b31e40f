/*
 * Returns the current wall-clock time in epoch milliseconds. @JvmStatic lets Java call it without
 * going through INSTANCE.
 */
package ie.welvitec.welvitec_android.util

object TimeProvider {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
