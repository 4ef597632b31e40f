package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

/**
 * Base class for all data elements of Submit Order Screen.
 *
 */
sealed class BaseSubmitOrderItem : BaseAdapterItem() {
    /**
     * Method that returns the id of the item. Recycler view needs a distinct id for each item.
     * To solve it we assume that the same view elements are identical so we generate the id by
     * hashing the class.
     */
    override fun getId() = hashCode()

    /**
     * Equality holds only for the same instance. Two separate objects of one class are unequal
     * even though their hashes match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other?.javaClass != this.javaClass -> false
            this === other -> true
            else -> false
        }
    }

    /**
     * Every instance of a class gets the same hash, so getId gives them all one id.
     */
    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}

/**
 * The overrides above are not final, so data subclasses generate their own equals and hashCode.
 * Their ids come from field values rather than the class.
 */
data class OrderInfoItem(val orderInfoItemData: OrderInfoItemData) : BaseSubmitOrderItem()

/**
 * This is not a data class, so it keeps the class-based id and identity equality.
 * isDividerLineVisible affects neither.
 */
class YourOrderItem : BaseSubmitOrderItem() {
    var isDividerLineVisible = true
}

data class MenuZoneItemSubmitAdapter(val name: String?, val imageUrl: String?) : BaseSubmitOrderItem()

data class BasketItem(val orderItem: PurchasedItem) : BaseSubmitOrderItem()

data class FeeItem(val fee: NotProductItem) : BaseSubmitOrderItem()

data class VoucherItem(val voucherItem: NotProductItem) : BaseSubmitOrderItem()

data class PriceItem(val priceItem: NotProductItem) : BaseSubmitOrderItem()

data class ContactRestaurantItem(val phoneNumber: String) : BaseSubmitOrderItem()

data class OrderStatusItem(val orderStatus: OrderStatus) : BaseSubmitOrderItem()

data class LoyaltyItem(val loyalty: Loyalty) : BaseSubmitOrderItem()

data class FeeHeaderItem(val title: String) : BaseSubmitOrderItem()

data class FeeDetailItem(val fee: FeeItemFormatted) : BaseSubmitOrderItem()

data class FeeTotalItem(val fee: FeeItemFormatted) : BaseSubmitOrderItem()
