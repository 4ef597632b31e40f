/*
 * Shows a RecyclerView list that mixes table-number rows with group rows. getItemViewType maps
 * each item's class to a view type, onCreateViewHolder inflates the binding for that type, and
 * onBindViewHolder casts the holder and the item back to that same pair. List updates go through
 * ListAdapter, compared by the diff callback given to the constructor.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.databinding.ItemListTableGroupBinding
import ie.welvitec.welvitec_android.databinding.ItemListTableNumberBinding

/**
 * The selection callback may be null; it is handed only to table-number holders, while group rows
 * get no callback.
 */
class TableNumberAdapter(
    private val onTableNumberSelected: ((Int) -> Unit)? = null,
    diffCallback: DiffUtil.ItemCallback<BaseTableNumberItem> = itemDiffCallback
) : ListAdapter<BaseTableNumberItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These constants link getItemViewType to the two other overrides, so a new row class needs a
     * new constant handled in all three.
     */
    private companion object {
        const val TYPE_TABLE_NUMBER = 1
        const val TYPE_TABLE_GROUP = 2
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            TYPE_TABLE_NUMBER -> {
                val binding = ItemListTableNumberBinding.inflate(inflater, viewGroup, false)
                // Each number row's holder keeps the same callback reference that was passed to
                // the adapter.
                TableNumberViewHolder(binding, onTableNumberSelected)
            }
            TYPE_TABLE_GROUP -> {
                val binding = ItemListTableGroupBinding.inflate(inflater, viewGroup, false)
                TableGroupViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown item view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tableItem = getItem(position)
        when (getItemViewType(position)) {
            // These casts hold because getItemViewType chose the type from this same item's class,
            // and onCreateViewHolder built the matching holder for it.
            TYPE_TABLE_NUMBER -> (holder as TableNumberViewHolder).updateView(tableItem as TableNumberItem)
            TYPE_TABLE_GROUP -> (holder as TableGroupViewHolder).updateView(tableItem as TableGroupItem)
            else -> throw IllegalStateException("Unknown item view type: ${getItemViewType(position)}")
        }
    }

    /**
     * Any other subclass of BaseTableNumberItem throws here during layout rather than being shown.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TableNumberItem -> TYPE_TABLE_NUMBER
            is TableGroupItem -> TYPE_TABLE_GROUP
            else -> throw IllegalStateException("Unknown view type for item: ${getItem(position)}")
        }
}
