/*
 * Parcelable store record: a required id plus optional display text and image fields.
 */
package ie.welvitec.welvitec_android.dao.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConcessionStore(
    val id: String,
    val name: String?,
    val description: String?,
    val imageName: String?,
    val imageUrl: String?,
): Parcelable
