/*
 * Binds the footer row of a previous-orders list for this status variant: it shows the formatted
 * total, a payment label and a three-level smiley rating, and reports rating changes to
 * orderRated. updateScreen calls populateRating before attaching a new SmileRadioButtonListener.
 * populateRating first detaches any listener, so the programmatic check() of a saved rating does
 * not fire onOrderRated as if the user had just chosen it.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.OrderListFooterBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.FooterItemPepesOnStatusOff
import ie.welvitec.welvitec_android.util.CurrencyUtil

class FooterViewHolderPepesOnStatusOff(
    var binding: OrderListFooterBinding,
    var orderRated: OrderRated
) : RecyclerView.ViewHolder(binding.root) {
    fun updateScreen(footerItem: FooterItemPepesOnStatusOff) {
        val currencyFormat =
            CurrencyUtil.Formatter.priceForCode(footerItem.isoCurrencyCode)
        // Total price
        binding.totalPrice.text =
            currencyFormat.format(footerItem.totalAmount).replace(",", ".")
        // Card Name
        binding.cardName.text =
            getPaymentDescription(footerItem.paymentDescription, footerItem.paymentType)
        populateRating(footerItem.userRating)
        binding.radioGroupSmile.setOnCheckedChangeListener(SmileRadioButtonListener(orderRated))
    }

    private fun getPaymentDescription(paymentDescription: String, paymentType: Int): String {
        return when {
            isGooglePayType(paymentDescription, paymentType) -> GOOGLE_PAY
            else -> paymentDescription
        }
    }

    private fun isGooglePayType(
        paymentDescription: String,
        paymentType: Int
    ): Boolean {
        // Either test is enough: type code 4, or a description that contains "PayButton" (a
        // case-sensitive match), shows the fixed "Google Pay" label instead of the stored
        // description.
        return GOOGLE_PAY_TYPE == paymentType || paymentDescription.contains(PAY_BUTTON_CARD)
    }

    private fun populateRating(userRating: Int) {
        // -1 means the order has not been rated yet
        if (userRating == -1) return
        // A listener left over from an earlier bind would otherwise receive the check() below.
        binding.radioGroupSmile.setOnCheckedChangeListener(null)
        // Ratings other than 0, 1 or 2 leave the group's current checked state as it is.
        when (userRating) {
            SAD_VALUE -> binding.radioGroupSmile.check(SAD_ID)
            NEUTRAL_VALUE -> binding.radioGroupSmile.check(NEUTRAL_ID)
            HAPPY_VALUE -> binding.radioGroupSmile.check(HAPPY_ID)
        }
    }

    class SmileRadioButtonListener(private val listener: OrderRated) :
        RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // Only the sad and neutral ids are mapped explicitly, and any other checked id reports
            // HAPPY_VALUE.
            var value: Int = HAPPY_VALUE
            when (checkedId) {
                SAD_ID -> value = SAD_VALUE
                NEUTRAL_ID -> value = NEUTRAL_VALUE
            }
            listener.onOrderRated(value)
        }
    }

    companion object {
        private val SAD_ID = R.id.radioSad
        private val NEUTRAL_ID = R.id.radioNeutral
        private val HAPPY_ID = R.id.radioHappy

        /**
         * These are the values sent through onOrderRated and matched against userRating.
         */
        private const val SAD_VALUE = 0
        private const val NEUTRAL_VALUE = 1
        private const val HAPPY_VALUE = 2

        private const val GOOGLE_PAY_TYPE = 4
        private const val GOOGLE_PAY = "Google Pay"

        private const val PAY_BUTTON_CARD = "PayButton"
    }
}
