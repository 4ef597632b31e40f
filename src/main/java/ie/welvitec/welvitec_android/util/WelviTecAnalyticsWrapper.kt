package ie.welvitec.welvitec_android.util

/** Injectable wrapper of the static EventTrackerUtils calls the view models make. */
class WelviTecAnalyticsWrapper {

    /**
     * Forwards unchanged to EventTrackerUtils; this class adds no logic.
     */
    fun logReorderFromHistory(orderId: Int, total: Double) = EventTrackerUtils.logReorderFromHistory(orderId, total)

    fun logRateOrder(orderId: Int, rate: Int) = EventTrackerUtils.logRateOrder(orderId, rate)
}
