package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.db.location.LocationEntity
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.AppSettings

/** A collection address (no delivery location id) at the device position, else at the last known one. */
class GetDeliveryAddressUseCase(private val appSettings: AppSettings) {
    operator fun invoke(location: LocationEntity?): DeliveryAddressDto {
        val address = DeliveryAddressDto()
        // A null location falls back to AppSettings.lastLocation. Only the coordinates are set,
        // and every other field stays at the constructor's defaults.
        if (location != null) {
            address.setCoordinates(location.latitude, location.longitude)
        } else {
            val lastLocation = appSettings.lastLocation
            address.setCoordinates(lastLocation.latitude, lastLocation.longitude)
        }
        return address
    }
}
