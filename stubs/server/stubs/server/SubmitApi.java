package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Clock;

/**
 * Order area, submit part: pay and submit an order OrderApi created (cash goes through; a card or Google Pay payment is
 * declined with a message unless a test calls WelvitecServer.setAcceptCardPayments(true); an accepted card whose BIN is
 * 400000 — the 3-D Secure test cards — must first be authorised on this server's 3-D Secure page, which returns to
 * /3ds/{orderId}/Return with the payment's client secret), the placed order, its status (moves on with the time since it
 * was placed, on a settable clock), cancelling inside the cancel period only, the receipt code, the app rating.
 * The order's state is kept on the order in State (OrderState numbering of the app's RedirectOrderStates) for history.
 */
public final class SubmitApi {

    /** Seconds after placing during which the order may still be cancelled. */
    static final int CANCEL_PERIOD_SECONDS = 60;
    /** Minutes after placing at which the order reaches step 2, 3, 4 of its status. */
    private static final int[] STEP_MINUTES = {0, 1, 15, 30};
    /** OrderState of each step: PlacedCanBeCancelled, AcceptedByRestaurant, Dispatched, Delivered. */
    private static final int[] STEP_ORDER_STATE = {1, 3, 4, 5};
    private static final int CANCELLED = 6;

    private static volatile Clock clock = Clock.systemUTC();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SubmitApi() {
    }

    public static void setClock(Clock newClock) {
        clock = newClock == null ? Clock.systemUTC() : newClock;
    }

