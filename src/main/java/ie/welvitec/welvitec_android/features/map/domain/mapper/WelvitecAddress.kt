/*
 * Mutable address holder whose fields are all nullable and default to null, so any part the mapper
 * never sets stays null.
 */
package ie.welvitec.welvitec_android.features.map.domain.mapper

data class WelvitecAddress constructor(
    var subThoroughfare: String? = null,
    var thoroughfare: String? = null,
    var subAdminArea: String? = null,
    var countryName: String? = null,
    var locality: String? = null,
    var postalCode: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
