/*
 * Pairs the list of tip choices with a tip amount held as text.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class TipsItem(val tips: List<TipItem>, val tipAmount: String)
