/*
 * Holds one menu section read from JSON by Gson, each property bound to a capitalised key, with
 * its items, availability flags and concession store nested as further DTOs.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuSectionDTO(
    @SerializedName("MenuSectionId") var id: Long,
    @SerializedName("Name") var name: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("DisplayOrder") var displayOrder: Int,
    @SerializedName("MenuItems") @Expose var sectionItems: Collection<SectionItemDTO>?,
    @SerializedName("IsDeleted") var isDeleted: Boolean,
    @SerializedName("IsAvailable") var isAvailable: Boolean,
    @SerializedName("IsHiddenFromUsers") var isHiddenFromUsers: Boolean,
    @SerializedName("MenuSectionAvailability") var sectionAvailability: MenuSectionAvailabilityDTO,
    @SerializedName("ConcessionStore")var concessionStore: ConcessionStoreDTO?,
    @SerializedName("ConcessionStoreId")var concessionStoreId: String?

)
