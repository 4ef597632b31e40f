/*
 * Gson maps a whole menu onto this class: its sections, ISO currency code, version GUID and the
 * concession stores listed with it.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so two menus compare by reference; menuSections stays null when
 * Kotlin callers omit it or the JSON lacks MenuSections.
 */
class MenuDTO(
        @SerializedName("MenuId")
        var id: Long,
        @SerializedName("VersionGuid")
        val versionGuid: String,
        @SerializedName("MenuSections")
        @Expose
        val menuSections: Collection<MenuSectionDTO>? = null,
        @SerializedName("IsoCurrency")
        val isoCurrency: String,
        @SerializedName("ConcessionStores")
        val concessionStores: List<ConcessionStoreDTO>
)
