/*
 * Bundles a location id, an optional country code, a geocoding response and its coordinates as one
 * immutable value.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view.data

import ie.welvitec.welvitec_android.data.api.response.GeoResponse

data class AddressViewModelData(
    val deliveryLocationIdToEdit: Int,
    val selectedDeliveryLocationCountryCode: String?,
    val googleAddress: GeoResponse,
    val latitude: Double,
    val longitude: Double,
    val typeOfSearch: String
)
