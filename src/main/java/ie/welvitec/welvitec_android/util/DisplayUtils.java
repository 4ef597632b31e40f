/*
 * Screen measurements taken from the context's display metrics.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        // Scales dp by the display density, so 16 dp on a density 2.0 screen gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
