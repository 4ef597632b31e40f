/*
 * Converts a server menu tree (menu, sections, items, options, elements) into database entities
 * and stores it. Mappers are fetched from Koin once, when the class initialises. saveServerMenu
 * walks the tree depth-first, maps each node, stamps it with its parent's id and collects all
 * nodes of one level into a flat list. It then saves the levels parent-first: menu, sections,
 * items, options, elements. isTheSameMenu separately compares a string menu id with a numeric one.
 */
package ie.welvitec.welvitec_android.util;

import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.Menu;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService;
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService;
import ie.welvitec.welvitec_android.data.db.greendao.MenuSectionDBService;
import ie.welvitec.welvitec_android.data.db.greendao.OptionElementDBService;
import ie.welvitec.welvitec_android.data.db.greendao.SectionItemDBService;
import ie.welvitec.welvitec_android.data.dto.menu.ItemOptionDTO;
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO;
import ie.welvitec.welvitec_android.data.dto.menu.MenuSectionDTO;
import ie.welvitec.welvitec_android.data.dto.menu.OptionElementDTO;
import ie.welvitec.welvitec_android.data.dto.menu.SectionItemDTO;
import ie.welvitec.welvitec_android.data.mappers.menu.ItemOptionMapper;
import ie.welvitec.welvitec_android.data.mappers.menu.MenuMapper;
import ie.welvitec.welvitec_android.data.mappers.menu.MenuSectionMapper;
import ie.welvitec.welvitec_android.data.mappers.menu.OptionElementMapper;
import ie.welvitec.welvitec_android.data.mappers.menu.SectionItemMapper;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class MenuHelper {
    /**
     * These static fields resolve their mappers from Koin when the class first loads, so Koin must
     * already be started before any member of this class is used.
     */
    private static final MenuMapper menuMapper = KoinJavaComponent.<MenuMapper>inject(MenuMapper.class).getValue();
    private static final OptionElementMapper optionElementMapper = KoinJavaComponent.<OptionElementMapper>inject(OptionElementMapper.class).getValue();
    private static final ItemOptionMapper itemOptionMapper = KoinJavaComponent.<ItemOptionMapper>inject(ItemOptionMapper.class).getValue();
    private static final SectionItemMapper sectionItemMapper = KoinJavaComponent.<SectionItemMapper>inject(SectionItemMapper.class).getValue();
    private static final MenuSectionMapper menuSectionMapper = KoinJavaComponent.<MenuSectionMapper>inject(MenuSectionMapper.class).getValue();

    public static boolean isTheSameMenu(String restaurantMenuId, Long menuId) {
        // The comparison uses the Long's decimal text: "42" matches 42L, but "042" does not, and a
        // null on either side gives false.
        return restaurantMenuId != null
                && menuId != null
                && restaurantMenuId.equals(menuId.toString());
    }

    /**
     * FYI: save entities in the order Menu-&gt;MenuSections-&gt;SectionItems-&gt;ItemOptions-&gt;OptionElements
     **/
    public static void saveServerMenu(MenuDTO menuSeverModel) {
        MenuDBService menuService = DaoServiceFactory.getInstance().getService(MenuDBService.class);

        MenuSectionDBService menuSectionService = DaoServiceFactory.getInstance().getService(MenuSectionDBService.class);

        SectionItemDBService sectionItemService = DaoServiceFactory.getInstance().getService(SectionItemDBService.class);

        ItemOptionDBService itemOptionService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);

        OptionElementDBService optionElementService = DaoServiceFactory.getInstance().getService(OptionElementDBService.class);

        // There is one flat list per level, so each level can be stored with a single saveAll call
        // after the whole tree has been walked.
        List<MenuSection> menuSections = new ArrayList<>();
        List<SectionItem> sectionItems = new ArrayList<>();
        List<ItemOption> itemOptions = new ArrayList<>();
        List<OptionElement> optionElements = new ArrayList<>();

        Menu menu = menuMapper.map(menuSeverModel);

        // Ids are read from the mapped entities before anything is saved, so they must already be
        // set by the mappers from the server model for the parent links to be right.
        long menuId = menu.getId();

        for (MenuSectionDTO menuSectionServerModel : menuSeverModel.getMenuSections()) {
            MenuSection menuSection = menuSectionMapper.map(menuSectionServerModel);
            menuSection.setMenuId(menuId);

            long menuSectionId = menuSection.getId();

            for (SectionItemDTO sectionItemServerModel : menuSectionServerModel.getSectionItems()) {
                SectionItem sectionItem = sectionItemMapper.map(sectionItemServerModel);
                sectionItem.setMenuSectionId(menuSectionId);

                long sectionItemId = sectionItem.getId();
                for (ItemOptionDTO itemOptionServerModel : sectionItemServerModel.getItemOptions()) {
                    ItemOption itemOption = itemOptionMapper.map(itemOptionServerModel);
                    itemOption.setSectionItemId(sectionItemId);

                    // Unlike the other levels, this id is taken from the server model rather than
                    // the mapped entity, so option elements are linked by the DTO's id.
                    long itemOptionId = itemOptionServerModel.getId();
                    for (OptionElementDTO optionElementsServerModel : itemOptionServerModel.getOptionElements()) {
                        OptionElement optionElement = optionElementMapper.map(optionElementsServerModel);
                        optionElement.setItemOptionId(itemOptionId);

                        // Children are added to their lists before their parent is added, but each
                        // list keeps the server's order within its own level.
                        optionElements.add(optionElement);
                    }

                    itemOptions.add(itemOption);
                }

                sectionItems.add(sectionItem);
            }

            menuSections.add(menuSection);
        }

        // The save order runs from parent to child, so each level is stored after the level it
        // refers to. An empty level is passed to saveAll as an empty list.
        menuService.save(menu);

        menuSectionService.saveAll(menuSections);

        sectionItemService.saveAll(sectionItems);

        itemOptionService.saveAll(itemOptions);

        optionElementService.saveAll(optionElements);
    }
}
