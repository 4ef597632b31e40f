package ie.welvitec.welvitec_android.data.db.greendao;

import de.greenrobot.dao.AbstractDao;

import ie.welvitec.welvitec_android.dao.db.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for greenDAO services whose entities have Long keys. Subclasses only supply the DAO; every
 * call here goes through the session given at construction.
 */
public abstract class BaseDBService<T> {

    private final DaoSession mDaoSession;

    protected BaseDBService(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    protected abstract AbstractDao<T, Long> getDaoObject(DaoSession daoSession);

    protected DaoSession getSession() {
        return mDaoSession;
    }

    /** Menus are downloaded again with the same server ids, so a save replaces the stored row */
    public void save(T entity) {
        getDaoObject(mDaoSession).insertOrReplace(entity);
    }

    public void saveAll(List<T> entities) {
        getDaoObject(mDaoSession).insertOrReplaceInTx(entities);
    }

    public void delete(T entity) {
        getDaoObject(mDaoSession).delete(entity);
    }

    public void deleteAll(List<T> entities) {
        getDaoObject(mDaoSession).deleteInTx(entities);
    }

    public T readById(Long id) {
        return getDaoObject(mDaoSession).load(id);
    }

    /** Splits the list in consecutive sub-lists of at most size elements (SQLite limits the arguments of a query) */
    protected static <E> List<List<E>> chopped(List<E> list, int size) {
        List<List<E>> parts = new ArrayList<>();
        // The size must be positive, because zero would never advance i. For example, 120 ids with
        // size 50 give 50, 50 and 20. An empty list gives no parts.
        for (int i = 0; i < list.size(); i += size) {
            // subList is only a view of the source list, so each part is copied and stays valid if
            // the source changes later.
            parts.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return parts;
    }
}
