/*
 * Holds the delivery location a user fills in. Gson's SerializedName annotations map each Kotlin
 * property to a capitalised JSON key, and the last three properties take defaults when left out of
 * the constructor.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

data class DeliveryLocationFormDto(
    @SerializedName("Coordinates") val coordinates: CoordinatesDto,
    @SerializedName("AutoSelectThisLocation") val autoSelectThisLocation: Boolean,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("AddressFields") val addressFields: Map<String, String?>,
    @SerializedName("DeliveryInstructions") val deliveryInstructions: String = "",
    @SerializedName("IsCustomAddress") val isCustomAddress: Boolean = false,
    @SerializedName("IsDisplayed") val isDisplayed: Boolean = true,
)
