/*
 * A mutable latitude and longitude pair used by the domain address models.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class Coordinates(
    var latitude: Double,
    var longitude: Double
)
