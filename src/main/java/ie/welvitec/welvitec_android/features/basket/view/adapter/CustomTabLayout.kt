package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout used as a segmented selector (pickup types, tips): tabs fill the width while there are at most
 * [setMaxNonScrollableSize] of them, otherwise the row scrolls.
 */
class CustomTabLayout : TabLayout {

    /**
     * Int.MAX_VALUE as default keeps the tabs fixed until a limit is set.
     */
    private var maxNonScrollableSize = Int.MAX_VALUE

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Tabs are fixed (equal width) while [tabCount] <= [size], scrollable above that.
     */
    fun setMaxNonScrollableSize(size: Int) {
        maxNonScrollableSize = size
        updateTabMode()
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Re-checked on every added tab, so passing the limit switches the row to scrollable.
        updateTabMode()
    }

    /**
     * Puts a gap between the tabs (none before the first and after the last one).
     */
    fun setMargins() {
        // The first child is taken as the strip holding the tab views; if it is not a ViewGroup,
        // nothing changes.
        val strip = getChildAt(0) as? ViewGroup ?: return
        // Example: 8 dp at density 2.0 gives 16 px, so each inner side gets 8 px.
        val gap = (TAB_MARGIN_DP * resources.displayMetrics.density).toInt()
        for (i in 0 until strip.childCount) {
            val tabView = strip.getChildAt(i)
            (tabView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = if (i == 0) 0 else gap / 2
                params.marginEnd = if (i == strip.childCount - 1) 0 else gap / 2
                tabView.layoutParams = params
            }
        }
        requestLayout()
    }

    private fun updateTabMode() {
        val mode = if (tabCount <= maxNonScrollableSize) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        if (tabMode != mode) {
            tabMode = mode
        }
        // Fill gravity is set only in fixed mode; scrollable mode keeps whatever gravity it had.
        if (mode == TabLayout.MODE_FIXED) {
            tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    private companion object {
        const val TAB_MARGIN_DP = 8
    }
}
