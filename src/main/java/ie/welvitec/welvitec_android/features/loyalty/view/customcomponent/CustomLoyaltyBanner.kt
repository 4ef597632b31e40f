/*
 * A FrameLayout that inflates its banner layout into itself on construction and is filled by
 * render(). render() sets the title, passes the step counts to the star bar and switches between
 * the completed and the in-progress controls. Taps go to the BannerTaps object that the last
 * render() received.
 */
package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ie.welvitec.welvitec_android.databinding.LayoutLoyaltyBannerBinding

/**
 * Loyalty banner of the submit-order screen: title, star progress, and either "view voucher" (completed)
 * or "how it works"; the cross closes it.
 */
class CustomLoyaltyBanner : FrameLayout {

    /**
     * Callbacks for the three tappable controls, supplied by whoever calls render().
     */
    interface BannerTaps {
        fun onCrossTapped()
        fun onViewVoucherTapped()
        fun howWorksTapped()
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this banner
     * whichever constructor ran.
     */
    private val binding: LayoutLoyaltyBannerBinding =
        LayoutLoyaltyBannerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun render(
        actions: BannerTaps,
        actualStep: Int?,
        totalSteps: Int?,
        loyaltyTitle: String,
        completed: Boolean
    ) {
        binding.apply {
            title.text = loyaltyTitle
            progress.render(actualStep, totalSteps)

            // The voucher button and the present icon show only when the campaign is completed,
            // and the how-it-works link only when it is not, so one of the two actions is offered.
            viewVoucher.visibility = if (completed) View.VISIBLE else View.GONE
            present.visibility = if (completed) View.VISIBLE else View.GONE
            howWorks.visibility = if (completed) View.GONE else View.VISIBLE

            // Listeners are set again on every render and replace the earlier ones, so only the
            // latest actions object receives taps.
            cross.setOnClickListener { actions.onCrossTapped() }
            viewVoucher.setOnClickListener { actions.onViewVoucherTapped() }
            howWorks.setOnClickListener { actions.howWorksTapped() }
        }
    }
}
