/*
 * Builds one BasketData and compares the flat list of rows that toBasketListItems makes from it
 * with an expected list. The basket has one zone with two Margheritas, a plain delivery fee and a
 * deposit fee with details. The row types are compared with equals; BasketAddVoucherItem is used
 * as a single object without construction. Only the voucher changes between the two tests.
 */
package ie.welvitec.welvitec_android.basket

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.basket.domain.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TotalItem
import ie.welvitec.welvitec_android.features.basket.domain.model.VoucherItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketAddVoucherItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketFeeFormattedItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketFeeHeaderItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketFeeItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketFeeTotalItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketMenuItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketTotalItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketVoucherItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.MenuZoneTitle
import ie.welvitec.welvitec_android.features.basket.view.adapter.toBasketListItems
import ie.welvitec.welvitec_android.features.basket.view.model.BasketData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which rows the basket screen's list shows for a basket. */
@RunWith(RobolectricTestRunner::class)
class BasketListItemsTest {

    /**
     * A dish priced at 9.0, put into the zone below with quantity 2.
     */
    private val pizza = SelectedSectionItem(SectionItem().apply { id = 10L; name = "Margherita"; price = 9.0 })
    private val deliveryFee = FeeItem("Delivery fee", 2.5)
    private val depositLine = FeeItemFormatted("€0.15 x2", "€0.30")
    private val depositTotal = FeeItemFormatted("Total deposit return fee", "€0.30")
    /**
     * The total is a ready-made string: the list only carries it, and nothing here adds it up.
     */
    private val total = TotalItem("€20.80")

    /**
     * The zone named "Pizza Corner" gives the zone title row.
     */
    private fun basket(voucher: VoucherItem?) = BasketData(
        menuZoneItems = listOf(
            MenuZoneItem(ConcessionStore("1", "Pizza Corner", null, null, null), mutableMapOf(pizza to 2))
        ),
        feesItems = listOf(deliveryFee, FeeItemWithDetails("Deposit return fee", listOf(depositLine), depositTotal)),
        totalItem = total,
        voucherItem = voucher
    )

    @Test
    fun `a basket without voucher shows the zone, its dishes, the add-voucher button, the fees expanded and the total`() {
        // Expected order: zone title, each dish with its quantity, the add-voucher button, the
        // plain fee as one row, then the detailed fee as a header, one row per detail line and its
        // total row, and last the grand total.
        assertEquals(
            listOf(
                MenuZoneTitle("Pizza Corner", null),
                BasketMenuItem(pizza, 2),
                BasketAddVoucherItem,
                BasketFeeItem(deliveryFee),
                BasketFeeHeaderItem("Deposit return fee"),
                BasketFeeFormattedItem(depositLine),
                BasketFeeTotalItem(depositTotal),
                BasketTotalItem(total)
            ),
            basket(voucher = null).toBasketListItems(isVoucherButtonVisible = true)
        )
    }

    @Test
    fun `an applied voucher takes the place of the add-voucher button`() {
        val voucher = VoucherItem("Voucher SAVE5", null, "-€5.00")

        val rows = basket(voucher).toBasketListItems(isVoucherButtonVisible = true)

        // Only the voucher-related rows are kept. The check is that the applied voucher appears
        // exactly once and no add-voucher button remains; `===` is used because
        // BasketAddVoucherItem is a single object.
        assertEquals(listOf(BasketVoucherItem(voucher)), rows.filter { it is BasketVoucherItem || it === BasketAddVoucherItem })
    }
}
