package ie.welvitec.welvitec_android.dao.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.dao.DaoException;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.MenuDao;
import ie.welvitec.welvitec_android.dao.db.MenuSectionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Entity for a menu. Two instances are equal when their ids are equal, whatever their other fields
 * hold.
 */
public class Menu {

    private Long id;
    private String isoCurrency;
    private String versionGuid;
    /** The menu's concession stores, kept as a JSON array of {@link ConcessionStore} */
    private String concessionStoresJson;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuDao myDao;

    /**
     * null means not loaded. getMenuSections queries on first call and keeps the result until
     * reset or replaced.
     */
    private List<MenuSection> menuSections;

    public Menu() {
    }

    public Menu(Long id) {
        this.id = id;
    }

    public Menu(Long id, String isoCurrency, String versionGuid, String concessionStoresJson) {
        this.id = id;
        this.isoCurrency = isoCurrency;
        this.versionGuid = versionGuid;
        this.concessionStoresJson = concessionStoresJson;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session, so passing null detaches the entity. After that, delete,
        // update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getMenuDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public void setIsoCurrency(String isoCurrency) {
        this.isoCurrency = isoCurrency;
    }

    public String getVersionGuid() {
        return versionGuid;
    }

    public void setVersionGuid(String versionGuid) {
        this.versionGuid = versionGuid;
    }

    public String getConcessionStoresJson() {
        return concessionStoresJson;
    }

    public void setConcessionStoresJson(String concessionStoresJson) {
        this.concessionStoresJson = concessionStoresJson;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MenuSection> getMenuSections() {
        if (menuSections == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MenuSectionDao targetDao = daoSession.getMenuSectionDao();
            // The query runs outside the lock. If two threads race, the first result stored wins
            // and the other is discarded, so every caller sees the same list.
            List<MenuSection> menuSectionsNew = targetDao._queryMenu_MenuSections(id);
            synchronized (this) {
                if (menuSections == null) {
                    menuSections = menuSectionsNew;
                }
            }
        }
        return menuSections;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMenuSections() {
        menuSections = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    public void setMenuSections(List<MenuSection> menuSections) {
        // Replaces the cached list without writing anything. getMenuSections returns this list
        // instead of querying until resetMenuSections is called.
        this.menuSections = menuSections;
    }

    public List<ConcessionStore> getConcessionStores() {
        if (concessionStoresJson == null) {
            return new ArrayList<>();
        }
        // Parses the JSON again on every call, so changes to the returned list are not stored
        // unless passed back to setConcessionStores.
        return new Gson().fromJson(concessionStoresJson, new TypeToken<List<ConcessionStore>>() {}.getType());
    }

    public void setConcessionStores(List<ConcessionStore> concessionStores) {
        // A null list stores null JSON, which getConcessionStores later reads back as an empty
        // list rather than null.
        this.concessionStoresJson = concessionStores == null ? null : new Gson().toJson(concessionStores);
    }

    // KEEP METHODS END

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Menu)) return false;
        Menu menu = (Menu) o;
        // Compared with Objects.equals, so two menus with null ids count as equal.
        return Objects.equals(id, menu.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
