/*
 * Immutable, serializable pair of a cuisine's nullable id and name.
 */
package ie.welvitec.welvitec_android.dao.model

import java.io.Serializable

class CuisineType(cuisineId: Long?, cuisineName: String?) : Serializable {
    val id: Long? = cuisineId
    val name: String? = cuisineName
}
