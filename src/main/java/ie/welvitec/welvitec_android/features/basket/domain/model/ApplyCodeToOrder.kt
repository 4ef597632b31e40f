/*
 * Mutable record of a named code's amount and tax, with an optional description.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import androidx.annotation.Keep

@Keep
data class ApplyCodeToOrder(var name: String,var description: String? = null,var amount: Double, var taxAmount: Double)
