/*
 * Persists one menu item as a greenDAO entity, holding name, pricing, tax, flags and display data,
 * and belongs to a menu section through menuSectionId. Once __setDaoSession attaches a DaoSession,
 * getItemOptions lazily loads the item's options through ItemOptionDao, and delete, update and
 * refresh go through SectionItemDao. Without a session, those calls throw DaoException. Options
 * can also be injected with setItemOptions, which copySectionItem relies on. equals and hashCode
 * use the id alone.
 */
package ie.welvitec.welvitec_android.dao.model;

import android.text.TextUtils;

import de.greenrobot.dao.DaoException;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.ItemOptionDao;
import ie.welvitec.welvitec_android.dao.db.SectionItemDao;

import java.util.List;
import java.util.Objects;

public class SectionItem {

    private Long id;
    private String name;
    private String description;
    private Double spicinessRating;
    private Double price;
    private Double depositReturnFee;
    private Integer displayOrder;
    private Boolean deleted;
    private Boolean alcohol;
    private String tagsStr;
    private Boolean available;
    private Double ratio;
    private String imageUrl;
    private Boolean priceCanIncrease;

    private Double taxValue;

    private Integer cellLayoutType;

    /**
     * Kept apart from price and carried through the full constructor, copySectionItem and its own
     * accessors; toString does not print it.
     */
    private Double ActualPrice;

    /**
     * Foreign key to the owning menu section; the section loaders group items into their sections
     * by this value.
     */
    private Long menuSectionId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SectionItemDao myDao;

    /**
     * Cached to-many relation: null means not loaded yet, and getItemOptions fills it on the first
     * call or on the first call after resetItemOptions.
     */
    private List<ItemOption> itemOptions;

    public SectionItem() {
    }

    public SectionItem(Long id) {
        this.id = id;
    }

