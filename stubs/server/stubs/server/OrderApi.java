package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Order area, basket part: create an order from the basket (priced from the server's own menu: item + option prices,
 * deposit-return fees from MenuAdditions, delivery fee for delivery orders, tip; "Created" state), apply a seeded
 * voucher code to it ("Vouchers" of the seed; an unknown code is refused with a message), record the alcohol age
 * confirmation. Orders are kept in State for the submit and history calls.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(Router router, State state) {
        router.withLogin("POST", "/Order/CreateOrder", request -> {
            JsonObject body = request.json();
            JsonObject restaurant = restaurant(state, request.wlid(), body.get("PhysicalRestaurantId").getAsLong());
            if (restaurant == null) return Router.Reply.fail(200, 404, "This restaurant is not available.", "unknown restaurant");
            JsonObject menu = null;
            for (JsonElement v : restaurant.getAsJsonArray("VirtualRestaurants")) {
                if (v.getAsJsonObject().get("VirtualRestaurantId").getAsLong() == body.get("VirtualRestaurantId").getAsLong()) {
                    menu = state.menu(v.getAsJsonObject().get("MenuId").getAsLong());
                }
            }
            if (menu == null) return Router.Reply.fail(200, 404, "This menu is not available.", "unknown virtual restaurant");
            JsonObject additions = state.seedPart("MenuAdditions");
            BigDecimal food = BigDecimal.ZERO;
            BigDecimal deposit = BigDecimal.ZERO;
            JsonArray lines = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("OrderItemVms")) {
                JsonObject vm = e.getAsJsonObject();
                JsonObject item = menuItem(menu, vm.get("MenuItemId").getAsLong());
                if (item == null) return Router.Reply.fail(200, 409, "An item in your basket is no longer on the menu.", "unknown MenuItemId");
                BigDecimal linePrice = money(item.get("Price"));
                BigDecimal lineDeposit = fee(additions, "MenuItems", item.get("MenuItemId").getAsString());
                JsonArray options = new JsonArray();
                if (vm.has("MenuItemOptionSetItemIds") && vm.get("MenuItemOptionSetItemIds").isJsonArray()) {
                    for (JsonElement id : vm.getAsJsonArray("MenuItemOptionSetItemIds")) {
                        JsonObject option = optionItem(item, id.getAsLong());
                        if (option == null) return Router.Reply.fail(200, 409, "An option in your basket is no longer on the menu.", "unknown MenuItemOptionSetItemId");
                        BigDecimal optionDeposit = fee(additions, "MenuItemOptionSetItems", id.getAsString());
                        linePrice = linePrice.add(money(option.get("Price")));
                        lineDeposit = lineDeposit.add(optionDeposit);
                        JsonObject o = new JsonObject();
                        o.addProperty("MenuItemOptionId", id.getAsLong());
                        o.addProperty("Name", option.get("Name").getAsString());
                        o.addProperty("Price", money(option.get("Price")));
                        o.addProperty("DepositReturnFee", optionDeposit);
                        options.add(o);
                    }
                }
                JsonObject line = new JsonObject();
                line.addProperty("MenuItemId", item.get("MenuItemId").getAsLong());
                line.addProperty("Name", item.get("Name").getAsString());
                line.addProperty("Price", money(item.get("Price")));
                line.addProperty("DepositReturnFee", fee(additions, "MenuItems", item.get("MenuItemId").getAsString()));
                line.addProperty("PriceIncludingOptionSetItems", linePrice);
                line.add("PreviousOrderItemOptionVms", options);
                lines.add(line);
                food = food.add(linePrice);
                deposit = deposit.add(lineDeposit);
            }
            int deliveryType = body.get("DeliveryType").getAsInt();
            BigDecimal delivery = deliveryType == 0 ? money(restaurant.get("DeliveryFee")) : BigDecimal.ZERO;
            BigDecimal tip = money(body.get("TipAmount"));
            JsonObject order = new JsonObject();
            order.addProperty("UserId", request.userId());
            order.add("PhysicalRestaurantId", body.get("PhysicalRestaurantId"));
            order.add("VirtualRestaurantId", body.get("VirtualRestaurantId"));
            order.addProperty("RestaurantName", restaurant.get("Name").getAsString());
            order.addProperty("IsoCurrency", restaurant.get("IsoCurrency").getAsString());
            order.addProperty("DeliveryType", deliveryType);
            // a collection order has no delivery location (the app sends 0 for it)
            JsonElement locationId = deliveryType == 0 ? body.get("DeliveryLocationId") : null;
            order.add("DeliveryLocationId", locationId);
            State.DeliveryLocation location = locationId != null && !locationId.isJsonNull()
                    ? state.deliveryLocation(request.owner(), locationId.getAsInt()) : null;
            order.addProperty("DeliveryLocationAddressString", location == null ? null : MapApi.singleLine(state, location));
            order.addProperty("PickupLocationAddressString", restaurant.get("Address").getAsString());
            order.add("PickupLocationType", body.get("PickupLocationType"));
            order.add("PickupLocationId", body.get("pickupLocationId"));
            order.add("RequestedDeliveryOrPickupTimeUtc", body.get("RequestedDeliveryOrPickupTimeUtc"));
            order.add("PaymentAccountId", body.get("PaymentAccountId"));
            order.add("PreviousOrderItemVms", lines);
            order.addProperty("FoodAmount", food);
            order.addProperty("DepositReturnFeeAmount", deposit);
            order.addProperty("DeliveryAmount", delivery);
            order.addProperty("TipAmount", tip);
            order.addProperty("OrderState", 0);
            total(order);
            int orderId = state.addOrder(order);
            JsonObject data = new JsonObject();
            data.addProperty("OrderId", orderId);
            data.add("VoucherBasketItems", new JsonArray());
            return Router.Reply.ok(data);
        });

        router.withLogin("POST", "/Order/{orderId}/Voucher", request -> {
            JsonObject order = state.order(request.pathInt("orderId"));
            if (order == null || order.get("UserId").getAsInt() != request.userId()) {
                return Router.Reply.fail(200, 404, "This order could not be found.", "unknown order");
            }
            String code = request.query("Code") == null ? "" : request.query("Code").trim();
            JsonObject voucher = null;
            for (JsonElement v : state.seedArray("Vouchers")) {
                if (v.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) voucher = v.getAsJsonObject();
            }
            if (voucher == null) voucher = LoyaltyApi.voucher(state, request.userId(), code);
            if (voucher == null) return Router.Reply.fail(200, 400, "The voucher code \"" + code + "\" is not valid.", "unknown voucher");
            BigDecimal food = order.get("FoodAmount").getAsBigDecimal();
            BigDecimal discount = voucher.has("Percent")
                    ? food.multiply(voucher.get("Percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : money(voucher.get("Amount"));
            JsonObject applied = new JsonObject();
            applied.addProperty("Name", voucher.get("Code").getAsString());
            applied.addProperty("Description", voucher.get("Description").getAsString());
            applied.addProperty("Amount", discount.min(food).negate());
            applied.addProperty("TaxAmount", 0.0);
            synchronized (state) {
                order.add("Voucher", applied);
                total(order);
            }
            return Router.Reply.ok(applied);
        });

        router.withLogin("POST", "/Account/AgeConfirmation", request -> {
            JsonObject account = state.account(request.userId());
            if (account == null) return Router.Reply.fail(200, 404, "Your account could not be found.", "unknown user");
            account.addProperty("AgeConfirmedForAlcohol", true);
            account.add("RequireAgeConfirmationForAlcoholOrdersData", com.google.gson.JsonNull.INSTANCE);
            return Router.Reply.ok(account);
        });
    }

    /**
     * The restaurant's fee for the payment method ([cash] or card: fixed + percentage of the food), plus its location
     * service fee when the order is brought to a table (PickupLocationType 2), as OnlineOrderingFee; then the total.
     */
    static void processingFee(State state, Router.Request request, JsonObject order, boolean cash) {
        JsonObject restaurant = restaurant(state, request.wlid(), order.get("PhysicalRestaurantId").getAsLong());
        String kind = cash ? "Cash" : "Card";
        BigDecimal fee = paymentFee(restaurant, "", kind, order);
        JsonElement pickup = order.get("PickupLocationType");
        if (pickup != null && !pickup.isJsonNull() && pickup.getAsInt() == 2) fee = fee.add(paymentFee(restaurant, "LocationService", kind, order));
        order.addProperty("OnlineOrderingFee", fee.setScale(2, RoundingMode.HALF_UP));
        total(order);
    }

    private static BigDecimal paymentFee(JsonObject restaurant, String prefix, String kind, JsonObject order) {
        return money(restaurant.get(prefix + "FixedFee" + kind + "OrdersChargedToCustomerIncludingVat"))
                .add(order.get("FoodAmount").getAsBigDecimal()
                        .multiply(money(restaurant.get(prefix + "PercentFee" + kind + "OrdersChargedToCustomerIncludingVat")))
                        .divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP));
    }

    /** TotalAmount = food + deposit-return fees + delivery + tip + processing fee + voucher (negative). */
    private static void total(JsonObject order) {
        BigDecimal total = order.get("FoodAmount").getAsBigDecimal()
                .add(order.get("DepositReturnFeeAmount").getAsBigDecimal())
                .add(order.get("DeliveryAmount").getAsBigDecimal())
                .add(order.get("TipAmount").getAsBigDecimal())
                .add(money(order.get("OnlineOrderingFee")));
        if (order.has("Voucher")) total = total.add(order.getAsJsonObject("Voucher").get("Amount").getAsBigDecimal());
        order.addProperty("TotalAmount", total);
    }

    private static BigDecimal money(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static BigDecimal fee(JsonObject additions, String kind, String id) {
        if (additions == null || !additions.has(kind) || !additions.getAsJsonObject(kind).has(id)) return BigDecimal.ZERO;
        return money(additions.getAsJsonObject(kind).getAsJsonObject(id).get("DepositReturnFee"));
    }

    private static JsonObject restaurant(State state, Integer wlid, long physicalRestaurantId) {
        if (wlid == null) return null;
        for (JsonObject r : state.restaurants(wlid)) {
            if (r.get("PhysicalRestaurantId").getAsLong() == physicalRestaurantId) return r;
        }
        return null;
    }

    private static JsonObject menuItem(JsonObject menu, long id) {
        for (JsonElement s : menu.getAsJsonArray("MenuSections")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("MenuItems")) {
                if (i.getAsJsonObject().get("MenuItemId").getAsLong() == id) return i.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject optionItem(JsonObject item, long id) {
        if (!item.has("MenuItemOptionSets")) return null;
        for (JsonElement set : item.getAsJsonArray("MenuItemOptionSets")) {
            for (JsonElement o : set.getAsJsonObject().getAsJsonArray("MenuItemOptionSetItems")) {
                if (o.getAsJsonObject().get("MenuItemOptionSetItemId").getAsLong() == id) return o.getAsJsonObject();
            }
        }
        return null;
    }
}
