/*
 * Holds static helpers for restaurant data. It defines the pickup and delivery type constants,
 * checks the explicit preorder-time flag, and formats a distance given in kilometres. The distance
 * is shown in miles only when the first system locale's country is US or GB.
 */
package ie.welvitec.welvitec_android.misc;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.IntDef;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public final class RestaurantInfoUtils {

    public static final int PICKUP = 1;
    public static final int DELIVERY = 2;

    private RestaurantInfoUtils() {

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PICKUP, DELIVERY})
    public @interface RestaurantType {
    }

    public static boolean isPreorderTimesRequireExplicitSelect(RestaurantKt restaurant) {
        // A null restaurant counts as not requiring an explicit preorder time.
        return restaurant != null && restaurant.getPreorderTimesRequireExplicitSelect();

    }


    private static final String DISTANCE_FORMAT = "%.2f %s";

    /**
     * The distance is taken in kilometres. For example, 10 with a GB locale becomes 10 / 1.609344
     * = 6.2137, which prints as "6.21" followed by the miles text. Locale rules decide the decimal
     * separator.
     */
    public static String getDeliveryDistance(final double distance, final Context context) {

        Locale locale = getDeviceLocale();

        if (locale != null) {
            if (useMiles(locale)) {
                return String.format(locale, DISTANCE_FORMAT, toMiles(distance), context.getString(R.string.miles));
            }

            return String.format(locale, DISTANCE_FORMAT, distance, context.getString(R.string.kilometers));
        }

        // If there is no system locale, kilometres are shown using the default locale.
        return String.format(Locale.getDefault(), DISTANCE_FORMAT, distance, context.getString(R.string.kilometers));
    }


    private static Double toMiles(Double km) {
        return km / 1.609344;
    }


    private static boolean useMiles(final Locale locale) {
        // Only these two country codes switch the output to miles.
        return locale.getCountry().equals("US") || locale.getCountry().equals("GB");
    }


    private static Locale getDeviceLocale() {
        // This reads the system configuration, not the app's own resources, and it may give null
        // when the locale list is empty.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
