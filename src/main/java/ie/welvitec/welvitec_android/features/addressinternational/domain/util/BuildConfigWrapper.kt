/*
 * Returns the same fixed integer from a getter on every read.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.util

class BuildConfigWrapper {
    val WLID: Int
        get() = 13159
}
