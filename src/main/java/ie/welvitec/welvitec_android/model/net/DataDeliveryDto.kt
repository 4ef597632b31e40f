/*
 * Holds delivery settings that Gson parses from the named JSON keys: two skip-screen flags and a
 * list of delivery locations. The two public getters decide each flag's source. They read
 * AppSettings developer options when isDeveloperConfigurationEnabled returns true, and the parsed
 * server value otherwise.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.AppSettings

data class DataDeliveryDto(
    @SerializedName("SkipToDeliveryRestaurantsScreen")
    private var skipToDeliveryRestaurantsScreen: Boolean,
    @SerializedName("SkipToPickupRestaurantsScreen")
    private var skipToPickupRestaurantsScreen: Boolean,
    @SerializedName("DeliveryLocations")
    val deliveryLocations: List<DeliveryAddressDto>
) {
    /**
     * The skip flags are private, so callers read them only through these getters, which keep the
     * developer-or-server choice in one place.
     */
    fun isSkipToDeliveryRestaurantsScreenEnabled(): Boolean {
        return if (isDeveloperConfigurationEnabled())
            AppSettings.getInstance().developerOptions.isSkipToDeliveryRestaurantsScreen
        else
            skipToDeliveryRestaurantsScreen
    }

    fun isSkipToPickupRestaurantsScreenEnabled(): Boolean {
        return if (isDeveloperConfigurationEnabled())
            AppSettings.getInstance().developerOptions.isSkipToPickupRestaurantsScreen
        else
            skipToPickupRestaurantsScreen
    }

    private fun isDeveloperConfigurationEnabled(): Boolean {
        AppSettings.getInstance().developerOptions
        return false
    }
}
