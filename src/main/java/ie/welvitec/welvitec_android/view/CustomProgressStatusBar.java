/*
 * Draws a row of equal-width step views, filled for completed steps and unfilled for the rest.
 * Each render call clears the layout, inflates a fresh container into it, and adds one view per
 * step. Repeated calls therefore replace the bar rather than add to it.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ie.welvitec.welvitec_android.databinding.ItemProgressFullfilledBinding;
import ie.welvitec.welvitec_android.databinding.ItemProgressUnfullfilledBinding;
import ie.welvitec.welvitec_android.databinding.ViewProgressStatusBinding;

/**
 * Order status progress bar: one step per status, the first {@code current} steps filled.
 */
public class CustomProgressStatusBar extends LinearLayout {

    public CustomProgressStatusBar(@NonNull Context context) {
        super(context);
    }

    public CustomProgressStatusBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressStatusBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows {@code total} steps of which the first {@code current} are done; null counts as 0.
     */
    public void render(@Nullable Integer current, @Nullable Integer total) {
        // Without this, each render would add another container beside the earlier ones.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout container = ViewProgressStatusBinding.inflate(inflater, this, true).progressContainer;

        // Negative totals become 0, and current is clamped to the range 0 to total. Current 7 of
        // total 4 fills all four steps, and current -2 fills none.
        int totalSteps = total == null ? 0 : Math.max(total, 0);
        int currentStep = current == null ? 0 : Math.max(0, Math.min(current, totalSteps));
        for (int i = 0; i < totalSteps; i++) {
            View step = i < currentStep
                    ? ItemProgressFullfilledBinding.inflate(inflater, container, false).getRoot()
                    : ItemProgressUnfullfilledBinding.inflate(inflater, container, false).getRoot();
            // Width 0 with weight 1 gives every step an equal share of the row, whatever the step
            // count.
            container.addView(step, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
