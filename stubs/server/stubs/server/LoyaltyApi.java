/*
 * Recomputes loyalty on every call from the orders in State; no loyalty state of its own is
 * stored. completedOrders first advances each placed order of the user through SubmitApi.advance
 * under the State monitor, then keeps those in the delivered state, oldest first. earnedVoucher
 * turns their count into the latest voucher code and withholds it once any placed order names that
 * code as its Voucher. The Status route wraps the result in a single StampCard, and voucher gives
 * OrderApi the same voucher in the shape it applies.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Loyalty: a user's progress on the seeded "LoyaltyRule", counted from their completed orders (placed, reached
 * Delivered) in State. Every RequiredOrders completed orders earn a voucher CodePrefix+userId+"-"+n; the latest earned one
 * is shown until it is used on an order, and OrderApi's voucher code accepts it (see {@link #voucher}).
 */
public final class LoyaltyApi {

    /**
     * The OrderState value at which an order counts as completed.
     */
    private static final int DELIVERED = 5;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private LoyaltyApi() {
    }

    static void register(Router router, State state) {
        router.withLogin("GET", "/Loyalty/{welvitecClientId}/Status", request -> {
            JsonObject rule = state.seedPart("LoyaltyRule");
            // Without a seeded LoyaltyRule the user sees an empty list rather than an error.
            if (rule == null) return Router.Reply.ok(new JsonArray());
            int required = rule.get("RequiredOrders").getAsInt();
            List<JsonObject> completed = completedOrders(state, request.userId());
            JsonObject voucher = earnedVoucher(state, rule, request.userId(), completed);

            JsonObject condition = new JsonObject();
            // While a voucher is unused, the card shows as full. Otherwise it shows progress since
            // the last full card. Example with RequiredOrders 5 and 7 completed orders: voucher
            // "-1" unused shows 5, and once it is used, 7 % 5 shows 2.
            condition.addProperty("CurrentValue", voucher != null ? required : completed.size() % required);
            condition.addProperty("RequiredValue", required);
            condition.addProperty("Description", "Completed orders");
            condition.addProperty("Type", "OrderCount");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);

            JsonObject reward = new JsonObject();
            reward.addProperty("Type", "PercentDiscount");
            // The reward sends Percent as a string, while voucher sends it as a number.
            reward.addProperty("Value", rule.get("Percent").getAsString());
            reward.addProperty("Description", rule.get("RewardDescription").getAsString());
            reward.add("Modifiers", new JsonArray());
            JsonArray rewards = new JsonArray();
            rewards.add(reward);

            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("CampaignId", rule.get("CampaignId").getAsLong());
            loyalty.addProperty("Type", "StampCard");
            // With no voucher earned, or the latest one already used, this is JSON null.
            loyalty.add("Voucher", voucher);
            loyalty.addProperty("Description", rule.get("Description").getAsString());
            loyalty.add("RequiredConditions", conditions);
            loyalty.add("Rewards", rewards);
            JsonArray data = new JsonArray();
            data.add(loyalty);
            return Router.Reply.ok(data);
        });
    }

    /** The user's unused loyalty voucher with this code as OrderApi applies it (Code, Description, Percent), else null. */
    static JsonObject voucher(State state, int userId, String code) {
        JsonObject rule = state.seedPart("LoyaltyRule");
        if (rule == null) return null;
        JsonObject earned = earnedVoucher(state, rule, userId, completedOrders(state, userId));
        // Only the latest earned code is accepted, compared without case. With 10 completed orders
        // and RequiredOrders 5, "-2" is valid and an unused "-1" is not.
        if (earned == null || !earned.get("Code").getAsString().equalsIgnoreCase(code)) return null;
        JsonObject voucher = new JsonObject();
        voucher.addProperty("Code", earned.get("Code").getAsString());
        voucher.addProperty("Description", rule.get("RewardDescription").getAsString());
        voucher.addProperty("Percent", rule.get("Percent").getAsBigDecimal());
        return voucher;
    }

    /** Placed orders of the user that reached Delivered, oldest first. */
    private static List<JsonObject> completedOrders(State state, int userId) {
        List<JsonObject> completed = new ArrayList<>();
        synchronized (state) {
            for (JsonObject order : state.orders()) {
                if (order.get("UserId").getAsInt() != userId || !order.has("TsSubmitted")) continue;
                // advance may change the order's OrderState, so it runs before the delivered check
                // and inside the lock.
                SubmitApi.advance(order);
                if (order.get("OrderState").getAsInt() == DELIVERED) completed.add(order);
            }
        }
        completed.sort(Comparator.comparingLong(o -> o.get("TsSubmitted").getAsLong()));
        return completed;
    }

    /** The latest voucher earned (one per RequiredOrders completed orders) if no placed order has used it yet. */
    private static JsonObject earnedVoucher(State state, JsonObject rule, int userId, List<JsonObject> completed) {
        int required = rule.get("RequiredOrders").getAsInt();
        // Integer division counts full cards: 7 completed with RequiredOrders 5 gives 1, and 4
        // completed gives 0, which means no voucher.
        int earned = completed.size() / required;
        if (earned == 0) return null;
        String code = rule.get("CodePrefix").getAsString() + userId + "-" + earned;
        // Any placed order of the user that carries the code counts as use, delivered or not.
        for (JsonObject order : state.orders()) {
            if (order.get("UserId").getAsInt() == userId && order.has("TsSubmitted") && order.has("Voucher")
                    && order.getAsJsonObject("Voucher").get("Name").getAsString().equalsIgnoreCase(code)) {
                return null;
            }
        }
        // The voucher dates from the order that filled the latest card. With RequiredOrders 5 and
        // 2 earned, that is index 9, the tenth completed order. Expiry adds ValidDays whole days
        // in milliseconds, for example 30 × 86,400,000.
        long earnedAt = completed.get(earned * required - 1).get("TsSubmitted").getAsLong();
        JsonObject voucher = new JsonObject();
        voucher.addProperty("AutoApplies", false);
        voucher.addProperty("Code", code);
        voucher.addProperty("StartDate", date(earnedAt));
        voucher.addProperty("ExpireDate", date(earnedAt + rule.get("ValidDays").getAsLong() * DAY_MILLIS));
        return voucher;
    }

    private static String date(long millis) {
        // A new formatter is made on each call. It writes UTC time without milliseconds or a zone
        // suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
