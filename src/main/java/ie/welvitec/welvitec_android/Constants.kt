package ie.welvitec.welvitec_android

/**
 * Holds the app-wide constants; every member is a compile-time const in the companion object.
 */
class Constants {
    companion object {
        /**
         * A constant for the Welvitec Consumer Api
         */
        const val BASE_URL = "https://api.welvitec.co/"

        /**
         * Url that is used to resolve maps coordinates to addresses
         */
        const val GEO_CODING_BASE_URL = "https://maps.googleapis.com"

        /**
         * Marker for no selected row
         */
        const val NO_ROW_SELECTED = -1

        /**
         * Time interval for the autoupdated of the restaurant list.
         * In milliseconds
         */
        const val INTERVAL_FOR_RESEARCH_RESTAURANTS: Long = 1000 * 60

        /**
         * Time interval for the autoupdated of the restaurant list . This interval is used when we have some error.
         * In milliseconds
         */
        const val INTERVAL_FOR_RESEARCH_RESTAURANTS_AFTER_ERROR: Long = 1000 * 2
        const val COUNT_DOWN_INTERVAL = 1000L
        const val DOWN_COUNTER_FORMAT = "%s"

        const val REQUEST_APPLY_DEV_OPTIONS = 2324

        const val ARG_RESTAURANT_TYPE = "restaurant_type"
        const val ENTRY_TYPE_DEFAULT = 0
        const val ENTRY_TYPE_DEFAULT_DEVELOPER_OPTION = -1
        const val ENTRY_TYPE_NEW_MANUAL_ALLOWED = 1
        const val ENTRY_TYPE_NEW_MANUAL_FORBIDDEN = 2

        const val PREF_BASKET_CACHE: String = "pref_basket_cache"
        const val BASKET_CACHE_KEY: String = "basket_cache_key"

        /**
         * -1 stands for "all cuisines" rather than a real cuisine id.
         */
        const val CUISINE_ID_ALL: Long = -1

        /**
         * Number of the previous orders to display.
         */
        const val PREVIOUS_ORDER_DISPLAY: Long = 10

        /**
         * Same query key that MainInterceptor adds to every request not sent to the geocoding
         * host. Keep the two values in step.
         */
        const val WLID = "wlid"

        /** Delivery address form */
        const val DELIVERY_ADDRESS_FORM: String = "delivery_address_form"

        const val CLICK_DEBOUNCE: Long = 300

        /**
         * 1000 × 60 × 60 × 12 = 43,200,000 ms. The Int part, 3,600,000, fits in an Int, and the
         * trailing L makes the final product a Long.
         */
        const val STATE_TO_LONG_INTERVAL_MS = 1000 * 60 * 60 * 12L // 12 hours
    }
}
