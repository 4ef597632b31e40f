/*
 * Gson fills this mutable data class from one menu item option set, with its selection limits,
 * display order, deletion flag, minimum price and nested option elements.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only name and optionElements are nullable; the Expose on optionElements has an effect only under
 * a Gson instance built with excludeFieldsWithoutExposeAnnotation.
 */
data class ItemOptionDTO(
        @SerializedName("MenuItemOptionSetId")
        var id: Long,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("IsMasterOptionSet")
        var isMasterOptionSet: Boolean,
        @SerializedName("DisplayOrder")
        var displayOrder: Int,
        @SerializedName("MinSelectCount")
        var minSelectCount: Int,
        @SerializedName("MaxSelectCount")
        var maxSelectCount: Int,
        @SerializedName("IsDeleted")
        var isDeleted: Boolean,
        @SerializedName("MenuItemOptionSetItems")
        @Expose
        var optionElements: Collection<OptionElementDTO>?,
        @SerializedName("MinPrice")
        var minPrice: Double
)
