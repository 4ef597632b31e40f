package ie.welvitec.welvitec_android.view.pre_order_view_slots;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A pre-order time slot offered by the restaurant: key sent back with the order, label shown, full when it takes no more orders */
public class DeliverySlot {

    /**
     * Gson fills these final fields from the JSON names Key, Label and IsFull, so the annotation
     * values must keep the server's names.
     */
    @SerializedName("Key")
    private final String key;
    @SerializedName("Label")
    private final String label;
    @SerializedName("IsFull")
    private final boolean full;

    public DeliverySlot(String key, String label, boolean full) {
        this.key = key;
        this.label = label;
        this.full = full;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFull() {
        return full;
    }

    /**
     * All three fields count, so the same key with a different full flag is a different slot.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliverySlot)) return false;
        DeliverySlot that = (DeliverySlot) o;
        return full == that.full && Objects.equals(key, that.key) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label, full);
    }
}
