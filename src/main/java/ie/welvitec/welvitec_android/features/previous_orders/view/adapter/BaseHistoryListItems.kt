/*
 * Base of the history rows. For subclasses that do not override them, equality is identity and the
 * hash, used as the id, is the class's.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class BaseHistoryListItems : BaseAdapterItem() {
    override fun getId() = hashCode()

    override fun equals(other: Any?): Boolean = when {
        other?.javaClass != javaClass -> false
        this === other -> true
        else -> false
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
