/*
 * Holds pre-order options parsed by Gson: the offered times and whether the user must explicitly
 * pick one.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class PreOrderOptionsDTO(
    @SerializedName("PreOrderTimes") val preOrderTimes: List<TimesForReorderDTO>,
    @SerializedName("RequireExplicitSelect") val isPreOrderTimesDisplayRequired: Boolean,
)
