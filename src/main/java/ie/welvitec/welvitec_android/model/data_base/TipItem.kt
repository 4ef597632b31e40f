/*
 * One tip choice: a nullable percentage or flat amount, plus a default flag.
 */
package ie.welvitec.welvitec_android.model.data_base

data class TipItem(
    val percentage: Double?,
    val flatAmount: Double?,
    val isDefaultAmount: Boolean
)
