package ie.welvitec.welvitec_android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import java.util.Locale;

import ie.welvitec.welvitec_android.WelvitecApplication;
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO;
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;

/**
 * The app's settings: the white-label configuration, the developer options, the login (cookie) and the
 * logged-in account, the chosen address and the state flags the screens share. Kept in the
 * SharedPreferences file {@code packageName + Param.PREF_NAME} (sibling apps read the login from it,
 * see GlobalLoginUtil); {@link #save()} writes it.
 */
public class AppSettings {

    public static final Object restaurantsWasLoadedLock = new Object();

    /** White label of this build. */
    private static final int DEFAULT_WHITE_LABEL_ID = 13159;
    /** Where the map starts when neither a fix nor the app's boundary is known (Dublin). */
    private static final LatLng DEFAULT_LOCATION = new LatLng(53.349805, -6.26031);

    public static class Param {
        public static final String PREF_NAME = "_app_settings";

        static final String COOKIE = "cookie";
        static final String TIME_LOGIN = "timelogin";
        static final String APP_CONFIG = "app_config";
        static final String DEVELOPER_OPTIONS = "developer_options";
        static final String ACCOUNT_DETAILS = "account_details";
        static final String GCM_ID = "gcm_id";
        static final String CONTACT_FORM = "contact_form";
        static final String LAST_TIME_CHANGING_BASKET = "last_time_changing_basket";
        static final String MAIN_ACTIVITY_DESTROYED = "main_activity_destroyed";
        static final String MAIN_ACTIVITY_PAUSED = "main_activity_paused";
        static final String CURRENT_ADDRESS = "current_address";
        static final String DEPRECATED_CURRENT_ADDRESS = "deprecated_current_address";
    }

    public enum ContactForm {
        NONE, EMAL, INTERCOM, WEBVIEW
    }

    public enum CookieManagement {
        NONE(0), GDPR_COMPLIANCE(1);

        private final int value;

