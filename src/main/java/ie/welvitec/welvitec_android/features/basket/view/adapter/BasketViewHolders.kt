/*
 * Holds one view holder per row kind of the basket list. The adapter calls each holder's
 * updateView on every bind. Holders are reused between rows, so updateView sets every view it
 * touches, including visibility and click handlers. Callbacks come in through the constructors, so
 * holders only report taps and never change the basket themselves. Money either arrives as
 * preformatted text or is formatted here with the ISO currency code. The dish row computes its
 * price from the dish and option prices in BigDecimal before formatting.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemBasketAddVoucherButtonBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketTipBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketTipCustomBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketTipsBinding
import ie.welvitec.welvitec_android.databinding.ItemListBasketBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemListTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemVoucherBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.CustomTipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.PercentageTipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TipsItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TotalItem
import ie.welvitec.welvitec_android.features.basket.domain.model.VoucherItem
import ie.welvitec.welvitec_android.util.CurrencyUtil
import java.math.BigDecimal

/**
 * A dish of the basket: count, name, chosen options, price of the count, a message when the menu changed the dish
 * (price updated, no longer available, an option no longer available), + to add one more and − (or the bin for
 * the last one) to take one out. A dish that is no longer available can only be removed.
 */
class BasketMenuItemViewHolder(
    val binding: ItemListBasketBinding,
    private val isoCurrency: String,
    private val onAddItem: (SelectedSectionItem) -> Unit,
    private val onRemoveItem: (SelectedSectionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: BasketMenuItem) {
        val selected = item.sectionItem
        val context = itemView.context
        // The count comes first in the row, through a string resource that takes the number.
        binding.countDish.text = context.getString(R.string.basket_item_count, item.count)
        binding.dishName.text = selected.sectionItem.name
        // Only option element ids that getById resolves are named; unknown ids are skipped. Ids
        // [3, 7] with only 3 found give one name.
        val options = selected.selectedItemOptions.flatMap { option ->
            option.optionElementIds.mapNotNull { option.getById(it)?.name }
        }
        binding.dishOptions.text = options.joinToString(", ")
        // Hidden when there are no names, so the row leaves no blank line.
        binding.dishOptions.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        // Line total is unit price times count, kept in BigDecimal and turned into Double only for
        // formatting. A 4.10 dish with one 0.50 option and count 3 gives 13.80.
        binding.valuePrice.text = CurrencyUtil.Formatter.getPriceFormatted(
            unitPrice(selected).multiply(BigDecimal.valueOf(item.count.toLong())).toDouble(),
            isoCurrency
        )

        val message = changeMessage(selected)
        // Message and icon share one visibility, so a reused holder without a message hides both.
        binding.priceUpdatedMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.priceUpdatedMessageIcon.visibility = binding.priceUpdatedMessage.visibility
        // Text is set only when there is a message. A reused holder keeps old text, but it is
        // hidden.
        message?.let { binding.priceUpdatedMessage.setText(it) }

        val unavailable = selected.changeType == ItemChangeType.ITEM_AVAILABILITY
        binding.basketItemActionButtonRight.setImageResource(R.drawable.ic_ico_plus)
        // An unavailable dish has no add button.
        binding.basketItemActionButtonRight.visibility = if (unavailable) View.GONE else View.VISIBLE
        binding.basketItemActionButtonRight.setOnClickListener { onAddItem(selected) }
        // The minus appears while more than one is left and the dish is available; otherwise the
        // bin appears. Count 1 shows the bin, and so does count 3 of an unavailable dish.
        binding.basketItemActionButtonLeft.setImageResource(
            if (item.count > 1 && !unavailable) R.drawable.ic_ico_minus else R.drawable.ic_bin
        )
        // An unavailable dish keeps its remove button even when canRemoveFromBasket is false.
        binding.basketItemActionButtonLeft.visibility =
            if (selected.canRemoveFromBasket || unavailable) View.VISIBLE else View.GONE
        // Both buttons pass the whole SelectedSectionItem; what removal does with it is up to the
        // callback.
        binding.basketItemActionButtonLeft.setOnClickListener { onRemoveItem(selected) }
    }

    /**
     * Base price plus each chosen option element's price, with null prices counted as 0. A 4.10
     * dish with elements 1 (0.30) and 2 (0.50), only 2 chosen, gives 4.60.
     */
    private fun unitPrice(selected: SelectedSectionItem): BigDecimal {
        var price = BigDecimal.valueOf(selected.sectionItem.price ?: 0.0)
        selected.selectedItemOptions.forEach { option ->
            option.itemOption.optionElements
                .filter { element -> element.id?.let { option.optionElementIds.contains(it) } == true }
                .forEach { price = price.add(BigDecimal.valueOf(it.price ?: 0.0)) }
        }
        return price
    }

    /**
     * Checked in order, and the first match wins. Unavailability beats a price change, which beats
     * any option change. A dish with both a PRICE change and a changed option shows only the price
     * message.
     */
    private fun changeMessage(selected: SelectedSectionItem): Int? = when {
        selected.changeType == ItemChangeType.ITEM_AVAILABILITY -> R.string.basket_item_not_available
        selected.changeType == ItemChangeType.PRICE -> R.string.basket_item_price_updated
        selected.changeType == ItemChangeType.ITEM_OPTION_AVAILABILITY ||
            selected.changeType == ItemChangeType.OPTION_ELEMENT_AVAILABILITY_REQUIRED ||
            selected.selectedItemOptions.any { it.changeType != ItemChangeType.NONE || it.elementsUpdated.isNotEmpty() } ->
            R.string.basket_item_option_not_available
        else -> null
    }
}

