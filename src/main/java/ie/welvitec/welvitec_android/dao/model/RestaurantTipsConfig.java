/*
 * Carries a restaurant's tip settings: two nullable Boolean switches and a list of tip items.
 */
package ie.welvitec.welvitec_android.dao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestaurantTipsConfig implements Serializable {

    private Boolean tipsEnabled;
    private Boolean allowCustomTip;
    /**
     * Starts as an empty list, not null; setItems may still store null, and getItems returns the
     * live list, not a copy.
     */
    private List<RestaurantTipItem> items = new ArrayList<>();

    public Boolean getTipsEnabled() {
        return tipsEnabled;
    }

    public void setTipsEnabled(Boolean tipsEnabled) {
        this.tipsEnabled = tipsEnabled;
    }

    public Boolean getAllowCustomTip() {
        return allowCustomTip;
    }

    public void setAllowCustomTip(Boolean allowCustomTip) {
        this.allowCustomTip = allowCustomTip;
    }

    public List<RestaurantTipItem> getItems() {
        return items;
    }

    public void setItems(List<RestaurantTipItem> items) {
        this.items = items;
    }
}
