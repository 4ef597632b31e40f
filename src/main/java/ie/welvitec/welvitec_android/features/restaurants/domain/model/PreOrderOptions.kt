/*
 * Pre-order dates with their slots, and whether showing them is required.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.model

data class PreOrderOptions(
    val preOrderTimes: List<TimesForPreorder>,
    val isPreOrderTimesDisplayRequired: Boolean
)
