/*
 * Forwards analytics setup to WelvitecEventTracker with the stored context, skipping each
 * initialisation when its token or token list is null.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context

class WelvitecTrackerWrapper(private val context: Context, private val tracker: WelvitecEventTracker) {

    fun initialiseGoogleAnalytics(analyticsTokens: ArrayList<String>?) {

        if (analyticsTokens != null)
            tracker.initGoogleAnalytics(context, analyticsTokens)
    }

    fun initialiseFacebookAnalytics(facebookToken: String?) {
        facebookToken?.let {
            tracker.initFacebookAnalytics(it)
        }
    }
}
