/*
 * Answers Google-style geocoding and places requests by scanning State's seeded address list on
 * every call. register installs three handlers through router.thirdParty, so no envelope or login
 * applies. Each handler builds its body with answer. Reverse geocoding picks the nearest seeded
 * address. Autocomplete filters the addresses by words and can sort them by distance, shaping each
 * one with prediction. Place details looks an address up by place_id. Distances come from
 * Geo.distanceKm via the private distanceKm, which reads Google's geometry.location shape.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Google geocoding and places web services (the app's GeoRestService), answered from the seeded GeoAddresses:
 * reverse geocoding, autocomplete and place details. Plain Google bodies, no envelope.
 */
final class GeoApi {

    /** Farthest a seeded address may be from the asked point to be its reverse geocoding answer. */
    private static final double NEAREST_KM = 1.0;

    private GeoApi() {
    }

    static void register(Router router, State state) {
        router.thirdParty("GET", "/maps/api/geocode/json", request -> {
            // latlng is taken as "lat,lng"; each part is trimmed, so "53.34, -6.26" parses the
            // same as "53.34,-6.26".
            String[] latLng = request.query("latlng").split(",");
            double lat = Double.parseDouble(latLng[0].trim());
            double lng = Double.parseDouble(latLng[1].trim());
            JsonObject nearest = null;
            // Starting best at NEAREST_KM means only addresses within 1 km can win. Because the
            // test is <=, an address at the same distance as the current best replaces it, so ties
            // go to the later seeded one. Example: seeded addresses at 0.4 km and 1.2 km give the
            // 0.4 km one; with only the 1.2 km one, the reply is ZERO_RESULTS with an empty
            // results array.
            double best = NEAREST_KM;
            for (JsonElement e : state.geoAddresses()) {
                double d = distanceKm(e.getAsJsonObject(), lat, lng);
                if (d <= best) {
                    best = d;
                    nearest = e.getAsJsonObject();
                }
            }
            JsonArray results = new JsonArray();
            if (nearest != null) results.add(nearest);
            return Router.Reply.raw(answer(nearest != null ? "OK" : "ZERO_RESULTS", "results", results));
        });
        router.thirdParty("GET", "/maps/api/place/autocomplete/json", request -> {
            // Every whitespace-separated word of the lowercased input must appear somewhere in the
            // lowercased formatted_address, in any order. For example, "dame st" matches "7 Dame
            // Street, ...". An empty input splits to one empty word, which every address contains,
            // so all addresses match.
            String[] words = request.query("input").toLowerCase(Locale.ROOT).trim().split("\\s+");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : state.geoAddresses()) {
                String text = e.getAsJsonObject().get("formatted_address").getAsString().toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (all) found.add(e.getAsJsonObject());
            }
            String location = request.query("location");
            // Without a "lat,lng" location the matches keep their seeded order; with one, they are
            // sorted nearest first.
            if (location != null && location.contains(",")) {
                double lat = Double.parseDouble(location.split(",")[0].trim());
                double lng = Double.parseDouble(location.split(",")[1].trim());
                found.sort(Comparator.comparingDouble(a -> distanceKm(a, lat, lng)));
            }
            JsonArray predictions = new JsonArray();
            for (JsonObject a : found) predictions.add(prediction(a));
            return Router.Reply.raw(answer(found.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions));
        });
        router.thirdParty("GET", "/maps/api/place/details/json", request -> {
            String placeId = request.query("place_id");
            for (JsonElement e : state.geoAddresses()) {
                // place_id must match exactly, case included, and the first seeded address that
                // matches is returned whole as the result.
                if (e.getAsJsonObject().get("place_id").getAsString().equals(placeId)) {
                    return Router.Reply.raw(answer("OK", "result", e));
                }
            }
            // answer stores a null value as JSON null, so this reply carries "result": null next
            // to the NOT_FOUND status.
            return Router.Reply.raw(answer("NOT_FOUND", "result", null));
        });
    }

    /**
     * Builds the Google body shape: one payload member under the given key ("results",
     * "predictions" or "result") plus "status".
     */
    private static JsonObject answer(String status, String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        body.addProperty("status", status);
        return body;
    }

    /** "7 Dame Street, Temple Bar, ..." → main text "7 Dame Street", secondary text the rest. */
    private static JsonObject prediction(JsonObject address) {
        String description = address.get("formatted_address").getAsString();
        // The split is at the first ", " only. An address with no ", " becomes all main text and
        // empty secondary text.
        int comma = description.indexOf(", ");
        JsonObject formatting = new JsonObject();
        formatting.addProperty("main_text", comma < 0 ? description : description.substring(0, comma));
        formatting.addProperty("secondary_text", comma < 0 ? "" : description.substring(comma + 2));
        JsonObject p = new JsonObject();
        p.addProperty("description", description);
        p.addProperty("place_id", address.get("place_id").getAsString());
        p.add("structured_formatting", formatting);
        return p;
    }

    /**
     * Expects each seeded address to carry geometry.location.lat/lng, as Google geocode results
     * do; the asked point is passed as the first pair.
     */
    private static double distanceKm(JsonObject address, double lat, double lng) {
        JsonObject l = address.getAsJsonObject("geometry").getAsJsonObject("location");
        return Geo.distanceKm(lat, lng, l.get("lat").getAsDouble(), l.get("lng").getAsDouble());
    }
}
