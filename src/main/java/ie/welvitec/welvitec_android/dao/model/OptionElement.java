/*
 * Carries one selectable choice within an option group: price, fee, availability flags, display
 * order and an optional link to a next option, plus an itemOptionId field. The helper methods turn
 * the nullable boxed fields into plain booleans. Equality and hashing rest on the id alone.
 */
package ie.welvitec.welvitec_android.dao.model;

import android.text.TextUtils;

import java.util.Objects;

public class OptionElement {
    private Long id;
    private String name;
    private Double price;
    private Double depositReturnFee;
    private Boolean available;
    private Integer displayOrder;
    private Boolean deleted;
    private String tagsStr;
    private Double ratio;
    private String imageurl;
    /**
     * Null means no specific next option. The value -1 is what isLastOption tests for.
     */
    private Long nextOption;
    private Double taxValue;
    private Integer cellLayoutType;
    private Long itemOptionId;


    public OptionElement() {
    }

    public OptionElement(Long id) {
        this.id = id;
    }

    public OptionElement(Long id, String name, Double price, Double depositReturnFee, Boolean available, Integer displayOrder, Boolean deleted, String tagsStr, Double ratio, String imageurl, Long nextOption, Double taxValue, Integer cellLayoutType, Long itemOptionId) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.depositReturnFee = depositReturnFee;
        this.available = available;
        this.displayOrder = displayOrder;
        this.deleted = deleted;
        this.tagsStr = tagsStr;
        this.ratio = ratio;
        this.imageurl = imageurl;
        this.nextOption = nextOption;
        this.taxValue = taxValue;
        this.cellLayoutType = cellLayoutType;
        this.itemOptionId = itemOptionId;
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

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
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

    public String getTagsStr() {
        return tagsStr;
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public Long getNextOption() {
        return nextOption;
    }

    public void setNextOption(Long nextOption) {
        this.nextOption = nextOption;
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

    public Long getItemOptionId() {
        return itemOptionId;
    }

    public void setItemOptionId(Long itemOptionId) {
        this.itemOptionId = itemOptionId;
    }


    // KEEP METHODS - put your custom methods here

    public boolean hasSpecificNextOptionSet(){
        // True for any non-null value, including -1, so an element marked as last also counts as
        // having a next option set.
        return (getNextOption() != null);
    }

    public boolean isLastOption(){
        // The null check short-circuits first, so the Long is unboxed for the comparison with -1
        // only when present. For example, null gives false, -1 gives true and 42 gives false.
        return (hasSpecificNextOptionSet() && (getNextOption() == -1));
    }

    public boolean isValid(){
        // Null and empty names are both rejected. A name made only of spaces passes, since
        // TextUtils.isEmpty does not trim.
        return !TextUtils.isEmpty(name);
    }

    public boolean isAvailable() {
        // Null flags are read in opposite directions: a null deleted counts as not deleted, but a
        // null available counts as unavailable. So available=true with deleted=null gives true,
        // while available=null with deleted=false gives false.
        return !Boolean.TRUE.equals(getDeleted()) && Boolean.TRUE.equals(getAvailable());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // OptionElement. This object's id must be non-null when the comparison below runs.
        if (o == null || getClass() != o.getClass()) return false;
        OptionElement that = (OptionElement) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Lists every field, with the three string fields wrapped in single quotes.
        return "OptionElement{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", depositReturnFee=" + depositReturnFee +
                ", available=" + available +
                ", displayOrder=" + displayOrder +
                ", deleted=" + deleted +
                ", tagsStr='" + tagsStr + '\'' +
                ", ratio=" + ratio +
                ", imageurl='" + imageurl + '\'' +
                ", nextOption=" + nextOption +
                ", taxValue=" + taxValue +
                ", cellLayoutType=" + cellLayoutType +
                ", itemOptionId=" + itemOptionId +
                '}';
    }

    // KEEP METHODS END

}
