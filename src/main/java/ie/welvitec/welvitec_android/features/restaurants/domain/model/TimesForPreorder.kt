/*
 * One pre-order date with its available time slot strings.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.model

data class TimesForPreorder(
    val date: String,
    val preorderSlots: List<String>
)
