/*
 * Response wrapper whose result object is parsed as a GeoAddress.
 */
package ie.welvitec.welvitec_android.model.net.place

import ie.welvitec.welvitec_android.model.net.geo.GeoAddress

data class PlaceDetails(
        val result: GeoAddress
)
