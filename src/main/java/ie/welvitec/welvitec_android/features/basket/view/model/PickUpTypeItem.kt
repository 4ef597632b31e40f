/*
 * Describes one pick-up option for display: its PICKUP_TYPE, a drawable resource id, a title and a
 * subtitle.
 */
package ie.welvitec.welvitec_android.features.basket.view.model

import androidx.annotation.DrawableRes
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE

data class PickUpTypeItem(
    val type: PICKUP_TYPE,
    @DrawableRes val iconResId: Int,
    val title: String,
    val subtitle: String
)
