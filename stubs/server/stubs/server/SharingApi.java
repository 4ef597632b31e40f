package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Sharing area: the white-label app config (E1) and the push token (E2). */
final class SharingApi {

    private SharingApi() {
    }

    static void register(Router router, State state) {
        router.get("/Sharing/AppConfig", request -> {
            JsonObject config = appConfig(state, request.wlid());
            absoluteUrls(config, request.baseUrl(), request.wlid());
            return Router.Reply.ok(config);
        });
        router.post("/Sharing/FcmToken", request -> {
            JsonObject body = request.json();
            String device = body.has("deviceId") ? body.get("deviceId").getAsString() : request.deviceId();
            if (!body.has("id") || body.get("id").getAsString().isEmpty() || device == null) {
                return Router.Reply.fail(400, 400, "", "id and deviceId are required");
            }
            state.saveFcmToken(device, body.get("id").getAsString());
            return Router.Reply.ok(null);
        });
    }

    /** Seeded "/..." page URLs point at this server, for the white label [wlid] (its brand name fills the page in). */
    private static void absoluteUrls(JsonObject config, String baseUrl, int wlid) {
        for (String key : config.keySet()) {
            JsonElement v = config.get(key);
            if (key.endsWith("Url") && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                config.addProperty(key, baseUrl + v.getAsString() + "?wlid=" + wlid);
            }
        }
        if (config.has("HamburgerMenuItems") && config.get("HamburgerMenuItems").isJsonArray()) {
            for (JsonElement item : config.getAsJsonArray("HamburgerMenuItems")) {
                absoluteUrls(item.getAsJsonObject(), baseUrl, wlid);
            }
        }
    }

    /**
     * The seeded config of the white label, with what follows from its restaurants: the delivery zone
     * (MULTIPOLYGON of the restaurants' zones), the map bounds around them, and whether delivery / pickup are offered.
     */
    static JsonObject appConfig(State state, int wlid) {
        JsonObject config = state.whiteLabel(wlid).getAsJsonObject("AppConfig").deepCopy();
        List<String> zones = new ArrayList<>();
        boolean pickup = false;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (JsonObject r : state.restaurants(wlid)) {
            if (r.has("DeliveryZoneWkt") && !r.get("DeliveryZoneWkt").isJsonNull()) {
                String zone = r.get("DeliveryZoneWkt").getAsString();
                zones.add(zone);
                for (double[] p : Geo.ring(zone)) {
                    minLat = Math.min(minLat, p[0]);
                    maxLat = Math.max(maxLat, p[0]);
                    minLng = Math.min(minLng, p[1]);
                    maxLng = Math.max(maxLng, p[1]);
                }
            }
            pickup |= r.getAsJsonArray("PickupLocationTypes").size() > 0;
            minLat = Math.min(minLat, r.get("Latitude").getAsDouble());
            maxLat = Math.max(maxLat, r.get("Latitude").getAsDouble());
            minLng = Math.min(minLng, r.get("Longitude").getAsDouble());
            maxLng = Math.max(maxLng, r.get("Longitude").getAsDouble());
        }
        config.addProperty("DeliveryZoneWkt", Geo.multipolygon(zones));
        config.add("DeliveryZonePoints", null);
        config.addProperty("DeliveryEnabled", !zones.isEmpty());
        config.addProperty("PickupEnabled", pickup);
        if (minLat <= maxLat) {
            config.addProperty("MapBoundryMinLatitude", minLat);
            config.addProperty("MapBoundryMaxLatitude", maxLat);
            config.addProperty("MapBoundryMinLongitude", minLng);
            config.addProperty("MapBoundryMaxLongitude", maxLng);
        }
        return config;
    }
}
