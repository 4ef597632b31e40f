package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE

/** The screen hosting a pickup-type selector; told whenever the selected type changes. */
interface IPickupTypeButtonsHolder {
    /**
     * Receives only the type; the location id is read from IPickupTypeButtonsFragment.
     */
    fun selectedPickupTypeButton(type: PICKUP_TYPE)
}
