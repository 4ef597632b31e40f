/*
 * These builders hold only what set and setAll put in, and build returns a copy of that map; they
 * offer none of the Google Analytics HitBuilder's custom-dimension, new-session, campaign or
 * product methods, whose values the library's build also adds to the map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v4 hit builders (see GoogleAnalytics): each builds the map of hit parameters
 * that Tracker.send takes (a stand-in Tracker, which sends nothing).
 */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final T setAll(Map<String, String> values) {
            params.putAll(values);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {
        public TransactionBuilder() {
            set("&t", "transaction");
        }

        public TransactionBuilder setTransactionId(String transactionId) {
            return set("&ti", transactionId);
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return set("&ta", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return set("&tr", Double.toString(revenue));
        }

        public TransactionBuilder setTax(double tax) {
            return set("&tt", Double.toString(tax));
        }

        public TransactionBuilder setShipping(double shipping) {
            return set("&ts", Double.toString(shipping));
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() {
            set("&t", "item");
        }

        public ItemBuilder setTransactionId(String transactionId) {
            return set("&ti", transactionId);
        }

        public ItemBuilder setName(String name) {
            return set("&in", name);
        }

        public ItemBuilder setSku(String sku) {
            return set("&ic", sku);
        }

        public ItemBuilder setCategory(String category) {
            return set("&iv", category);
        }

        public ItemBuilder setPrice(double price) {
            return set("&ip", Double.toString(price));
        }

        public ItemBuilder setQuantity(long quantity) {
            return set("&iq", Long.toString(quantity));
        }

        public ItemBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }
}
