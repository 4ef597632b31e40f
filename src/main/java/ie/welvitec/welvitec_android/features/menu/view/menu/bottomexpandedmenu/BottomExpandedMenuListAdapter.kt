/*
 * Backs the expanded menu list, which mixes dish rows and concession store rows in one
 * ListAdapter. getItemViewType maps each item's class to type 1 or 2, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder checks the item's class again before it calls
 * bind on a safely cast holder. Add and remove clicks reach only the dish holders, through the two
 * lambdas handed to each new holder.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.databinding.ItemBottomExpandedMenuDishBinding
import ie.welvitec.welvitec_android.databinding.ItemCheckoutConcessionStoreBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

/**
 * JvmOverloads lets Java callers leave out the diff callback, which then defaults to
 * getDiffCallback().
 */
class BottomExpandedMenuListAdapter @JvmOverloads constructor(
    private val onAddClick: (SelectedSectionItem) -> Unit,
    private val onRemoveClick: (SelectedSectionItem) -> Unit,
    diffItemCallback: DiffUtil.ItemCallback<BottomExpandedMenuListItem> = getDiffCallback()
) : ListAdapter<BottomExpandedMenuListItem, RecyclerView.ViewHolder>(diffItemCallback) {

    /**
     * Any other subclass falls through to the base type 0, which onCreateViewHolder rejects by
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BottomExpandedMenuDishItem -> DISH_VIEW_TYPE
            is BottomExpandedMenuConcessionStoreItem -> CONCESSION_STORE_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DISH_VIEW_TYPE -> createDishViewHolder(parent)
            CONCESSION_STORE_VIEW_TYPE -> createConcessionStoreViewHolder(parent)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // Because of the safe casts, a holder of the wrong class is left unbound instead of
            // throwing.
            item is BottomExpandedMenuDishItem -> {
                (holder as? BottomExpandedMenuDishItemViewHolder)?.bind(item)
            }
            item is BottomExpandedMenuConcessionStoreItem -> {
                (holder as? CheckoutConcessionStoreItemViewHolder)?.bind(item)
            }
        }
    }

    private fun createDishViewHolder(parent: ViewGroup): BottomExpandedMenuDishItemViewHolder {
        return BottomExpandedMenuDishItemViewHolder(
            ItemBottomExpandedMenuDishBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onAddClick,
            onRemoveClick,
        )
    }

    private fun createConcessionStoreViewHolder(parent: ViewGroup): CheckoutConcessionStoreItemViewHolder {
        return CheckoutConcessionStoreItemViewHolder(
            ItemCheckoutConcessionStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * These type numbers must stay distinct, since they are the only link between getItemViewType
     * and onCreateViewHolder.
     */
    private companion object {
        const val DISH_VIEW_TYPE = 1
        const val CONCESSION_STORE_VIEW_TYPE = 2
    }
}
