package ie.welvitec.welvitec_android.adapter.decoration

import android.content.Context
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration

/** Material's divider, drawn only under the rows whose adapter position [shouldShowDivider] accepts. */
class ConditionalDividerItemDecoration(
    context: Context,
    orientation: Int,
    private val shouldShowDivider: (Int) -> Boolean
) : MaterialDividerItemDecoration(context, orientation) {

    /** The same inset at the start and the end of the divider. */
    fun setDividerInsetResource(context: Context, @DimenRes insetResId: Int) {
        // Start and end follow the layout direction, so one dimen gives symmetric insets in both
        // left-to-right and right-to-left layouts.
        setDividerInsetStartResource(context, insetResId)
        setDividerInsetEndResource(context, insetResId)
    }

    /**
     * The predicate alone decides each position Material asks about.
     */
    override fun shouldDrawDivider(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean =
        shouldShowDivider(position)
}
