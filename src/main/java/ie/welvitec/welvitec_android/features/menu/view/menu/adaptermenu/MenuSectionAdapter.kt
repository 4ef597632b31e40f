/*
 * Shows the rows of a MenuSectionAdapterDataSet. It subscribes in init, and each rebuild of the
 * data set triggers a full refresh. Each row class maps to one of five view types. Headers and
 * dishes get holders wired to MenuItemCallback, and the search row binds its message and
 * onSearchClick. The calories note and the bottom spacer are static views that onBindViewHolder
 * skips. The shimmer is hidden at the first rebuild that has rows and is never shown again from
 * here.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemListMenuCaloriesBinding
import ie.welvitec.welvitec_android.databinding.ItemListMenuEmptyBinding
import ie.welvitec.welvitec_android.databinding.ItemMenuSearchBinding
import ie.welvitec.welvitec_android.databinding.ItemSectionMenuBinding
import ie.welvitec.welvitec_android.databinding.MenuItemViewBinding
import ie.welvitec.welvitec_android.features.menu.MenuItemCallback
import ie.welvitec.welvitec_android.features.menu.view.menu.data.DishListItem
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem
import ie.welvitec.welvitec_android.features.menu.view.menu.viewholder.HeaderViewHolder
import ie.welvitec.welvitec_android.features.menu.view.menu.viewholder.MenuItemViewHolder

/**
 * The menu list: shows the rows of [dataSet] (re-rendered whenever it changes) and takes the loading shimmer away
 * once there are rows. Header taps, dish taps and "+"/"-" go to [callback]; the search row to [onSearchClick].
 */
class MenuSectionAdapter(
    private val shimmer: ShimmerFrameLayout,
    private val dataSet: MenuSectionAdapterDataSet,
    private val screenWidth: Int,
    private val callback: MenuItemCallback,
    private val onSearchClick: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // The data set holds a single listener, so this replaces any earlier one.
        dataSet.setOnChangedListener { onDataSetChanged() }
    }

    /**
     * A full refresh is used because rebuild replaces every row and gives no diff to dispatch.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onDataSetChanged() {
        // A rebuild with no rows leaves the shimmer running.
        if (dataSet.items.isNotEmpty()) {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.items.size

    /**
     * Any row class not listed here gets the spacer type; rebuild adds only BottomSpaceListItem
     * beyond the four listed.
     */
    override fun getItemViewType(position: Int): Int = when (dataSet.items[position]) {
        is HeaderListItem -> TYPE_HEADER
        is DishListItem -> TYPE_DISH
        is MenuSectionAdapterDataSet.SearchListItem -> TYPE_SEARCH
        is MenuSectionAdapterDataSet.CaloriesListItem -> TYPE_CALORIES
        else -> TYPE_BOTTOM_SPACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Header taps pass the section id and state straight to the callback.
            TYPE_HEADER -> HeaderViewHolder(ItemSectionMenuBinding.inflate(inflater, parent, false)) { id, state ->
                callback.headerClicked(id, state)
            }
            TYPE_DISH -> MenuItemViewHolder(
                MenuItemViewBinding.inflate(inflater, parent, false),
                { sectionItem, concessionStoreId -> callback.onAddDishClicked(sectionItem, concessionStoreId) },
                { sectionItem -> callback.onRemoveDishClicked(sectionItem) },
                { sectionItem, position, isLastVisibleItem, concessionStoreId, isPlusClicked ->
                    callback.onDishClicked(
                        sectionItem, position, !isLastVisibleItem, dataSet.lastDishIndex, concessionStoreId, isPlusClicked
                    )
                }
            )
            TYPE_SEARCH -> SearchViewHolder(ItemMenuSearchBinding.inflate(inflater, parent, false))
            // The calories text is set once at creation, since these rows have no bind step.
            TYPE_CALORIES -> PlainViewHolder(ItemListMenuCaloriesBinding.inflate(inflater, parent, false).root.apply {
                setText(R.string.menu_calories_information)
            })
            else -> PlainViewHolder(ItemListMenuEmptyBinding.inflate(inflater, parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Calories and spacer rows need no binding. The casts rely on getItemViewType having
        // created the matching holder for this position.
        when (val item = dataSet.items[position]) {
            is HeaderListItem -> (holder as HeaderViewHolder).updateView(item)
            is DishListItem -> (holder as MenuItemViewHolder).setMenuItemData(item, screenWidth)
            is MenuSectionAdapterDataSet.SearchListItem -> (holder as SearchViewHolder).bind(item)
        }
    }

    /**
     * An inner class, so the listener set once at creation can reach the adapter's onSearchClick.
     */
    private inner class SearchViewHolder(private val binding: ItemMenuSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnSearch.setOnClickListener(onSearchClick)
        }

        fun bind(item: MenuSectionAdapterDataSet.SearchListItem) {
            binding.tvMenuMessage.text = item.menuMessage
            // A blank message hides the text line and leaves only the search button.
            binding.tvMenuMessage.visibility = if (item.menuMessage.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Holder for the static calories and spacer views.
     */
    private class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * These values need only be distinct from each other within this adapter.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DISH = 1
        const val TYPE_SEARCH = 2
        const val TYPE_CALORIES = 3
        const val TYPE_BOTTOM_SPACE = 4
    }
}
