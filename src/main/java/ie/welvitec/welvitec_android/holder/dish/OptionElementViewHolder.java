/*
 * Binds one option element to a list row that has a checkbox, a price, a deposit return fee and an
 * optional image. updateView fills the row from the model, and the cell layout type and list width
 * choose between no image, a 5:3 full image and a 250x250 thumbnail. Checking the box or tapping
 * the row sends the new state to OnItemCheckListener, and its answer decides the state the box
 * keeps. setChecked changes the box without telling that listener.
 */
package ie.welvitec.welvitec_android.holder.dish;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService;
import ie.welvitec.welvitec_android.databinding.MenuOptionSetItemBinding;
import ie.welvitec.welvitec_android.holder.BaseViewHolder;
import ie.welvitec.welvitec_android.util.CurrencyUtil;
import ie.welvitec.welvitec_android.util.ImageUtil;

public class OptionElementViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener {

    protected OptionElement mModel;

    /**
     * Rows show a radio button unless setCheckBoxStyle is called.
     */
    protected CheckBoxStyle mCheckboxStyle = CheckBoxStyle.RADIO_BUTTON;

    protected OnItemCheckListener mOnItemCheckListener;

    protected String mIsoCurrencyCode;

    private final MenuOptionSetItemBinding binding;

    /**
     * Zero means the width is unknown, and updateView then shows the row without an image.
     */
    private int mWidthList = 0;

    public enum CheckBoxStyle {
        CHECK_BOX,
        RADIO_BUTTON
    }

    public OptionElementViewHolder(MenuOptionSetItemBinding binding, String isoCurrencyCode) {
        super(binding.getRoot());
        this.binding = binding;
        mIsoCurrencyCode = isoCurrencyCode;
        binding.nameCheckBox.setOnCheckedChangeListener(this);
        // A tap on the row flips the box, which fires onCheckedChanged just as a direct tap on the
        // box does.
        itemView.setOnClickListener(view -> binding.nameCheckBox.setChecked(!binding.nameCheckBox.isChecked()));
    }

    public void setWidthList(int mWidthList) {
        this.mWidthList = mWidthList;
    }


