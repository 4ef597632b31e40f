/*
 * Gson maps a cuisine type from the keys CuisineTypeId and Name into a numeric id and a name.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class CuisineTypeDTO(
    @SerializedName("CuisineTypeId")
    val cuisineId: Long,

    @SerializedName("Name")
    val cuisineName: String
)
