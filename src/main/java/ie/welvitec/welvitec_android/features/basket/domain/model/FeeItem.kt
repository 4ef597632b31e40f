/*
 * Immutable named fee with a price, usable wherever a BaseFeeItem is expected.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import androidx.annotation.Keep

@Keep
data class FeeItem(
    val name: String,
    val price: Double
) : BaseFeeItem
