package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService

/**
 * Plain, case-sensitive string equality: any difference in the guid text means the menu is
 * downloaded again.
 */
class GetIsSameVersionGuidUseCase(
    private val menuDBService: MenuDBService
) {

    /** Whether the menu stored on the device is the version the server names (then it need not be downloaded). */
    operator fun invoke(serverVersionGuid: String, menuId: String): Boolean =
        menuDBService.getMenuVersion(menuId) == serverVersionGuid
}
