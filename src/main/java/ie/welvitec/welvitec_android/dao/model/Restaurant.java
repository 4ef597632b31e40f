/*
 * Models one restaurant listing that carries both a virtual and a physical identity, each with its
 * own id and name, plus menu, delivery, rating, payment and display data. getName picks between
 * the two names from the pickup flag, and getDistanceMiles converts the stored kilometres. from
 * builds a field-by-field copy that shares the tips config, details and cuisine type list with its
 * source. Equality and hashing use the virtual and physical ids as a pair rather than id, so two
 * objects with different ids can be equal.
 */
package ie.welvitec.welvitec_android.dao.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Restaurant {
    /**
     * Local key; it takes no part in equals or hashCode.
     */
    private Long id;
    /**
     * Together with physicalRestaurantId, this pair is the identity used by equals and hashCode.
     */
    private Long virtualRestaurantId;
    private Long physicalRestaurantId;
    private String virtualRestaurantName;
    private String virtualRestaurantNameNormalized;
    private Long menuVersionNumber;
    private Boolean open;
    private String isoCurrency;
    /**
     * Kilometres. Null and zero both read back as 0.0 through getDistanceMiles.
     */
    private Double distanceKm;
    private Double userRating;
    private Integer userRatingCount;
    private Double generalRating;
    private Integer generalRatingCount;
    private String timeZoneCode;
    private String physicalRestaurantName;
    private String physicalRestaurantNameNormalized;
    private Boolean skipToThisPhysicalRestaurant;
    private Boolean userOutsideDeliveryZone;
    private Boolean freeDelivery;
    private String deliveryNote;
    private Boolean skipToThisVirtualRestaurant;
    /**
     * Chooses which stored name getName returns; only Boolean.TRUE selects the physical name.
     */
    private Boolean isPickupType;
    private Boolean requireCustomerName;

    private Integer displayOrder;
    private String versionGuid;
    private String menuId;
    private String menuUrl;
    private Boolean hasConcessionStore;

    /**
     * Held by reference, so copies made by from point to the same object.
     */
    private RestaurantTipsConfig tipsConfig;
    private RestaurantDetails mDetails;
    /**
     * Starts as an empty list, so getCuisineTypes returns non-null until setCuisineTypes is given
     * null.
     */
    private List<CuisineType> cuisineTypes = new ArrayList<>();


    private String stripePublicKey;
    private String bankCountryCode;

    public static enum RestaurantType{
        VIRTUAL,
        PHYSICAL
    };

    public Restaurant() {
    }

    public Restaurant(Long id) {
        this.id = id;
    }

    /**
     * Sets the columns in this argument order. bankCountryCode, tipsConfig and details are left
     * null and cuisineTypes stays an empty list, so they must be set separately.
     */
    public Restaurant(Long id, Long virtualRestaurantId, Long physicalRestaurantId, String virtualRestaurantName, String virtualRestaurantNameNormalized, Long menuVersionNumber, Boolean open, String isoCurrency, Double distanceKm, Double userRating, Integer userRatingCount, Double generalRating, Integer generalRatingCount, String timeZoneCode, String physicalRestaurantName, String physicalRestaurantNameNormalized, Boolean skipToThisPhysicalRestaurant, Boolean userOutsideDeliveryZone, Boolean freeDelivery, String deliveryNote, Boolean skipToThisVirtualRestaurant, Boolean isPickupType, Boolean requireCustomerName, Integer displayOrder, String versionGuid, String menuId, String menuUrl, Boolean hasConcessionStore, String stripePublicKey) {
        this.id = id;
        this.virtualRestaurantId = virtualRestaurantId;
        this.physicalRestaurantId = physicalRestaurantId;
        this.virtualRestaurantName = virtualRestaurantName;
        this.virtualRestaurantNameNormalized = virtualRestaurantNameNormalized;
        this.menuVersionNumber = menuVersionNumber;
        this.open = open;
        this.isoCurrency = isoCurrency;
        this.distanceKm = distanceKm;
        this.userRating = userRating;
        this.userRatingCount = userRatingCount;
        this.generalRating = generalRating;
        this.generalRatingCount = generalRatingCount;
        this.timeZoneCode = timeZoneCode;
        this.physicalRestaurantName = physicalRestaurantName;
        this.physicalRestaurantNameNormalized = physicalRestaurantNameNormalized;
        this.skipToThisPhysicalRestaurant = skipToThisPhysicalRestaurant;
        this.userOutsideDeliveryZone = userOutsideDeliveryZone;
        this.freeDelivery = freeDelivery;
        this.deliveryNote = deliveryNote;
        this.skipToThisVirtualRestaurant = skipToThisVirtualRestaurant;
        this.isPickupType = isPickupType;
        this.requireCustomerName = requireCustomerName;
        this.displayOrder = displayOrder;
        this.versionGuid = versionGuid;
        this.menuId = menuId;
        this.menuUrl = menuUrl;
        this.hasConcessionStore = hasConcessionStore;
        this.stripePublicKey = stripePublicKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVirtualRestaurantId() {
        return virtualRestaurantId;
    }

    public void setVirtualRestaurantId(Long virtualRestaurantId) {
        this.virtualRestaurantId = virtualRestaurantId;
    }

    public Long getPhysicalRestaurantId() {
        return physicalRestaurantId;
    }

    public void setPhysicalRestaurantId(Long physicalRestaurantId) {
        this.physicalRestaurantId = physicalRestaurantId;
    }

    public String getVirtualRestaurantName() {
        return virtualRestaurantName;
    }

    public void setVirtualRestaurantName(String virtualRestaurantName) {
        this.virtualRestaurantName = virtualRestaurantName;
    }

    public String getVirtualRestaurantNameNormalized() {
        return virtualRestaurantNameNormalized;
    }

    public void setVirtualRestaurantNameNormalized(String virtualRestaurantNameNormalized) {
        this.virtualRestaurantNameNormalized = virtualRestaurantNameNormalized;
    }

    public Long getMenuVersionNumber() {
        return menuVersionNumber;
    }

    public void setMenuVersionNumber(Long menuVersionNumber) {
        this.menuVersionNumber = menuVersionNumber;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public void setIsoCurrency(String isoCurrency) {
        this.isoCurrency = isoCurrency;
    }

    public Double getDistanceKm() {
        return distanceKm;
    }

    public Double getDistanceMiles() {
        // Null and 0.0 both return 0.0, so a caller cannot tell a missing distance from a zero
        // one.
        if (distanceKm == null || distanceKm == 0)
            return 0.0;

        // The constant is the number of kilometres in one mile, so dividing converts. For example,
        // 16.09344 km gives 10.0 miles and 1.609344 km gives 1.0.
        final double kilometersInMiles = 1.609344;
        return distanceKm / kilometersInMiles;
    }


    public void setDistanceKm(Double distanceKm) {
        this.distanceKm = distanceKm;
    }

    public Double getUserRating() {
        return userRating;
    }

    public void setUserRating(Double userRating) {
        this.userRating = userRating;
    }

    public Integer getUserRatingCount() {
        return userRatingCount;
    }

    public void setUserRatingCount(Integer userRatingCount) {
        this.userRatingCount = userRatingCount;
    }

    public Double getGeneralRating() {
        return generalRating;
    }

    public void setGeneralRating(Double generalRating) {
        this.generalRating = generalRating;
    }

    public Integer getGeneralRatingCount() {
        return generalRatingCount;
    }

    public void setGeneralRatingCount(Integer generalRatingCount) {
        this.generalRatingCount = generalRatingCount;
    }

    public String getTimeZoneCode() {
        return timeZoneCode;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        this.timeZoneCode = timeZoneCode;
    }

    public String getPhysicalRestaurantName() {
        return physicalRestaurantName;
    }

    public void setPhysicalRestaurantName(String physicalRestaurantName) {
        this.physicalRestaurantName = physicalRestaurantName;
    }

    public String getPhysicalRestaurantNameNormalized() {
        return physicalRestaurantNameNormalized;
    }

    public void setPhysicalRestaurantNameNormalized(String physicalRestaurantNameNormalized) {
        this.physicalRestaurantNameNormalized = physicalRestaurantNameNormalized;
    }

    public Boolean getSkipToThisPhysicalRestaurant() {
        return skipToThisPhysicalRestaurant;
    }

    public void setSkipToThisPhysicalRestaurant(Boolean skipToThisPhysicalRestaurant) {
        this.skipToThisPhysicalRestaurant = skipToThisPhysicalRestaurant;
    }

    public Boolean getUserOutsideDeliveryZone() {
        return userOutsideDeliveryZone;
    }

    public void setUserOutsideDeliveryZone(Boolean userOutsideDeliveryZone) {
        this.userOutsideDeliveryZone = userOutsideDeliveryZone;
    }

    public Boolean getFreeDelivery() {
        return freeDelivery;
    }

    public void setFreeDelivery(Boolean freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public Boolean getSkipToThisVirtualRestaurant() {
        return skipToThisVirtualRestaurant;
    }

    public void setSkipToThisVirtualRestaurant(Boolean skipToThisVirtualRestaurant) {
        this.skipToThisVirtualRestaurant = skipToThisVirtualRestaurant;
    }

    public Boolean getIsPickupType() {
        return isPickupType;
    }

    public void setIsPickupType(Boolean isPickupType) {
        this.isPickupType = isPickupType;
    }

    public Boolean getRequireCustomerName() {
        return requireCustomerName;
    }

    public void setRequireCustomerName(Boolean requireCustomerName) {
        this.requireCustomerName = requireCustomerName;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getVersionGuid() {
        return versionGuid;
    }

    public void setVersionGuid(String versionGuid) {
        this.versionGuid = versionGuid;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public Boolean getHasConcessionStore() {
        return hasConcessionStore;
    }

    public void setHasConcessionStore(Boolean hasConcessionStore) {
        this.hasConcessionStore = hasConcessionStore;
    }

    public RestaurantTipsConfig getTipsConfig() {
        return tipsConfig;
    }

    public void setTipsConfig(RestaurantTipsConfig tipsConfig) {
        this.tipsConfig = tipsConfig;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }

    public void setStripePublicKey(String stripePublicKey) {
        this.stripePublicKey = stripePublicKey;
    }

    public String getBankCountryCode() {
        return bankCountryCode;
    }

    public void setBankCountryCode(String bankCountryCode) {
        this.bankCountryCode = bankCountryCode;
    }

    // KEEP METHODS - put your custom methods here


    public static Restaurant from(Restaurant ro) {
        // Null in gives null out rather than an empty Restaurant.
        if (ro == null)
            return null;

        // Builds a shallow copy by assigning each field directly, bypassing the setters. Strings
        // and boxed numbers cannot change, so sharing them has no effect. tipsConfig, mDetails and
        // cuisineTypes are the same objects as in the source, so a change to them through either
        // restaurant is seen by both.
        Restaurant r = new Restaurant();
        r.id = ro.id;
        r.virtualRestaurantId = ro.virtualRestaurantId;
        r.physicalRestaurantId = ro.physicalRestaurantId;
        r.virtualRestaurantName = ro.virtualRestaurantName;
        r.virtualRestaurantNameNormalized = ro.virtualRestaurantNameNormalized;
        r.menuVersionNumber = ro.menuVersionNumber;
        r.open = ro.open;
        r.isoCurrency = ro.isoCurrency;
        r.distanceKm = ro.distanceKm;
        r.userRating = ro.userRating;
        r.userRatingCount = ro.userRatingCount;
        r.generalRating = ro.generalRating;
        r.generalRatingCount = ro.generalRatingCount;
        r.timeZoneCode = ro.timeZoneCode;
        r.physicalRestaurantName = ro.physicalRestaurantName;
        r.physicalRestaurantNameNormalized = ro.physicalRestaurantNameNormalized;
        r.skipToThisPhysicalRestaurant = ro.skipToThisPhysicalRestaurant;
        r.userOutsideDeliveryZone = ro.userOutsideDeliveryZone;
        r.freeDelivery = ro.freeDelivery;
        r.deliveryNote = ro.deliveryNote;
        r.skipToThisVirtualRestaurant = ro.skipToThisVirtualRestaurant;
        r.isPickupType = ro.isPickupType;
        r.requireCustomerName = ro.requireCustomerName;
        r.mDetails = ro.mDetails;
        r.menuId = ro.menuId;
        r.versionGuid = ro.versionGuid;
        r.tipsConfig = ro.tipsConfig;
        r.stripePublicKey = ro.stripePublicKey;
        r.bankCountryCode = ro.bankCountryCode;
        r.menuUrl = ro.menuUrl;
        r.hasConcessionStore = ro.hasConcessionStore;
        r.displayOrder = ro.displayOrder;
        // Assigns the same list reference, not a new list; adding a cuisine type through the copy
        // also changes the source's list.
        r.cuisineTypes = ro.cuisineTypes;


        return r;
    }

    public List<CuisineType> getCuisineTypes() {
        return cuisineTypes;
    }

    /**
     * Replaces the list reference; passing null makes getCuisineTypes return null.
     */
    public void setCuisineTypes(List<CuisineType> cuisineTypes) {
        this.cuisineTypes = cuisineTypes;
    }

    /**
     * Pickup restaurants show the physical name; anything else, including a null flag, shows the
     * virtual name. For example, isPickupType=null returns virtualRestaurantName even when a
     * physical name is also set.
     */
    public String getName() {
        return Boolean.TRUE.equals(isPickupType) ? physicalRestaurantName : virtualRestaurantName;
    }

    /**
     * Returns the details object held by reference, which from shares with copies.
     */
    public RestaurantDetails getDetails() {
        return mDetails;
    }

    public void setDetails(RestaurantDetails mDetails) {
        this.mDetails = mDetails;
    }

    // KEEP METHODS END

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, so only exact Restaurant instances can match.
        if (o == null || getClass() != o.getClass()) return false;
        Restaurant that = (Restaurant) o;
        // Compares the id pair with Objects.equals, so null on both sides counts as equal. Two
        // restaurants with virtual id 5 and physical id 7 are equal even with different local ids
        // or names.
        return Objects.equals(virtualRestaurantId, that.virtualRestaurantId) &&
                Objects.equals(physicalRestaurantId, that.physicalRestaurantId);
    }

    @Override
    public int hashCode() {
        // Combines the pair as the virtual hash times 31 plus the physical hash, with null
        // contributing 0, which keeps it consistent with equals. For ids 5 and 7: Long.hashCode(5)
        // is 5, times 31 is 155, plus 7 gives 162. Both null gives 0.
        return (virtualRestaurantId != null ? virtualRestaurantId.hashCode() : 0) * 31 + (physicalRestaurantId != null ? physicalRestaurantId.hashCode() : 0);
    }
}