    static void register(Router router, State state) {
        router.withLogin("POST", "/Order/Submit", request -> {
            JsonObject body = request.json();
            JsonObject order = ownOrder(state, request, body.get("orderId").getAsInt());
            if (order.get("OrderState").getAsInt() != 0 || order.has("TsSubmitted")) {
                return Router.Reply.fail(200, 409, "This order has already been placed.", "order not in Created state");
            }
            JsonObject account = state.paymentAccount(body.get("paymentAccountId").getAsInt());
            if (account == null) return Router.Reply.fail(200, 404, "This payment method is not available.", "unknown payment account");
            order.add("ChefNote", body.get("ChefNote"));
            order.addProperty("PaymentAccountDescription", account.get("Description").getAsString());
            boolean cash = "CashPaymentAccount".equals(account.get("Type").getAsString());
            OrderApi.processingFee(state, request, order, cash);
            if (cash) {
                order.addProperty("PaymentAccountType", 1);
                place(order);
                return Router.Reply.ok(response(state, request, order, null));
            }
            order.addProperty("PaymentAccountType", 2);
            if (!state.acceptCardPayments()) return declined(order);
            JsonElement bin = account.get("Bin");
            if (bin != null && !bin.isJsonNull() && bin.getAsString().startsWith("400000")) {
                String secret = "pi_" + order.get("OrderId").getAsInt() + "_secret_" + Long.toHexString(RANDOM.nextLong());
                order.addProperty("ClientSecret", secret);
                order.addProperty("PaymentStatus", "RequiresAction");
                String redirect = request.baseUrl() + "/3ds/" + order.get("OrderId").getAsInt() + "?payment_intent_client_secret=" + secret;
                return Router.Reply.ok(response(state, request, order, redirect));
            }
            place(order);
            return Router.Reply.ok(response(state, request, order, null));
        });

        router.withLogin("POST", "/Order/SubmitPayButton", request -> {
            JsonObject body = request.json();
            JsonObject order = ownOrder(state, request, body.get("orderId").getAsInt());
            if (order.get("OrderState").getAsInt() != 0 || order.has("TsSubmitted")) {
                return Router.Reply.fail(200, 409, "This order has already been placed.", "order not in Created state");
            }
            order.add("ChefNote", body.get("ChefNote"));
            order.addProperty("PaymentAccountType", 4);
            order.addProperty("PaymentAccountDescription", "Google Pay");
            OrderApi.processingFee(state, request, order, false);
            if (!state.acceptCardPayments()) return declined(order);
            place(order);
            return Router.Reply.ok(response(state, request, order, null));
        });

        router.withLogin("GET", "/Order/PreviousOrder/{orderId}", request -> {
            JsonObject order = ownOrder(state, request, request.pathInt("orderId"));
            synchronized (state) {
                advance(order);
                return Router.Reply.ok(order.deepCopy());
            }
        });

        router.withLogin("GET", "/Order/{orderId}/Status", request -> {
            JsonObject order = ownOrder(state, request, request.pathInt("orderId"));
            if (!order.has("TsSubmitted")) return Router.Reply.fail(200, 409, "This order has not been placed yet.", "no status before submit");
            synchronized (state) {
                return Router.Reply.ok(status(order));
            }
        });

        router.withLogin("POST", "/Order/{orderId}/Cancel", request -> {
            JsonObject order = ownOrder(state, request, request.pathInt("orderId"));
            synchronized (state) {
                if (!order.has("TsSubmitted")) return Router.Reply.fail(200, 409, "This order has not been placed yet.", "not placed");
                if (order.get("OrderState").getAsInt() == CANCELLED) return Router.Reply.fail(200, 409, "This order is already cancelled.", "cancelled");
                if (secondsSincePlaced(order) > CANCEL_PERIOD_SECONDS) {
                    return Router.Reply.fail(200, 409, "This order can no longer be cancelled: the restaurant has started on it.", "cancel period over");
                }
                order.addProperty("OrderState", CANCELLED);
                order.addProperty("Refunded", order.get("PaymentAccountType").getAsInt() != 1);
                return Router.Reply.ok(null);
            }
        });

        // the bank's 3-D Secure page, opened in the browser (no app headers)
        router.thirdParty("GET", "/3ds/{orderId}", request -> {
            JsonObject order = state.order(request.pathInt("orderId"));
            String secret = request.query("payment_intent_client_secret");
            if (order == null || secret == null || !secret.equals(stringOf(order, "ClientSecret"))) {
                return Router.Reply.html("<html><body><p>This payment could not be found.</p></body></html>");
            }
            String query = "?payment_intent_client_secret=" + secret;
            return Router.Reply.html("<html><body><h1>Confirm your payment</h1><p>Order " + order.get("OrderId").getAsInt() + ": "
                    + order.get("TotalAmount").getAsBigDecimal() + " " + order.get("IsoCurrency").getAsString() + "</p>"
                    + "<p><a href=\"/3ds/" + order.get("OrderId").getAsInt() + "/Authorise" + query + "\">Authorise</a></p>"
                    + "<p><a href=\"/3ds/" + order.get("OrderId").getAsInt() + "/Fail" + query + "\">Cancel payment</a></p></body></html>");
        });

        router.thirdParty("GET", "/3ds/{orderId}/{outcome}", request -> {
            JsonObject order = state.order(request.pathInt("orderId"));
            String secret = request.query("payment_intent_client_secret");
            String outcome = request.path("outcome");
            if (order == null || secret == null || !secret.equals(stringOf(order, "ClientSecret"))) {
                return Router.Reply.html("<html><body><p>This payment could not be found.</p></body></html>");
            }
            if ("Return".equalsIgnoreCase(outcome)) {
                return Router.Reply.html("<html><body><p>You can go back to the app now.</p></body></html>");
            }
            synchronized (state) {
                if ("RequiresAction".equals(stringOf(order, "PaymentStatus"))) {
                    if ("Authorise".equalsIgnoreCase(outcome)) {
                        place(order);
                    } else {
                        order.addProperty("PaymentStatus", "Failed");
                        order.addProperty("OrderState", CANCELLED);
                    }
                }
            }
            String back = "/3ds/" + order.get("OrderId").getAsInt() + "/Return?payment_intent_client_secret=" + secret;
            return Router.Reply.html("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head>"
                    + "<body><p><a href=\"" + back + "\">Return to the app</a></p></body></html>");
        });

        router.withLogin("POST", "/App/Rating", request -> {
            String rating = request.query("Rating");
            int stars;
            try {
                stars = rating == null ? 0 : Integer.parseInt(rating);
            } catch (NumberFormatException e) {
                stars = 0;
            }
            if (stars < 1 || stars > 5) return Router.Reply.fail(200, 400, "Please choose from 1 to 5 stars.", "rating out of range");
            JsonObject account = state.account(request.userId());
            if (account == null) return Router.Reply.fail(200, 404, "Your account could not be found.", "unknown user");
            account.addProperty("AppRating", stars);
            return Router.Reply.ok(null);
        });
    }

    /** The logged-in user's order, else a 404 failure. */
    private static JsonObject ownOrder(State state, Router.Request request, int orderId) {
        JsonObject order = state.order(orderId);
        if (order == null || order.get("UserId").getAsInt() != request.userId()) {
            throw Router.Reply.failure(Router.Reply.fail(200, 404, "This order could not be found.", "unknown order"));
        }
        return order;
    }

