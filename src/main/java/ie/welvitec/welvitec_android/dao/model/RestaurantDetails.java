/*
 * Holds one restaurant's ordering details as a plain bean: thirty-seven wrapper-typed fields, a
 * no-argument constructor, an all-argument constructor, and a getter and setter for each field. No
 * method checks or converts a value: each setter stores what it is given and each getter returns
 * the stored reference as is. Because every field is a wrapper type, any of them may be null, and
 * an object made with the no-argument constructor starts with all of them null. The class is
 * Serializable and every field type (Long, Integer, Double, Boolean, String) is too, so a whole
 * instance can be written with Java serialization.
 */
package ie.welvitec.welvitec_android.dao.model;

import java.io.Serializable;

/** greenDAO entity of table "RESTAURANT_DETAILS" (see dao.db.RestaurantDetailsDao): a restaurant's ordering details */
public class RestaurantDetails implements Serializable {

    /**
     * Row key; being a Long rather than long it can be null until one is set, as on any object
     * made with the no-argument constructor.
     */
    private Long id;
    /**
     * Two separate restaurant ids are held side by side; nothing in this class ties one to the
     * other or checks that they differ.
     */
    private Long virtualRestaurantId;
    private Long physicalRestaurantId;
    /**
     * A raw Integer code; this class gives its values no meaning or range, so whatever was stored
     * is returned unchanged.
     */
    private Integer deliveryType;
    private String name;
    /**
     * Comparing or adding any nullable number here unboxes it, and a null then throws
     * NullPointerException; for example minOrder > total fails when minOrder was never set.
     */
    private Double minOrder;
    private String phoneNumber;
    /**
     * Kept beside phoneNumber as a second, independent string; neither is derived from the other,
     * so updating one leaves the other as it was.
     */
    private String displayPhoneNumber;
    /**
     * Has three states, TRUE, FALSE and null; Boolean.TRUE.equals(getOpen()) reads null as false
     * without risking an unboxing exception, and the same holds for every Boolean field below.
     */
    private Boolean open;
    /**
     * The opening time is split over two Integers that are set and read independently, so code
     * that joins them, e.g. 9 and 5 into 09:05, must check that both are non-null and pad the
     * minute itself.
     */
    private Integer openTimeHour;
    private Integer openTimeMinute;
    private String openTimeMessage;
    private Boolean acceptCardOrders;
    private Boolean acceptCashOrders;
    private String menuMessage;
    private String pppImageUrl;
    private String chefNote;
    private Double deliveryFee;
    private String physicalAddress;
    /**
     * Two tax pairs are stored, percentVat/fixedVat and percentVatCash/fixedVatCash; the class
     * chooses between none of them, so the caller decides which pair applies.
     */
    private Double percentVat;
    private Double fixedVat;
    private Double percentVatCash;
    private Double fixedVatCash;
    /**
     * Seconds as given when the object was filled; nothing here counts them down, so they grow
     * stale as time passes and a value of 3600 stays 3600 however long the object is kept.
     */
    private Long secondsUntilRestaurantOpens;
    private Long secondsUntilRestaurantCloses;
    /**
     * Kept as one String; nothing in this class parses or checks its format, and the same goes for
     * pickupLocationType and pickupLocationOptions.
     */
    private String preorderTimes;
    private Boolean preorderTimesRequireExplicitSelect;
    private String pickupLocationType;
    private Boolean allowPreOrdersAndTableService;
    private Boolean displayTax;
    private Integer taxType;
    /**
     * Coordinates are nullable Doubles with no range check, so an unset or out-of-range value is
     * stored and returned as is.
     */
    private Double latitude;
    private Double longitude;
    private Integer tableServiceCategory;
    private Double deliveryFeeTaxAmount;
    private Double tipTaxRate;
    private String pickupLocationOptions;

