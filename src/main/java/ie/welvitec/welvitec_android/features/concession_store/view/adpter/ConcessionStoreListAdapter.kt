/*
 * Shows a fixed list of concession stores in a RecyclerView, inflating one row layout per item and
 * giving each row the callback that receives a store id when it is clicked. The row count and the
 * data bound at each position both come from the list passed to the constructor. Every position
 * reports view type 0, so creating and binding a row always take the default branch.
 */
package ie.welvitec.welvitec_android.features.concession_store.view.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.ItemConcessionStoreBinding

class ConcessionStoreListAdapter(
    private val concessionStores: List<ConcessionStore>,
    private val onItemClick: (storeId: String) -> Unit
) : ListAdapter<ConcessionStore, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        /**
         * Rows match when their ids are equal and count as unchanged when the whole objects are
         * equal; a changed row gets the new item itself as its payload.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConcessionStore>() {
            override fun areItemsTheSame(oldItem: ConcessionStore, newItem: ConcessionStore): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ConcessionStore, newItem: ConcessionStore): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ConcessionStore, newItem: ConcessionStore): Any {
                return newItem
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 throws, which cannot happen while getItemViewType returns 0
        // for every position.
        return when (viewType) {
            ITEM_TYPE_DEFAULT -> {
                val binding = ItemConcessionStoreBinding.inflate(layoutInflater, parent, false)
                ConcessionStoreDefaultVH(binding, onItemClick)
            }
            else -> throw RuntimeException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_DEFAULT -> (holder as ConcessionStoreDefaultVH)
                .init(concessionStores[position])
        }
    }

    override fun getItemCount() = concessionStores.size

    override fun getItemViewType(position: Int) = ITEM_TYPE_DEFAULT
}
