package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Map area: delivery locations of the device (anonymous) or the logged-in user — the legacy calls
 * (E18-E21, DeliveryAddressDto) and the address-form calls (E22-E27).
 */
final class MapApi {

    /** Legacy DeliveryAddressDto fields and the form identifiers they are kept under. */
    private static final String[][] LEGACY_FIELDS = {
            {"Building", "Building"}, {"Street", "Street"}, {"Town", "Town"}, {"state", "State"}, {"PostCode", "PostCode"}};

    private MapApi() {
    }

    static void register(Router router, State state) {
        router.get("/Map/DeliveryLocations", request -> {
            List<State.DeliveryLocation> list = state.deliveryLocations(request.owner());
            Double lat = request.queryDouble("Coordinates.Latitude");
            Double lng = request.queryDouble("Coordinates.Longitude");
            if (lat != null && lng != null) {
                list.sort(Comparator.comparingDouble(l -> Geo.distanceKm(lat, lng, l.latitude, l.longitude)));
            }
            JsonObject data = skipFlags(state, request.wlid(), list);
            JsonArray locations = new JsonArray();
            for (State.DeliveryLocation l : list) locations.add(legacyDto(state, l));
            data.add("DeliveryLocations", locations);
            return Router.Reply.ok(data);
        });
        router.post("/Map/DeliveryLocation", request -> {
            JsonObject body = request.json();
            State.DeliveryLocation l = state.addDeliveryLocation(request.owner());
            fillFromLegacy(state, l, body, request.wlid());
            return Router.Reply.ok(l.id);
        });
        router.put("/Map/DeliveryLocation/{DeliveryLocationId}", request -> {
            State.DeliveryLocation l = find(state, request);
            fillFromLegacy(state, l, request.json(), request.wlid());
            return Router.Reply.ok(null);
        });
        router.put("/Map/DeliveryInstructions/{DeliveryLocationId}", request -> {
            State.DeliveryLocation l = find(state, request);
            l.deliveryInstructions = string(request.json(), "deliveryInstructions", "");
            return Router.Reply.ok(l.id);
        });
        router.get("/Map/DeliveryLocationForm", request -> {
            String country = state.whiteLabel(request.wlid()).getAsJsonObject("AppConfig").get("CountryCode").getAsString();
            return Router.Reply.ok(form(state, country, null));
        });
        router.get("/Map/DeliveryLocationForm/Country/{countryCode}",
                request -> Router.Reply.ok(form(state, request.path("countryCode"), null)));
        router.post("/Map/DeliveryLocationForm/GoogleAddress", request -> {
            JsonObject geo = request.json();
            JsonArray results = geo.has("results") ? geo.getAsJsonArray("results") : new JsonArray();
            if (results.isEmpty()) {
                return Router.Reply.fail(400, 400, "We could not find this address.", "GeoResponse without results");
            }
            Map<String, String> values = new java.util.LinkedHashMap<>();
            String country = null;
            for (JsonElement c : results.get(0).getAsJsonObject().getAsJsonArray("address_components")) {
                JsonObject component = c.getAsJsonObject();
                String type = component.getAsJsonArray("types").toString();
                String longName = string(component, "long_name", "");
                if (type.contains("\"street_number\"")) values.put("Building", longName);
                else if (type.contains("\"route\"")) values.put("Street", longName);
                else if (type.contains("\"locality\"") || type.contains("\"postal_town\"")) values.put("Town", longName);
                else if (type.contains("\"administrative_area_level_1\"")) values.put("State", longName);
                else if (type.contains("\"postal_code\"")) values.put("PostCode", longName);
                else if (type.contains("\"country\"")) country = string(component, "short_name", null);
            }
            if (country == null) {
                country = state.whiteLabel(request.wlid()).getAsJsonObject("AppConfig").get("CountryCode").getAsString();
            }
            return Router.Reply.ok(form(state, country, values));
        });
        router.post("/Map/DeliveryLocationForm", request -> {
            JsonObject body = request.json();
            String owner = request.owner();
            validateForm(state, body);
            State.DeliveryLocation l = state.addDeliveryLocation(owner);
            fillFromForm(state, l, body);
            return Router.Reply.ok(idDto(l));
        });
        router.put("/Map/DeliveryLocationForm/{DeliveryLocationId}", request -> {
            State.DeliveryLocation l = find(state, request);
            JsonObject body = request.json();
            validateForm(state, body);
            fillFromForm(state, l, body);
            return Router.Reply.ok(idDto(l));
        });
        router.get("/Map/SavedDeliveryLocations", request -> {
            List<State.DeliveryLocation> list = state.deliveryLocations(request.owner());
            JsonObject data = skipFlags(state, request.wlid(), list);
            JsonArray locations = new JsonArray();
            for (State.DeliveryLocation l : list) locations.add(savedDto(state, l));
            data.add("DeliveryLocations", locations);
            return Router.Reply.ok(data);
        });
    }