    /**
     * Leaves every field null; values are then filled in one by one through the setters.
     */
    public RestaurantDetails() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. Several
     * neighbours share a type, such as openTimeHour and openTimeMinute (Integer) or the four VAT
     * Doubles, so swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public RestaurantDetails(Long id, Long virtualRestaurantId, Long physicalRestaurantId, Integer deliveryType, String name, Double minOrder, String phoneNumber, String displayPhoneNumber, Boolean open, Integer openTimeHour, Integer openTimeMinute, String openTimeMessage, Boolean acceptCardOrders, Boolean acceptCashOrders, String menuMessage, String pppImageUrl, String chefNote, Double deliveryFee, String physicalAddress, Double percentVat, Double fixedVat, Double percentVatCash, Double fixedVatCash, Long secondsUntilRestaurantOpens, Long secondsUntilRestaurantCloses, String preorderTimes, Boolean preorderTimesRequireExplicitSelect, String pickupLocationType, Boolean allowPreOrdersAndTableService, Boolean displayTax, Integer taxType, Double latitude, Double longitude, Integer tableServiceCategory, Double deliveryFeeTaxAmount, Double tipTaxRate, String pickupLocationOptions) {
        this.id = id;
        this.virtualRestaurantId = virtualRestaurantId;
        this.physicalRestaurantId = physicalRestaurantId;
        this.deliveryType = deliveryType;
        this.name = name;
        this.minOrder = minOrder;
        this.phoneNumber = phoneNumber;
        this.displayPhoneNumber = displayPhoneNumber;
        this.open = open;
        this.openTimeHour = openTimeHour;
        this.openTimeMinute = openTimeMinute;
        this.openTimeMessage = openTimeMessage;
        this.acceptCardOrders = acceptCardOrders;
        this.acceptCashOrders = acceptCashOrders;
        this.menuMessage = menuMessage;
        this.pppImageUrl = pppImageUrl;
        this.chefNote = chefNote;
        this.deliveryFee = deliveryFee;
        this.physicalAddress = physicalAddress;
        this.percentVat = percentVat;
        this.fixedVat = fixedVat;
        this.percentVatCash = percentVatCash;
        this.fixedVatCash = fixedVatCash;
        this.secondsUntilRestaurantOpens = secondsUntilRestaurantOpens;
        this.secondsUntilRestaurantCloses = secondsUntilRestaurantCloses;
        this.preorderTimes = preorderTimes;
        this.preorderTimesRequireExplicitSelect = preorderTimesRequireExplicitSelect;
        this.pickupLocationType = pickupLocationType;
        this.allowPreOrdersAndTableService = allowPreOrdersAndTableService;
        this.displayTax = displayTax;
        this.taxType = taxType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tableServiceCategory = tableServiceCategory;
        this.deliveryFeeTaxAmount = deliveryFeeTaxAmount;
        this.tipTaxRate = tipTaxRate;
        this.pickupLocationOptions = pickupLocationOptions;
    }

    public Long getId() {
        return id;
    }

