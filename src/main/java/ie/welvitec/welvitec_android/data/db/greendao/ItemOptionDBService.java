/*
 * Reads item options from greenDAO and fills each option's option elements in bulk.
 * readBySectionIds loads the options for a set of section items and indexes them by id. It then
 * fetches the elements in batches through the OptionElementDBService obtained from
 * DaoServiceFactory and attaches each element to its owning option.
 */
package ie.welvitec.welvitec_android.data.db.greendao;

import de.greenrobot.dao.AbstractDao;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.ItemOptionDao;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemOptionDBService extends BaseDBService<ItemOption> {

    protected OptionElementDBService mOptionElementDBService;

    protected ItemOptionDBService(DaoSession daoSession) {
        super(daoSession);
        // Resolved through the factory, so this service can only be built after
        // DaoServiceFactory.init has run.
        mOptionElementDBService = DaoServiceFactory.getInstance().getService(OptionElementDBService.class);
    }

    @Override
    protected AbstractDao<ItemOption, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getItemOptionDao();
    }

    public ItemOption readById(Long idOption) {
        // Returns null when no option has this id.
        return getSession().getItemOptionDao().queryBuilder()
                .where(ItemOptionDao.Properties.Id.eq(idOption)).unique();
    }

    public List<ItemOption> readBySectionIds(List<Long> sectionIds) {
        // Options come back ordered by display order; the section id list itself goes into the IN
        // clause unbatched.
        List<ItemOption> itemOptions = getSession().getItemOptionDao().queryBuilder().where(ItemOptionDao.Properties.SectionItemId.in(sectionIds))
                .orderAsc(ItemOptionDao.Properties.DisplayOrder)
                .list();

        Map<Long, ItemOption> mapItems = new HashMap<>();
        for (ItemOption itemOption : itemOptions) {
            // Replaces any previously set element list with an empty one, so each option ends up
            // holding only the elements fetched below.
            itemOption.setOptionElements(new ArrayList<OptionElement>());
            mapItems.put(itemOption.getId(), itemOption);
        }
        List<OptionElement> optionElements = new ArrayList<>();
        // Query option elements in chunks of 50 ids
        List<List<Long>> lists = chopped(new ArrayList<>(mapItems.keySet()), 50);
        for (List<Long> list : lists) {
            optionElements.addAll(mOptionElementDBService.readByIds(list));
        }

        for (OptionElement optionElement : optionElements) {
            // Every returned element must point to one of the loaded options; an element with any
            // other itemOptionId makes get return null and throws NullPointerException.
            mapItems.get(optionElement.getItemOptionId()).getOptionElements().add(optionElement);
        }
        return itemOptions;
    }

    public List<ItemOption> readBySectionId(Long sectionId) {
        List<Long> sectionIds = new ArrayList<>();
        sectionIds.add(sectionId);
        return readBySectionIds(sectionIds);
    }
}
