/*
 * Gson model for one search prediction that maps the snake_case JSON keys to Kotlin names;
 * structuredFormatting and both of its texts are nullable, so they can be absent in a response.
 */
package ie.welvitec.welvitec_android.model.net.place

import com.google.gson.annotations.SerializedName

data class Place(
        val description: String,
        @SerializedName("place_id")
        val id: String,
        @SerializedName("structured_formatting")
        val structuredFormatting: StructuredFormatting?) {

    data class StructuredFormatting(
            @SerializedName("main_text")
            val mainText: String?,
            @SerializedName("secondary_text")
            val secondaryText: String?
    )

}
