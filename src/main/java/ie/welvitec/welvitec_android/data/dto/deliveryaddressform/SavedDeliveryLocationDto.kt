/*
 * Describes a stored delivery location for Gson. It carries the same address fields as the form,
 * plus an integer id and ready-made one-line and two-line display text.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

data class SavedDeliveryLocationDto(
    @SerializedName("AddressFields") val addressFields: Map<String, String>,
    @SerializedName("AutoSelectThisLocation") val autoSelectThisLocation: Boolean,
    @SerializedName("Coordinates") val coordinates: CoordinatesDto,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("DeliveryInstructions") val deliveryInstructions: String,
    @SerializedName("DeliveryLocationId") val deliveryLocationId: Int,
    @SerializedName("IsCustomAddress") val isCustomAddress: Boolean,
    @SerializedName("IsDisplayed") val isDisplayed: Boolean,
    @SerializedName("SingleLineDisplay") val singleLineAddressFormat: String,
    @SerializedName("TwoLinesDisplay") val twoLineAddressFormat: List<String>
)
