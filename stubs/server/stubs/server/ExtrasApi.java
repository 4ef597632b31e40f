package stubs.server;

import com.google.gson.JsonObject;

/**
 * Drawer extras: contact-us messages, the FAQ and terms pages the app's web views open
 * ({serverUrl}/app/faq?wlid=, /app/terms?wlid=, from the seed's "Pages" by language) and the
 * acknowledgement of the Welvitec data-sharing notice. The config's own "/pages/{name}" links are the seed's pages too. The push token is SharingApi's /Sharing/FcmToken.
 */
final class ExtrasApi {

    private ExtrasApi() {
    }

    static void register(Router router, State state) {
        router.post("/Sharing/ContactMessage", request -> {
            JsonObject body = request.json();
            String email = text(body, "Email");
            String message = text(body, "Message");
            if (message.isEmpty()) {
                return Router.Reply.fail(200, 400, "Please write your message.", "Message is empty");
            }
            if (!email.contains("@")) {
                return Router.Reply.fail(200, 400, "Please enter a valid e-mail address.", "Email is invalid");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("Wlid", request.wlid());
            stored.addProperty("Owner", request.owner());
            stored.addProperty("Email", email);
            stored.addProperty("Message", message);
            state.addContactMessage(stored);
            return Router.Reply.ok(null);
        });
        router.get("/app/faq", request -> page(state, "faq", request));
        router.get("/app/terms", request -> page(state, "terms", request));
        // the pages the app config links by "/pages/{name}?wlid=" (its custom drawer links), in English
        router.thirdParty("GET", "/pages/{Name}", request -> Router.Reply.html(
                withBrand(state, request, state.seedPart("Pages").getAsJsonObject(request.path("name")).get("en").getAsString())));
        router.withLogin("POST", "/Account/DataSharingMessageShown", request -> {
            state.setDataSharingMessageShown(request.userId());
            JsonObject account = state.account(request.userId());
            if (account != null) account.addProperty("MustShowWelvitecDataSharingMessage", false);
            return Router.Reply.ok(null);
        });
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    /** The page in the asked language (base language, then English), with the white label's brand name. */
    private static Router.Reply page(State state, String name, Router.Request request) {
        JsonObject pages = state.seedPart("Pages").getAsJsonObject(name);
        String language = request.language();
        String base = language.split("[-_]")[0];
        String body = pages.has(language) ? pages.get(language).getAsString()
                : pages.has(base) ? pages.get(base).getAsString() : pages.get("en").getAsString();
        return Router.Reply.html(withBrand(state, request, body));
    }

    /** The page with the brand name of the request's white label. */
    private static String withBrand(State state, Router.Request request, String body) {
        return body.replace("{BrandName}", state.whiteLabel(request.wlid()).getAsJsonObject("AppConfig").get("BrandName").getAsString());
    }
}
