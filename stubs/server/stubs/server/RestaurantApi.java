package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Restaurant area: the restaurants delivering to a point (inside their delivery zone) or near it for collection,
 * with their open state from the seeded opening hours at the request time, and their ordering details.
 */
public final class RestaurantApi {

    /** Time the open states are computed at; tests may set a fixed clock. */
    private static volatile Clock clock = Clock.systemUTC();

    private RestaurantApi() {
    }

    public static void setClock(Clock newClock) {
        clock = newClock == null ? Clock.systemUTC() : newClock;
    }

    static void register(Router router, State state) {
        router.get("/Restaurant/DeliveryRestaurants", request -> {
            double lat = request.queryDouble("Latitude");
            double lng = request.queryDouble("Longitude");
            JsonArray list = new JsonArray();
            for (JsonObject r : byDistance(state.restaurants(request.wlid()), lat, lng)) {
                if (r.get("DeliveryZoneWkt").isJsonNull() || !Geo.contains(r.get("DeliveryZoneWkt").getAsString(), lat, lng)) {
                    continue;
                }
                for (JsonElement v : r.getAsJsonArray("VirtualRestaurants")) {
                    JsonObject s = summary(state, request, r, v.getAsJsonObject(), lat, lng);
                    s.addProperty("Name", v.getAsJsonObject().get("Name").getAsString());
                    s.addProperty("SkipToThisVirtualRestaurant", r.has("SkipToThisRestaurant") && r.get("SkipToThisRestaurant").getAsBoolean());
                    s.addProperty("IsFreeDelivery", r.get("DeliveryFee").getAsDouble() == 0.0);
                    s.addProperty("UserOutsideDeliveryZone", false);
                    list.add(s);
                }
            }
            return Router.Reply.ok(list);
        });
        router.get("/Restaurant/PickupRestaurants", request -> {
            double lat = request.queryDouble("Latitude");
            double lng = request.queryDouble("Longitude");
            JsonArray list = new JsonArray();
            for (JsonObject r : byDistance(state.restaurants(request.wlid()), lat, lng)) {
                for (JsonElement v : r.getAsJsonArray("VirtualRestaurants")) {
                    JsonObject s = summary(state, request, r, v.getAsJsonObject(), lat, lng);
                    s.addProperty("PhysicalRestaurantName", r.get("Name").getAsString());
                    s.addProperty("SkipToThisPhysicalRestaurant", r.has("SkipToThisRestaurant") && r.get("SkipToThisRestaurant").getAsBoolean());
                    s.addProperty("AllowPreOrdersAndTableService", r.get("AcceptPreOrders").getAsBoolean());
                    s.add("PickupLocationTypes", r.get("PickupLocationTypes"));
                    list.add(s);
                }
            }
            return Router.Reply.ok(list);
        });
        router.post("/Restaurant/DeliveryRestaurantDetails", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : request.json().getAsJsonArray("VirtualRestaurantIds")) {
                for (JsonObject r : state.restaurants(request.wlid())) {
                    for (JsonElement v : r.getAsJsonArray("VirtualRestaurants")) {
                        if (v.getAsJsonObject().get("VirtualRestaurantId").getAsLong() == id.getAsLong()) {
                            JsonObject d = details(state, request, r, v.getAsJsonObject());
                            d.addProperty("DeliveryType", 0);
                            d.addProperty("DeliveryFee", r.get("DeliveryFee").getAsDouble());
                            d.addProperty("DeliveryFeeTaxAmount", 0.0);
                            d.addProperty("UserOutsideDeliveryZone", false);
                            list.add(d);
                        }
                    }
                }
            }
            return Router.Reply.ok(list);
        });
        router.post("/Restaurant/PickupRestaurantDetails", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : request.json().getAsJsonArray("PhysicalRestaurantIds")) {
                for (JsonObject r : state.restaurants(request.wlid())) {
                    if (r.get("PhysicalRestaurantId").getAsLong() == id.getAsLong()) {
                        JsonObject d = details(state, request, r, r.getAsJsonArray("VirtualRestaurants").get(0).getAsJsonObject());
                        d.addProperty("DeliveryType", 1);
                        d.addProperty("AllowPreOrdersAndTableService", r.get("AcceptPreOrders").getAsBoolean());
                        d.add("PickupLocationTypes", r.get("PickupLocationTypes"));
                        d.add("PickupLocationOptions", r.get("PickupLocationOptions"));
                        d.add("TableServiceCatagory", r.get("TableServiceCategory"));
                        list.add(d);
                    }
                }
            }
            return Router.Reply.ok(list);
        });
    }

    private static List<JsonObject> byDistance(List<JsonObject> restaurants, double lat, double lng) {
        List<JsonObject> sorted = new ArrayList<>(restaurants);
        sorted.sort(Comparator.comparingDouble(r -> distance(r, lat, lng)));
        return sorted;
    }

    private static double distance(JsonObject r, double lat, double lng) {
        return Geo.distanceKm(lat, lng, r.get("Latitude").getAsDouble(), r.get("Longitude").getAsDouble());
    }

    /** Fields common to the delivery and collection summaries. */
    private static JsonObject summary(State state, Router.Request request, JsonObject r, JsonObject v, double lat, double lng) {
        JsonObject s = new JsonObject();
        JsonObject menu = state.menu(v.get("MenuId").getAsLong());
        s.add("VirtualRestaurantId", v.get("VirtualRestaurantId"));
        s.add("PhysicalRestaurantId", r.get("PhysicalRestaurantId"));
        s.addProperty("DistanceKm", distance(r, lat, lng));
        s.addProperty("MenuId", v.get("MenuId").getAsString());
        s.addProperty("VersionGuid", menu == null ? "" : menu.get("VersionGuid").getAsString());
        s.addProperty("HasConcessionStore", menu != null && menu.has("ConcessionStores") && menu.getAsJsonArray("ConcessionStores").size() > 0);
        s.add("CuisineTypes", r.get("CuisineTypes"));
        s.addProperty("AcceptPreOrders", r.get("AcceptPreOrders").getAsBoolean());
        s.addProperty("MenuUrl", request.baseUrl() + "/Menu/" + v.get("MenuId").getAsString());
        s.add("IsoCurrency", r.get("IsoCurrency"));
        s.add("IanaTimeZone", r.get("IanaTimeZone"));
        s.add("TimeZoneInfoId", r.get("TimeZoneInfoId"));
        s.addProperty("StripePublicKey", r.get("StripePublicKey").isJsonNull() ? "" : r.get("StripePublicKey").getAsString());
        s.add("BankCountryCode", r.get("BankCountryCode"));
        s.add("TipsConfig", r.get("TipsConfig"));
        s.add("PhysicalRestaurantAddress", r.get("Address"));
        openState(r, s);
        return s;
    }

    /** Ordering details of a restaurant (brand v of physical restaurant r). */
    private static JsonObject details(State state, Router.Request request, JsonObject r, JsonObject v) {
        JsonObject d = summary(state, request, r, v, r.get("Latitude").getAsDouble(), r.get("Longitude").getAsDouble());
        for (String key : new String[]{"MinimumOrder", "PhoneNumber", "DisplayPhoneNumber", "AcceptCardOrders", "AcceptCashOrders",
                "AppImageUrl", "AllowChefNotes", "AllowVouchers", "PercentFeeCardOrdersChargedToCustomerIncludingVat",
                "FixedFeeCardOrdersChargedToCustomerIncludingVat", "PercentFeeCashOrdersChargedToCustomerIncludingVat",
                "FixedFeeCashOrdersChargedToCustomerIncludingVat", "Latitude", "Longitude", "DisplayTax", "TaxType", "TipTaxRate",
                "RequireCustomerName"}) {
            d.add(key, r.get(key));
        }
        d.addProperty("RestaurantName", v.get("Name").getAsString());
        d.addProperty("ChefNote", "");
        for (String key : new String[]{"LocationServicePercentFeeCardOrdersChargedToCustomerIncludingVat",
                "LocationServiceFixedFeeCardOrdersChargedToCustomerIncludingVat",
                "LocationServicePercentFeeCashOrdersChargedToCustomerIncludingVat",
                "LocationServiceFixedFeeCashOrdersChargedToCustomerIncludingVat"}) {
            d.addProperty(key, 0.0);
        }
        return d;
    }

    /**
     * IsOpen, OpenTimeHour/Minute and SecondsUntilRestaurantOpens/Closes from the opening hours (.NET DayOfWeek,
     * 0 = Sunday, local time of the restaurant's IanaTimeZone) at the clock's time; a closed restaurant taking
     * pre-orders gets PreOrderOptions with its next opening day.
     */
    static void openState(JsonObject r, JsonObject out) {
        ZoneId zone = ZoneId.of(r.get("IanaTimeZone").getAsString());
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(zone));
        ZonedDateTime nextOpen = null;
        ZonedDateTime closesAt = null;
        for (int day = -1; day <= 7; day++) {
            ZonedDateTime date = now.plusDays(day);
            int dotNetDay = date.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : date.getDayOfWeek().getValue();
            for (JsonElement e : r.getAsJsonArray("OpeningHours")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("DayOfWeek").getAsInt() != dotNetDay) continue;
                ZonedDateTime open = date.with(LocalTime.parse(h.get("Open").getAsString()));
                ZonedDateTime close = date.with(LocalTime.parse(h.get("Close").getAsString()));
                if (!close.isAfter(open)) close = close.plusDays(1);
                if (!now.isBefore(open) && now.isBefore(close)) closesAt = close;
                if (open.isAfter(now) && (nextOpen == null || open.isBefore(nextOpen))) nextOpen = open;
            }
        }
        boolean isOpen = closesAt != null;
        out.addProperty("IsOpen", isOpen);
        out.addProperty("OpenTimeHour", nextOpen == null || isOpen ? 0 : nextOpen.getHour());
        out.addProperty("OpenTimeMinute", nextOpen == null || isOpen ? 0 : nextOpen.getMinute());
        if (!isOpen && nextOpen != null) {
            out.addProperty("SecondsUntilRestaurantOpens", Duration.between(now, nextOpen).getSeconds());
        }
        if (isOpen) {
            out.addProperty("SecondsUntilRestaurantCloses", Duration.between(now, closesAt).getSeconds());
        }
        if (!isOpen && nextOpen != null && r.get("AcceptPreOrders").getAsBoolean()) {
            JsonObject options = new JsonObject();
            JsonArray times = new JsonArray();
            JsonObject entry = new JsonObject();
            entry.addProperty("Key", nextOpen.toLocalDate().toString());
            JsonArray slots = new JsonArray();
            slots.add(String.format("%02d:%02d", nextOpen.getHour(), nextOpen.getMinute()));
            entry.add("Value", slots);
            times.add(entry);
            options.add("PreOrderTimes", times);
            options.addProperty("RequireExplicitSelect", true);
            out.add("PreOrderOptions", options);
        }
    }
}
