package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.dao.model.Menu

object MenuUtils {

    /**
     * The menu as a customer may see it: sections that are deleted, unavailable or hidden from users are dropped,
     * and so are deleted or unavailable items; a section left without items goes too. (Sections outside their
     * availability hours are the menu screen's business: ExpandLogic hides or collapses them.)
     */
    @JvmStatic
    fun filterMenu(menu: Menu): Menu {
        // Changes and returns the same Menu instance. Items are filtered before the empty check,
        // so a section whose items were all dropped is removed.
        menu.menuSections = menu.menuSections
            .filter { it.deleted != true && it.available != false && it.hiddenFromUsers != true }
            .onEach { section ->
                section.sectionItems = section.sectionItems.filter { it.deleted != true && it.available != false }
            }
            .filter { it.sectionItems.isNotEmpty() }
        return menu
    }
}