    private static State.DeliveryLocation find(State state, Router.Request request) {
        State.DeliveryLocation l = state.deliveryLocation(request.owner(), request.pathInt("DeliveryLocationId"));
        if (l == null) {
            throw Router.Reply.failure(Router.Reply.fail(404, 404, "This address no longer exists.", "Unknown DeliveryLocationId"));
        }
        return l;
    }

    /** Skip the restaurant list straight to delivery when an address is auto-selected; to pickup when the brand only offers pickup. */
    private static JsonObject skipFlags(State state, int wlid, List<State.DeliveryLocation> list) {
        JsonObject config = SharingApi.appConfig(state, wlid);
        boolean delivery = config.get("DeliveryEnabled").getAsBoolean();
        boolean pickup = config.get("PickupEnabled").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("SkipToDeliveryRestaurantsScreen", delivery && list.stream().anyMatch(l -> l.autoSelect));
        data.addProperty("SkipToPickupRestaurantsScreen", pickup && !delivery);
        return data;
    }

    // ---- forms ----

    /** The country's form definition, values filled from the given map (missing values are ""). */
    private static JsonObject form(State state, String countryCode, Map<String, String> values) {
        JsonArray fields = state.addressForm(countryCode);
        if (fields == null) {
            throw Router.Reply.failure(Router.Reply.fail(404, 404, "Delivery is not available in this country.", "No address form for " + countryCode));
        }
        JsonArray formData = new JsonArray();
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject().deepCopy();
            String id = field.get("Identifier").getAsString();
            field.addProperty("Value", values != null && values.get(id) != null ? values.get(id) : "");
            formData.add(field);
        }
        JsonObject data = new JsonObject();
        data.add("FormData", formData);
        data.addProperty("CountryCode", countryCode.toUpperCase(java.util.Locale.ROOT));
        return data;
    }

    /** Checks the submitted AddressFields against the country's rules; the first broken rule's message goes to the user. */
    private static void validateForm(State state, JsonObject body) {
        if (!body.has("Coordinates") || body.get("Coordinates").isJsonNull()) {
            throw Router.Reply.failure(Router.Reply.fail(400, 400, "", "Coordinates are required"));
        }
        String country = string(body, "CountryCode", "");
        JsonArray fields = state.addressForm(country);
        if (fields == null) {
            throw Router.Reply.failure(Router.Reply.fail(400, 400, "Delivery is not available in this country.", "No address form for " + country));
        }
        JsonObject values = body.has("AddressFields") && body.get("AddressFields").isJsonObject() ? body.getAsJsonObject("AddressFields") : new JsonObject();
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject();
            JsonObject rules = field.getAsJsonObject("Rules");
            String value = string(values, field.get("Identifier").getAsString(), "").trim();
            String broken = null;
            if (value.isEmpty()) {
                if (isOn(rules, "Required")) broken = message(rules, "Required");
            } else if (rules.has("MinLength") && !rules.get("MinLength").isJsonNull() && value.length() < rules.getAsJsonObject("MinLength").get("Value").getAsInt()) {
                broken = message(rules, "MinLength");
            } else if (rules.has("MaxLength") && !rules.get("MaxLength").isJsonNull() && value.length() > rules.getAsJsonObject("MaxLength").get("Value").getAsInt()) {
                broken = message(rules, "MaxLength");
            } else if (rules.has("Pattern") && !rules.get("Pattern").isJsonNull()
                    && !Pattern.compile(rules.getAsJsonObject("Pattern").get("Value").getAsString()).matcher(value).matches()) {
                broken = message(rules, "Pattern");
            }
            if (broken != null) {
                throw Router.Reply.failure(Router.Reply.fail(400, 400, broken, "Field " + field.get("Identifier").getAsString() + " is not valid"));
            }
        }
    }

    private static boolean isOn(JsonObject rules, String rule) {
        return rules.has(rule) && !rules.get(rule).isJsonNull() && rules.getAsJsonObject(rule).get("Value").getAsBoolean();
    }

    private static String message(JsonObject rules, String rule) {
        return rules.getAsJsonObject(rule).get("Message").getAsString();
    }

    private static void fillFromForm(State state, State.DeliveryLocation l, JsonObject body) {
        JsonObject coordinates = body.getAsJsonObject("Coordinates");
        l.latitude = coordinates.get("Latitude").getAsDouble();
        l.longitude = coordinates.get("Longitude").getAsDouble();
        l.countryCode = string(body, "CountryCode", "").toUpperCase(java.util.Locale.ROOT);
        l.addressFields.clear();
        JsonObject values = body.has("AddressFields") && body.get("AddressFields").isJsonObject() ? body.getAsJsonObject("AddressFields") : new JsonObject();
        for (JsonElement f : state.addressForm(l.countryCode)) {
            String id = f.getAsJsonObject().get("Identifier").getAsString();
            l.addressFields.put(id, string(values, id, "").trim());
        }
        l.deliveryInstructions = string(body, "DeliveryInstructions", "");
        l.isCustomAddress = bool(body, "IsCustomAddress", false);
        l.isDisplayed = bool(body, "IsDisplayed", true);
        if (bool(body, "AutoSelectThisLocation", false)) state.autoSelect(l);
        else l.autoSelect = false;
    }

    private static void fillFromLegacy(State state, State.DeliveryLocation l, JsonObject body, int wlid) {
        JsonObject coordinates = body.has("Coordinates") && body.get("Coordinates").isJsonObject() ? body.getAsJsonObject("Coordinates") : null;
        if (coordinates == null) {
            throw Router.Reply.failure(Router.Reply.fail(400, 400, "", "Coordinates are required"));
        }
        l.latitude = coordinates.get("Latitude").getAsDouble();
        l.longitude = coordinates.get("Longitude").getAsDouble();
        l.countryCode = state.whiteLabel(wlid).getAsJsonObject("AppConfig").get("CountryCode").getAsString();
        l.addressFields.clear();
        for (String[] f : LEGACY_FIELDS) l.addressFields.put(f[1], string(body, f[0], "").trim());
        l.deliveryInstructions = string(body, "DeliveryInstructions", "");
        l.isCustomAddress = bool(body, "IsCustomAddress", false);
        l.fullAddressJson = string(body, "FullAddressJson", null);
        if (bool(body, "AutoSelectThisLocation", false)) state.autoSelect(l);
        else l.autoSelect = false;
    }

    // ---- answers ----

    private static JsonObject idDto(State.DeliveryLocation l) {
        JsonObject o = new JsonObject();
        o.addProperty("DeliveryLocationId", l.id);
        return o;
    }

    private static JsonObject coordinates(State.DeliveryLocation l) {
        JsonObject c = new JsonObject();
        c.addProperty("Latitude", l.latitude);
        c.addProperty("Longitude", l.longitude);
        return c;
    }

    /** Non-empty field values in the order of the country's form. */
    private static List<String> orderedValues(State state, State.DeliveryLocation l) {
        List<String> values = new ArrayList<>();
        JsonArray form = state.addressForm(l.countryCode);
        if (form != null) {
            for (JsonElement f : form) {
                String v = l.addressFields.get(f.getAsJsonObject().get("Identifier").getAsString());
                if (v != null && !v.isEmpty()) values.add(v);
            }
        } else {
            for (String v : l.addressFields.values()) if (!v.isEmpty()) values.add(v);
        }
        return values;
    }

    static String singleLine(State state, State.DeliveryLocation l) {
        return String.join(", ", orderedValues(state, l));
    }

    /** First line: the first two parts (e.g. "12 Main Street"); second line: the rest. */
    private static JsonArray twoLines(State state, State.DeliveryLocation l) {
        List<String> values = orderedValues(state, l);
        JsonArray lines = new JsonArray();
        int split = Math.min(2, values.size());
        lines.add(String.join(" ", values.subList(0, split)));
        lines.add(String.join(", ", values.subList(split, values.size())));
        return lines;
    }

    private static JsonObject savedDto(State state, State.DeliveryLocation l) {
        JsonObject o = new JsonObject();
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> e : l.addressFields.entrySet()) fields.addProperty(e.getKey(), e.getValue());
        o.add("AddressFields", fields);
        o.addProperty("AutoSelectThisLocation", l.autoSelect);
        o.add("Coordinates", coordinates(l));
        o.addProperty("CountryCode", l.countryCode);
        o.addProperty("DeliveryInstructions", l.deliveryInstructions);
        o.addProperty("DeliveryLocationId", l.id);
        o.addProperty("IsCustomAddress", l.isCustomAddress);
        o.addProperty("IsDisplayed", l.isDisplayed);
        o.addProperty("SingleLineDisplay", singleLine(state, l));
        o.add("TwoLinesDisplay", twoLines(state, l));
        return o;
    }

    private static JsonObject legacyDto(State state, State.DeliveryLocation l) {
        JsonObject o = new JsonObject();
        o.add("Coordinates", coordinates(l));
        o.addProperty("DeliveryLocationId", l.id);
        o.addProperty("AddressString", singleLine(state, l));
        for (String[] f : LEGACY_FIELDS) {
            String v = l.addressFields.get(f[1]);
            o.addProperty(f[0], v == null ? "" : v);
        }
        o.add("FullAddressJson", l.fullAddressJson == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(l.fullAddressJson));
        o.addProperty("DeliveryInstructions", l.deliveryInstructions);
        o.addProperty("AutoSelectThisLocation", l.autoSelect);
        o.addProperty("IsCustomAddress", l.isCustomAddress);
        return o;
    }

    static String string(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : fallback;
    }
}
