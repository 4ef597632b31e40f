/*
 * Holds one restaurant tip option made of a percentage and a flat amount, plus a flag marking it
 * as the default choice; it is Serializable, and equality looks only at the two amounts.
 */
package ie.welvitec.welvitec_android.dao.model;

import java.io.Serializable;
import java.util.Objects;

public class RestaurantTipItem implements Serializable {

    private Double percentage;
    private Double flatAmount;
    /**
     * Stored as a primitive, so passing a null Boolean to the constructor or to setIsDefaultAmount
     * throws NullPointerException on unboxing.
     */
    private boolean isDefaultAmount;

    public RestaurantTipItem(Double percentage, Double flatAmount, Boolean isDefaultAmount) {
        this.percentage = percentage;
        this.flatAmount = flatAmount;
        this.isDefaultAmount = isDefaultAmount;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Double getFlatAmount() {
        return flatAmount;
    }

    public void setFlatAmount(Double flatAmount) {
        this.flatAmount = flatAmount;
    }

    public void setIsDefaultAmount(Boolean isDefaultAmount) {
        this.isDefaultAmount = isDefaultAmount;
    }

    public Boolean getIsDefaultAmount() { return isDefaultAmount; }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when percentage and flat amount both match, with nulls matching
        // nulls through Objects.equals; isDefaultAmount is ignored, so 10% marked default equals
        // 10% not marked default.
        boolean result = false;
        if (obj instanceof RestaurantTipItem) {
            RestaurantTipItem restaurantTipItem = (RestaurantTipItem) obj;
            result = Objects.equals(this.percentage, restaurantTipItem.getPercentage())
                    && Objects.equals(this.flatAmount, restaurantTipItem.getFlatAmount());
        }
        return result;
    }

    @Override
    public String toString() {
        return "RestaurantTipItem{" +
                "percentage=" + percentage +
                ", flatAmount=" + flatAmount +
                '}';
    }
}
