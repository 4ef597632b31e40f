/*
 * Holds a concession store's id, name, image and description, mapped from JSON keys by Gson;
 * imageUrl and storeDescription default to null when a caller omits them.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

data class ConcessionStoreDto(
    @SerializedName("ConcessionStoreId")
    var id: String,
    @SerializedName("Name")
    var name: String,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("StoreDescription")
    var storeDescription: String? = null
)
