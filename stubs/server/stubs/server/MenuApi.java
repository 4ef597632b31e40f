package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Menu area: the menu download. Every restaurant answer carries MenuUrl = this server's address (as the caller
 * reached it) + "/Menu/{MenuId}" (RestaurantApi.summary); that URL answers the seeded menu as a raw MenuDTO, like
 * a file host would (no envelope, no wlid/session rules). The seed leaves out flags that take their usual value;
 * they are filled in here, because the app's Gson reads a missing boolean as false (IsAvailable) and iterates the
 * lists without null checks. "MenuAdditions" of the seed adds fields (deposit-return fees, images, ...) to items
 * and option elements by id; image paths starting with '/' are made absolute on the server's address.
 */
public final class MenuApi {

    /** How many times each menu was downloaded since this class was loaded (tests compare counts). */
    private static final Map<Long, AtomicInteger> downloads = new ConcurrentHashMap<>();

    private MenuApi() {
    }

    public static int downloads(long menuId) {
        AtomicInteger count = downloads.get(menuId);
        return count == null ? 0 : count.get();
    }

    static void register(Router router, State state) {
        router.thirdParty("GET", "/Menu/{menuId}", request -> {
            long menuId;
            try {
                menuId = Long.parseLong(request.path("menuId"));
            } catch (NumberFormatException e) {
                throw Router.Reply.failure(Router.Reply.fail(404, 404, "", "No such menu: " + request.path("menuId")));
            }
            JsonObject menu = state.menu(menuId);
            if (menu == null) {
                throw Router.Reply.failure(Router.Reply.fail(404, 404, "", "No such menu: " + menuId));
            }
            downloads.computeIfAbsent(menuId, id -> new AtomicInteger()).incrementAndGet();
            return Router.Reply.raw(menuDto(menu.deepCopy(), state.seedPart("MenuAdditions"), request.baseUrl()));
        });
    }

    private static JsonObject menuDto(JsonObject menu, JsonObject additions, String baseUrl) {
        JsonObject itemAdditions = additions == null ? null : additions.getAsJsonObject("MenuItems");
        JsonObject elementAdditions = additions == null ? null : additions.getAsJsonObject("MenuItemOptionSetItems");
        defaults(menu, "ConcessionStores", new JsonArray());
        for (JsonElement s : menu.getAsJsonArray("MenuSections")) {
            JsonObject section = s.getAsJsonObject();
            defaults(section, "IsDeleted", false, "IsAvailable", true, "IsHiddenFromUsers", false,
                    "ConcessionStoreId", JsonNull.INSTANCE, "MenuItems", new JsonArray());
            if (!section.has("MenuSectionAvailability")) {
                JsonObject availability = new JsonObject();
                availability.addProperty("AvailabilityMode", 0);
                availability.add("AvailableTimes", new JsonArray());
                section.add("MenuSectionAvailability", availability);
            }
            section.add("ConcessionStore", concessionStore(menu, section.get("ConcessionStoreId")));
            for (JsonElement i : section.getAsJsonArray("MenuItems")) {
                JsonObject item = i.getAsJsonObject();
                add(item, itemAdditions, item.get("MenuItemId").getAsString(), baseUrl);
                defaults(item, "IsDeleted", false, "IsAvailable", true, "Alcohol", false, "PriceCanIncrease", false,
                        "CellAspectRatio", 1.0, "CellLayoutType", 0, "ImageUrl", JsonNull.INSTANCE,
                        "DepositReturnFee", JsonNull.INSTANCE, "ActualPrice", item.get("Price"),
                        "MenuItemOptionSets", new JsonArray());
                for (JsonElement o : item.getAsJsonArray("MenuItemOptionSets")) {
                    JsonObject optionSet = o.getAsJsonObject();
                    defaults(optionSet, "IsDeleted", false, "MinPrice", 0.0, "MenuItemOptionSetItems", new JsonArray());
                    for (JsonElement e : optionSet.getAsJsonArray("MenuItemOptionSetItems")) {
                        JsonObject element = e.getAsJsonObject();
                        add(element, elementAdditions, element.get("MenuItemOptionSetItemId").getAsString(), baseUrl);
                        defaults(element, "IsDeleted", false, "IsAvailable", true, "CellAspectRatio", 1.0,
                                "CellLayoutType", 0, "ImageUrl", JsonNull.INSTANCE, "DepositReturnFee", JsonNull.INSTANCE,
                                "NextMenuItemOptionSetId", JsonNull.INSTANCE, "TaxValue", item.get("TaxValue"));
                    }
                }
            }
        }
        return menu;
    }

    /** The menu's concession store a section belongs to, or null. */
    private static JsonElement concessionStore(JsonObject menu, JsonElement id) {
        if (id == null || id.isJsonNull()) return JsonNull.INSTANCE;
        for (JsonElement store : menu.getAsJsonArray("ConcessionStores")) {
            if (store.getAsJsonObject().get("ConcessionStoreId").getAsString().equals(id.getAsString())) return store;
        }
        return JsonNull.INSTANCE;
    }

    /** The seed's additions for one item or option element, image paths made absolute. */
    private static void add(JsonObject target, JsonObject additions, String id, String baseUrl) {
        if (additions == null || !additions.has(id)) return;
        for (Map.Entry<String, JsonElement> e : additions.getAsJsonObject(id).entrySet()) {
            JsonElement value = e.getValue();
            if (e.getKey().equals("ImageUrl") && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                target.addProperty("ImageUrl", baseUrl + value.getAsString());
            } else {
                target.add(e.getKey(), value);
            }
        }
    }

    /** Sets each (name, value) pair the object does not have yet. */
    private static void defaults(JsonObject target, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            if (target.has(name)) continue;
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) target.add(name, (JsonElement) value);
            else if (value instanceof Boolean) target.addProperty(name, (Boolean) value);
            else target.addProperty(name, (Number) value);
        }
    }
}
