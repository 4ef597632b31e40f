/*
 * Returns the service's Single as it is, leaving scheduling and subscription to the caller; on
 * success its data carries the new location's Int id.
 */
package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

/** Saves a delivery location picked on the map; answers its id. */
class AddDeliveryLocationUseCase(private val mapRestService: MapRestServiceRx) {
    operator fun invoke(address: DeliveryAddressDto): Single<ResponseServerModel<Int>> =
        mapRestService.addDeliveryLocationSingle(address)
}
