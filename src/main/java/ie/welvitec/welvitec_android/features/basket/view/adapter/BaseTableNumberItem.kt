package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.DiffUtil

/** A row of the table selection list: a table (pickup location option) or a group heading. */
abstract class BaseTableNumberItem(open val id: Int, open val title: String)

/**
 * Class and id together identify a row, so a table and a heading with the same id stay distinct
 * items.
 */
val itemDiffCallback = object : DiffUtil.ItemCallback<BaseTableNumberItem>() {
    override fun areItemsTheSame(oldItem: BaseTableNumberItem, newItem: BaseTableNumberItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    /**
     * Relies on the subclasses' equals. With identity equality every submitted row counts as
     * changed.
     */
    override fun areContentsTheSame(oldItem: BaseTableNumberItem, newItem: BaseTableNumberItem): Boolean =
        oldItem == newItem
}
