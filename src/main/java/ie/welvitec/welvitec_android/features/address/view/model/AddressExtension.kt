/*
 * Builds one street string from house number and street name, for both platform and Welvitec
 * addresses.
 */
package ie.welvitec.welvitec_android.features.address.view.model

import android.location.Address

import ie.welvitec.welvitec_android.features.map.domain.mapper.WelvitecAddress

/**
 * Number "12" with no street name gives "12 ", trimmed to "12"; with no number, only the street
 * name or empty is returned.
 */
fun Address.getFullStreet(): String =
    if (subThoroughfare != null) "$subThoroughfare ${thoroughfare.orEmpty()}".trimEnd() else thoroughfare.orEmpty()

fun WelvitecAddress.getFullStreet(): String =
    if (subThoroughfare != null) "$subThoroughfare ${thoroughfare.orEmpty()}".trimEnd() else thoroughfare.orEmpty()
