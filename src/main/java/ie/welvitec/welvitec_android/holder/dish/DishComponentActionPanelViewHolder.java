package ie.welvitec.welvitec_android.holder.dish;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.common.ui.QuantityCounter;
import ie.welvitec.welvitec_android.databinding.ElementDishActionsBinding;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Bottom panel of the dish screens. It shows one of: the "Next" button (NEXT), the quantity counter with the
 * "Add to basket" button and the price (ADD_TO_BASKET), or only the price (PRICE). The quantity is written to
 * {@code dishCount}, from which the price is recomputed.
 */
public class DishComponentActionPanelViewHolder {

    public enum ActionType {
        NEXT,
        ADD_TO_BASKET,
        PRICE
    }

    public interface OnActionListener {
        void onAction(ActionType actionType);
    }

    private final ElementDishActionsBinding binding;
    private final MutableLiveData<Integer> mDishCount;
    private final QuantityCounter mQuantityCounter = new QuantityCounter();
    private OnActionListener mOnActionListener;

    public DishComponentActionPanelViewHolder(ElementDishActionsBinding binding, MutableLiveData<Integer> dishCount) {
        this.binding = binding;
        mDishCount = dishCount;
        Context context = binding.getRoot().getContext();

        binding.addToBasketTextView.setLeadingText(context.getString(R.string.Add_to_basket));
        binding.priceTextView.setText(R.string.Total);
        // Each count the counter reports is written to dishCount; the price is recomputed from
        // there. The lambda is Kotlin's, so it must return Unit.
        mQuantityCounter.bind(binding.quantityCounter, count -> {
            mDishCount.setValue(count);
            return Unit.INSTANCE;
        });
        // The counter starts from the count already held; with none yet, it keeps its own start
        // value.
        Integer count = dishCount.getValue();
        if (count != null) {
            mQuantityCounter.setCounter(count);
        }

        binding.nextTextView.setOnClickListener(v -> notifyAction(ActionType.NEXT));
        binding.addToBasketTextView.setOnClickListener(v -> notifyAction(ActionType.ADD_TO_BASKET));
    }

    /**
     * Taps are ignored until a listener is set.
     */
    private void notifyAction(ActionType actionType) {
        if (mOnActionListener != null) {
            mOnActionListener.onAction(actionType);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    /**
     * Exactly one of the three layouts is visible for any action type.
     */
    public void setActionType(ActionType actionType) {
        binding.nextTextView.setVisibility(actionType == ActionType.NEXT ? View.VISIBLE : View.GONE);
        binding.addToBasketLayout.setVisibility(actionType == ActionType.ADD_TO_BASKET ? View.VISIBLE : View.GONE);
        binding.summaryLayout.setVisibility(actionType == ActionType.PRICE ? View.VISIBLE : View.GONE);
    }

    /**
     * @param price the total price and its formatted text
     */
    public void setPriceText(Pair<Double, String> price) {
        binding.addToBasketTextView.setTrailingText(price.getSecond());
        binding.totalTextView.setText(price.getSecond());
    }

    /**
     * @param fee the total deposit return fee and its formatted text; shown only when not zero
     */
    public void setDepositReturnFee(Pair<Double, String> fee) {
        // The fee is compared with exactly zero; a null text clears the button's secondary text
        // and hides the fee line.
        String text = fee.getFirst() != 0
                ? binding.getRoot().getContext().getString(R.string.plus_deposit_return_fee, fee.getSecond()) : null;
        binding.addToBasketTextView.setSecondaryTrailingText(text);
        binding.depositReturnFeeTextView.setText(text);
        binding.depositReturnFeeTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * An unset count means one dish, so the price is never multiplied by a missing quantity.
     */
    public int getDishCount() {
        Integer count = mDishCount.getValue();
        return count == null ? 1 : count;
    }
}
