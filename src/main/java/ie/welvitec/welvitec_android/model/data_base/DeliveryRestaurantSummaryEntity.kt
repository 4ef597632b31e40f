/*
 * Immutable restaurant summary with the same fields as the collection entity, yet a separate type.
 */
package ie.welvitec.welvitec_android.model.data_base

data class DeliveryRestaurantSummaryEntity(
    val virtualRestaurantId: Long,
    val physicalRestaurantId: Long,
    val restaurantName: String,
    val distance: Double,
    val versionGuid: String,
    val menuId: String,
    val hasMenuZones: Boolean,
)
