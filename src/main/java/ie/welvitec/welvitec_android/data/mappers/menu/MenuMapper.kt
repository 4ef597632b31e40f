package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper

/** The downloaded menu as its greenDAO row (sections, items, options and elements are mapped one by one by MenuHelper) */
class MenuMapper : Mapper<MenuDTO, Menu> {
    override fun map(input: MenuDTO): Menu {
        // The last constructor argument is passed as null.
        val menu = Menu(input.id, input.isoCurrency, input.versionGuid, null)
        // Each concession store is copied field by field; an empty list gives a menu with no
        // stores.
        menu.setConcessionStores(input.concessionStores.map {
            ConcessionStore(it.concessionStoreId, it.name, it.description, it.imageName, it.imageUrl)
        })
        return menu
    }
}
