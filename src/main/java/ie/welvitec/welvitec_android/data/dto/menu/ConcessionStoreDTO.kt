/*
 * Gson maps each entry of the menu's ConcessionStores array onto this data class, matching the
 * capitalised JSON keys named in the SerializedName annotations.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

data class ConcessionStoreDTO(
        @SerializedName("ConcessionStoreId") val concessionStoreId: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Description") val description: String,
        @SerializedName("ImageName") val imageName: String,
        @SerializedName("ImageUrl") val imageUrl: String
)
