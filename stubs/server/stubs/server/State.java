package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The replacement server's in-memory state, seeded from seed.json: white labels with their app config,
 * restaurants (address, coordinates, delivery zone as WKT polygon, opening hours, virtual brands with menus),
 * menus, address forms per country; then what callers add: delivery locations, sessions, FCM tokens.
 */
public final class State {

    /** Name of the session cookie the app stores in AppSettings.cookie and replays. */
    public static final String SESSION_COOKIE = ".ASPXAUTH";

    private final JsonObject seed;
    private final Map<Integer, JsonObject> whiteLabels = new LinkedHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // token -> user id
    private final Map<String, String> fcmTokens = new ConcurrentHashMap<>(); // device -> token
    private final List<DeliveryLocation> deliveryLocations = new ArrayList<>();
    private final AtomicInteger nextDeliveryLocationId = new AtomicInteger(1000);
    private volatile boolean acceptCardPayments;
    private final List<JsonObject> contactMessages = new ArrayList<>(); // as received, with Wlid and owner
    private final Map<Integer, Boolean> dataSharingMessageShown = new ConcurrentHashMap<>(); // user id -> true

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("WhiteLabels")) {
            JsonObject wl = e.getAsJsonObject();
            whiteLabels.put(wl.get("Wlid").getAsInt(), wl);
        }
    }

    static State load(Path seedFile) {
        try {
            String text = Files.readString(seedFile, StandardCharsets.UTF_8);
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile, e);
        }
    }

    public JsonObject whiteLabel(int wlid) {
        return whiteLabels.get(wlid);
    }

    /** Restaurants (physical) of a white label, as seeded. */
    public List<JsonObject> restaurants(int wlid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("Restaurants")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Wlid").getAsInt() == wlid) list.add(r);
        }
        return list;
    }

    public JsonObject menu(long menuId) {
        for (JsonElement e : seed.getAsJsonArray("Menus")) {
            if (e.getAsJsonObject().get("MenuId").getAsLong() == menuId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Google-shaped geocoding results the geocoding/places calls answer from. */
    public JsonArray geoAddresses() {
        return seed.getAsJsonArray("GeoAddresses");
    }

    /** Address form fields of a country (Identifier, Label, Placeholder, Rules), or null when not served. */
    public JsonArray addressForm(String countryCode) {
        JsonObject forms = seed.getAsJsonObject("AddressForms");
        for (String key : forms.keySet()) {
            if (key.equalsIgnoreCase(countryCode)) return forms.getAsJsonArray(key);
        }
        return null;
    }

    // ---- sessions (the login call of the account area opens them) ----

    public Integer userIdForSession(String token) {
        String id = sessions.get(token);
        return id == null ? null : Integer.valueOf(id);
    }

    public void openSession(String token, int userId) {
        sessions.put(token, String.valueOf(userId));
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    /** A top-level part of the seed (e.g. "Pages"), or null. */
    public JsonObject seedPart(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key) : null;
    }

    // ---- contact messages and the data-sharing notice ----

    public synchronized void addContactMessage(JsonObject message) {
        contactMessages.add(message);
    }

    public synchronized List<JsonObject> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    public void setDataSharingMessageShown(int userId) {
        dataSharingMessageShown.put(userId, true);
    }

    public boolean dataSharingMessageShown(int userId) {
        return dataSharingMessageShown.containsKey(userId);
    }

    // ---- SMS codes and accounts (login area) ----

    /** A login code sent to a phone, valid until expiresAt (a test may move it back to see it expire). */
    public static final class SmsCode {
        public final String code;
        public volatile long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>(); // phone -> last code sent
    private final Map<Integer, JsonObject> accounts = new ConcurrentHashMap<>(); // user id -> AccountDetailDTO json
    private final AtomicInteger nextUserId = new AtomicInteger(500);

    public void saveSmsCode(String phone, String code, long expiresAt) {
        smsCodes.put(phone, new SmsCode(code, expiresAt));
    }

    /** The last code sent to this phone, as the phone received it; null when none. */
    public SmsCode smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void removeSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    /** The account of this phone number, made on its first login (the seed's "NewAccount" gives its fields). */
    public synchronized JsonObject accountForPhone(String phone) {
        for (JsonObject account : accounts.values()) {
            if (phone.equals(account.get("PhoneNumber").getAsString())) return account;
        }
        JsonObject account = seed.getAsJsonObject("NewAccount").deepCopy();
        int id = nextUserId.incrementAndGet();
        account.addProperty("UserId", id);
        account.addProperty("PhoneNumber", phone);
        accounts.put(id, account);
        return account;
    }

    public JsonObject account(int userId) {
        return accounts.get(userId);
    }

    // ---- push tokens ----

    public void saveFcmToken(String deviceId, String token) {
        fcmTokens.put(deviceId, token);
    }

    public String fcmToken(String deviceId) {
        return fcmTokens.get(deviceId);
    }

    // ---- payments ----

    public boolean acceptCardPayments() {
        return acceptCardPayments;
    }

    public void setAcceptCardPayments(boolean accept) {
        this.acceptCardPayments = accept;
    }

    // ---- delivery locations ----

    /** A saved delivery address of a device or user; address fields keyed by the form's identifiers. */
    public static final class DeliveryLocation {
        public final int id;
        public String owner;
        public double latitude;
        public double longitude;
        public String countryCode;
        public Map<String, String> addressFields = new LinkedHashMap<>();
        public String deliveryInstructions = "";
        public boolean autoSelect;
        public boolean isCustomAddress;
        public boolean isDisplayed = true;
        public String fullAddressJson;

        DeliveryLocation(int id) {
            this.id = id;
        }
    }

    public synchronized DeliveryLocation addDeliveryLocation(String owner) {
        DeliveryLocation location = new DeliveryLocation(nextDeliveryLocationId.getAndIncrement());
        location.owner = owner;
        deliveryLocations.add(location);
        return location;
    }

    /** The owner's locations in creation order. */
    public synchronized List<DeliveryLocation> deliveryLocations(String owner) {
        List<DeliveryLocation> list = new ArrayList<>();
        for (DeliveryLocation l : deliveryLocations) {
            if (l.owner.equals(owner)) list.add(l);
        }
        return list;
    }

    public synchronized DeliveryLocation deliveryLocation(String owner, int id) {
        for (DeliveryLocation l : deliveryLocations) {
            if (l.id == id && l.owner.equals(owner)) return l;
        }
        return null;
    }

    /** Only one location of an owner is auto-selected at a time. */
    public synchronized void autoSelect(DeliveryLocation selected) {
        for (DeliveryLocation l : deliveryLocations) {
            if (l.owner.equals(selected.owner)) l.autoSelect = l == selected;
        }
    }

    /** A device's locations become the user's when that device logs in (the login call uses it). */
    public synchronized void moveDeliveryLocations(String fromOwner, String toOwner) {
        for (DeliveryLocation l : deliveryLocations) {
            if (l.owner.equals(fromOwner)) l.owner = toOwner;
        }
    }

    // ---- orders (created from the basket by OrderApi; later calls read them) ----

    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicInteger nextOrderId = new AtomicInteger(70000);

    /** Stores a new order under a fresh OrderId (set on it) and returns that id. */
    public synchronized int addOrder(JsonObject order) {
        int id = nextOrderId.getAndIncrement();
        order.addProperty("OrderId", id);
        orders.put(id, order);
        return id;
    }

    public synchronized JsonObject order(int orderId) {
        return orders.get(orderId);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** A top-level array of the seed (e.g. "Vouchers"), empty when absent. */
    public JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    // ---- payment accounts (WalletApi records each one, SubmitApi charges by its type) ----

    private final Map<Integer, JsonObject> paymentAccounts = new ConcurrentHashMap<>();

    public void savePaymentAccount(int id, String type, String description, String bin) {
        JsonObject account = new JsonObject();
        account.addProperty("Type", type);
        account.addProperty("Description", description);
        account.addProperty("Bin", bin);
        paymentAccounts.put(id, account);
    }

    /** {Type, Description, Bin} of an account WalletApi made, or null. */
    public JsonObject paymentAccount(int id) {
        return paymentAccounts.get(id);
    }
}
