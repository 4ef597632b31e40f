/*
 * Fetches the loyalty status for a restaurant and maps the first returned entry to a Loyalty,
 * returning null instead of throwing on any failure.
 */
package ie.welvitec.welvitec_android.features.loyalty.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.loyalty.domain.mapper.LoyaltyMapper
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty

class GetLoyaltyUseCase(
    private val orderRestServiceRx: OrderRestServiceRx,
    private val loyaltyMapper: LoyaltyMapper
) {
    suspend operator fun invoke(physicalRestaurantId: Int, whiteLabelId: Int): Loyalty? {
        return try {
            // The client id is the white-label id prefixed with "fd", so 12 becomes "fd12".
            val welvitecClientId = "fd$whiteLabelId"
            val response = orderRestServiceRx.getLoyaltyStatus(
                welvitecClientId,
                physicalRestaurantId
            )

            if (response.isSuccess) {
                // If the data list is empty, indexing it throws and the catch below returns null.
                loyaltyMapper.map(response.data[0])
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
