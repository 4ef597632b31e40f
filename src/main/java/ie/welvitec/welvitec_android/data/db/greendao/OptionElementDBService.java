/*
 * Reads and writes option element rows through greenDAO. The base class's save, delete and load
 * calls reach the option element table through getDaoObject, and readByIds adds a lookup by parent
 * item option.
 */
package ie.welvitec.welvitec_android.data.db.greendao;

import de.greenrobot.dao.AbstractDao;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.OptionElementDao;
import ie.welvitec.welvitec_android.dao.model.OptionElement;

import java.util.List;

public class OptionElementDBService extends BaseDBService<OptionElement> {

    protected OptionElementDBService(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    protected AbstractDao<OptionElement, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getOptionElementDao();
    }

    /** Option elements of the given item options, in display order */
    public List<OptionElement> readByIds(List<Long> itemOptionIds) {
        // Builds one IN clause from all the ids given. Elements of different item options come
        // back mixed together, sorted by display order alone.
        return getSession().getOptionElementDao().queryBuilder()
                .where(OptionElementDao.Properties.ItemOptionId.in(itemOptionIds))
                .orderAsc(OptionElementDao.Properties.DisplayOrder)
                .list();
    }
}