/** Title of a menu zone (concession store) with its image. */
class MenuZoneViewHolder(val binding: ItemBasketMenuZoneBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: MenuZoneTitle) {
        binding.menuZone.text = item.name
        // Hidden for a null or empty URL; Glide loads only when there is one.
        binding.image.visibility = if (item.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.imageUrl?.takeIf { it.isNotEmpty() }?.let { Glide.with(itemView).load(it).into(binding.image) }
    }
}

/**
 * The tips row: one tab per preset percentage (percentage and its amount) and, when allowed, a custom-tip tab;
 * tapping a percentage selects it (tapping the selected one again clears it), tapping the custom tab asks for an
 * amount.
 */
class TipsViewHolder(
    val binding: ItemBasketTipsBinding,
    private val onTipPercentageClicked: (Int) -> Unit,
    private val onCustomTipTapped: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reselection is handled like selection, so tapping the tab already selected reaches the
     * callbacks again.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onTipTapped(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) = onTipTapped(tab)
    }

    fun updateView(item: TipsItem) {
        binding.tipsTitle.setText(R.string.Tip)
        binding.tipsAmount.text = item.tipAmount
        val tabs = binding.tips
        // The listener is taken off while the tabs are rebuilt, so removing, adding and selecting
        // tabs here aren't taken as taps. It goes back on only at the end.
        tabs.removeOnTabSelectedListener(tabListener)
        tabs.removeAllTabs()
        val inflater = LayoutInflater.from(itemView.context)
        var selectedTab: TabLayout.Tab? = null
        item.tips.forEach { tip ->
            val tab = tabs.newTab().setTag(tip).setCustomView(tipView(inflater, tip))
            // Tabs are added unselected so TabLayout doesn't select the first one on its own.
            tabs.addTab(tab, false)
            // If several tips are marked selected, the last one wins. If none is, selectedTab
            // stays null.
            if (tip.isSelected) selectedTab = tab
        }
        // Passing null clears any selection.
        tabs.selectTab(selectedTab)
        tabs.setMargins()
        tabs.addOnTabSelectedListener(tabListener)
    }

    /**
     * Any tip other than the two known kinds throws, so a new TipItem subtype needs a layout here.
     */
    private fun tipView(inflater: LayoutInflater, tip: TipItem): View = when (tip) {
        is CustomTipItem -> ItemBasketTipCustomBinding.inflate(inflater, binding.tips, false).apply {
            // Without an amount, the custom tab shows the custom-tip label instead.
            tipAmount.text = tip.amount ?: itemView.context.getString(R.string.custom_tip)
        }.root
        is PercentageTipItem -> ItemBasketTipBinding.inflate(inflater, binding.tips, false).apply {
            tipPercentage.text = tip.percentage
            tipAmount.text = tip.amount
        }.root
        else -> throw IllegalArgumentException("Unknown tip $tip")
    }

    /**
     * Reads the tip from the tag set in updateView. A tag of any other kind is ignored.
     */
    private fun onTipTapped(tab: TabLayout.Tab) {
        when (val tip = tab.tag) {
            is CustomTipItem -> onCustomTipTapped()
            is PercentageTipItem -> onTipPercentageClicked(tip.id)
        }
    }
}

/** The applied voucher: name, description, discount, and a button that takes it off. */
class VoucherViewHolder(
    val binding: ItemVoucherBinding,
    private val onRemoveVoucher: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: VoucherItem) {
        binding.voucherTitle.text = item.title
        binding.voucherDescription.text = item.description
        // Hidden for a null or empty description, so no blank line is left.
        binding.voucherDescription.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.voucherSum.text = item.sum
        binding.voucherRemoveButton.setImageResource(R.drawable.ic_bin)
        binding.voucherRemoveButton.setOnClickListener { onRemoveVoucher() }
    }
}

/** The "add a voucher" button. */
class AddVoucherViewHolder(
    val binding: ItemBasketAddVoucherButtonBinding,
    private val onAddVoucher: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView() {
        // The root view is itself the button, so its text and click are set on the root.
        binding.root.setText(R.string.add_voucher)
        binding.root.setOnClickListener { onAddVoucher() }
    }
}

/** A fee of the order (delivery, processing, tax) with its amount in the restaurant's currency. */
class FeeViewHolder(
    val binding: ItemListFeeBinding,
    private val isoCurrency: String
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: FeeItem) {
        binding.feeName.text = item.name
        // This row formats a raw number itself. The fee total and order total rows get text
        // already formatted.
        binding.feePrice.text = CurrencyUtil.Formatter.getPriceFormatted(item.price, isoCurrency)
    }
}

/** The total of a group of fees. */
class FeeTotalViewHolder(val binding: ItemListFeeTotalBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Name and fee arrive as ready-made text; nothing is formatted here.
     */
    fun updateView(item: FeeItemFormatted) {
        binding.totalFeeName.text = item.name
        binding.totalFee.text = item.fee
    }
}

/** The order total. */
class TotalViewHolder(val binding: ItemListTotalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: TotalItem) {
        // The label comes from a resource. Only the price comes from the item, already formatted.
        binding.totalName.setText(R.string.Total)
        binding.totalPrice.text = item.price
    }
}
