/*
 * Maps a set of pickup type codes to one of four allowed combinations, whatever order the codes
 * come in. Each constant keeps its codes sorted, and fromValue sorts a copy of the input and
 * compares it with each constant in turn. When nothing matches, it falls back to TAKE_OUT_ONLY.
 */
package ie.welvitec.welvitec_android.util.pickup;

import java.util.Arrays;

import timber.log.Timber;

public enum PICKUP_TYPE_COMBINATION {
    TAKE_OUT_ONLY (new int[]{PICKUP_TYPE.TAKE_OUT.code()}),
    TABLE_SERVICE_ONLY (new int[]{PICKUP_TYPE.TABLE_SERVICE.code()}),
    DINE_IN_AND_TAKE_OUT (new int[]{PICKUP_TYPE.TAKE_OUT.code(), PICKUP_TYPE.DINE_IN.code()}),
    TABLE_SERVICE_AND_TAKE_OUT (new int[]{PICKUP_TYPE.TAKE_OUT.code(), PICKUP_TYPE.TABLE_SERVICE.code()});

    private final int[] codes_combination;

    public static final PICKUP_TYPE_COMBINATION DEFAULT_IF_NOT_FOUND = TAKE_OUT_ONLY;

    /**
     * The codes are copied before sorting so the array literal passed in is not reordered, and
     * they are stored sorted so equality checks ignore input order.
     */
    PICKUP_TYPE_COMBINATION(final int[] codes) {
        codes_combination = new int[codes.length];
        System.arraycopy(codes, 0, codes_combination, 0, codes.length);
        Arrays.sort(this.codes_combination);
    }

    /**
     * The codes must not be null, because codes.length is read first. Duplicates are not merged:
     * two take-out codes have length 2 and match no constant, so the default is returned.
     */
    public static PICKUP_TYPE_COMBINATION fromValue(final int[] codes, boolean issWarningActive) {
        Timber.d("codes "+ Arrays.toString(codes));
        int[] copy = new int[codes.length];
        System.arraycopy(codes, 0, copy, 0, codes.length);
        Arrays.sort(copy);
        for(PICKUP_TYPE_COMBINATION item : PICKUP_TYPE_COMBINATION.values()) {
            Timber.d("PICKUP_TYPE_COMBINATION " + item);
            // Arrays.equals compares length and each position, so dine-in plus take-out matches
            // DINE_IN_AND_TAKE_OUT in either input order, but take-out alone does not.
            if(Arrays.equals(copy, item.codes_combination)) {
                return item;
            }
        }
        // The flag only controls the warning log; the default is returned either way.
        if (issWarningActive)
            Timber.w(String.format("invalid PickupLocationTypes combination: %s", Arrays.toString(codes)));
        return DEFAULT_IF_NOT_FOUND;
    }

}
