/*
 * Rebuilds its star row from scratch on each render. It removes the old content, inflates a fresh
 * container, then adds one filled or empty star per step, all of equal width.
 */
package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import ie.welvitec.welvitec_android.databinding.ItemStarFullfilledBinding
import ie.welvitec.welvitec_android.databinding.ItemStarUnfullfilledBinding
import ie.welvitec.welvitec_android.databinding.ViewProgressStarsBinding

/**
 * Loyalty progress: one star per step, the first [render] `actualStep` stars filled.
 */
class CustomProgressStarBar : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun render(actualStep: Int?, totalSteps: Int?) {
        // Without this, every render would stack one more container of stars.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        val container = ViewProgressStarsBinding.inflate(inflater, this, true).progressContainer

        // Nulls count as 0 and the filled count is clamped to the total, so actualStep 7 of
        // totalSteps 5 fills all 5 stars, and a negative total draws none.
        val total = (totalSteps ?: 0).coerceAtLeast(0)
        val actual = (actualStep ?: 0).coerceIn(0, total)
        for (step in 0 until total) {
            val star = if (step < actual) {
                ItemStarFullfilledBinding.inflate(inflater, container, false).root
            } else {
                ItemStarUnfullfilledBinding.inflate(inflater, container, false).root
            }
            // Width 0 with weight 1 splits the row evenly among the stars.
            container.addView(star, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
