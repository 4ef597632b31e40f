/*
 * Gson maps one geocoding or place-details result into GeoAddress and its nested AddressComponent
 * and Geometry types, all Serializable. Each accessor finds one address component by its type tag
 * through longNameOf.
 */
package ie.welvitec.welvitec_android.model.net.geo

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.model.net.place.Location
import java.io.Serializable

/**
 * One result of Google's geocoding / place details answer.
 */
data class GeoAddress(
        @SerializedName("address_components")
        val addressComponents: List<AddressComponent>,
        @SerializedName("geometry")
        val geometry: Geometry,
        @SerializedName("formatted_address")
        val formattedAddress: String? = null
) : Serializable {

    data class AddressComponent(
            @SerializedName("long_name")
            val longName: String,
            @SerializedName("short_name")
            val shortName: String,
            @SerializedName("types")
            val types: List<String>
    ) : Serializable

    data class Geometry(
            @SerializedName("location")
            val location: Location
    ) : Serializable

    fun house(): String? = longNameOf("street_number")

    fun street(): String? = longNameOf("route")

    fun state(): String? = longNameOf("administrative_area_level_1")

    fun country(): String? = longNameOf("country")

    /**
     * Falls back to postal_town when no component is tagged locality, and gives null when neither
     * tag is present.
     */
    fun city(): String? = longNameOf("locality") ?: longNameOf("postal_town")

    /**
     * The first matching component wins; e.g. a component with types [street_number] and long name
     * 12 makes house() return 12, and no match gives null.
     */
    private fun longNameOf(type: String): String? =
            addressComponents.firstOrNull { it.types.contains(type) }?.longName
}
