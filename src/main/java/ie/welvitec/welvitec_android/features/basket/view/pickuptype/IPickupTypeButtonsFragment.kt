package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE

/** A pickup-type selector child of the basket: the type chosen and, for table service, the table (pickup location) id. */
interface IPickupTypeButtonsFragment {
    fun getPickupType(): PICKUP_TYPE
    /**
     * Nullable, so callers must cope with no id.
     */
    fun getPickupLocationId(): Int?
}
