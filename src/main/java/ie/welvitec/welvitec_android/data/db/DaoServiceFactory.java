/*
 * Process-wide singleton that opens the app's greenDAO database and hands out one cached instance
 * per BaseDBService subclass, all bound to a single DaoSession. init must run before getService;
 * it builds the session and empties the cache, so services created afterwards use the new session.
 */
package ie.welvitec.welvitec_android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import ie.welvitec.welvitec_android.dao.db.DaoMaster;
import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.data.db.greendao.BaseDBService;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DaoServiceFactory {

    private static DaoServiceFactory INSTANCE;
    private DaoMaster.DevOpenHelper mHelper;
    private Map<Class<? extends BaseDBService>, Object> mServices;

    private DaoSession mDaoSession;

    private DaoServiceFactory() {
        mServices = new ConcurrentHashMap<>();
    }

    public static DaoServiceFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (DaoServiceFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DaoServiceFactory();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        // The database file is named after the application package name.
        mHelper = new DaoMaster.DevOpenHelper(context, context.getPackageName(), null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mServices.clear();
    }

    public void destroy() {
        mHelper.close();
    }

    /**
     * Synchronized with a reentrant lock, so a service constructor that calls getService for its
     * own dependencies on the same thread proceeds while other threads wait.
     */
    public synchronized <T extends BaseDBService> T getService(Class<T> serviceClazz) {
        if (null == mDaoSession)
            throw new IllegalStateException("Before use you need call init() method");

        if (!mServices.containsKey(serviceClazz)) {
            try {
                // Each service class must declare a constructor taking a DaoSession, and
                // setAccessible lets protected ones be called. A missing constructor, or one that
                // throws, ends in a RuntimeException and nothing is cached.
                Constructor<T> constructor = serviceClazz.getDeclaredConstructor(DaoSession.class);
                constructor.setAccessible(true);
                T service = constructor.newInstance(mDaoSession);
                mServices.put(serviceClazz, service);
            } catch (Exception e) {
                throw new RuntimeException("Error creating DAO service", e);
            }
        }
        return (T) mServices.get(serviceClazz);
    }

}
