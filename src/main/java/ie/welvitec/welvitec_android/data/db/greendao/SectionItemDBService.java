/*
 * Loads menu items from greenDAO and attaches their item options in memory.
 * readBySectionIdsWithRelation queries the items of some sections and gives each one a fresh
 * option list keyed by its id. It then fetches options from ItemOptionDBService in batches of item
 * ids and appends each option to the item whose id it carries. The option service comes from
 * DaoServiceFactory when this service is constructed.
 */
package ie.welvitec.welvitec_android.data.db.greendao;

import android.text.TextUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.SectionItemDao;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionItemDBService extends BaseDBService<SectionItem> {

    protected ItemOptionDBService mItemOptionDBService;

    protected SectionItemDBService(DaoSession daoSession) {
        super(daoSession);
        mItemOptionDBService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);
    }

    @Override
    protected AbstractDao<SectionItem, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getSectionItemDao();
    }

    /**
     * Items of the given sections (only those whose name contains key, when key is not empty),
     * each with its item options and their option elements
     */
    public List<SectionItem> readBySectionIdsWithRelation(List<Long> sectionIds, String key) {
        QueryBuilder<SectionItem> builder = getSession().getSectionItemDao().queryBuilder();
        if (TextUtils.isEmpty(key)) {
            builder.where(SectionItemDao.Properties.MenuSectionId.in(sectionIds));
        } else {
            // With a key, the name must contain its trimmed, lower-cased text, so the key " Pizza
            // " becomes the pattern %pizza%. SQLite's LIKE ignores ASCII case by default.
            builder.where(builder.and(
                    SectionItemDao.Properties.MenuSectionId.in(sectionIds),
                    SectionItemDao.Properties.Name.like("%" + key.trim().toLowerCase() + "%")));
        }
        List<SectionItem> sectionItems = builder.orderAsc(SectionItemDao.Properties.DisplayOrder).list();

        Map<Long, SectionItem> mapItems = new HashMap<>();
        for (SectionItem sectionItem : sectionItems) {
            // A new empty list per item means each item starts with no options, so the loop below
            // fills it once per call.
            sectionItem.setItemOptions(new ArrayList<ItemOption>());
            mapItems.put(sectionItem.getId(), sectionItem);
        }
        List<ItemOption> itemOptions = new ArrayList<>();
        // Query item options in chunks of 50 ids
        List<List<Long>> lists = chopped(new ArrayList<>(mapItems.keySet()), 50);
        for (List<Long> list : lists) {
            itemOptions.addAll(mItemOptionDBService.readBySectionIds(list));
        }

        for (ItemOption itemOption : itemOptions) {
            mapItems.get(itemOption.getSectionItemId()).getItemOptions().add(itemOption);
        }
        return sectionItems;
    }
}