    /**
     * Reads the item option from the database by id on each bind, and shows a plus sign only when
     * it is not a master option set.
     */
    public static boolean isShowPlusSign(Long itemId) {
        final ItemOptionDBService daoService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);
        return !daoService.readById(itemId).getMasterOptionSet();
    }


    @Override
    public void updateView(final Object model) {
        mModel = (OptionElement) model;

        binding.nameCheckBox.setText(mModel.getName());
        String text = "";
        String depositReturnFee = "";
        // A null or zero price leaves the text empty, so the price view is hidden.
        if (mModel.getPrice() != null && mModel.getPrice() != 0) {
            text = String.format("%s%s",

                    isShowPlusSign(mModel.getItemOptionId()) ? "+" : ""
                    , CurrencyUtil.Formatter.getPriceFormatted(mModel.getPrice(), mIsoCurrencyCode));
        }
        if (mModel.getDepositReturnFee() != null && mModel.getDepositReturnFee() != 0) {
            // The fee is only prefixed with a plus when the formatter returns a non-empty string.
            depositReturnFee = CurrencyUtil.Formatter.getPriceFractionalCurrency(mModel.getDepositReturnFee(), mIsoCurrencyCode);
            if (!depositReturnFee.isEmpty())
                depositReturnFee = "+" + depositReturnFee;
        }

        binding.priceTextView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        binding.priceTextView.setText(text);
        binding.depositReturnFeeTextView.setVisibility(depositReturnFee.isEmpty() ? View.GONE : View.VISIBLE);
        binding.depositReturnFeeTextView.setText(depositReturnFee);

        // An image needs a URL, a non-zero ratio and a known list width. Without all three, the
        // plain layout also hides both image views.
        if (mModel.getImageurl() != null && mModel.getRatio() != null && mModel.getRatio() != 0 && mWidthList != 0) {
            showItemWithImage();
        } else {
            showNormalItem();
        }


    }

    /**
     * The height is the width divided by 1.6. For example, a width of 800 gives a height of 500
     * and the text "?h=500&w=800&ar=5:3&q=75".
     */
    private String buildFullImageParams(int widthList) {
        int height;
        float acceptedRatio = 1.6F;

        height = (int) (widthList / acceptedRatio);

        return "?h=" + height + "&w=" + widthList + "&ar=5:3&q=75";
    }

    /**
     * The thumbnail size is fixed at 250 by 250 with a 1:1 aspect ratio, whatever the list width.
     */
    private String buildSmallImageParams() {
        int w = 250;
        int h = 250;
        return "?h=" + h + "&w=" + w + "&ar=1:1&q=75";
    }

    // Cell layout type 3 shows no image, 2 shows the full image, anything else a thumbnail
    private void setItemImage() {
        if (!(3 == mModel.getCellLayoutType())) {
            if (2 == mModel.getCellLayoutType()) {
                String params = buildFullImageParams(mWidthList);
                setDishFullImage(mModel.getImageurl() + params);
            } else {
                String params = buildSmallImageParams();
                setDishThumbnailImage(mModel.getImageurl() + params);
            }
        } else {
            binding.dishFullImage.setVisibility(View.GONE);
            binding.dishThumbnailImage.setVisibility(View.GONE);
        }
    }


    private void setDishThumbnailImage(String url) {
        // Only one of the two image views is visible at a time.
        binding.dishThumbnailImage.setVisibility(View.VISIBLE);
        binding.dishFullImage.setVisibility(View.GONE);
        ImageUtil.loadUrlImage(url, binding.dishThumbnailImage);
        binding.dishThumbnailImage.setClipToOutline(true);
    }

    private void setDishFullImage(String url) {
        binding.dishFullImage.setVisibility(View.VISIBLE);
        binding.dishThumbnailImage.setVisibility(View.GONE);
        ImageUtil.loadUrlImage(url, binding.dishFullImage);
        binding.dishFullImage.setClipToOutline(true);
    }

    private void showItemWithImage() {
        binding.nameCheckBox.setTextColor(Color.BLACK);
        binding.priceTextView.setTextColor(Color.BLACK);
        // Names are capped at two lines only in the image layout. showNormalItem does not reset
        // this limit.
        binding.nameCheckBox.setMaxLines(2);
        setItemImage();
    }

    private void showNormalItem() {
        binding.dishFullImage.setVisibility(View.GONE);
        binding.dishThumbnailImage.setVisibility(View.GONE);

        binding.nameCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.text));
        binding.priceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    public void setChecked(boolean checked) {
        // The listener is detached while the state is set, so a state set from code never reaches
        // OnItemCheckListener. It is attached again straight after.
        binding.nameCheckBox.setOnCheckedChangeListener(null);
        binding.nameCheckBox.setChecked(checked);
        binding.nameCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * The switch chooses the button drawable to match the chosen style.
     */
    public void setCheckBoxStyle(CheckBoxStyle style) {
        mCheckboxStyle = style;
        switch (mCheckboxStyle) {
            case CHECK_BOX:
                binding.nameCheckBox.setButtonDrawable(R.drawable.checkbox_button_black);
                break;
            case RADIO_BUTTON:
                binding.nameCheckBox.setButtonDrawable(R.drawable.radio_button_new);
                break;
        }
    }

    public void setOnItemCheckListener(final OnItemCheckListener onItemCheckListener) {
        mOnItemCheckListener = onItemCheckListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener set, the box keeps whatever state the user gives it.
        if (mOnItemCheckListener == null) return;

        boolean onItemCheck = mOnItemCheckListener.onItemCheck(mModel, isChecked);
        // The listener can refuse the change. For example, if it answers false to a check, the box
        // is set back to unchecked, which fires this method again with false.
        if (onItemCheck != isChecked) {
            binding.nameCheckBox.setChecked(onItemCheck);
        }
    }

    /**
     * The returned value is the checked state the box should end up in.
     */
    public interface OnItemCheckListener {
        boolean onItemCheck(OptionElement optionElement, boolean isChecked);
    }
}