    /** Payment taken: the order is placed now, can be cancelled for CANCEL_PERIOD_SECONDS, and gets its receipt code. */
    private static void place(JsonObject order) {
        long now = clock.millis();
        order.addProperty("PaymentStatus", "Paid");
        order.addProperty("OrderState", STEP_ORDER_STATE[0]);
        order.addProperty("TsSubmitted", now);
        order.addProperty("TsOrderPlaced", "/Date(" + now + ")/");
        order.addProperty("CancelOrderPeriodSeconds", CANCEL_PERIOD_SECONDS);
        order.addProperty("ReceiptCode", "R" + order.get("OrderId").getAsInt() + "-" + Long.toString(now % 1_000_000L, 36).toUpperCase());
        if (!order.has("TotalTax")) order.addProperty("TotalTax", 0.0);
    }

    /** The card is refused: the order stays created and unpaid. */
    private static Router.Reply declined(JsonObject order) {
        order.addProperty("PaymentStatus", "Declined");
        return Router.Reply.fail(402, 402, "Your card was declined. Please choose another payment method.", "card payments are declined on this server");
    }

    private static JsonObject response(State state, Router.Request request, JsonObject order, String redirectUri) {
        int deliveryType = order.get("DeliveryType").getAsInt();
        String restaurantAddress = null;
        for (JsonObject r : state.restaurants(request.wlid())) {
            if (r.get("PhysicalRestaurantId").getAsLong() == order.get("PhysicalRestaurantId").getAsLong() && r.has("Address")) {
                restaurantAddress = r.get("Address").getAsString();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("OrderId", order.get("OrderId").getAsInt());
        data.addProperty("OrderPlacedMessage", "Thank you! " + order.get("RestaurantName").getAsString()
                + (deliveryType == 0 ? " will deliver your order." : " will have your order ready to collect."));
        data.addProperty("DisplayRateAppControl", true);
        data.addProperty("DeliveryType", deliveryType);
        data.addProperty("RestaurantAddress", restaurantAddress);
        data.addProperty("CancelOrderPeriodSeconds", CANCEL_PERIOD_SECONDS);
        data.addProperty("RedirectUri", redirectUri);
        return data;
    }

    private static long secondsSincePlaced(JsonObject order) {
        return (clock.millis() - order.get("TsSubmitted").getAsLong()) / 1000L;
    }

    /** Index of the status step reached (0..3) by the time since placing. */
    private static int step(JsonObject order) {
        long minutes = secondsSincePlaced(order) / 60L;
        int step = 0;
        for (int i = 0; i < STEP_MINUTES.length; i++) {
            if (minutes >= STEP_MINUTES[i]) step = i;
        }
        return step;
    }

    /** Moves a placed, not cancelled order's OrderState on with the clock. */
    static void advance(JsonObject order) {
        if (order.has("TsSubmitted") && order.get("OrderState").getAsInt() != CANCELLED) {
            order.addProperty("OrderState", STEP_ORDER_STATE[step(order)]);
        }
    }

    static JsonObject status(JsonObject order) {
        advance(order);
        boolean delivery = order.get("DeliveryType").getAsInt() == 0;
        boolean cancelled = order.get("OrderState").getAsInt() == CANCELLED;
        int step = step(order);
        String[][] steps = {
                {"Placed", "Order placed", "The restaurant has your order."},
                {"Accepted", "Accepted", "The restaurant is preparing your order."},
                delivery ? new String[]{"Dispatched", "On its way", "Your order is on its way."}
                        : new String[]{"Ready", "Ready to collect", "Your order is ready to collect."},
                delivery ? new String[]{"Delivered", "Delivered", "Enjoy your meal!"}
                        : new String[]{"Collected", "Collected", "Enjoy your meal!"}};
        JsonObject status = new JsonObject();
        if (cancelled) {
            status.addProperty("StatusId", "Cancelled");
            status.addProperty("StatusName", "Cancelled");
            status.addProperty("Description", "This order was cancelled.");
            status.addProperty("StatusPosition", step + 1);
            status.addProperty("EstimatedCompletionDescription", (String) null);
        } else {
            long minutesLeft = STEP_MINUTES[STEP_MINUTES.length - 1] - secondsSincePlaced(order) / 60L;
            status.addProperty("StatusId", steps[step][0]);
            status.addProperty("StatusName", steps[step][1]);
            status.addProperty("Description", steps[step][2]);
            status.addProperty("StatusPosition", step + 1);
            status.addProperty("EstimatedCompletionDescription", minutesLeft > 0 ? "About " + minutesLeft + " min" : null);
        }
        status.addProperty("ImageUrl", (String) null);
        status.addProperty("TotalStatuses", steps.length);
        status.addProperty("IsError", cancelled);
        return status;
    }

    private static String stringOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
