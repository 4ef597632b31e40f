/*
 * Converts a geocoding result into a WelvitecAddress, choosing between two layouts by an
 * app-config flag read on every map call. The new layout walks the address components and fills
 * fields by component type, joining route names into thoroughfare. The old layout copies house,
 * street, state, country and city directly from the GeoAddress accessors.
 */
package ie.welvitec.welvitec_android.features.map.domain.mapper

import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.geo.GeoAddress

class AddressMapper(private val appSettings: AppSettings)
    : Mapper<GeoAddress, WelvitecAddress> {

    override fun map(input: GeoAddress): WelvitecAddress {
        val address = WelvitecAddress()
        // The flag is read on each call, so a config change applies to the next address mapped.
        if (appSettings.getAppConfig().isNewAddressLayout()) {
            build(input, address)
        } else {
            address.subThoroughfare = input.house()
            address.thoroughfare = input.street()
            address.subAdminArea = input.state()
            address.countryName = input.country()
            address.locality = input.city()
        }

        return address
    }

    private fun build(geoAddress: GeoAddress,
                      newDeliveryAddress: WelvitecAddress) {
        val stringBuilder = StringBuilder()

        // Component order matters. The else-if chain gives each component at most one field, taken
        // from the first matching type, and a later locality or postal_town overwrites an earlier
        // one.
        for (address in geoAddress.addressComponents) {
            if (address.types.contains("street_number")) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" ")
                }

                newDeliveryAddress.subThoroughfare = address.longName

            } else if (address.types.contains("route")) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" ")
                }

                // Several route components are joined by single spaces, so "Main" then "Street"
                // gives "Main Street".
                stringBuilder.append(address.longName)
            } else if (address.types.contains("administrative_area_level_1")) {
                // The state uses the short name, unlike the other fields.
                newDeliveryAddress.subAdminArea = address.shortName
            } else if (address.types.contains("locality")) {
                newDeliveryAddress.locality = address.longName
            } else if (address.types.contains("postal_town")) {
                newDeliveryAddress.locality = address.longName
            } else if (address.types.contains("postal_code")) {
                newDeliveryAddress.postalCode = address.longName
            } else if (address.types.contains("sublocality_level_1")
                // By default we take the first levels
                // There are addresses with sublocality 2 and 3 (titters)
                && newDeliveryAddress.subAdminArea.isNullOrEmpty()) {
                // This fills only when no state is set yet, but a later
                // administrative_area_level_1 component still overwrites it.
                newDeliveryAddress.subAdminArea = address.longName

            }
        }

        // Set even with no route component, giving an empty string rather than null.
        newDeliveryAddress.thoroughfare = stringBuilder.toString()
    }
}
