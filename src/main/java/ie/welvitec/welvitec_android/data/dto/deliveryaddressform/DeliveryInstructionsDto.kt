/*
 * Wraps one instructions string, without the SerializedName annotation that the other DTOs use.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

data class DeliveryInstructionsDto(
    val deliveryInstructions: String
)