    /**
     * Sets every column field in one call; the session and option list stay unset, so the entity
     * is detached until __setDaoSession runs.
     */
    public SectionItem(Long id, String name, String description, Double spicinessRating, Double price, Double depositReturnFee, Integer displayOrder, Boolean deleted, Boolean alcohol, String tagsStr, Boolean available, Double ratio, String imageUrl, Boolean priceCanIncrease, Double taxValue, Integer cellLayoutType, Double actualPrice, Long menuSectionId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.spicinessRating = spicinessRating;
        this.price = price;
        this.depositReturnFee = depositReturnFee;
        this.displayOrder = displayOrder;
        this.deleted = deleted;
        this.alcohol = alcohol;
        this.tagsStr = tagsStr;
        this.available = available;
        this.ratio = ratio;
        this.imageUrl = imageUrl;
        this.priceCanIncrease = priceCanIncrease;
        this.taxValue = taxValue;
        this.cellLayoutType = cellLayoutType;
        ActualPrice = actualPrice;
        this.menuSectionId = menuSectionId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts delete, update and refresh back into the
        // detached DaoException state.
        myDao = daoSession != null ? daoSession.getSectionItemDao() : null;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getSpicinessRating() {
        return spicinessRating;
    }

    public void setSpicinessRating(Double spicinessRating) {
        this.spicinessRating = spicinessRating;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDepositReturnFee() {
        return depositReturnFee;
    }

    public void setDepositReturnFee(Double depositReturnFee) {
        this.depositReturnFee = depositReturnFee;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(Boolean alcohol) {
        this.alcohol = alcohol;
    }

    public String getTagsStr() {
        return tagsStr;
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getPriceCanIncrease() {
        return priceCanIncrease;
    }

    public void setPriceCanIncrease(Boolean priceCanIncrease) {
        this.priceCanIncrease = priceCanIncrease;
    }

    public Double getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Double taxValue) {
        this.taxValue = taxValue;
    }

    public Integer getCellLayoutType() {
        return cellLayoutType;
    }

    public void setCellLayoutType(Integer cellLayoutType) {
        this.cellLayoutType = cellLayoutType;
    }

    public Double getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        ActualPrice = actualPrice;
    }

    public Long getMenuSectionId() {
        return menuSectionId;
    }

    public void setMenuSectionId(Long menuSectionId) {
        this.menuSectionId = menuSectionId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ItemOption> getItemOptions() {
        // The query runs outside the lock, and the synchronized re-check lets the first finished
        // load win, so two threads racing here both end up returning the same list instance.
        if (itemOptions == null) {
            final DaoSession daoSession = this.daoSession;
            // Throws only when the list is not loaded and no session is attached; a list preset
            // with setItemOptions is returned even for a detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemOptionDao targetDao = daoSession.getItemOptionDao();
            List<ItemOption> itemOptionsNew = targetDao._querySectionItem_ItemOptions(id);
            synchronized (this) {
                if (itemOptions == null) {
                    itemOptions = itemOptionsNew;
                }
            }
        }
        return itemOptions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItemOptions() {
        itemOptions = null;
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

    /**
     * Invalid only when the name is null or empty and there are no options. It reads the field
     * directly, so options not yet loaded count as none and no query is made; for example, a
     * nameless item with two preset options is valid.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(name) && (itemOptions == null || itemOptions.isEmpty())) {
            return false;
        }
        return true;
    }

    public Long getAbsId() {
        // Unboxes id, so a null id throws NullPointerException; a negative id such as -7 yields 7.
        return Math.abs(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionItem)) return false;
        SectionItem that = (SectionItem) o;
        // Compares by id alone. This item's id must be non-null or NullPointerException is thrown,
        // while a null id on the other item just gives false.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; a null id is accepted here.
        return Objects.hash(id);
    }

    public SectionItem copySectionItem() {
        // Builds a detached copy with no session set, so delete, update and refresh on the copy
        // throw until __setDaoSession is called on it.
        SectionItem item = new SectionItem();
        item.setId(getId());
        item.setMenuSectionId(getMenuSectionId());
        item.setName(getName());
        item.setPrice(getPrice());
        item.setDepositReturnFee(getDepositReturnFee());
        // getItemOptions may query the database, or throw DaoException if this entity is detached
        // and unloaded. The copy receives the same list object, so adding to or removing from
        // either list changes both.
        item.setItemOptions(getItemOptions());
        item.setAlcohol(getAlcohol());
        item.setAvailable(getAvailable());
        item.setDeleted(getDeleted());
        item.setDisplayOrder(getDisplayOrder());
        item.setSpicinessRating(getSpicinessRating());
        item.setTagsStr(getTagsStr());
        item.setDescription(getDescription());
        item.setPriceCanIncrease(getPriceCanIncrease());
        item.setRatio(getRatio());
        item.setImageUrl(getImageUrl());
        item.setTaxValue(getTaxValue());
        item.setCellLayoutType(getCellLayoutType());
        item.setActualPrice(getActualPrice());
        return item;
    }

    public void setItemOptions(List<ItemOption> itemOptions) {
        this.itemOptions = itemOptions;
    }

    @Override
    public String toString() {
        // Prints the raw itemOptions field without triggering a load, and includes the session and
        // DAO objects; taxValue, cellLayoutType and ActualPrice are not printed.
        return "SectionItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", spicinessRating=" + spicinessRating +
                ", price=" + price +
                ", depositReturnFee=" + depositReturnFee +
                ", displayOrder=" + displayOrder +
                ", deleted=" + deleted +
                ", alcohol=" + alcohol +
                ", tagsStr='" + tagsStr + '\'' +
                ", available=" + available +
                ", ratio=" + ratio +
                ", imageUrl='" + imageUrl + '\'' +
                ", priceCanIncrease=" + priceCanIncrease +
                ", menuSectionId=" + menuSectionId +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", itemOptions=" + itemOptions +
                '}';
    }
}
