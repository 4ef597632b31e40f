/*
 * Turns a SelectedItem into a summary row by joining its elements' names and summing their prices
 * and deposit return fees. Each sum is shown only when it is not zero. Editability is kept apart
 * from binding. setIsEditable stores the step's flag and combines it with the canEditDishes value
 * fixed at construction, which shows the chevron and enables the clickable area. isEditable gives
 * the same combination to callers deciding whether a tap should act.
 */
package ie.welvitec.welvitec_android.holder.dish;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.databinding.ItemOptionSelectedBinding;
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem;
import ie.welvitec.welvitec_android.holder.BaseViewHolder;
import ie.welvitec.welvitec_android.util.CurrencyUtil;

/**
 * Row of an option set already chosen in an earlier step: the names of the chosen elements with their summed price
 * and deposit return fee. It can be tapped to edit the step when editable and the dish allows editing (dishes whose
 * elements lead to specific next option sets do not).
 */
public class SelectedOptionElementViewHolder extends BaseViewHolder {

    private final ItemOptionSelectedBinding binding;
    private final String mIsoCurrencyCode;
    private final boolean mCanEditDishes;
    /**
     * Set only through setIsEditable and false until then, so isEditable stays false for a row on
     * which it was never called.
     */
    private boolean mEditable;

    public SelectedOptionElementViewHolder(ItemOptionSelectedBinding binding, String isoCurrencyCode, boolean canEditDishes) {
        super(binding.getRoot());
        this.binding = binding;
        mIsoCurrencyCode = isoCurrencyCode;
        mCanEditDishes = canEditDishes;
        binding.editIcon.setImageResource(R.drawable.ic_chevron_right);
    }

    @Override
    public void updateView(Object model) {
        SelectedItem selectedItem = (SelectedItem) model;
        List<String> names = new ArrayList<>();
        // Each double enters through BigDecimal.valueOf, so 0.1 plus 0.2 sums to exactly 0.3
        // before the single conversion back to double for formatting. A null price or fee is
        // skipped.
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal depositReturnFee = BigDecimal.ZERO;
        for (OptionElement element : selectedItem.getSelectedElements()) {
            names.add(element.getName());
            if (element.getPrice() != null) {
                price = price.add(BigDecimal.valueOf(element.getPrice()));
            }
            if (element.getDepositReturnFee() != null) {
                depositReturnFee = depositReturnFee.add(BigDecimal.valueOf(element.getDepositReturnFee()));
            }
        }
        binding.nameTextView.setText(TextUtils.join(", ", names));

        // A zero total hides the price and also clears its text, so a recycled row never keeps an
        // earlier item's price.
        boolean hasPrice = price.signum() != 0;
        binding.priceTextView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
        binding.priceTextView.setText(hasPrice ? CurrencyUtil.Formatter.getPriceFormatted(price.doubleValue(), mIsoCurrencyCode) : "");

        boolean hasDepositReturnFee = depositReturnFee.signum() != 0;
        binding.depositReturnFeeTextView.setVisibility(hasDepositReturnFee ? View.VISIBLE : View.GONE);
        // The fee goes through the fractional-currency formatter and gets a leading plus sign,
        // which marks it as an amount on top of the price.
        binding.depositReturnFeeTextView.setText(hasDepositReturnFee
                ? "+" + CurrencyUtil.Formatter.getPriceFractionalCurrency(depositReturnFee.doubleValue(), mIsoCurrencyCode) : "");
    }

    /**
     * Both the icon and the clickable area follow the combined flag, not the argument alone.
     */
    public void setIsEditable(boolean editable) {
        mEditable = editable;
        binding.editIcon.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        binding.clickableArea.setEnabled(isEditable());
    }

    /**
     * True only when both the step and the screen allow editing. For example, a step marked
     * editable on a dish built with canEditDishes false stays read-only.
     */
    public boolean isEditable() {
        return mEditable && mCanEditDishes;
    }
}
