/*
 * Reads, searches and deletes whole menus together with their sections, section items, item
 * options and option elements. The sibling DB services are fetched from DaoServiceFactory in the
 * constructor and reused. Loading goes through MenuSectionDBService, which builds the section tree
 * and applies the keyword and concession store filters. delete walks the tree through the
 * entities' relation getters, and the by-id getters for items, options and elements forward to the
 * matching service.
 */
package ie.welvitec.welvitec_android.data.db.greendao;

import de.greenrobot.dao.AbstractDao;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.MenuDao;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.Menu;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class MenuDBService extends BaseDBService<Menu> {

    protected MenuSectionDBService mMenuSectionDBService;
    protected SectionItemDBService mSectionItemDBService;
    protected ItemOptionDBService mItemOptionDBService;
    protected OptionElementDBService mOptionElementDBService;


    protected MenuDBService(DaoSession daoSession) {
        super(daoSession);
        // Each getService call may construct that service, whose constructor in turn requests its
        // own dependencies from the factory.
        mMenuSectionDBService = DaoServiceFactory.getInstance().getService(MenuSectionDBService.class);
        mSectionItemDBService = DaoServiceFactory.getInstance().getService(SectionItemDBService.class);
        mItemOptionDBService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);
        mOptionElementDBService = DaoServiceFactory.getInstance().getService(OptionElementDBService.class);

    }

    @Override
    protected AbstractDao<Menu, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getMenuDao();
    }

    @Override
    public void delete(Menu menu) {
        // Gathers the full tree into separate lists before any row is deleted;
        // SectionItem.getItemOptions throws DaoException for an item that is neither attached nor
        // preloaded, which aborts the delete before anything is removed.
        List<MenuSection> menuSections = new ArrayList<>();
        List<SectionItem> sectionItems = new ArrayList<>();
        List<ItemOption> itemOptions = new ArrayList<>();
        List<OptionElement> optionElements = new ArrayList<>();
        menuSections.addAll(menu.getMenuSections());
        for (MenuSection section : menuSections) {
            sectionItems.addAll(section.getSectionItems());
        }
        for (SectionItem sectionItem : sectionItems) {
            itemOptions.addAll(sectionItem.getItemOptions());
        }
        for (ItemOption itemOption : itemOptions) {
            optionElements.addAll(itemOption.getOptionElements());
        }
        // Rows are removed parent first: menu, then sections, items, options and elements, each
        // level from the lists built above.
        super.delete(menu);
        mMenuSectionDBService.deleteAll(menuSections);
        mSectionItemDBService.deleteAll(sectionItems);
        mItemOptionDBService.deleteAll(itemOptions);
        mOptionElementDBService.deleteAll(optionElements);
    }

    private void loadRelations(Menu menu, String query, String concessionStoreId) {
        // A missing menu comes back to the callers as null, with no relation loading.
        if (menu == null){
            return;
        }
        // Replaces the menu's sections with the filtered search result, which keeps only sections
        // that end up with at least one item; with a null query, the single empty keyword matches
        // every named section.
        List<MenuSection> sections = mMenuSectionDBService.readByMenuIdWithRelations(menu.getId(), query, concessionStoreId);
        menu.setMenuSections(sections);
    }

    public Menu readWithRelationsByMenuId(long menuId) {
        Menu menu = getSession().getMenuDao().queryBuilder().where(MenuDao.Properties.Id.eq(menuId))
                .unique();
        loadRelations(menu, null, null);
        return menu;
    }


    /**
     * Same as the long overload, with the id passed to the query as a string.
     */
    public Menu readWithRelationsByMenuId(String menuId) {
        Menu menu = getSession().getMenuDao().queryBuilder().where(MenuDao.Properties.Id.eq(menuId))
                .unique();
        loadRelations(menu, null, null);
        return menu;
    }

    /**
     * query holds keywords separated by '&', and concessionStoreId limits the result to that
     * store's sections or to sections with no store; both are applied in MenuSectionDBService.
     */
    public Menu searchBySectionNameAndMenuId(String menuId, String query, String concessionStoreId) {
        Menu menu = getSession().getMenuDao().queryBuilder().where(MenuDao.Properties.Id.eq(menuId))
                .unique();
        loadRelations(menu, query, concessionStoreId);
        return menu;
    }

    public String getMenuVersion(String menuId) {
        Menu menu = getSession().getMenuDao().queryBuilder().where(MenuDao.Properties.Id.eq(menuId))
                .unique();
        // Gives an empty string when the menu is absent; otherwise the stored version guid, which
        // may itself be null.
        return (menu == null) ? "" : menu.getVersionGuid();
    }


    public SectionItemDBService getSectionItemDBService() {
        return mSectionItemDBService;
    }

    public ItemOptionDBService getItemOptionDBService() {
        return mItemOptionDBService;
    }

    public OptionElementDBService getOptionElementDBService() {
        return mOptionElementDBService;
    }

    public SectionItem getSectionItemById(long id) {
        return getSectionItemDBService().readById(id);
    }

    public ItemOption getItemOptionById(long id) {
        return getItemOptionDBService().readById(id);
    }

    public OptionElement getOptionElementById(long id) {
        return getOptionElementDBService().readById(id);
    }

    @Override
    public void save(Menu menu) {
        super.save(menu);
    }
}
