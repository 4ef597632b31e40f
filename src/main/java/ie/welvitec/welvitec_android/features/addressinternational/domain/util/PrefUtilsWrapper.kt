/*
 * Binds a Context to the static PreferencesUtils save of the delivery flag, so callers need no
 * Context of their own.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.util

import android.content.Context
import ie.welvitec.welvitec_android.util.PreferencesUtils

class PrefUtilsWrapper(private val context: Context) {

    fun saveIsDelivery(isDelivery: Boolean) {
        PreferencesUtils.saveIsDelivery(context, isDelivery)
    }
}
