package ie.welvitec.welvitec_android.data.analytics.usecases

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/**
 * Tells whether the user allowed performance data to be saved (the GDPR "performance" choice),
 * read at every call so that a changed choice applies to the next event.
 */
class GetIsPerformanceDataSavedUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {

    /**
     * Delegates wholly to canLogUserEvents; this adds no default or caching.
     */
    operator fun invoke(): Boolean = sharedPreferenceManager.canLogUserEvents()
}
