/*
 * Carries the basket header: string and drawable resource ids for the delivery type, plus an
 * address text.
 */
package ie.welvitec.welvitec_android.features.basket.view.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BasketHeaderData(
    @StringRes val deliveryTypeTextResId: Int,
    @DrawableRes val deliveryTypeIconResId: Int,
    val address: String
)
