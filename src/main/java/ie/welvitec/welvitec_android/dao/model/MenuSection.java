/*
 * Holds one menu section's stored fields, plus the session links needed to load its items and to
 * delete, update or refresh itself. __setDaoSession has to be called before getSectionItems,
 * delete, update or refresh; without a session each of them throws DaoException. getSectionItems
 * loads the section's SectionItem rows once through SectionItemDao and caches them until
 * resetSectionItems or setSectionItems replaces the cache. getAvailableTimesParsed turns the
 * availableTimes JSON array into BusinessHours entries, reading each time either from an
 * "HH:mm:ss" string or from an object with Hours, Minutes and Seconds.
 */
package ie.welvitec.welvitec_android.dao.model;

import de.greenrobot.dao.DaoException;

import ie.welvitec.welvitec_android.dao.db.DaoSession;
import ie.welvitec.welvitec_android.dao.db.MenuSectionDao;
import ie.welvitec.welvitec_android.dao.db.SectionItemDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuSection {

    private Long id;
    private String name;
    private String description;
    private Integer displayOrder;
    private Boolean deleted;
    private Boolean available;
    private Boolean hiddenFromUsers;
    private Integer availabilityMode;
    /** Individual business hours (for each day) as json array */
    private String availableTimes;
    private String concessionStoreId;
    private Long menuId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuSectionDao myDao;

    /**
     * Cached item list; null means not yet loaded or reset, and the next getSectionItems call then
     * queries again.
     */
    private List<SectionItem> sectionItems;

    public MenuSection() {
    }

    public MenuSection(Long id) {
        this.id = id;
    }

    public MenuSection(Long id, String name, String description, Integer displayOrder, Boolean deleted, Boolean available, Boolean hiddenFromUsers, Integer availabilityMode, String availableTimes, String concessionStoreId, Long menuId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.displayOrder = displayOrder;
        this.deleted = deleted;
        this.available = available;
        this.hiddenFromUsers = hiddenFromUsers;
        this.availabilityMode = availabilityMode;
        this.availableTimes = availableTimes;
        this.concessionStoreId = concessionStoreId;
        this.menuId = menuId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getMenuSectionDao() : null;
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

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getHiddenFromUsers() {
        return hiddenFromUsers;
    }

    public void setHiddenFromUsers(Boolean hiddenFromUsers) {
        this.hiddenFromUsers = hiddenFromUsers;
    }

    public Integer getAvailabilityMode() {
        return availabilityMode;
    }

    public void setAvailabilityMode(Integer availabilityMode) {
        this.availabilityMode = availabilityMode;
    }

    public String getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(String availableTimes) {
        this.availableTimes = availableTimes;
    }

    public String getConcessionStoreId() {
        return concessionStoreId;
    }

    public void setConcessionStoreId(String concessionStoreId) {
        this.concessionStoreId = concessionStoreId;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SectionItem> getSectionItems() {
        // The query runs outside the lock, so two threads arriving together may both query; the
        // synchronized check below keeps whichever list is stored first, and both threads return
        // that list.
        if (sectionItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SectionItemDao targetDao = daoSession.getSectionItemDao();
            // Passes this section's id; the DAO returns items whose MENU_SECTION_ID matches it,
            // ordered by DISPLAY_ORDER.
            List<SectionItem> sectionItemsNew = targetDao._queryMenuSection_SectionItems(id);
            synchronized (this) {
                if (sectionItems == null) {
                    sectionItems = sectionItemsNew;
                }
            }
        }
        return sectionItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSectionItems() {
        // Only the cache is cleared; nothing in the database changes.
        sectionItems = null;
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

    public void setSectionItems(List<SectionItem> sectionItems) {
        // Replaces the cache without touching the database; getSectionItems returns this list
        // until it is reset, and passing null makes the next get query again.
        this.sectionItems = sectionItems;
    }

    /**
     * Plain hour, minute and second triple; getTime stores the parsed numbers without checking
     * their ranges.
     */
    public static class Time {
        public final int hour;
        public final int min;
        public final int sec;

        public Time(int hour, int min, int sec) {
            this.hour = hour;
            this.min = min;
            this.sec = sec;
        }
    }

    /**
     * One entry of the availableTimes array; each of the four Time fields is null when its key is
     * missing or JSON null.
     */
    public static class BusinessHours {
        public final int dayOfWeek;
        public final Time startTime;
        public final Time period;
        public final Time earlyStartTime;
        public final Time earlyPeriod;

        public BusinessHours(int dayOfWeek, Time startTime, Time period, Time earlyStartTime, Time earlyPeriod) {
            this.dayOfWeek = dayOfWeek;
            this.startTime = startTime;
            this.period = period;
            this.earlyStartTime = earlyStartTime;
            this.earlyPeriod = earlyPeriod;
        }
    }

    /**
     * Parses the whole array on every call and caches nothing. Entries keep the array's order, and
     * a JSON error in any entry, such as a missing DayOfWeek, fails the whole call.
     */
    public List<BusinessHours> getAvailableTimesParsed() {
        try {
            JSONArray jsonArray = new JSONArray(availableTimes);
            List<BusinessHours> bhList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBH = jsonArray.getJSONObject(i);
                int dayOfWeek = jsonBH.getInt("DayOfWeek");
                Time startTimeBH = getTime(jsonBH, "StartTime");
                Time periodBH = getTime(jsonBH, "Period");
                Time earlyStartTimeBH = getTime(jsonBH, "StartTimeEarly");
                Time earlyPeriodBH = getTime(jsonBH, "PeriodEarly");
                bhList.add(new BusinessHours(dayOfWeek, startTimeBH, periodBH, earlyStartTimeBH, earlyPeriodBH));
            }
            return bhList;
        } catch (JSONException e) {
            // The JSONException is replaced by an unchecked RuntimeException with a fixed message,
            // so callers need no throws clause.
            throw new RuntimeException("Invalid AvailableTimes json");
        }
    }

    // Accepts either an "HH:mm:ss" string or an object with Hours/Minutes/Seconds
    private static Time getTime(JSONObject jsonBH, String key) throws JSONException {
        // A missing key and an explicit JSON null both give a null Time.
        if (jsonBH.has(key) && !jsonBH.isNull(key)) {
            Object o = jsonBH.get(key);
            if (o instanceof String) {
                try {
                    // Example: "09:30:00" splits into 9, 30 and 0. A string with fewer than three
                    // parts or a non-numeric piece throws here, the exception is ignored, and
                    // control falls through to the object branch.
                    String[] splitted = ((String) o).split(":");
                    return new Time(Integer.parseInt(splitted[0]), Integer.parseInt(splitted[1]), Integer.parseInt(splitted[2]));
                } catch (Exception ignored) {
                }
            }
            // Reached for an object value or an unparsable string; for a string, getJSONObject
            // throws JSONException, which getAvailableTimesParsed turns into a RuntimeException.
            JSONObject jsonStartTime = jsonBH.getJSONObject(key);
            return new Time(
                    jsonStartTime.getInt("Hours"),
                    jsonStartTime.getInt("Minutes"),
                    jsonStartTime.getInt("Seconds"));
        }
        return null;
    }

    // KEEP METHODS END

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuSection)) return false;
        MenuSection that = (MenuSection) o;
        // Equality depends only on id, which matches hashCode below.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, so sections that are equal share a hash code.
        return Objects.hash(id);
    }
}
