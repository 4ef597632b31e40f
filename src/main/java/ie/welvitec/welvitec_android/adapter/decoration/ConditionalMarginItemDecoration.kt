/*
 * Adds a top offset above the rows the predicate accepts and none above any other row; the offset
 * stays zero until setMarginTopResource converts a dimension resource to pixels.
 */
package ie.welvitec.welvitec_android.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** A top margin above the rows whose adapter position [shouldSetMargin] accepts. */
class ConditionalMarginItemDecoration(
    private val shouldSetMargin: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var marginTop = 0

    fun setMarginTopResource(context: Context, @DimenRes marginTopResId: Int) {
        marginTop = context.resources.getDimensionPixelSize(marginTopResId)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is NO_POSITION when the view has no adapter position; the && then skips the
        // predicate and the offset is zero.
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position != RecyclerView.NO_POSITION && shouldSetMargin(position)) marginTop else 0
    }
}
