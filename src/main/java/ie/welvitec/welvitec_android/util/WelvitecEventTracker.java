/*
 * A process-wide tracker that sends app events to Google Analytics trackers, Facebook app events
 * and Intercom. The two logEvent overloads check the user's event-logging preference once and then
 * call all three services. The purchase, basket-free transaction and referrer methods skip that
 * check. Google Analytics hits go nowhere until initGoogleAnalytics has created trackers. Facebook
 * methods return early until the SDK is initialised, and the Facebook logger is created lazily on
 * first use.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ie.welvitec.welvitec_android.WelvitecApplication;

import io.intercom.android.sdk.Intercom;
import io.sentry.android.core.SentryLogcatAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class WelvitecEventTracker {

    public static final int CONVERT_DOUBLE_TO_INT_CENTS = 100;
    private static WelvitecEventTracker instance;
    private final static boolean DEBUG = false;

    private AppEventsLogger logger;
    /**
     * Holds one tracker per token given to initGoogleAnalytics; every Google Analytics method
     * sends its hit to each tracker in turn.
     */
    private ArrayList<Tracker> trackers = new ArrayList<>();

    private SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();

    public static WelvitecEventTracker getInstance() {
        if (instance == null) {
            instance = new WelvitecEventTracker();
        }
        return instance;
    }

    public synchronized void initGoogleAnalytics(Context ctx, ArrayList<String> _gaTokens) {
        // Clearing first means a later call replaces the trackers rather than adding to them; the
        // token list is copied before it is iterated.
        trackers.clear();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(ctx);
        for (String token : new ArrayList<>(_gaTokens)) {
            Tracker tracker = analytics.newTracker(token);
            tracker.enableAdvertisingIdCollection(true);
            trackers.add(tracker);
        }
    }

    public void initFacebookAnalytics(String facebookAppId) {
        // Nothing happens for an empty id or once the SDK is initialised, so only the first usable
        // id takes effect.
        if (!TextUtils.isEmpty(facebookAppId) && !FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(facebookAppId);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
        }
    }

    public void logEvent(String eventName) {
        // When the preference forbids logging, all three services are skipped together.
        if (preferences.canLogUserEvents()) {
            logGoogleAnalyticsEvent(eventName);
            logFBEvent(eventName);
            logIntercomEvent(eventName);
        }
    }

    public void logEvent(String eventName, Map details) {
        if (preferences.canLogUserEvents()) {
            logGoogleAnalyticsEvent(eventName, details);
            logFBEvent(eventName, details);
            logIntercomEvent(eventName, details);
        }
    }

    private void logFBEvent(String eventName, Map<String, String> details) {
        if (!FacebookSdk.isInitialized()) return;
        try {
            Bundle params = new Bundle();
            // Every detail entry becomes a string parameter in the Bundle under the same key.
            for (String name : details.keySet()) {
                params.putString(name, details.get(name));
            }
            if (logger == null) {
                logger = AppEventsLogger.newLogger(WelvitecApplication.application.getApplicationContext());
            }
            logger.logEvent(eventName, params);
        } catch (Exception e) {
        }
    }

    private void logFBEvent(String eventName) {
        if (!FacebookSdk.isInitialized()) return;
        try {
            if (logger == null) {
                logger = AppEventsLogger.newLogger(WelvitecApplication.application.getApplicationContext());
            }
            logger.logEvent(eventName);
        } catch (Exception e) {
        }
    }

    public void logFBPurchaseEvent(double totalAmount, String currencyCode) {
        if (!FacebookSdk.isInitialized()) return;
        try {
            if (logger == null) {
                logger = AppEventsLogger.newLogger(WelvitecApplication.application.getApplicationContext());
            }
            BigDecimal amount = BigDecimal.valueOf(totalAmount);
            // An invalid currency code makes Currency.getInstance throw; the catch below then
            // drops the purchase silently.
            Currency currency = Currency.getInstance(currencyCode);
            logger.logPurchase(amount, currency);
        } catch (Exception e) {
        }
    }

    public void logGoogleAnalyticsEvent(String eventName) {
        for (Tracker tracker : trackers) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ui-action")
                    .setAction(eventName)
                    .setLabel("")
                    .build());
        }
    }

    /**
     * The reserved *_key entries fill the hit's own fields and every other entry rides along as an
     * extra parameter; for example {"category_key":"menu", "action_key":"open", "value_key":"3",
     * "restaurant":"12"} sends category menu, action open, value 3 and restaurant=12.
     */
    public void logGoogleAnalyticsEvent(String eventName, Map<String, String> details) {
        Map<String, String> extra = new HashMap<>();

        for (String key : details.keySet()) {
            switch (key) {
                case "category_key":
                case "action_key":
                case "label_key":
                case "screen_key":
                case "value_key":
                    break;
                default:
                    extra.put(key, details.get(key));
                    break;
            }
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        if (details.containsKey("category_key")) {
            builder.setCategory(details.get("category_key"));
        }
        if (details.containsKey("action_key")) {
            builder.setAction(details.get("action_key"));
        }
        if (details.containsKey("label_key")) {
            builder.setLabel(details.get("label_key"));
        }
        try {
            if (details.containsKey("value_key")) {
                // A value_key that is not a whole number is left out of the hit instead of failing
                // the event.
                builder.setValue(Long.valueOf(details.get("value_key")));
            }
        } catch (NumberFormatException ignored) {
        }
        // extra contains only non-reserved keys, so this call adds parameters without replacing
        // the category, action, label or value set above.
        builder.setAll(extra);
        Map<String, String> event = builder.build();
        for (Tracker tracker : trackers) {
            // With screen_key present, each tracker gets that screen name and a screen-view hit
            // before the event hit.
            if (details.containsKey("screen_key")) {
                tracker.setScreenName(details.get("screen_key"));
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
            tracker.send(event);
        }
    }

    public void registerGoogleConversionsReferrer(Context context, Intent intent) {
        // Register for conversions reporting
        AdWordsConversionReporter.registerReferrer(context, intent.getData());
    }

    public void logEventAddedToBasket(String currentRestaurantId, String typeOfProduct, String sectionName, String itemName) {
        Map<String, String> details = new HashMap<>();
        details.put("virtualRestaurantId", currentRestaurantId);
        details.put("itemType", typeOfProduct);
        // Concatenating with "" turns a null section or item name into the text "null" instead of
        // a missing value.
        details.put("MenuSectionName", "" + sectionName);
        details.put("MenuItemName", "" + itemName);

        // Routes through the singleton and the two-argument logEvent, so the user's logging
        // preference applies.
        WelvitecEventTracker.getInstance().logEvent("ItemAddedToBasket", details);
    }

    public void logEventRemoveFromBasket(String currentRestaurantId) {
        Map<String, String> details = new HashMap<>();
        details.put("virtualRestaurantId", currentRestaurantId);
        WelvitecEventTracker.getInstance().logEvent("ItemRemovedFromBasket", details);
    }

    /**
     * Sends a Google Analytics transaction hit with affiliation "order", zero tax and the delivery
     * fee as shipping; the user's logging preference is not checked.
     */
    public void logGoogleAnalyticsPurchaseEvent(String id, double totalAmount, double deliveryFee, String isoCurrencyCode) {
        Log.i("TAG", "currency code == " + isoCurrencyCode);
        for (Tracker tracker : trackers) {
            tracker.send(
                    new HitBuilders.TransactionBuilder()
                            .setTransactionId(id)
                            .setAffiliation("order")
                            .setRevenue(totalAmount)
                            .setTax(0.0)
                            .setShipping(deliveryFee)
                            .setCurrencyCode(isoCurrencyCode)
                            .build()
            );
        }
    }

    /**
     * Sends one item hit, linked to a transaction by its id, with quantity 1 and the whole amount
     * as the item price.
     */
    public void logGoogleAnalyticPurchaseAdditionalEvent(String id, String name, String sku, double totalAmount, String isoCurrencyCode) {
        for (Tracker tracker : trackers) {
            tracker.send(
                    new HitBuilders.ItemBuilder()
                            .setTransactionId(id)
                            .setName(name)
                            .setSku(sku)
                            .setCategory("welvitec")
                            .setPrice(totalAmount)
                            .setQuantity(1)
                            .setCurrencyCode(isoCurrencyCode)
                            .build()
            );
        }
    }

    @SuppressWarnings("unchecked")
    private void logIntercomEvent(String eventName) {
        try {
            Intercom.client().logEvent(eventName);
        } catch (Exception e) {
            // Intercom errors are logged through Sentry's logcat adapter and not rethrown.
            SentryLogcatAdapter.e("", "error logging intercom event", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void logIntercomEvent(String eventName, Map details) {
        try {
            Intercom.client().logEvent(eventName, details);
        } catch (Exception e) {
            SentryLogcatAdapter.e("", "error logging intercom event", e);
        }
    }

    /**
     * Builds the same transaction hit as logGoogleAnalyticsPurchaseEvent, so the hit itself
     * carries no cancellation marker and differs only in the values passed.
     */
    public void logPurchaseCancelled(String id, double amount, double deliveryFee, String isoCurrencyCode) {
        for (Tracker tracker : trackers) {
            tracker.send(
                    new HitBuilders.TransactionBuilder()
                            .setTransactionId(id)
                            .setAffiliation("order")
                            .setRevenue(amount)
                            .setTax(0.0)
                            .setShipping(deliveryFee)
                            .setCurrencyCode(isoCurrencyCode)
                            .build()
            );
        }
    }
}
