/*
 * render binds the restaurant header, and setUpMenuSection connects a TabLayout to the menu
 * RecyclerView. When the user picks a tab, scrollToTab scrolls the list and sets isScrollingToTab,
 * so the scroll listener ignores that movement until the list is idle. Otherwise, scrolling the
 * list selects the tab of the top visible row. Tab changes made in code go through
 * selectTabQuietly, which detaches the tab listener, so they neither scroll the list nor reach
 * onTabSelected. headingIndices maps each tab to its header row and must be refreshed by
 * updateMenuSectionHeadingIndices whenever rows move.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.MenuHeaderLayoutBinding
import ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu.MenuSectionAdapterDataSet
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.isPreorderEnabled

/**
 * Top of the menu screen: the restaurant's name, address and open state (and an alert when the delivery address is
 * outside its zone). Also keeps the section tabs and the menu list in step: a tab scrolls the list to its section,
 * scrolling the list selects the tab of the section on top.
 */
class MenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached before init runs, because Kotlin runs initializers in declaration
     * order, so init can already use every view.
     */
    private val binding = MenuHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * list and tabs stay null until setUpMenuSection runs; until then the tab and scroll helpers
     * do nothing.
     */
    private var list: RecyclerView? = null
    private var tabs: TabLayout? = null
    /**
     * Tab position to list position of its header row. For example, [2, 6, 9] puts tab 1's header
     * at row 6.
     */
    private var headingIndices: List<Int> = emptyList()
    /**
     * Called only for tabs the user picks, never for tabs selected in code.
     */
    private var onTabSelected: ((Int) -> Unit)? = null
    /**
     * True from a tab-driven smooth scroll until the list settles, so intermediate scroll
     * positions don't switch tabs mid-animation.
     */
    private var isScrollingToTab = false

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = scrollToTab(tab.position)
        // Tapping the current tab again also scrolls back to its header.
        override fun onTabReselected(tab: TabLayout.Tab) = scrollToTab(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    private val listScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The flag is cleared only at idle, so a user drag that interrupts the smooth scroll
            // won't sync tabs until the list stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) isScrollingToTab = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isScrollingToTab) return
            // Only a LinearLayoutManager gives the first visible row; with any other manager the
            // sync is skipped.
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            // Picks the last header at or above the top row. With indices [2, 6, 9] and first row
            // 7, that is tab 1. Rows above the first header, an empty list or -1 give -1, which
            // becomes tab 0.
            val tabPosition = headingIndices.indexOfLast { it <= first }.coerceAtLeast(0)
            selectTabQuietly(tabPosition)
        }
    }

    /**
     * Optional parts start hidden; only the subtitle and alert are shown again by later calls.
     */
    init {
        binding.concessionStoreMenusSubtitle.setText(R.string.concession_store_menus_subtitle)
        binding.concessionStoreMenusSubtitle.visibility = View.GONE
        binding.promoCardTextView.visibility = View.GONE
        binding.terms.visibility = View.GONE
        binding.alertCard.root.visibility = View.GONE
        // Closing hides the alert only until the next render, which shows it again if the user is
        // still outside the zone.
        binding.alertCard.alertCardCloseIcon.setOnClickListener { binding.alertCard.root.visibility = View.GONE }
    }

    /** Height down to the bottom of the restaurant's name: once scrolled past it the toolbar shows the name. */
    fun getRestaurantTitleHeight(): Int = binding.restaurantName.bottom

    fun setConcessionStoreSubtitleVisible(isVisible: Boolean) {
        binding.concessionStoreMenusSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** @param addressLine the delivery address; blank for collection, when the restaurant's own address is shown */
    fun render(restaurant: RestaurantKt, addressLine: String?) {
        binding.restaurantName.text = restaurant.name
        // A blank delivery line falls back to the restaurant's own address, and the field is
        // hidden when that is blank too.
        val address = if (addressLine.isNullOrBlank()) restaurant.physicalAddress else addressLine
        binding.address.text = address
        binding.address.visibility = if (address.isBlank()) View.GONE else View.VISIBLE

        // Open takes priority over preorder. A closed restaurant without preorder shows the red
        // closed state.
        when {
            restaurant.isOpen -> {
                binding.headerIcon.setImageResource(R.drawable.circle_green)
                binding.headerSubtitle.visibility = View.GONE
            }
            restaurant.isPreorderEnabled -> showClosedState(R.drawable.ic_store_status_preorder, R.string.preorder_now, R.color.warning_color)
            else -> showClosedState(R.drawable.circle_red, R.string.closed, R.color.error_color)
        }

        if (restaurant.isDelivery && restaurant.isUserOutsideDeliveryZone) {
            binding.alertCard.alertCardTextView.setText(
                R.string.Sorry_You_are_not_within_the_delivery_zone_for_this_restaurant_Please_check_your_location_on_the_map_screen
            )
            binding.alertCard.root.visibility = View.VISIBLE
        } else {
            binding.alertCard.root.visibility = View.GONE
        }
    }

    /**
     * Shared by the preorder and closed states; both make the subtitle visible, which the open
     * branch hides.
     */
    private fun showClosedState(iconResId: Int, textResId: Int, colorResId: Int) {
        binding.headerIcon.setImageResource(iconResId)
        binding.headerSubtitle.setText(textResId)
        binding.headerSubtitle.setTextColor(context.getColor(colorResId))
        binding.headerSubtitle.visibility = View.VISIBLE
    }

    /**
     * One tab per section header shown in [dataSet]; selects [lastTabPosition] and reports every tab chosen by the
     * user to [onTabSelected].
     */
    fun setUpMenuSection(
        list: RecyclerView,
        tabs: TabLayout,
        dataSet: MenuSectionAdapterDataSet,
        lastTabPosition: Int,
        onTabSelected: (Int) -> Unit
    ) {
        // Detaching from the previous list and tabs first means a repeated setup leaves no
        // listeners on the old views.
        this.list?.removeOnScrollListener(listScrollListener)
        this.tabs?.removeOnTabSelectedListener(tabSelectedListener)
        this.list = list
        this.tabs = tabs
        this.onTabSelected = onTabSelected

        // Tabs are added unselected, and the tab listener is detached at this point, so rebuilding
        // them triggers no scroll or report.
        tabs.removeAllTabs()
        dataSet.headings.forEach { tabs.addTab(tabs.newTab().setText(it.menuSection.name), false) }
        updateMenuSectionHeadingIndices(dataSet)

        // An out-of-range position, such as -1 or beyond the tab count, restores nothing. Position
        // 0 only selects the tab. headings and headingIndices come from the same rebuild, so the
        // index exists.
        if (lastTabPosition in 0 until tabs.tabCount) {
            selectTabQuietly(lastTabPosition)
            if (lastTabPosition > 0) {
                (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(headingIndices[lastTabPosition], 0)
            }
        }
        tabs.addOnTabSelectedListener(tabSelectedListener)
        list.addOnScrollListener(listScrollListener)
    }

    /** Takes the headers' list positions anew (after a section was expanded or collapsed). */
    fun updateMenuSectionHeadingIndices(dataSet: MenuSectionAdapterDataSet) {
        // If this is not called after a section expands or collapses, tabs scroll to stale rows
        // and scrolling selects the wrong tabs.
        headingIndices = dataSet.headingIndices
    }

    private fun scrollToTab(position: Int) {
        // A tab with no matching header position is ignored.
        val index = headingIndices.getOrNull(position) ?: return
        isScrollingToTab = true
        list?.smoothScrollToPosition(index)
        // Reported right away, before the smooth scroll finishes.
        onTabSelected?.invoke(position)
    }

    private fun selectTabQuietly(position: Int) {
        val tabs = tabs ?: return
        // If the tab is already selected, the listener is left untouched and nothing fires.
        if (tabs.selectedTabPosition == position) return
        // The listener is detached around select() so a selection made in code does not call
        // scrollToTab and start a loop with the scroll listener.
        tabs.removeOnTabSelectedListener(tabSelectedListener)
        tabs.getTabAt(position)?.select()
        tabs.addOnTabSelectedListener(tabSelectedListener)
    }
}
