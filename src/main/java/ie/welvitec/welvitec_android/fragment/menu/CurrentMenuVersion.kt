/*
 * Holds a menu's id, version number and version GUID, each optional.
 */
package ie.welvitec.welvitec_android.fragment.menu

data class CurrentMenuVersion(
        val MenuId: Long? = null,
        val MenuVersionNumber: Int? = null,
        val VersionGuid: String? = null
)
