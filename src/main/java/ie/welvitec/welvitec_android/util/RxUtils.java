/*
 * Attaches click listeners that drop repeat taps arriving within a throttle window, and that log
 * rather than rethrow any exception from the click action.
 */
package ie.welvitec.welvitec_android.util;

import android.os.SystemClock;
import android.view.View;

import ie.welvitec.welvitec_android.Constants;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class RxUtils {

    private RxUtils() {
    }

    public static void click(View view, Consumer<Object> onClick) {
        click(view, onClick, Constants.CLICK_DEBOUNCE);
    }

    /**
     * Click listener that lets one click through per {@code throttleMs} (later taps are dropped).
     */
    public static void click(View view, Consumer<Object> onClick, long throttleMs) {
        view.setOnClickListener(new View.OnClickListener() {
            // -1 means no click has been accepted yet, so the first tap always passes.
            private long lastClick = -1;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // The window counts from the last accepted click, not the last tap. With 500 ms,
                // taps at 0, 300 and 600 ms run the action at 0 and 600. elapsedRealtime is
                // unaffected by wall-clock changes.
                if (lastClick >= 0 && now - lastClick < throttleMs) {
                    return;
                }
                lastClick = now;
                try {
                    onClick.accept(v);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }
}
