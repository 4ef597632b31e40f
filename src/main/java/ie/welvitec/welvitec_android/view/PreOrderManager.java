/*
 * Holds the delivery slots offered for a pre-order and answers questions about them using the
 * basket's stored pre-order key and restaurant. Both are read from the Basket singleton on every
 * call, so their current values always apply. setDeliverySlots replaces the list in place and
 * signals slotsChanged. The other methods pick the initial slot, check fullness and choose title
 * and prefix strings by delivery or table service.
 */
package ie.welvitec.welvitec_android.view;

import androidx.lifecycle.MutableLiveData;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.model.Basket;
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot;

import java.util.ArrayList;
import java.util.List;

public class PreOrderManager {

    /**
     * The same list instance is kept for the object's lifetime; getDeliverySlots returns it
     * directly, so callers see later replacements.
     */
    private List<DeliverySlot> deliverySlots = new ArrayList<>();
    /**
     * Set to true on every slot replacement. Observers react to the event, not to the value.
     */
    private MutableLiveData<Boolean> slotsChanged = new MutableLiveData<>();

    public MutableLiveData<Boolean> observeSlotsDataChanged() {
        return slotsChanged;
    }

    private boolean restaurantDoesNotExist() {
        if (Basket.getInstance().getRestaurantKt() == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the restaurant requires an explicit time choice and no pre-order key has been
     * stored yet.
     */
    public boolean shouldDisplayOrderTimesImmediately() {
        return getRestaurantKt().getPreorderTimesRequireExplicitSelect()
                && Basket.getInstance().getPreOrderKey() == null;
    }

    /**
     * Returns false when no key is stored or the stored key matches no current slot.
     */
    public boolean isSelectedPreOrderTimeFull() {
        String storedPreOrderKey = Basket.getInstance().getPreOrderKey();

        if (storedPreOrderKey != null) {
            for (DeliverySlot time : getDeliverySlots()) {
                if (storedPreOrderKey.equals(time.getKey())) {
                    return time.isFull();
                }
            }
        }

        return false;
    }

    /**
     * Returns null without a restaurant. A stored key selects its slot, otherwise the first slot
     * that is not full is chosen. If the key is missing or every slot is full, index 0 is used, so
     * the list must be non-empty. Example: slots full, open, open with no key give index 1.
     */
    public DeliverySlot getInitialPreOrderTime() {
        final String storedPreOrderKey = Basket.getInstance().getPreOrderKey();
        final List<DeliverySlot> times = getDeliverySlots();
        int  timePosition = 0;

        if (restaurantDoesNotExist()) {
            return null;
        }

        if (storedPreOrderKey != null) {
            timePosition = getPositionOfStoredPreOrderKey(storedPreOrderKey, times, timePosition);

        } else {
            timePosition = getTheEarliestSlotAvailable(times, timePosition);
        }

        return times.get(timePosition);
    }

    private int getTheEarliestSlotAvailable(List<DeliverySlot> times, int timePosition) {
        for (int i = 0; i <= times.size() - 1; i++) {

            if (!times.get(i).isFull()) {
                timePosition = i;
                break;
            }
        }
        return timePosition;
    }

    private int getPositionOfStoredPreOrderKey(String storedPreOrderKey,
                                               List<DeliverySlot> times, int timePosition) {
        for (int i = 0; i <= times.size() - 1; i++) {
            if (storedPreOrderKey.equals(times.get(i).getKey())) {
                timePosition = i;
                break;
            }
        }
        return timePosition;
    }

    public RestaurantKt getRestaurantKt() {
        return Basket.getInstance().getRestaurantKt();
    }

    public List<DeliverySlot> getDeliverySlots() {
        return deliverySlots;
    }

    /**
     * The argument is copied into the held list, so later changes to the caller's list have no
     * effect. LiveData.setValue must run on the main thread.
     */
    public void setDeliverySlots(List<DeliverySlot> deliverySlots) {

        this.deliverySlots.clear();
        this.deliverySlots.addAll(deliverySlots);

        slotsChanged.setValue(true);
    }

    public boolean canShowTimesForPreOrder() {
        return (getRestaurantKt() != null && !(deliverySlots.isEmpty()));
    }

    /**
     * Delivery wins over the table-service flag. With a null or non-delivery restaurant, the flag
     * is unboxed and must not be null.
     */
    public int getStringResourceTitle(Boolean isTableServiceSelected) {
        //User sees the dialog title depending on the orderType and orderChoice
        RestaurantKt restaurantKt = getRestaurantKt();

        if (restaurantKt != null && restaurantKt.isDelivery()) {
            return R.string.select_delivery_time;

        } else if (isTableServiceSelected) {
            return R.string.Select_service_time;

        } else {
            return R.string.select_collection_time;
        }
    }

    public int getTimePrefix(Boolean isTableServiceSelected) {
        RestaurantKt restaurantKt = getRestaurantKt();
        if (restaurantKt != null && restaurantKt.isDelivery()) {
            return R.string.delivery_time;

        } else if (isTableServiceSelected) {
            return R.string.Service_time;

        } else {
            return R.string.collection_time;
        }
    }

    /**
     * True only when every slot is full: full, full gives true, full, open gives false. An empty
     * list never enters the loop and returns false.
     */
    public boolean areAllPreOrderSlotsFull() {

        int  i = 0;
        int slotsListSize = getDeliverySlots().size() - 1;
        List<DeliverySlot> times = getDeliverySlots();
        boolean result = false;

        while (i <= slotsListSize) {
            if (times.get((i)).isFull()) {
                result = true;

                if (i == slotsListSize && times.get(i).isFull()) {
                    result = true;
                }

            } else {
                result = false;
                break;
            }
            i++;
        }

        return result;
    }

    /**
     * Clearing the key makes getInitialPreOrderTime fall back to the earliest open slot, and lets
     * shouldDisplayOrderTimesImmediately return true again.
     */
    public void clearPreOrderKey() {
        Basket.getInstance().setPreOrderKey(null);
    }

}
