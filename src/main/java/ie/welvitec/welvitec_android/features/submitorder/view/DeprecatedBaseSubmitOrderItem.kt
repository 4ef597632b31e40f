package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

/**
 * Base class for all data elements of Submit Order Screen.
 *
 */
sealed class DeprecatedBaseSubmitOrderItem : BaseAdapterItem() {
    /**
     * Method that returns the id of the item. Recycler view needs a distinct id for each item.
     * To solve it we assume that the same view elements are identical so we generate the id by
     * hashing the class.
     */
    override fun getId() = hashCode()

    /**
     * Only the same instance compares equal. Separate objects of one class stay unequal despite
     * sharing a hash.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other?.javaClass != this.javaClass -> false
            this === other -> true
            else -> false
        }
    }

    /**
     * All instances of a class share this hash and so share one id. Data subclasses below replace
     * it with field-based hashing.
     */
    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}

data class DeprecatedDeliveryItem(val deliveryItem: OrderInfoItemData) : DeprecatedBaseSubmitOrderItem()

/**
 * It keeps the class-based id and identity equality, unaffected by isDividerLineVisible.
 */
class DeprecatedYourOrderItem : DeprecatedBaseSubmitOrderItem() {
    var isDividerLineVisible = true
}

data class DeprecatedMenuZoneItemSubmitAdapter(val name: String?, val imageUrl: String?) : DeprecatedBaseSubmitOrderItem()

data class DeprecatedBasketItem(val orderItem: PurchasedItem) : DeprecatedBaseSubmitOrderItem()

data class DeprecatedFeeItem(val fee: NotProductItem) : DeprecatedBaseSubmitOrderItem()

data class DeprecatedVoucherItem(val voucherItem: NotProductItem) : DeprecatedBaseSubmitOrderItem()

data class DeprecatedPriceItem(val priceItem: NotProductItem) : DeprecatedBaseSubmitOrderItem()

/**
 * As an object it has a single instance, so its equality check always matches itself and its id is
 * the class hash.
 */
object DeprecatedThankYouItem : DeprecatedBaseSubmitOrderItem()
