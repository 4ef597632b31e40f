package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

/**
 * New coordinates for an edited form-based address, or null to keep the pin where the user put it (the form's
 * fields are not geocoded again).
 */
class UpdateDeliveryAddressCoordinateUseCase {
    /**
     * Always answers null, so callers keep the coordinates they already have.
     */
    suspend operator fun invoke(deliveryLocationForm: DeliveryLocationForm): Coordinates? = null
}
