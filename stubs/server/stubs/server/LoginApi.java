/*
 * Handles phone login in two steps, plus the account calls of a logged-in user. SmsCode normalises
 * the phone through phoneOf and stores a random four-digit code with its expiry in State. Login
 * then checks that code against the same normalised phone, consumes it, opens a session under a
 * random token and sets it as a cookie. The withLogin routes read and change the account
 * JsonObject that State returns for request.userId() in place, and reply with it. Logout closes
 * the session of the request's token.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Login with phone number and SMS code, the account of the logged-in user and its changes (issue 12).
 * The code "sent" to a phone is kept in State (State.smsCode), where a test reads it as the phone would receive it.
 */
final class LoginApi {

    /** A code is valid for five minutes. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private LoginApi() {
    }

    static void register(Router router, State state) {
        router.post("/Account/SmsCode", request -> {
            String phone = phoneOf(request.json());
            if (phone == null) {
                return Router.Reply.fail(200, 400, "Please enter a valid phone number", "PhoneNumber is required");
            }
            // Math.random() * 10000 truncates to a number from 0 to 9999, and %04d pads it, so 42
            // becomes "0042".
            String code = String.format("%04d", (int) (Math.random() * 10000));
            state.saveSmsCode(phone, code, System.currentTimeMillis() + CODE_LIFETIME_MS);
            return Router.Reply.ok(null);
        });

        router.post("/Account/Login", request -> {
            JsonObject body = request.json();
            String phone = phoneOf(body);
            State.SmsCode sent = phone == null ? null : state.smsCode(phone);
            String given = body.has("SmsCode") && !body.get("SmsCode").isJsonNull() ? body.get("SmsCode").getAsString() : "";
            // The code is compared before expiry is checked. A wrong code therefore gets the "not
            // correct" reply even when the stored one has expired. A right but expired code gets
            // the "expired" reply and is left stored, so retrying keeps giving that reply.
            if (sent == null || !sent.code.equals(given)) {
                return Router.Reply.fail(200, 401, "The code you entered is not correct", "Wrong SMS code");
            }
            if (sent.expiresAt < System.currentTimeMillis()) {
                return Router.Reply.fail(200, 410, "The code has expired, please ask for a new one", "Expired SMS code");
            }
            // Removing the code after a successful check makes each code usable for one login
            // only.
            state.removeSmsCode(phone);
            JsonObject account = state.accountForPhone(phone);
            // The token is a random UUID with its dashes removed, which gives 32 hexadecimal
            // characters.
            String token = UUID.randomUUID().toString().replace("-", "");
            state.openSession(token, account.get("UserId").getAsInt());
            // path=/ sends the session cookie with every route, and HttpOnly hides it from page
            // scripts.
            return Router.Reply.ok(account).header("Set-Cookie", State.SESSION_COOKIE + "=" + token + "; path=/; HttpOnly");
        });

        router.withLogin("GET", "/Account/Details", request -> Router.Reply.ok(state.account(request.userId())));

        router.withLogin("PUT", "/Account/Name", request -> {
            String name = string(request.json(), "customerName");
            // A name of only spaces is rejected, and an accepted name is stored trimmed.
            if (name == null || name.trim().isEmpty()) {
                return Router.Reply.fail(200, 400, "Please enter your name", "customerName is required");
            }
            JsonObject account = state.account(request.userId());
            account.addProperty("CustomerName", name.trim());
            return Router.Reply.ok(account);
        });

        router.withLogin("PUT", "/Account/Email", request -> {
            String email = string(request.json(), "emailAddress");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Router.Reply.fail(200, 400, "Please enter a valid e-mail address", "emailAddress is invalid");
            }
            JsonObject account = state.account(request.userId());
            account.addProperty("EmailAddress", email);
            account.addProperty("EmailRequestMode", 0);
            return Router.Reply.ok(account);
        });

        router.withLogin("PUT", "/Account/SmsPromotions", request -> {
            JsonObject account = state.account(request.userId());
            account.addProperty("SmsPromotionsEnabled", request.json().get("Enabled").getAsBoolean());
            return Router.Reply.ok(account);
        });

        router.withLogin("POST", "/Account/Consent", request -> {
            JsonObject account = state.account(request.userId());
            account.addProperty("ConsentGiven", request.json().get("Accepted").getAsBoolean());
            // Answering consent, whether accepted or refused, clears the pending ConsentRequest.
            account.getAsJsonObject("ConsentRequest").addProperty("RequestConsent", false);
            return Router.Reply.ok(account);
        });

        router.withLogin("POST", "/Account/Logout", request -> {
            state.closeSession(request.sessionToken());
            return Router.Reply.ok(null);
        });
    }

    /**
     * Spaces and hyphens are removed, then 6 to 15 digits with an optional leading + are required.
     * For example, "+353 87-123 4567" becomes "+353871234567", while "12345" gives null.
     */
    private static String phoneOf(JsonObject body) {
        String phone = string(body, "PhoneNumber");
        if (phone == null) return null;
        phone = phone.replaceAll("[\\s-]", "");
        return phone.matches("\\+?[0-9]{6,15}") ? phone : null;
    }

    /**
     * Gives null for a null body, a missing key or a JSON null value, so callers need only a null
     * check.
     */
    private static String string(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
