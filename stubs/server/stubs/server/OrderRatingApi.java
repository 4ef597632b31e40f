package stubs.server;

import com.google.gson.JsonObject;

/** The user's rating of a placed order (0 sad, 1 neutral, 2 happy), kept on the order in State as its UserRating. */
final class OrderRatingApi {
    private OrderRatingApi() {
    }

    static void register(Router router, State state) {
        router.withLogin("POST", "/Order/{orderId}/Rating", request -> {
            JsonObject order = state.order(request.pathInt("orderId"));
            if (order == null || order.get("UserId").getAsInt() != request.userId()) {
                return Router.Reply.fail(200, 404, "This order could not be found.", "unknown order");
            }
            if (!order.has("TsSubmitted")) return Router.Reply.fail(200, 409, "This order has not been placed yet.", "not placed");
            String rating = request.query("Rating");
            if (rating == null || !rating.matches("[012]")) return Router.Reply.fail(400, 400, "", "Rating must be 0, 1 or 2");
            synchronized (state) {
                order.addProperty("UserRating", Integer.parseInt(rating));
            }
            return Router.Reply.ok(null);
        });
    }
}
