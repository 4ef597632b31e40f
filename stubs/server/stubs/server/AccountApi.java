package stubs.server;

import com.google.gson.JsonObject;

/** Account area: the captcha site key (E3). Login, profile and wallet calls are added by their issues. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router router, State state) {
        router.get("/Account/CaptchaSiteKey", request -> {
            JsonObject wl = state.whiteLabel(request.wlid());
            if (!wl.has("CaptchaSiteKey") || wl.get("CaptchaSiteKey").isJsonNull()) {
                return Router.Reply.fail(404, 404, "", "No captcha configured for this white label");
            }
            JsonObject data = new JsonObject();
            data.addProperty("SiteKey", wl.get("CaptchaSiteKey").getAsString());
            return Router.Reply.ok(data);
        });
    }
}
