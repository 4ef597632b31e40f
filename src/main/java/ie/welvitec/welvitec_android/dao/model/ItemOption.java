/*
 * Holds one option group of a menu item as a greenDAO entity and links it to its OptionElement
 * rows. Once __setDaoSession attaches a session, getOptionElements queries the elements for this
 * id on first use and caches them. delete, update and refresh pass through to the session's
 * ItemOptionDao. The cached list is shared state: setOptionElements and resetOptionElements
 * replace or clear it, while isValid and findOptionElementBy read it without starting a query.
 * Equality and hashing use the id alone.
 */
package ie.welvitec.welvitec_android.dao.model;

import android.text.TextUtils;

import de.greenrobot.dao.DaoException;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.ItemOptionDao;

import java.util.List;
import java.util.Objects;

public class ItemOption {
    /**
     * Primary key, passed to the to-many element query, and the only field equals and hashCode
     * look at.
     */
    private Long id;
    private String name;
    private Boolean masterOptionSet;
    private Integer displayOrder;
    private Integer minSelectCount;
    private Integer maxSelectCount;
    private Boolean deleted;
    private Double minPrice;
    private Long sectionItemId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemOptionDao myDao;


    public ItemOption() {
    }

    public ItemOption(Long id) {
        this.id = id;
    }

    public ItemOption(Long id, String name, Boolean masterOptionSet, Integer displayOrder, Integer minSelectCount, Integer maxSelectCount, Boolean deleted, Double minPrice, Long sectionItemId) {
        this.id = id;
        this.name = name;
        this.masterOptionSet = masterOptionSet;
        this.displayOrder = displayOrder;
        this.minSelectCount = minSelectCount;
        this.maxSelectCount = maxSelectCount;
        this.deleted = deleted;
        this.minPrice = minPrice;
        this.sectionItemId = sectionItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null, and delete, update, refresh
        // and getOptionElements then throw DaoException instead of running.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getItemOptionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getMasterOptionSet() {
        return masterOptionSet;
    }

    public void setMasterOptionSet(Boolean masterOptionSet) {
        this.masterOptionSet = masterOptionSet;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Integer getMinSelectCount() {
        return minSelectCount;
    }

    public void setMinSelectCount(Integer minSelectCount) {
        this.minSelectCount = minSelectCount;
    }

    public Integer getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(Integer maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Long getSectionItemId() {
        return sectionItemId;
    }

    public void setSectionItemId(Long sectionItemId) {
        this.sectionItemId = sectionItemId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OptionElement> getOptionElements() {
        // A null cache means not loaded yet or reset. A non-null list, even an empty one, is
        // returned without querying again.
        if (optionElements == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads on a cold cache can both query. The
            // second check under the lock keeps whichever result was stored first and drops the
            // other.
            List<OptionElement> optionElementsNew = daoSession.getOptionElementDao()._queryItemOption_OptionElements(id);
            synchronized (this) {
                if (optionElements == null) {
                    optionElements = optionElementsNew;
                }
            }
        }
        return optionElements;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptionElements() {
        optionElements = null;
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

    public boolean isValid(){

        // Invalid only when both are missing: a null or empty name and no loaded elements. A name
        // alone, or one element alone, is enough. The field is read directly, so elements not yet
        // loaded count as none; an unnamed option passes only after its list is loaded or set.
        if (TextUtils.isEmpty(name) && (optionElements == null || optionElements.isEmpty()))
            return false;

        return true;
    }

    /**
     * Replaces the cache outright, so getOptionElements returns this list without querying until
     * resetOptionElements runs. Passing null makes the next get query again.
     */
    public void setOptionElements(List<OptionElement> elements){
        this.optionElements = elements;
    }
    /**
     * Element cache filled on demand and shared by getOptionElements, the setter, isValid and
     * findOptionElementBy; null means not loaded.
     */
    private List<OptionElement> optionElements;
    // KEEP METHODS END

    public OptionElement findOptionElementBy(Long id) {

        if(id == null)
            return null;

        // Only the cached list is searched and no query is started, so an option whose elements
        // were never loaded finds nothing.
        if(optionElements == null)
            return null;

        // Linear scan that returns the first element whose id matches. Long.equals compares by
        // value, so boxed ids of any size match.
        for(OptionElement optionElement: optionElements)
            if(id.equals(optionElement.getId()))
                return optionElement;

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemOption)) return false;
        ItemOption option = (ItemOption) o;
        // The id of this object must be non-null before comparing, since it is dereferenced here.
        // instanceof above lets subclasses with the same id compare equal.
        return id.equals(option.id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so it agrees with equals.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ItemOption{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", masterOptionSet=" + masterOptionSet +
                ", displayOrder=" + displayOrder +
                ", minSelectCount=" + minSelectCount +
                ", maxSelectCount=" + maxSelectCount +
                ", deleted=" + deleted +
                ", minPrice=" + minPrice +
                ", sectionItemId=" + sectionItemId +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", optionElements=" + optionElements +
                '}';
    }
}
