/*
 * Turns an ItemOption into a header row. The row shows the option's name, or the name given at
 * construction when the option has none, with a second line saying how many elements to choose. A
 * "Required" label appears when a minimum is set. The adapter builds it once with the binding and
 * the fallback name, then calls updateView with the option as the model.
 */
package ie.welvitec.welvitec_android.holder.dish;

import android.view.View;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.databinding.ItemSectionElementBinding;
import ie.welvitec.welvitec_android.holder.BaseViewHolder;

/**
 * Header of the option set being chosen: its name with how many elements to choose, and a "Required" label when
 * at least one element must be chosen.
 */
public class SectionHeaderViewHolder extends BaseViewHolder {

    private final ItemSectionElementBinding binding;
    private final String mOptionName;

    public SectionHeaderViewHolder(ItemSectionElementBinding binding, String optionName) {
        super(binding.getRoot());
        this.binding = binding;
        mOptionName = optionName;
    }

    @Override
    public void updateView(Object model) {
        ItemOption itemOption = (ItemOption) model;
        String name = itemOption.getName() != null ? itemOption.getName() : mOptionName;
        // Null counts read as 0, so a missing max hides the choose line and a missing min hides
        // the label.
        int min = itemOption.getMinSelectCount() == null ? 0 : itemOption.getMinSelectCount();
        int max = itemOption.getMaxSelectCount() == null ? 0 : itemOption.getMaxSelectCount();

        String choose;
        // Example: min 2 and max 2 give choose_count with 2. Min 0 and max 3 give choose_up_to
        // with 3. Max 0 leaves only the name.
        if (max > 0 && min == max) {
            choose = mContext.getString(R.string.choose_count, max);
        } else if (max > 0) {
            choose = mContext.getString(R.string.choose_up_to, max);
        } else {
            choose = "";
        }
        binding.chooseField.setText(choose.isEmpty() ? name : name + "\n" + choose);

        binding.requaredLabel.setText(R.string.required);
        binding.requaredLabel.setVisibility(min > 0 ? View.VISIBLE : View.GONE);
    }
}