        CookieManagement(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Feature {
        GDPR, DISABLE_GOOGLE_PAY, DISABLE_CAPTCHA
    }

    private static AppSettings instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private String cookie;
    private long mTimeLogin;
    private AppConfigDTO appConfig;
    private DeveloperOptions developerOptions;
    private AccountDetailDTO userAccountDetails;
    private String gcmId;
    private ContactForm contactForm;
    private long lastTimeChangingBasket;
    private boolean mainActivityDestroyed;
    private boolean mainActivityPaused;
    private SavedDeliveryLocation currentAddress;
    private DeliveryAddressDto deprecatedCurrentAddress;
    private boolean backstackNavToRestaurantList;

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(WelvitecApplication.application);
                }
            }
        }
        return instance;
    }

    AppSettings(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(this.context.getPackageName() + Param.PREF_NAME, Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        cookie = preferences.getString(Param.COOKIE, "");
        mTimeLogin = preferences.getLong(Param.TIME_LOGIN, 0);
        appConfig = fromJson(Param.APP_CONFIG, AppConfigDTO.class);
        developerOptions = fromJson(Param.DEVELOPER_OPTIONS, DeveloperOptions.class);
        if (developerOptions == null) {
            developerOptions = DeveloperOptions.defaultOptions();
        }
        userAccountDetails = fromJson(Param.ACCOUNT_DETAILS, AccountDetailDTO.class);
        gcmId = preferences.getString(Param.GCM_ID, "");
        contactForm = ContactForm.values()[preferences.getInt(Param.CONTACT_FORM, ContactForm.EMAL.ordinal())];
        lastTimeChangingBasket = preferences.getLong(Param.LAST_TIME_CHANGING_BASKET, 0);
        mainActivityDestroyed = preferences.getBoolean(Param.MAIN_ACTIVITY_DESTROYED, true);
        mainActivityPaused = preferences.getBoolean(Param.MAIN_ACTIVITY_PAUSED, true);
        currentAddress = fromJson(Param.CURRENT_ADDRESS, SavedDeliveryLocation.class);
        deprecatedCurrentAddress = fromJson(Param.DEPRECATED_CURRENT_ADDRESS, DeliveryAddressDto.class);
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    public synchronized void save() {
        preferences.edit()
                .putString(Param.COOKIE, cookie)
                .putLong(Param.TIME_LOGIN, mTimeLogin)
                .putString(Param.APP_CONFIG, toJson(appConfig))
                .putString(Param.DEVELOPER_OPTIONS, toJson(developerOptions))
                .putString(Param.ACCOUNT_DETAILS, toJson(userAccountDetails))
                .putString(Param.GCM_ID, gcmId)
                .putInt(Param.CONTACT_FORM, contactForm.ordinal())
                .putLong(Param.LAST_TIME_CHANGING_BASKET, lastTimeChangingBasket)
                .putBoolean(Param.MAIN_ACTIVITY_DESTROYED, mainActivityDestroyed)
                .putBoolean(Param.MAIN_ACTIVITY_PAUSED, mainActivityPaused)
                .putString(Param.CURRENT_ADDRESS, toJson(currentAddress))
                .putString(Param.DEPRECATED_CURRENT_ADDRESS, toJson(deprecatedCurrentAddress))
                .apply();
    }

    public Context getApplicationContext() {
        return context;
    }

    // Login

    public String getCookie() {
        return cookie == null ? "" : cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public long getmTimeLogin() {
        return mTimeLogin;
    }

    public void setmTimeLogin(long timeLogin) {
        this.mTimeLogin = timeLogin;
    }

    public AccountDetailDTO getUserAccountDetails() {
        return userAccountDetails;
    }

    public void setUserAccountDetails(AccountDetailDTO userAccountDetails) {
        this.userAccountDetails = userAccountDetails;
    }

    public String getGCMId() {
        return gcmId == null ? "" : gcmId;
    }

    public void setGCMId(String gcmId) {
        this.gcmId = gcmId;
        save();
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Configuration

    /** The white-label configuration; the developer options' own configuration replaces it when chosen. */
    public AppConfigDTO getAppConfig() {
        if (developerOptions != null && !developerOptions.isConfigurationDefaultEnable() && appConfig != null) {
            return developerOptions.getDevAppConfig();
        }
        return appConfig;
    }

    public void setAppConfig(AppConfigDTO appConfig) {
        this.appConfig = appConfig;
        save();
    }

    public DeveloperOptions getDeveloperOptions() {
        return developerOptions;
    }

    public void setDeveloperOptions(DeveloperOptions developerOptions) {
        this.developerOptions = developerOptions;
    }

    public int getWhiteLabelId() {
        if (developerOptions != null && !developerOptions.isWlidDefaultEnable()) {
            return developerOptions.getWlidCustom();
        }
        return DEFAULT_WHITE_LABEL_ID;
    }

    public void setContactFormById(Integer id) {
        if (id != null && id >= 0 && id < ContactForm.values().length) {
            contactForm = ContactForm.values()[id];
        }
    }

    public ContactForm getContactForm() {
        if (developerOptions != null && !developerOptions.isConfigurationDefaultEnable()) {
            return ContactForm.values()[developerOptions.getContactFormType()];
        }
        return contactForm;
    }

    public boolean isCaptchaEnabled() {
        if (developerOptions != null && !developerOptions.isConfigurationDefaultEnable()) {
            return developerOptions.isCaptchaEnabled();
        }
        return appConfig == null || appConfig.isCaptchaEnabled();
    }

    // Location and address

    /** The best known position without a fix: the middle of the app's map boundary, else the default. */
    public LatLng getLastLocation() {
        AppConfigDTO config = getAppConfig();
        if (config != null && config.getMapBoundryMinLatitude() != null && config.getMapBoundryMaxLatitude() != null
                && config.getMapBoundryMinLongitude() != null && config.getMapBoundryMaxLongitude() != null) {
            return new LatLng((config.getMapBoundryMinLatitude() + config.getMapBoundryMaxLatitude()) / 2.0,
                    (config.getMapBoundryMinLongitude() + config.getMapBoundryMaxLongitude()) / 2.0);
        }
        return DEFAULT_LOCATION;
    }

    /** Whether the position lies inside the app's map boundary (anywhere, when the app has none). */
    public boolean isWithinAppBoundary(LatLng position) {
        AppConfigDTO config = getAppConfig();
        if (config == null || config.getMapBoundryMinLatitude() == null || config.getMapBoundryMaxLatitude() == null
                || config.getMapBoundryMinLongitude() == null || config.getMapBoundryMaxLongitude() == null) {
            return true;
        }
        return position.latitude >= config.getMapBoundryMinLatitude()
                && position.latitude <= config.getMapBoundryMaxLatitude()
                && position.longitude >= config.getMapBoundryMinLongitude()
                && position.longitude <= config.getMapBoundryMaxLongitude();
    }

    public SavedDeliveryLocation getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(SavedDeliveryLocation currentAddress) {
        this.currentAddress = currentAddress;
        save();
    }

    public DeliveryAddressDto getDeprecatedCurrentAddress() {
        return deprecatedCurrentAddress;
    }

    public void setDeprecatedCurrentAddress(DeliveryAddressDto deprecatedCurrentAddress) {
        this.deprecatedCurrentAddress = deprecatedCurrentAddress;
        save();
    }

    // Navigation and activity state

    public boolean getBackstackNavToRestaurantList() {
        return backstackNavToRestaurantList;
    }

    public boolean isBackstackNavToRestaurantList() {
        return backstackNavToRestaurantList;
    }

    public void setBackstackNavToRestaurantList(boolean backstackNavToRestaurantList) {
        this.backstackNavToRestaurantList = backstackNavToRestaurantList;
    }

    public long getLastTimeChangingBasket() {
        return lastTimeChangingBasket;
    }

    public void setLastTimeChangingBasket(long lastTimeChangingBasket) {
        this.lastTimeChangingBasket = lastTimeChangingBasket;
        save();
    }

    public boolean isMainActivityDestroyed() {
        return mainActivityDestroyed;
    }

    public void setMainActivityDestroyed(boolean mainActivityDestroyed) {
        this.mainActivityDestroyed = mainActivityDestroyed;
    }

    public boolean isMainActivityPaused() {
        return mainActivityPaused;
    }

    public void setMainActivityPaused(boolean mainActivityPaused) {
        this.mainActivityPaused = mainActivityPaused;
    }

    // Texts

    /**
     * Adapts a message written for restaurants to the business type of this app ({@code appConfig.category}:
     * 1 restaurant, 2 cafe, 3 store) and appends the formatted minimum price when one is given.
     */
    public String convertString(String msg, String restaurant, String cafe, String store, String currencySymbol, Double minPrice) {
        String result = convertString(msg, restaurant, cafe, store);
        if (minPrice != null) {
            result = result + " " + (currencySymbol == null ? "" : currencySymbol) + String.format(Locale.US, "%.2f", minPrice);
        }
        return result;
    }

    public String convertString(String msg, String restaurant, String cafe, String store) {
        if (msg == null) {
            return null;
        }
        AppConfigDTO config = getAppConfig();
        int category = config == null ? 1 : config.getCategory();
        String word;
        if (category == 2) {
            word = cafe;
        } else if (category == 3) {
            word = store;
        } else {
            return msg;
        }
        return msg.replace(restaurant, word)
                .replace(capitalise(restaurant), capitalise(word));
    }

    private static String capitalise(String word) {
        if (word == null || word.isEmpty()) {
            return word;
        }
        return word.substring(0, 1).toUpperCase(Locale.getDefault()) + word.substring(1);
    }

    /** Pushes the logged-in account's name, e-mail and phone number to Intercom as its user's attributes. */
    public void updateIntercomParamsOnServer() {
        Intercom.client().updateUser(new UserAttributes.Builder()
                .withName(userAccountDetails.getCustomerName())
                .withEmail(userAccountDetails.getEmailAddress())
                .withPhone(userAccountDetails.getPhoneNumber())
                .build());
    }
}
