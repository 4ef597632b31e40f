/*
 * Shows a list of payment-method rows and add-method rows, picking each row's layout from the
 * item's class and binding it with one of the two constructor callbacks. The list is replaced
 * whole through setItems. The adapter never changes selection itself, so to move the checked radio
 * button the caller must pass a new list with updated isSelected values.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListAddPaymentMethodBinding
import ie.welvitec.welvitec_android.databinding.ItemListPaymentMethodBinding
import ie.welvitec.welvitec_android.features.wallet.view.adapter.AddPaymentMethodItem
import ie.welvitec.welvitec_android.features.wallet.view.adapter.BasePaymentMethodItem
import ie.welvitec.welvitec_android.features.wallet.view.adapter.PaymentMethodItem

/** Rows of the payment method selection: the user's payment methods (radio button, icon, name), then "add" rows. */
class PaymentMethodAdapter(
    private val onPaymentMethodSelected: (PaymentMethodItem) -> Unit,
    private val onAddPaymentMethod: (AddPaymentMethodItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BasePaymentMethodItem> = emptyList()

    /**
     * notifyDataSetChanged rebinds every row, so each call redraws the whole list even when only
     * one item changed.
     */
    fun setItems(items: List<BasePaymentMethodItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every item that is not a PaymentMethodItem gets TYPE_ADD, so the list must hold only
     * PaymentMethodItem and AddPaymentMethodItem entries; any other kind would fail the cast in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is PaymentMethodItem) TYPE_METHOD else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_METHOD) {
            PaymentMethodViewHolder(ItemListPaymentMethodBinding.inflate(inflater, parent, false))
        } else {
            AddPaymentMethodViewHolder(ItemListAddPaymentMethodBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each holder's class comes from getItemViewType at the same position, which is what makes the
     * matching cast succeed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentMethodViewHolder -> holder.updateView(items[position] as PaymentMethodItem)
            is AddPaymentMethodViewHolder -> holder.updateView(items[position] as AddPaymentMethodItem)
        }
    }

    /**
     * Inner, so the holder can call the adapter's onPaymentMethodSelected.
     */
    inner class PaymentMethodViewHolder(val binding: ItemListPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(item: PaymentMethodItem) {
            binding.paymentMethodTitle.text = item.title
            binding.paymentMethodIcon.setImageResource(item.iconResId)
            binding.paymentMethodRadioButton.isChecked = item.isSelected
            // The radio button and the whole row report the same item, so a tap anywhere on the
            // row selects that method.
            binding.paymentMethodRadioButton.setOnClickListener { onPaymentMethodSelected(item) }
            binding.root.setOnClickListener { onPaymentMethodSelected(item) }
        }
    }

    inner class AddPaymentMethodViewHolder(val binding: ItemListAddPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(item: AddPaymentMethodItem) {
            binding.title.text = item.title
            binding.root.setOnClickListener { onAddPaymentMethod(item) }
        }
    }

    private companion object {
        const val TYPE_METHOD = 0
        const val TYPE_ADD = 1
    }
}
