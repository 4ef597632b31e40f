package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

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

    override fun equals(other: Any?): Boolean {
        return when {
            other?.javaClass != this.javaClass -> false
            this === other -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
