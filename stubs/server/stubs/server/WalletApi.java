package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet area: the payment accounts of a logged-in user — a cash account and the cards added — list, add a card,
 * delete, make default. Card numbers are checked for format only (brand length, Luhn, expiry, CVV); no payment is
 * taken and nothing is sent anywhere. A card added without consent to save it is a one-off account, not listed.
 */
final class WalletApi {

    private WalletApi() {
    }

    private static final class Account {
        final int id;
        final String type;
        final String description;
        final String bin;
        final boolean listed;

        Account(int id, String type, String description, String bin, boolean listed) {
            this.id = id;
            this.type = type;
            this.description = description;
            this.bin = bin;
            this.listed = listed;
        }
    }

    private static final class Wallet {
        final List<Account> accounts = new ArrayList<>();
        int defaultId;
    }

    static void register(Router router, State state) {
        Map<Integer, Wallet> wallets = new HashMap<>();
        int[] nextId = {1000};

        java.util.function.Function<Integer, Wallet> walletOf = userId -> wallets.computeIfAbsent(userId, u -> {
            Wallet w = new Wallet();
            w.accounts.add(new Account(nextId[0]++, "CashPaymentAccount", "Cash", null, true));
            state.savePaymentAccount(w.accounts.get(0).id, "CashPaymentAccount", "Cash", null);
            w.defaultId = w.accounts.get(0).id;
            return w;
        });

        router.withLogin("GET", "/PaymentAccounts", request -> {
            synchronized (wallets) {
                Wallet w = walletOf.apply(request.userId());
                JsonArray list = new JsonArray();
                for (Account a : w.accounts) {
                    if (!a.listed) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("PaymentAccountId", a.id);
                    o.addProperty("CanRemoveFromCustomerView", !"CashPaymentAccount".equals(a.type));
                    o.addProperty("IsDefaultPaymentMethod", a.id == w.defaultId);
                    o.addProperty("PaymentAccountType", a.type);
                    o.addProperty("Description", a.description);
                    o.addProperty("UserId", request.userId());
                    o.addProperty("Bin", a.bin);
                    list.add(o);
                }
                return Router.Reply.ok(list);
            }
        });
        router.withLogin("POST", "/PaymentAccounts/Card", request -> {
            JsonObject body = request.json();
            String number = body.has("CardNumber") ? body.get("CardNumber").getAsString().replaceAll("\\s", "") : "";
            String cvv = body.has("Cvv") ? body.get("Cvv").getAsString() : "";
            int month = body.has("ExpMonth") ? body.get("ExpMonth").getAsInt() : 0;
            int year = body.has("ExpYear") ? body.get("ExpYear").getAsInt() : 0;
            boolean save = body.has("hasConsentToSaveCard") && body.get("hasConsentToSaveCard").getAsBoolean();
            int length = cardLength(number);
            if (length == 0 || number.length() != length || !luhn(number)) {
                return Router.Reply.fail(400, 400, "The card number is not valid.", "Card number fails the format check");
            }
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
                return Router.Reply.fail(400, 400, "The card has expired.", "Expiry date in the past");
            }
            if (!cvv.matches(number.startsWith("34") || number.startsWith("37") ? "\\d{4}" : "\\d{3}")) {
                return Router.Reply.fail(400, 400, "The security code is not valid.", "Bad CVV");
            }
            synchronized (wallets) {
                Wallet w = walletOf.apply(request.userId());
                Account a = new Account(nextId[0]++, "CardPaymentAccount",
                        "Card ****" + number.substring(number.length() - 4), number.substring(0, 6), save);
                w.accounts.add(a);
                state.savePaymentAccount(a.id, a.type, a.description, a.bin);
                return Router.Reply.ok(a.id);
            }
        });
        router.withLogin("DELETE", "/PaymentAccounts/{paymentAccountId}", request -> {
            synchronized (wallets) {
                Wallet w = walletOf.apply(request.userId());
                Account a = find(w, request.pathInt("paymentAccountId"));
                if ("CashPaymentAccount".equals(a.type)) {
                    return Router.Reply.fail(400, 400, "This payment method can not be removed.", "Cash account");
                }
                w.accounts.remove(a);
                if (w.defaultId == a.id) {
                    w.defaultId = w.accounts.get(0).id;
                }
                return Router.Reply.ok(null);
            }
        });
        router.withLogin("PUT", "/PaymentAccounts/{paymentAccountId}/Default", request -> {
            synchronized (wallets) {
                Wallet w = walletOf.apply(request.userId());
                w.defaultId = find(w, request.pathInt("paymentAccountId")).id;
                return Router.Reply.ok(null);
            }
        });
    }

    private static Account find(Wallet w, int id) {
        for (Account a : w.accounts) {
            if (a.id == id && a.listed) return a;
        }
        throw Router.Reply.failure(Router.Reply.fail(404, 404, "", "No payment account " + id));
    }

    /** Length of the numbers of the brand the leading digits name; 0 when no brand matches. */
    private static int cardLength(String n) {
        if (!n.matches("\\d+")) return 0;
        if (n.matches("3[47]\\d*")) return 15;
        if (n.matches("3(0[0-5]|[68])\\d*")) return 14;
        if (n.matches("(4|5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720)|6(011|5|4[4-9]|22)|35(2[89]|[3-8]))\\d*")) return 16;
        return 0;
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
