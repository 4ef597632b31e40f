/*
 * Point coordinates read by Gson from the JSON keys lat and lng.
 */
package ie.welvitec.welvitec_android.model.net.place

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
        @SerializedName("lat")
        val latitude: Double,
        @SerializedName("lng")
        val longitude: Double
) : Serializable
