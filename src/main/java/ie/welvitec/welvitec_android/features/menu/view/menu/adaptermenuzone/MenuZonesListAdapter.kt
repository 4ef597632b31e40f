/*
 * Shows concession stores as bottom-sheet rows. Each row is a MenuZoneViewHolder that shares one
 * MenuZoneItemCallback and is filled by position from the constructor's menuZones list. Every
 * position reports view type 0, so onCreateViewHolder always takes its inflate branch.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenuzone

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.BottomSheetItemConcessionStoreBinding

class MenuZonesListAdapter(
    private val menuZones: List<ConcessionStore>,
    private val menuZoneListener:MenuZoneItemCallback
) : ListAdapter<ConcessionStore, RecyclerView.ViewHolder>(CHECKOUT_ITEM_CALLBACK) {

    override fun getItemViewType(position: Int): Int = ITEM_TYPE_DEFAULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_DEFAULT -> {
                val defaultItemBinding =
                    BottomSheetItemConcessionStoreBinding.inflate(inflater, parent, false)
                MenuZoneViewHolder(defaultItemBinding,menuZoneListener)
            }

            else -> throw java.lang.RuntimeException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)

        when (itemType) {
            ITEM_TYPE_DEFAULT -> {
                val menuZoneViewHolder = (holder as MenuZoneViewHolder)
                // Both binding and getItemCount read menuZones rather than the list given to
                // submitList, so the rows shown are the ones passed to the constructor.
                menuZoneViewHolder.init(menuZones[position])
            }

        }
    }

    override fun getItemCount(): Int = menuZones.size

    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
    }


}

/**
 * These diff rules are passed to ListAdapter: rows match by id, and a matched row counts as
 * unchanged only when equals holds. The payload is the new store, but onBindViewHolder has no
 * payload-aware override, so RecyclerView falls back to a full bind.
 */
private val CHECKOUT_ITEM_CALLBACK = object : DiffUtil.ItemCallback<ConcessionStore>() {
    override fun areItemsTheSame(oldItem: ConcessionStore, newItem: ConcessionStore): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ConcessionStore, newItem: ConcessionStore): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ConcessionStore, newItem: ConcessionStore): Any? =
        newItem
}
