/*
 * Each public method sends one event through WelvitecEventTracker.getInstance(), using fixed
 * constants from GoogleAnalyticsConstants. Actions go through logAction, which builds the key map,
 * and screen views go through logScreen; money amounts pass through toCents first.
 */
package ie.welvitec.welvitec_android.util;

import java.util.HashMap;
import java.util.Map;

import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants.Action;
import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants.Category;
import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants.Label;
import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants.Screen;
import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants.Value;

/**
 * The app's analytics events: each one is named after its {@link GoogleAnalyticsConstants} action (or screen)
 * and carries its category, label, value and screen in the keys {@link WelvitecEventTracker} understands.
 */
public final class EventTrackerUtils {

    private EventTrackerUtils() {
    }

    /**
     * Category and action always go in the map, while label, value and screen are added only when
     * non-null, so absent ones are left out as keys. The action also serves as the event name.
     */
    private static void logAction(String category, String action, String label, String value, String screen) {
        Map<String, String> details = new HashMap<>();
        details.put(Category.CATEGORY_KEY, category);
        details.put(Action.ACTION_KEY, action);
        if (label != null) {
            details.put(Label.LABEL_KEY, label);
        }
        if (value != null) {
            details.put(Value.VALUE_KEY, value);
        }
        if (screen != null) {
            details.put(Screen.SCREEN_KEY, screen);
        }
        WelvitecEventTracker.getInstance().logEvent(action, details);
    }

    /**
     * Shorthand for events that have only a category and an action.
     */
    private static void logAction(String category, String action) {
        logAction(category, action, null, null, null);
    }

    /**
     * A screen view carries just the screen key and uses the screen name as its event name.
     */
    private static void logScreen(String screen) {
        Map<String, String> details = new HashMap<>();
        details.put(Screen.SCREEN_KEY, screen);
        WelvitecEventTracker.getInstance().logEvent(screen, details);
    }

    // Side menu
    public static void logShareLinkSelected() {
        // Side-menu taps carry a category and an action only.
        logAction(Category.OTHER_MENU_BURGER, Action.SHARE_LINK_SELECTED);
    }

    public static void logFaqSelected() {
        logAction(Category.OTHER_MENU_BURGER, Action.FAQ_SELECTED);
    }

    public static void logContactUsSelected() {
        logAction(Category.OTHER_MENU_BURGER, Action.CONTACT_US_SELECTED);
    }

    public static void logTermsAndPrivacySelected() {
        logAction(Category.OTHER_MENU_BURGER, Action.TERMS_AND_PRIVACY_SELECTED);
    }

    // Restaurants
    public static void openRestaurantListScreen() {
        logScreen(Screen.DELIVER_COLLECTION_RESTAURANTS_LIST);
    }

    public static void logCollectionSelected() {
        // Choosing collection is reported from the map screen, with no label or value.
        logAction(Category.MAPS, Action.COLLECTION_SELECTED, null, null, Screen.MAP_SCREEN);
    }

    public static void logOpenRestaurant(String restaurantName) {
        // The restaurant name is the label.
        logAction(Category.RESTAURANTS, Action.STORE_SELECTED, restaurantName, null, Screen.DELIVER_COLLECTION_RESTAURANTS_LIST);
    }

    public static void logOpenRestaurantMenuScreen() {
        logScreen(Screen.RESTAURANT_MENU_SCREEN);
    }

    public static void openRestaurantMenuOptionsScreen() {
        logScreen(Screen.RESTAURANT_MENU_OPTIONS_SCREEN);
    }

    public static void logAddToBasket(String restaurantId, String sectionName) {
        // The section name is the label and the restaurant id is the value.
        logAction(Category.RESTAURANTS, Action.ADD_ITEM_TO_BASKET, sectionName, restaurantId, Screen.RESTAURANT_MENU_SCREEN);
    }

    public static void logCheckout(String restaurantName) {
        logAction(Category.ORDERS, Action.CHECKOUT, restaurantName, null, Screen.RESTAURANT_MENU_SCREEN);
    }

    // Orders
    public static void openOrderPlacedScreen() {
        logScreen(Screen.ORDER_PLACED_SCREEN);
    }

    public static void logCancelOrder(String restaurantName, Double totalPrice) {
        // The total goes in the value as cents; a null total leaves the value key out.
        logAction(Category.ORDERS, Action.CANCEL_ORDER, restaurantName, toCents(totalPrice), Screen.ORDER_PLACED_SCREEN);
    }

    public static void logReorderFromHistory(int orderId, String totalAmount) {
        // Takes the total already as a string; the order id becomes the label.
        logAction(Category.ORDERS, Action.REORDER_FROM_HISTORY, String.valueOf(orderId), totalAmount, Screen.PREVIOUS_ORDERS);
    }

    public static void logReorderFromHistory(int orderId, double totalAmount) {
        // Converts the total to cents first; the double is boxed, so toCents never sees null here.
        logReorderFromHistory(orderId, toCents(totalAmount));
    }

    public static void logReorderClearAndAdd() {
        // Reorder choices carry no label, value or screen.
        logAction(Category.ORDERS, Action.REORDER_CLEAR_AND_ADD);
    }

    public static void logReorderHide() {
        logAction(Category.ORDERS, Action.REORDER_HIDE);
    }

    // Payments
    public static void logOpenWalletScreen() {
        logScreen(Screen.PAYMENTS_SCREEN);
    }

    public static void logOpenAddNewCardScreen() {
        logScreen(Screen.ADD_NEW_CARD_SCREEN);
    }

    public static void logAddNewCardBegin() {
        // Starting to add a card has no screen, unlike the done, success and failure events, which
        // name the add-card screen.
        logAction(Category.PAYMENTS, Action.ADD_NEW_CARD_BEGIN);
    }

    public static void logAddNewCardDone() {
        logAction(Category.PAYMENTS, Action.ADD_NEW_CARD_DONE, null, null, Screen.ADD_NEW_CARD_SCREEN);
    }

    public static void logAddNewCardSuccess() {
        logAction(Category.PAYMENTS, Action.ADD_NEW_CARD_SUCCESS, null, null, Screen.ADD_NEW_CARD_SCREEN);
    }

    public static void logAddNewCardFailed() {
        logAction(Category.PAYMENTS, Action.ADD_NEW_CARD_FAILURE, null, null, Screen.ADD_NEW_CARD_SCREEN);
    }

    public static void logRateOrder(int orderId, int rate) {
        // The order id is the label and the rating is the value, both as decimal strings.
        logAction(Category.ORDERS, Action.RATE_ORDER, String.valueOf(orderId), String.valueOf(rate), Screen.PREVIOUS_ORDERS);
    }

    /** Amounts go to analytics as whole cents (the value of a Google Analytics event is a long). */
    private static String toCents(Double amount) {
        // Null in, null out, so logAction drops the value key.
        if (amount == null) {
            return null;
        }
        // Math.round takes the nearest long, which removes floating-point error in the product,
        // e.g. 1233.9999 becomes 1234; the result is sent as decimal text.
        return String.valueOf(Math.round(amount * WelvitecEventTracker.CONVERT_DOUBLE_TO_INT_CENTS));
    }
}
