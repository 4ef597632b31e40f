package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.features.menu.view.menu.data.DishListItem
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem
import ie.welvitec.welvitec_android.features.menu.view.menu.data.ListItem
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.util.CurrencyUtil
import java.util.TimeZone

/**
 * The rows of the menu list: the search row, the calories note, per section its header and (when expanded) its
 * dishes, and a spacer under the last row (kept clear of the checkout button).
 *
 * A section's state comes from its availability hours ([ExpandLogic]) in the restaurant's time zone; hidden
 * sections are left out, and a tap on a header expands or collapses it. In search mode every section shown is
 * expanded (so the dishes found are visible) and the search query is highlighted in section and dish names.
 */
class MenuSectionAdapterDataSet(
    @ColorInt private val highlightColor: Int,
    @ColorInt private val textColor: Int
) {
    /** The row with the restaurant's menu message that opens the search. */
    data class SearchListItem(val menuMessage: String) : ListItem()

    /** The note on daily calorie needs. */
    object CaloriesListItem : ListItem()

    /** Empty space under the last row. */
    object BottomSpaceListItem : ListItem()

    private var restaurant: RestaurantKt? = null
    private var sections: List<MenuSection> = emptyList()
    private var query: String = ""
    private var isSearchMode = false
    private var shouldDisplayCaloriesInformation = false
    /**
     * Availability states, rebuilt on every restaurant or section update. A section missing from
     * this map is hidden.
     */
    private val sectionStates = mutableMapOf<Long, SectionState>()
    /**
     * The user's expand/collapse taps. They survive rebuilds of sectionStates and take precedence
     * over search mode.
     */
    private val userSectionStates = mutableMapOf<Long, SectionState>()
    /**
     * A missing entry means a count of zero; a zero count is never stored.
     */
    private val selectedItems = mutableMapOf<Long, Int>()
    private var onChanged: (() -> Unit)? = null

    var items: List<ListItem> = emptyList()
        private set

    /** The section headers shown, in list order (one tab each). */
    var headings: List<HeaderListItem> = emptyList()
        private set

    /** The positions of [headings] in [items]. */
    var headingIndices: List<Int> = emptyList()
        private set

    /** The position of the last dish row, -1 when there is none. */
    var lastDishIndex: Int = -1
        private set

    fun setOnChangedListener(listener: (() -> Unit)?) {
        onChanged = listener
    }

    fun setShouldDisplayCaloriesInformation(shouldDisplay: Boolean) {
        shouldDisplayCaloriesInformation = shouldDisplay
        rebuild()
    }

    fun setQuery(query: String?) {
        this.query = query.orEmpty()
        rebuild()
    }

    fun setSearchMode(isSearchMode: Boolean) {
        this.isSearchMode = isSearchMode
        rebuild()
    }

    fun updateRestaurant(restaurant: RestaurantKt?) {
        this.restaurant = restaurant
        updateSectionStates()
    }

    fun updateSections(sections: List<MenuSection>?) {
        this.sections = sections.orEmpty()
        updateSectionStates()
    }

    /** Works out each section's state from its availability mode and hours at the current time. */
    fun updateSectionStates() {
        // The device time zone is used when there is no restaurant or no time zone code.
        val timeZoneId = restaurant?.timeZoneCode ?: TimeZone.getDefault().id
        sectionStates.clear()
        for (section in sections) {
            // Sections without an id get no state, so they are hidden.
            val id = section.id ?: continue
            val availableTimes =
                if (section.availableTimes.isNullOrBlank()) emptyList() else section.availableTimesParsed
            // A null availabilityMode is taken as 0.
            sectionStates[id] = ExpandLogic.getState(section.availabilityMode ?: 0, availableTimes, timeZoneId)
        }
        rebuild()
    }

    /** Section item id → how many of it are in the basket. */
    fun updateSelectedItems(selectedItems: Map<Long, Int>) {
        this.selectedItems.clear()
        this.selectedItems.putAll(selectedItems)
        rebuild()
    }

    fun addSelectedItem(sectionItemId: Long) {
        selectedItems[sectionItemId] = (selectedItems[sectionItemId] ?: 0) + 1
        rebuild()
    }

    fun removeSelectedItem(sectionItemId: Long) {
        val count = (selectedItems[sectionItemId] ?: 0) - 1
        // Removing at a count of 1, or with no entry, drops the entry; counts never go to zero or
        // below.
        if (count > 0) selectedItems[sectionItemId] = count else selectedItems.remove(sectionItemId)
        rebuild()
    }

    fun expandSection(sectionId: Long?) {
        sectionId ?: return
        userSectionStates[sectionId] = SectionState.Expanded
        rebuild()
    }

    fun collapseSection(sectionId: Long?) {
        sectionId ?: return
        userSectionStates[sectionId] = SectionState.Collapsed
        rebuild()
    }

    private fun stateOf(section: MenuSection): SectionState {
        // Precedence: availability's Hidden, then the user's tap, then search mode's Expanded,
        // then availability.
        val state = sectionStates[section.id] ?: return SectionState.Hidden
        if (state == SectionState.Hidden) return state
        return userSectionStates[section.id] ?: if (isSearchMode) SectionState.Expanded else state
    }

    private fun rebuild() {
        val rows = mutableListOf<ListItem>()
        val headerRows = mutableListOf<HeaderListItem>()
        val headerIndices = mutableListOf<Int>()
        // The search row and the calories note are left out in search mode.
        if (!isSearchMode) {
            rows += SearchListItem(restaurant?.menuMessage.orEmpty())
            if (shouldDisplayCaloriesInformation) rows += CaloriesListItem
        }
        val isoCurrency = restaurant?.isoCurrency
        val priceFormat = isoCurrency?.let { CurrencyUtil.Formatter.priceForCode(it) }
        var lastDish = -1
        for (section in sections) {
            val state = stateOf(section)
            if (state == SectionState.Hidden) continue
            val header = HeaderListItem(section, HeaderListItem.ExpandState.fromSectionState(state), highlight(section.name))
            // Recorded before the header is added, so it is the header's own position.
            headerIndices += rows.size
            headerRows += header
            rows += header
            // A collapsed section contributes its header only.
            if (state != SectionState.Expanded) continue
            for (sectionItem in section.sectionItems.orEmpty()) {
                val depositReturnFee = sectionItem.depositReturnFee
                lastDish = rows.size
                rows += DishListItem(
                    sectionItem,
                    highlight(sectionItem.name),
                    selectedItems[sectionItem.id] ?: 0,
                    priceFormat,
                    false,
                    !sectionItem.itemOptions.isNullOrEmpty(),
                    section.concessionStoreId,
                    if (depositReturnFee != null && depositReturnFee != 0.0 && isoCurrency != null)
                        CurrencyUtil.Formatter.getPriceFormatted(depositReturnFee, isoCurrency) else null
                )
            }
        }
        // Only the final dish row is marked; which one is last is known only after the loop.
        if (lastDish >= 0) rows[lastDish] = (rows[lastDish] as DishListItem).copy(isLastVisibleItem = true)
        // The spacer is added only under existing rows, so an empty list stays empty.
        if (rows.isNotEmpty()) rows += BottomSpaceListItem

        // Every field is replaced before onChanged, so the listener sees items, headings and
        // indices that agree.
        items = rows
        headings = headerRows
        headingIndices = headerIndices
        lastDishIndex = lastDish
        onChanged?.invoke()
    }

    /** The name in the text colour, with every occurrence of the search query's keywords in the highlight colour. */
    private fun highlight(name: String?): Spannable {
        val text = name.orEmpty()
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(textColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without search mode, the query is not highlighted even if set.
        if (!isSearchMode) return spannable
        // Keywords are split on "&" and trimmed, e.g. "chick & rice" gives "chick" and "rice".
        // Matching ignores case, and the search resumes after each match, so "aa" in "aaa"
        // highlights 0..2 only.
        for (keyword in query.split("&").map { it.trim() }.filter { it.isNotEmpty() }) {
            var start = text.indexOf(keyword, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(highlightColor), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
            }
        }
        return spannable
    }
}
