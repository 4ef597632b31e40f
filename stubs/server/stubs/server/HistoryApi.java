/*
 * Serves the logged-in user's order history page by page. Only orders of that user that carry
 * TsSubmitted count as placed. They are taken from State's order list, and that order is reversed
 * to put the newest first. Count and Skip pick a slice, and entry maps each order into the history
 * item shape, with its live status taken from SubmitApi.status.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Order history: the logged-in user's placed orders (kept in State by OrderApi/SubmitApi), newest first, with their live status. */
final class HistoryApi {
    private HistoryApi() {
    }

    static void register(Router router, State state) {
        router.withLogin("GET", "/Order/History", request -> {
            // Count and Skip are required integers; a missing or non-numeric value makes parseInt
            // throw.
            int count = Integer.parseInt(request.query("Count"));
            int skip = Integer.parseInt(request.query("Skip"));
            List<JsonObject> placed = new ArrayList<>();
            for (JsonObject order : state.orders()) {
                if (order.get("UserId").getAsInt() == request.userId() && order.has("TsSubmitted")) placed.add(order);
            }
            Collections.reverse(placed);
            JsonArray data = new JsonArray();
            // Entries are built while holding the State monitor, the same one LoyaltyApi holds
            // around SubmitApi.advance.
            synchronized (state) {
                // Both bounds are clamped to the list size. Example: with 7 placed orders, Skip 5
                // and Count 5 give indices 5 to 7, which is two orders. Skip 10 gives an empty
                // page.
                for (JsonObject order : placed.subList(Math.min(skip, placed.size()), Math.min(skip + count, placed.size()))) {
                    data.add(entry(order));
                }
            }
            return Router.Reply.ok(data);
        });
    }

    private static JsonObject entry(JsonObject order) {
        JsonObject e = new JsonObject();
        e.add("OrderId", order.get("OrderId"));
        e.add("FulfillmentStatus", SubmitApi.status(order));
        e.add("DeliveryType", order.get("DeliveryType"));
        e.add("PickupLocationAddressString", order.get("PickupLocationAddressString"));
        e.add("DeliveryLocationAddressString", order.get("DeliveryLocationAddressString"));
        JsonArray items = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("PreviousOrderItemVms")) {
            JsonObject item = new JsonObject();
            // Each order line's MenuItemId is sent under the name MenuItemOptionId, and only the
            // id and name of each line are kept.
            item.add("MenuItemOptionId", line.getAsJsonObject().get("MenuItemId"));
            item.add("Name", line.getAsJsonObject().get("Name"));
            items.add(item);
        }
        e.add("OrderHistoryItems", items);
        e.add("TotalAmount", order.get("TotalAmount"));
        e.add("IsoCurrency", order.get("IsoCurrency"));
        e.add("PaymentAccountDescription", order.get("PaymentAccountDescription"));
        // History entries are never marked hidden from the recent orders list.
        e.addProperty("IsHiddenFromRecentOrdersList", false);
        e.add("TsOrderPlaced", order.get("TsOrderPlaced"));
        e.add("RestaurantName", order.get("RestaurantName"));
        return e;
    }
}
