package ie.welvitec.welvitec_android.util.pickup;

/** How an order is collected; code() is the server's PickupLocationTypes value */
public enum PICKUP_TYPE {
    /**
     * The codes must match the server's values, not ordinal(); keep them in step.
     */
    TAKE_OUT(0),
    DINE_IN(1),
    TABLE_SERVICE(2);

    private final int code;

    PICKUP_TYPE(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