    /**
     * Stores the key as given; passing null clears it, and no other field changes.
     */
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

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(Double minOrder) {
        this.minOrder = minOrder;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public void setDisplayPhoneNumber(String displayPhoneNumber) {
        this.displayPhoneNumber = displayPhoneNumber;
    }

    public Boolean getOpen() {
        return open;
    }

    /**
     * Accepts null as well as TRUE and FALSE, leaving the flag in its unset state.
     */
    public void setOpen(Boolean open) {
        this.open = open;
    }

    public Integer getOpenTimeHour() {
        return openTimeHour;
    }

    /**
     * Takes any Integer; neither this nor setOpenTimeMinute limits the value to a clock range such
     * as 0 to 23 or 0 to 59.
     */
    public void setOpenTimeHour(Integer openTimeHour) {
        this.openTimeHour = openTimeHour;
    }

    public Integer getOpenTimeMinute() {
        return openTimeMinute;
    }

    public void setOpenTimeMinute(Integer openTimeMinute) {
        this.openTimeMinute = openTimeMinute;
    }

    public String getOpenTimeMessage() {
        return openTimeMessage;
    }

    public void setOpenTimeMessage(String openTimeMessage) {
        this.openTimeMessage = openTimeMessage;
    }

    public Boolean getAcceptCardOrders() {
        return acceptCardOrders;
    }

    public void setAcceptCardOrders(Boolean acceptCardOrders) {
        this.acceptCardOrders = acceptCardOrders;
    }

    public Boolean getAcceptCashOrders() {
        return acceptCashOrders;
    }

    public void setAcceptCashOrders(Boolean acceptCashOrders) {
        this.acceptCashOrders = acceptCashOrders;
    }

    public String getMenuMessage() {
        return menuMessage;
    }

    public void setMenuMessage(String menuMessage) {
        this.menuMessage = menuMessage;
    }

    public String getPppImageUrl() {
        return pppImageUrl;
    }

    public void setPppImageUrl(String pppImageUrl) {
        this.pppImageUrl = pppImageUrl;
    }

    public String getChefNote() {
        return chefNote;
    }

    public void setChefNote(String chefNote) {
        this.chefNote = chefNote;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public Double getPercentVat() {
        return percentVat;
    }

    public void setPercentVat(Double percentVat) {
        this.percentVat = percentVat;
    }

    public Double getFixedVat() {
        return fixedVat;
    }

    public void setFixedVat(Double fixedVat) {
        this.fixedVat = fixedVat;
    }

    public Double getPercentVatCash() {
        return percentVatCash;
    }

    public void setPercentVatCash(Double percentVatCash) {
        this.percentVatCash = percentVatCash;
    }

    public Double getFixedVatCash() {
        return fixedVatCash;
    }

    public void setFixedVatCash(Double fixedVatCash) {
        this.fixedVatCash = fixedVatCash;
    }

    public Long getSecondsUntilRestaurantOpens() {
        return secondsUntilRestaurantOpens;
    }

    public void setSecondsUntilRestaurantOpens(Long secondsUntilRestaurantOpens) {
        this.secondsUntilRestaurantOpens = secondsUntilRestaurantOpens;
    }

    public Long getSecondsUntilRestaurantCloses() {
        return secondsUntilRestaurantCloses;
    }

    /**
     * Stores the count as is; this class does not keep it consistent with
     * secondsUntilRestaurantOpens or the open flag.
     */
    public void setSecondsUntilRestaurantCloses(Long secondsUntilRestaurantCloses) {
        this.secondsUntilRestaurantCloses = secondsUntilRestaurantCloses;
    }

    public String getPreorderTimes() {
        return preorderTimes;
    }

    public void setPreorderTimes(String preorderTimes) {
        this.preorderTimes = preorderTimes;
    }

    public Boolean getPreorderTimesRequireExplicitSelect() {
        return preorderTimesRequireExplicitSelect;
    }

    public void setPreorderTimesRequireExplicitSelect(Boolean preorderTimesRequireExplicitSelect) {
        this.preorderTimesRequireExplicitSelect = preorderTimesRequireExplicitSelect;
    }

    public String getPickupLocationType() {
        return pickupLocationType;
    }

    public void setPickupLocationType(String pickupLocationType) {
        this.pickupLocationType = pickupLocationType;
    }

    public Boolean getAllowPreOrdersAndTableService() {
        return allowPreOrdersAndTableService;
    }

    public void setAllowPreOrdersAndTableService(Boolean allowPreOrdersAndTableService) {
        this.allowPreOrdersAndTableService = allowPreOrdersAndTableService;
    }

    public Boolean getDisplayTax() {
        return displayTax;
    }

    public void setDisplayTax(Boolean displayTax) {
        this.displayTax = displayTax;
    }

    public Integer getTaxType() {
        return taxType;
    }

    public void setTaxType(Integer taxType) {
        this.taxType = taxType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getTableServiceCategory() {
        return tableServiceCategory;
    }

    public void setTableServiceCategory(Integer tableServiceCategory) {
        this.tableServiceCategory = tableServiceCategory;
    }

    public Double getDeliveryFeeTaxAmount() {
        return deliveryFeeTaxAmount;
    }

    public void setDeliveryFeeTaxAmount(Double deliveryFeeTaxAmount) {
        this.deliveryFeeTaxAmount = deliveryFeeTaxAmount;
    }

    public Double getTipTaxRate() {
        return tipTaxRate;
    }

    public void setTipTaxRate(Double tipTaxRate) {
        this.tipTaxRate = tipTaxRate;
    }

    public String getPickupLocationOptions() {
        return pickupLocationOptions;
    }

    /**
     * Replaces the stored options string wholesale; an empty or malformed value is kept and only
     * shows up where it is later read.
     */
    public void setPickupLocationOptions(String pickupLocationOptions) {
        this.pickupLocationOptions = pickupLocationOptions;
    }
}
