/*
 * Turns the server's saved-delivery-locations JSON into a SavedDeliveryLocationsDto for Gson.
 * deserialize reads the two top-level skip flags, then hands the whole object to
 * buildSavedDeliveryLocations. That method walks the DeliveryLocations array, converts each entry
 * field by field, and uses getTwoLineDisplayList for the display lines. Most per-location fields
 * fall back to a default when their value is JSON null, but the key itself must be present,
 * because a missing key makes JsonObject.get return null and the next call throws.
 */
package ie.welvitec.welvitec_android.data.api.deserialiser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

import java.lang.reflect.Type

class DeliveryLocationDeserialiser : JsonDeserializer<SavedDeliveryLocationsDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SavedDeliveryLocationsDto {
        // checkNotNull throws IllegalStateException on null and smart-casts json to non-null for
        // the reads below.
        checkNotNull(json)
        checkNotNull(typeOfT)
        checkNotNull(context)

        val data = json.asJsonObject

        // Unlike the per-location fields, these flags get no null default: the key must exist and
        // hold a boolean.
        val skipToDeliveryRestaurantsScreen = data["SkipToDeliveryRestaurantsScreen"].asBoolean

        val skipToPickupRestaurantsScreen = data["SkipToPickupRestaurantsScreen"].asBoolean

        val savedDeliveryLocations = buildSavedDeliveryLocations(data)

        return SavedDeliveryLocationsDto(
            skipToDeliveryRestaurantsScreen,
            skipToPickupRestaurantsScreen,
            savedDeliveryLocations
        )
    }

    private fun buildSavedDeliveryLocations(response: JsonObject) : MutableList<SavedDeliveryLocationDto> {
        val deliveryLocations: MutableList<SavedDeliveryLocationDto> = ArrayList()

        val rawDeliveryLocations = response.getAsJsonArray("DeliveryLocations")

        for (deliveryLocationElement in rawDeliveryLocations) {
            val deliveryLocationJsonObject = deliveryLocationElement.asJsonObject
            // A JSON null AddressFields gives an empty map; any non-null value must be an object,
            // or the cast throws ClassCastException.
            val rawAddressFields = if (deliveryLocationJsonObject["AddressFields"].isJsonNull) null else deliveryLocationJsonObject["AddressFields"] as JsonObject

            // LinkedHashMap keeps the fields in the order the JSON lists them, and a null field
            // value is stored as an empty string, e.g. {"Line1":"5 Main St","Line2":null} becomes
            // Line1 to "5 Main St" and Line2 to "".
            val addressFields: MutableMap<String, String> = LinkedHashMap()

            rawAddressFields?.let { it ->
                for (addressFieldKey in it.keySet()) {

                    val addressKeyElement = it[addressFieldKey]

                    val value = if (addressKeyElement.isJsonNull) "" else addressKeyElement.asString

                    addressFields[addressFieldKey] = value
                }
            }
            // Coordinates has no null fallback and must be an object, though its Latitude and
            // Longitude may each be null and then become 0.0.
            val rawCoordinates = deliveryLocationJsonObject["Coordinates"].asJsonObject

            val deliveryInstructions: String = if (deliveryLocationJsonObject["DeliveryInstructions"].isJsonNull) "" else deliveryLocationJsonObject["DeliveryInstructions"].asString

            val deliveryLocationId = if (deliveryLocationJsonObject["DeliveryLocationId"].isJsonNull) 0 else deliveryLocationJsonObject["DeliveryLocationId"].asInt

            val singleLineDisplay = if (deliveryLocationJsonObject["SingleLineDisplay"].isJsonNull) "" else deliveryLocationJsonObject["SingleLineDisplay"].asString

            val twoLineDisplay = if (deliveryLocationJsonObject["TwoLinesDisplay"].isJsonNull) ArrayList<String>() else getTwoLineDisplayList(deliveryLocationJsonObject)

            val countryCode = if (deliveryLocationJsonObject["CountryCode"].isJsonNull) "" else deliveryLocationJsonObject["CountryCode"].asString

            // The defaults differ: a null IsCustomAddress counts as a custom address (true), while
            // a null IsDisplayed or AutoSelectThisLocation counts as false.
            val isCustomAddress =  if (deliveryLocationJsonObject["IsCustomAddress"].isJsonNull) true else deliveryLocationJsonObject["IsCustomAddress"].asBoolean

            val isDisplayed =  if (deliveryLocationJsonObject["IsDisplayed"].isJsonNull) false else deliveryLocationJsonObject["IsDisplayed"].asBoolean

            val autoSelectThisLocation =  if (deliveryLocationJsonObject["AutoSelectThisLocation"].isJsonNull) false else deliveryLocationJsonObject["AutoSelectThisLocation"].asBoolean

            val coordinates = CoordinatesDto(if (rawCoordinates["Latitude"].isJsonNull) 0.0 else rawCoordinates["Latitude"].asDouble, if (rawCoordinates["Longitude"].isJsonNull) 0.0 else rawCoordinates["Longitude"].asDouble)
            // The arguments are positional, so their order must match the SavedDeliveryLocationDto
            // constructor.
            val currentLoc = SavedDeliveryLocationDto(
                addressFields,
                autoSelectThisLocation,
                coordinates,
                countryCode,
                deliveryInstructions,
                deliveryLocationId,
                isCustomAddress,
                isDisplayed,
                singleLineDisplay,
                twoLineDisplay
            )

            deliveryLocations.add(currentLoc)
        }

        return deliveryLocations
    }

    /**
     * Called only when TwoLinesDisplay is non-null, and that value must then be an array; its
     * elements are copied in order as strings.
     */
    private fun getTwoLineDisplayList(deliveryLocationJsonObject: JsonObject): List<String> {

        val stringList = ArrayList<String>()
        val jArray = deliveryLocationJsonObject["TwoLinesDisplay"].asJsonArray

        for (element in jArray) {
            val string = element.asString
            stringList.add(string)
        }
        return stringList
    }

}
