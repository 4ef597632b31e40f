/*
 * Describes one side-menu entry read by Gson, turning the raw numeric type into an enum when it is
 * read and letting callers drop entries that lack a name, a URL or a known type.
 */
package ie.welvitec.welvitec_android.data.dto.app

import com.google.gson.annotations.SerializedName

data class HamburgerMenuItemDto(
    @SerializedName("Name")
    val name: String?,

    @SerializedName("Icon")
    val icon: String?,

    @SerializedName("Font")
    val font: Int?,

    @SerializedName("Url")
    val url: String?,

    @SerializedName("HamburgerMenuItemType")
    private val _hamburgerMenuItemType: Int?,
) {
    enum class ItemType {
        WEB_VIEW,
        EXTERNAL_LINK,
    }

    /**
     * Mapped on every read: 0 gives WEB_VIEW, 1 gives EXTERNAL_LINK, and null or any other number
     * throws.
     */
    val hamburgerMenuItemType: ItemType
        get() = when (_hamburgerMenuItemType) {
            0 -> ItemType.WEB_VIEW
            1 -> ItemType.EXTERNAL_LINK
            else -> {
                throw IllegalArgumentException("Unknown hamburger menu item type: $_hamburgerMenuItemType")
            }
        }

    fun isValid(): Boolean {
        // An unknown type such as 2 makes the getter throw, which runCatching turns into false;
        // empty strings fail the same way as nulls.
        return name.isNullOrEmpty().not() && url.isNullOrEmpty().not() && runCatching { hamburgerMenuItemType }.isSuccess
    }
}
