/*
 * Priced line that Order reuses for purchased items, the voucher and the total; every other field
 * is optional.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

data class OrderItem(
        val title: String? = null,
        val subtitle: String? = null,
        val price: Double,
        val concessionStore: ConcessionStore? = null
)
