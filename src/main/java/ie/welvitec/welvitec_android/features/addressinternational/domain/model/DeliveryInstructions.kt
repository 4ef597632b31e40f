/*
 * Wraps a single delivery instructions string in its own value type.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class DeliveryInstructions(
    val deliveryInstructions: String,
)
