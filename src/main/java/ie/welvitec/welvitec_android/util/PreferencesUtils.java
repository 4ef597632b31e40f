/*
 * Stores the user's last delivery-or-collection choice in a private preferences file, reached
 * through the application context so any Context passed in works.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {

    private static final String PREFS_NAME = "welvitec_preferences";
    private static final String KEY_IS_DELIVERY = "is_delivery";

    private PreferencesUtils() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Remembers whether the user last chose delivery (true) or collection (false). */
    public static void saveIsDelivery(Context context, boolean isDelivery) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        getPreferences(context).edit().putBoolean(KEY_IS_DELIVERY, isDelivery).apply();
    }
}
