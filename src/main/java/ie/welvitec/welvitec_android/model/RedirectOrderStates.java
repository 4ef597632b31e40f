package ie.welvitec.welvitec_android.model;

/**
 * The server's OrderState of an order paid through a redirect (3-D Secure): 0 is created / payment pending;
 * 1 placed (can be cancelled), 2 ready to process, 3 accepted, 4 dispatched, 5 delivered; 6 cancelled, 7 manual review,
 * 8 rejected by the store, 9 rejected by the platform, 10 rejected automatically, 11 rejected after being accepted,
 * 12 accepted and refunded.
 */
public final class RedirectOrderStates {

    private RedirectOrderStates() {
    }

    /** The payment went through and the order is placed. */
    public static boolean isRedirectOrderSuccessState(int state) {
        // 0 (pending) and 7 (manual review) are neither success nor cancel, and so are unknown
        // values.
        return state >= 1 && state <= 5;
    }

    /** The order will not go ahead. */
    public static boolean isRedirectOrderCancelState(int state) {
        return state == 6 || (state >= 8 && state <= 12);
    }
}
