/*
 * Holds one DAO per table for a single session, each built from its own clone of the master's
 * configuration with the chosen identity scope. Callers reach the DAOs through the getters. clear
 * drops the entities held in every identity scope, so cached objects are no longer reused. Each
 * DAO receives this session, and registerDao ties each entity class to its DAO in the base
 * session.
 */
package ie.welvitec.welvitec_android.dao.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import ie.welvitec.welvitec_android.dao.model.Menu;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.Restaurant;
import ie.welvitec.welvitec_android.dao.model.RestaurantDetails;

// Laid out as greenDAO 2.x generates it (written by hand from the entities in dao.model).
/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each is a clone carrying this session's identity scope; clear reaches the scopes through
     * these fields.
     */
    private final DaoConfig menuDaoConfig;
    private final DaoConfig menuSectionDaoConfig;
    private final DaoConfig sectionItemDaoConfig;
    private final DaoConfig itemOptionDaoConfig;
    private final DaoConfig optionElementDaoConfig;
    private final DaoConfig restaurantDaoConfig;
    private final DaoConfig restaurantDetailsDaoConfig;

    /**
     * Final and created once, so each getter returns the same DAO for the life of the session.
     */
    private final MenuDao menuDao;
    private final MenuSectionDao menuSectionDao;
    private final SectionItemDao sectionItemDao;
    private final ItemOptionDao itemOptionDao;
    private final OptionElementDao optionElementDao;
    private final RestaurantDao restaurantDao;
    private final RestaurantDetailsDao restaurantDetailsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for this DAO class, as DaoMaster's constructor adds; without
        // one, get returns null and clone throws NullPointerException. The scope is set on the
        // clone, not on the map's entry, so sessions with different scope types keep separate
        // scopes.
        menuDaoConfig = daoConfigMap.get(MenuDao.class).clone();
        menuDaoConfig.initIdentityScope(type);

        menuSectionDaoConfig = daoConfigMap.get(MenuSectionDao.class).clone();
        menuSectionDaoConfig.initIdentityScope(type);

        sectionItemDaoConfig = daoConfigMap.get(SectionItemDao.class).clone();
        sectionItemDaoConfig.initIdentityScope(type);

        itemOptionDaoConfig = daoConfigMap.get(ItemOptionDao.class).clone();
        itemOptionDaoConfig.initIdentityScope(type);

        optionElementDaoConfig = daoConfigMap.get(OptionElementDao.class).clone();
        optionElementDaoConfig.initIdentityScope(type);

        restaurantDaoConfig = daoConfigMap.get(RestaurantDao.class).clone();
        restaurantDaoConfig.initIdentityScope(type);

        restaurantDetailsDaoConfig = daoConfigMap.get(RestaurantDetailsDao.class).clone();
        restaurantDetailsDaoConfig.initIdentityScope(type);

        // The configs must be ready first because each DAO is built from its config; passing this
        // lets the DAO hand the session to the entities it attaches.
        menuDao = new MenuDao(menuDaoConfig, this);
        menuSectionDao = new MenuSectionDao(menuSectionDaoConfig, this);
        sectionItemDao = new SectionItemDao(sectionItemDaoConfig, this);
        itemOptionDao = new ItemOptionDao(itemOptionDaoConfig, this);
        optionElementDao = new OptionElementDao(optionElementDaoConfig, this);
        restaurantDao = new RestaurantDao(restaurantDaoConfig, this);
        restaurantDetailsDao = new RestaurantDetailsDao(restaurantDetailsDaoConfig, this);

        // Keyed by entity class, so the base session's entity-level methods can find the DAO for
        // an object's class.
        registerDao(Menu.class, menuDao);
        registerDao(MenuSection.class, menuSectionDao);
        registerDao(SectionItem.class, sectionItemDao);
        registerDao(ItemOption.class, itemOptionDao);
        registerDao(OptionElement.class, optionElementDao);
        registerDao(Restaurant.class, restaurantDao);
        registerDao(RestaurantDetails.class, restaurantDetailsDao);
    }
    
    public void clear() {
        // Affects only this session, since the configs are this session's clones.
        menuDaoConfig.getIdentityScope().clear();
        menuSectionDaoConfig.getIdentityScope().clear();
        sectionItemDaoConfig.getIdentityScope().clear();
        itemOptionDaoConfig.getIdentityScope().clear();
        optionElementDaoConfig.getIdentityScope().clear();
        restaurantDaoConfig.getIdentityScope().clear();
        restaurantDetailsDaoConfig.getIdentityScope().clear();
    }

    public MenuDao getMenuDao() {
        return menuDao;
    }

    public MenuSectionDao getMenuSectionDao() {
        return menuSectionDao;
    }

    public SectionItemDao getSectionItemDao() {
        return sectionItemDao;
    }

    public ItemOptionDao getItemOptionDao() {
        return itemOptionDao;
    }

    public OptionElementDao getOptionElementDao() {
        return optionElementDao;
    }

    public RestaurantDao getRestaurantDao() {
        return restaurantDao;
    }

    public RestaurantDetailsDao getRestaurantDetailsDao() {
        return restaurantDetailsDao;
    }

}
