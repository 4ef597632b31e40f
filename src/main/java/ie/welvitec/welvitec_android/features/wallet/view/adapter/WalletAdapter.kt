/*
 * setData replaces the whole list and redraws every row. The add row always sits after the
 * accounts, so an empty list still shows it. The rows only forward taps to WalletViewModel, which
 * does the server calls.
 */
package ie.welvitec.welvitec_android.features.wallet.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemListWalletAddBinding
import ie.welvitec.welvitec_android.databinding.ItemListWalletBinding
import ie.welvitec.welvitec_android.features.wallet.view.WalletViewModel
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.IconUtil
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal.CreditCardUtil
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType

/** The wallet's payment methods (tap = make default, bin = delete a card) and an "add new card" row last. */
class WalletAdapter(
    private val recyclerView: RecyclerView,
    private val viewModel: WalletViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var accounts: List<PaymentAccountServerModel> = emptyList()

    fun setData(accounts: List<PaymentAccountServerModel>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    /**
     * For example, 3 accounts give 4 rows, and the fourth is the add row.
     */
    override fun getItemCount(): Int = accounts.size + 1

    /**
     * Positions 0 to size-1 are accounts, and position size is the add row.
     */
    override fun getItemViewType(position: Int): Int = if (position < accounts.size) TYPE_ACCOUNT else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ACCOUNT) {
            AccountViewHolder(ItemListWalletBinding.inflate(inflater, parent, false))
        } else {
            AddViewHolder(ItemListWalletAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind(accounts[position])
            is AddViewHolder -> holder.binding.mainGroup.setOnClickListener { viewModel.onAddNewCardTapped() }
        }
    }

    private inner class AccountViewHolder(val binding: ItemListWalletBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(account: PaymentAccountServerModel) {
            // Cash shows a localized name, and other accounts show the description the server
            // sent.
            binding.cardName.text =
                if (account.isCash) recyclerView.context.getString(R.string.cash) else account.description
            binding.defaultLabel.setText(R.string.default_payment_method)
            binding.defaultLabel.visibility = if (account.isDefaultPaymentMethod) View.VISIBLE else View.GONE
            // The brand found from the bin picks the card art. When the bin matches no brand, the
            // icon comes from the payment account type instead.
            val cardType = CreditCardUtil.findCardType(account.bin)
            binding.icCard.setImageResource(
                if (cardType != CardType.INVALID) cardType.frontResource
                else IconUtil.getIconBaseOnPaymentAccountType(account.paymentAccountType)
            )
            // Only an explicit true shows the delete button; null or false hides it.
            binding.deleteCardButton.visibility =
                if (account.canRemoveFromCustomerView == true) View.VISIBLE else View.GONE
            binding.deleteCardButton.setOnClickListener { viewModel.onDeleteCardTapped(account) }
            // Listeners are set again on each bind because recycled holders show different
            // accounts; tapping the row makes the account the default.
            binding.root.setOnClickListener { viewModel.onPaymentMethodTapped(account) }
        }
    }

    private class AddViewHolder(val binding: ItemListWalletAddBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_ACCOUNT = 0
        private const val TYPE_ADD = 1
    }
}
