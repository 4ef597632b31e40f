package ie.welvitec.welvitec_android.model.net;

/** The order type the server expects: 1 collection, 2 delivery. */
public enum DeliveryType {
    /**
     * These numbers go to the server and are kept in fragment arguments, so they must not change.
     */
    DELIVERY_TYPE(2),
    PICKUP_TYPE(1);

    private final int type;

    DeliveryType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
