package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/** Shell area: the cuisine types of the white label's restaurants and the phone number format (MainActivity's presenters). */
final class ShellApi {

    private ShellApi() {
    }

    static void register(Router router, State state) {
        router.get("/Sharing/CuisineTypes", request -> {
            Set<Long> seen = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject r : state.restaurants(request.wlid())) {
                if (!r.has("CuisineTypes") || !r.get("CuisineTypes").isJsonArray()) continue;
                for (JsonElement c : r.getAsJsonArray("CuisineTypes")) {
                    if (seen.add(c.getAsJsonObject().get("CuisineTypeId").getAsLong())) list.add(c.deepCopy());
                }
            }
            return Router.Reply.ok(list);
        });
        // the replacement server knows one country per white label: its seeded phone number format, wherever the user is
        router.get("/Sharing/PhoneNumberConfig", request -> {
            JsonElement config = state.whiteLabel(request.wlid()).getAsJsonObject("AppConfig").get("PhoneNumberConfig");
            return Router.Reply.ok(config == null ? null : config.deepCopy());
        });
    }
}
