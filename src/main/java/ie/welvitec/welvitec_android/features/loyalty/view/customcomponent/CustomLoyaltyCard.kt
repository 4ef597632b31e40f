/*
 * Custom card view that builds its loyalty layout only when render is called. It then fills the
 * layout with the message, the progress state and a step counter such as "3/10" in which the
 * current step is drawn larger.
 */
package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import ie.welvitec.welvitec_android.databinding.LayoutLoyaltyBinding

class CustomLoyaltyCard : RelativeLayout {

    private var _binding: LayoutLoyaltyBinding? = null
    /**
     * This is a non-null view of _binding, and reading it before render has inflated the layout
     * throws a NullPointerException.
     */
    private val binding: LayoutLoyaltyBinding get() = _binding!!

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun render(
        actualStep: Int?,
        totalSteps: Int?,
        message: String
    ) {
        _binding = LayoutLoyaltyBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {

            explanation.text = message
            progress.render(actualStep, totalSteps)

            // Enlarge the part before the slash (the current step)
            val sb = SpannableString("$actualStep/$totalSteps")
            // For example, 3 and 10 give "3/10", and the span runs from index 0 to 1 so only "3"
            // is shown at 28dp; null steps appear as "null".
            sb.setSpan(
                AbsoluteSizeSpan(28, true),
                0,
                sb.indexOf("/"),
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            numbers.text = sb
        }
    }
}
