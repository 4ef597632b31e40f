/*
 * Holds the predictions read from the JSON "predictions" array.
 */
package ie.welvitec.welvitec_android.model.net.place

import com.google.gson.annotations.SerializedName

data class Places(
        @SerializedName("predictions")
        val places: List<Place>
)
