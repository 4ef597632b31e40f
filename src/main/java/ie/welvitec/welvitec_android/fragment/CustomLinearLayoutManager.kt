/*
 * A vertical layout manager whose scrolling a caller can turn off with setCanScroll(false). While
 * it is off, it reports that it cannot scroll vertically, and the RecyclerView does not scroll.
 */
package ie.welvitec.welvitec_android.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Vertical LinearLayoutManager whose scrolling can be switched off. */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /**
     * Both conditions must hold, so a false from either the flag or the base class turns scrolling
     * off.
     */
    override fun canScrollVertically(): Boolean = canScroll && super.canScrollVertically()
}
