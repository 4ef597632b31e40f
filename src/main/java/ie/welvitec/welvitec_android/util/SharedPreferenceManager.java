package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.content.SharedPreferences;

import ie.welvitec.welvitec_android.WelvitecApplication;

/**
 * The user's data-sharing (GDPR cookie) choices, the login state flag and the cached hCaptcha site key.
 */
public class SharedPreferenceManager {

    /**
     * Changing the file name or any key makes previously stored values unreadable.
     */
    private static final String PREFS_NAME = "welvitec_shared_preferences";
    private static final String KEY_USER_LOGGED_OUT = "user_logged_out";
    private static final String KEY_FUNCTIONAL_DATA = "functional_data_selection";
    private static final String KEY_PERFORMANCE_DATA = "performance_data_selection";
    private static final String KEY_CAPTCHA_SITE_KEY = "captcha_site_key";
    private static final String KEY_CAPTCHA_SITE_KEY_TIMESTAMP = "captcha_site_key_timestamp";
    private static final String KEY_LOCALLY_SAVED_CARD = "locally_saved_card";
    private static final String KEY_REMEMBER_USER = "remember_user";
    private static final String KEY_3DS_CLIENT_SECRET = "3ds_client_secret";

    private static SharedPreferenceManager instance;

    private final SharedPreferences preferences;

    private SharedPreferenceManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Created on first call from WelvitecApplication.application, which must already be set by
     * then.
     */
    public static synchronized SharedPreferenceManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceManager(WelvitecApplication.application);
        }
        return instance;
    }

    public void saveUserLoggedOut() {
        preferences.edit().putBoolean(KEY_USER_LOGGED_OUT, true).apply();
    }

    public void saveFunctionalDataSelection(boolean accepted) {
        preferences.edit().putBoolean(KEY_FUNCTIONAL_DATA, accepted).apply();
    }

    public void savePerformanceDataSelection(boolean accepted) {
        preferences.edit().putBoolean(KEY_PERFORMANCE_DATA, accepted).apply();
    }

    public boolean getFunctionalDataSelection() {
        // Both data choices default to false, so no sharing is assumed until the user answers.
        return preferences.getBoolean(KEY_FUNCTIONAL_DATA, false);
    }

    /** User events are logged only when the user accepted performance data sharing. */
    public boolean canLogUserEvents() {
        return preferences.getBoolean(KEY_PERFORMANCE_DATA, false);
    }

    public String getCaptchaSiteKey() {
        // Returns an empty string, not null, when no key is cached.
        return preferences.getString(KEY_CAPTCHA_SITE_KEY, "");
    }

    public void saveCaptchaSiteKey(String siteKey) {
        preferences.edit().putString(KEY_CAPTCHA_SITE_KEY, siteKey).apply();
    }

    public Long getCaptchaSiteKeyTimestamp() {
        // 0 when never saved, which is older than any real timestamp.
        return preferences.getLong(KEY_CAPTCHA_SITE_KEY_TIMESTAMP, 0L);
    }

    public void saveCaptchaSiteKeyTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_CAPTCHA_SITE_KEY_TIMESTAMP, timestamp).apply();
    }

    /** The card account just added in the wallet, as JSON (PaymentAccountServerModel). */
    public void saveLocallySavedCard(String accountJson) {
        preferences.edit().putString(KEY_LOCALLY_SAVED_CARD, accountJson).apply();
    }

    public String getLocallySavedCard() {
        // Null when nothing is saved or after removeLocallySavedCard.
        return preferences.getString(KEY_LOCALLY_SAVED_CARD, null);
    }

    public void removeLocallySavedCard() {
        preferences.edit().remove(KEY_LOCALLY_SAVED_CARD).apply();
    }

    /** "Remember me" on the login screens: when not chosen, the login ends at the next start of the app. */
    public void saveRememberUser(boolean remember) {
        preferences.edit().putBoolean(KEY_REMEMBER_USER, remember).apply();
    }

    public boolean isUserRemembered() {
        // Defaults to false, so a user who never chose is not remembered.
        return preferences.getBoolean(KEY_REMEMBER_USER, false);
    }

    /** The payment's client secret of the last 3-D Secure return link, until the submit screen has read it. */
    public void save3DSClientSecret(String clientSecret) {
        preferences.edit().putString(KEY_3DS_CLIENT_SECRET, clientSecret).apply();
    }

    public String get3DSClientSecret() {
        // Null when no secret is waiting.
        return preferences.getString(KEY_3DS_CLIENT_SECRET, null);
    }

    public void remove3DSClientSecret() {
        preferences.edit().remove(KEY_3DS_CLIENT_SECRET).apply();
    }
}
