/*
 * Fetches a menu from the local database by menu id and section-name query, handing the nullable
 * concession store id to MenuDBService unchanged and returning its non-null Menu.
 */
package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService

class GetLocalMenuUseCase (val menuDBService: MenuDBService) {

    operator fun invoke(menuId: String, query: String, concessionStoreId: String?): Menu {
        return  menuDBService.searchBySectionNameAndMenuId(
            menuId,
            query,
            concessionStoreId
        )
    }
}
