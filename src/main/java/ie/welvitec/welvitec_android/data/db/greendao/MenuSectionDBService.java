/*
 * Loads the sections of a menu and, for keyword searches, assembles each section with its section
 * items. readByMenuIdWithRelations makes two passes over the keywords. First, sections whose name
 * matches a keyword are taken with all their items; then the remaining sections are taken only
 * with items matching the keyword. Both passes fetch items through SectionItemDBService in batches
 * of 50 section ids. The combined list is then stripped of sections without items and narrowed to
 * a concession store.
 */
package ie.welvitec.welvitec_android.data.db.greendao;

import android.text.TextUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.MenuSectionDao;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuSectionDBService extends BaseDBService<MenuSection> {

    /**
     * Taken from DaoServiceFactory in the constructor and used for all item loading below.
     */
    SectionItemDBService mSectionItemDBService;

    protected MenuSectionDBService(DaoSession daoSession) {
        super(daoSession);
        mSectionItemDBService = DaoServiceFactory.getInstance().getService(SectionItemDBService.class);
    }

    @Override
    protected AbstractDao<MenuSection, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getMenuSectionDao();
    }

    public List<MenuSection> readByMenuId(Long menuId) {
        return getSession().getMenuSectionDao().queryBuilder()
                .where(MenuSectionDao.Properties.MenuId.eq(menuId))
                .orderAsc(MenuSectionDao.Properties.DisplayOrder)
                .list();
    }

    /**
     * The name is trimmed and lowercased before being wrapped in '%', so ' Pizza ' becomes
     * '%pizza%'; SQLite's LIKE ignores case for ASCII letters. A null sectionName throws
     * NullPointerException.
     */
    public List<MenuSection> readByMenuIdAndName(Long menuId, String sectionName) {
        QueryBuilder<MenuSection> builder = getSession().getMenuSectionDao().queryBuilder();
        return builder.where(
                builder.and(
                        MenuSectionDao.Properties.MenuId.eq(menuId),
                        MenuSectionDao.Properties.Name.like("%" + sectionName.trim().toLowerCase() + "%")))
                .orderAsc(MenuSectionDao.Properties.DisplayOrder)
                .list();
    }

    /**
     * Request sections, section items and item options by query name
     *
     * @param query  - keywords separated by '&', each matched against section names or item names
     */
    public synchronized List<MenuSection> readByMenuIdWithRelations(Long menuId, String query, String concessionStoreId) {
        // A null query becomes one empty keyword, whose pattern '%%' matches every section that
        // has a name.
        if (query == null){
            query = "";
        }

        List<MenuSection> searchResults = new ArrayList<>();
        // split drops trailing empty strings, so 'pizza&' gives one keyword, but 'pizza&&vegan'
        // keeps an empty middle keyword that matches every named section.
        String[] keywords = query.split("&");

        for (String key : keywords) {
            List<MenuSection> searchSections = readByMenuIdAndName(menuId, key);
            Map<Long, MenuSection> mapSections = new HashMap<>();
            for (MenuSection menuSection : searchSections) {
                // Fresh lists keep items from an earlier keyword or call from carrying over before
                // this keyword's items are added.
                menuSection.setSectionItems(new ArrayList<SectionItem>());
                mapSections.put(menuSection.getId(), menuSection);
            }

            // Sections matched by name get all their items
            List<SectionItem> items = new ArrayList<>();
            // Query section items in chunks of 50 ids
            List<List<Long>> sectionsIds = chopped(new ArrayList<>(mapSections.keySet()), 50);
            for (List<Long> sectionIds : sectionsIds) {
                // An empty item filter is passed, so a section matched by name keeps all its
                // items.
                items.addAll(mSectionItemDBService.readBySectionIdsWithRelation(sectionIds, ""));
            }
            for (SectionItem item : items) {
                if (mapSections.containsKey(item.getMenuSectionId())) {
                    mapSections.get(item.getMenuSectionId()).getSectionItems().add(item);
                }
            }

            for (MenuSection section : searchSections) {
                // A section matched by more than one keyword is added once, at its first match, as
                // judged by contains.
                if (!searchResults.contains(section)){
                    searchResults.add(section);
                }
            }
        }

        List<MenuSection> sections = new ArrayList<>();
        // The second pass runs once per keyword against sections not yet in the results,
        // re-reading them each time because searchResults grows inside the loop. A section added
        // for one keyword is skipped for later ones, so items matching a later keyword are not
        // merged into it.
        for(String key : keywords) {
            // The list is reused across keywords and cleared on each iteration.
            sections.clear();
            for (MenuSection section : readByMenuId(menuId)) {
                if (!searchResults.contains(section)){
                    sections.add(section);
                }
            }

            Map<Long, MenuSection> mapSections = new HashMap<>();
            for (MenuSection menuSection : sections) {
                menuSection.setSectionItems(new ArrayList<SectionItem>());
                mapSections.put(menuSection.getId(), menuSection);
            }

            // Remaining sections get only the items matching the keyword
            List<SectionItem> items = new ArrayList<>();
            // Query section items in chunks of 50 ids
            List<List<Long>> sectionsIds = chopped(new ArrayList<>(mapSections.keySet()), 50);
            for (List<Long> sectionIds : sectionsIds) {
                items.addAll(mSectionItemDBService.readBySectionIdsWithRelation(sectionIds, key));
            }
            for (SectionItem item : items) {
                if (mapSections.containsKey(item.getMenuSectionId())) {
                    mapSections.get(item.getMenuSectionId()).getSectionItems().add(item);
                }
            }

            for (MenuSection section : sections) {
                // Only sections with at least one matching item join the results, after all the
                // name-matched sections.
                if (!section.getSectionItems().isEmpty()) {
                    searchResults.add(section);
                }
            }
        }
        // For keywords 'pizza' and 'vegan', a name-matched 'Pizzas' section with no items is
        // dropped, because removeEmptySections runs before the store filter.
        return filterByConcessionStoreId(removeEmptySections(searchResults), concessionStoreId);
    }

    private List<MenuSection> removeEmptySections(List<MenuSection> sections) {
        List<MenuSection> filteredSections = new ArrayList<>();
        for(MenuSection section : sections){
            if(section.getSectionItems() != null && !section.getSectionItems().isEmpty()){
                filteredSections.add(section);
            }
        }
        return filteredSections;
    }

    private List<MenuSection> filterByConcessionStoreId(List<MenuSection> collect, String concessionStoreId) {
        // A null or empty store id keeps every section. Otherwise, sections with no store id or
        // exactly this id stay: for store 'A', sections tagged 'A' or untagged are kept and those
        // tagged 'B' are dropped.
        if(TextUtils.isEmpty(concessionStoreId)){
            return collect;
        }
        List<MenuSection> filteredSections = new ArrayList<>();
        for (MenuSection section : collect) {
            if(TextUtils.isEmpty(section.getConcessionStoreId()) || section.getConcessionStoreId().equals(concessionStoreId)){
                filteredSections.add(section);
            }
        }
        return filteredSections;
    }
}
