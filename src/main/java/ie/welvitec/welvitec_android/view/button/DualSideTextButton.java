/*
 * Builds the button entirely in code. init lays out a weighted leading label that takes the free
 * width and ellipsizes, followed by a wrap-content column holding the main trailing value and a
 * hidden secondary value beneath it. The setters only change texts. setEnabled passes the state to
 * each label and dims the whole button to half opacity when disabled.
 */
package ie.welvitec.welvitec_android.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Button with a label on the leading side and a value (e.g. the basket total) on the trailing side, with an optional
 * smaller secondary value under it (e.g. the deposit return fee).
 */
public class DualSideTextButton extends LinearLayout {

    private static final float DISABLED_ALPHA = 0.5f;

    private TextView leadingTextView;
    private TextView trailingTextView;
    private TextView secondaryTrailingTextView;

    public DualSideTextButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DualSideTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DualSideTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        int padding = dp(16);
        setPadding(padding, dp(8), padding, dp(8));

        leadingTextView = createTextView(context, 16);
        leadingTextView.setMaxLines(1);
        leadingTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the leading label fill only what the trailing column leaves,
        // so a long label is cut with an ellipsis instead of pushing the value off the button.
        addView(leadingTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout trailingContainer = new LinearLayout(context);
        trailingContainer.setOrientation(VERTICAL);
        trailingContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        trailingTextView = createTextView(context, 16);
        trailingTextView.setGravity(Gravity.END);
        secondaryTrailingTextView = createTextView(context, 12);
        secondaryTrailingTextView.setGravity(Gravity.END);
        secondaryTrailingTextView.setVisibility(View.GONE);
        trailingContainer.addView(trailingTextView);
        trailingContainer.addView(secondaryTrailingTextView);
        // Wrap-content width keeps both trailing values at full size at the end of the row; only
        // the leading label gives way.
        addView(trailingContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createTextView(Context context, int textSizeSp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Opaque white for every label.
        textView.setTextColor(0xFFFFFFFF);
        // Duplicating the parent's drawable state lets state-based text colours follow the
        // button's pressed and enabled state.
        textView.setDuplicateParentStateEnabled(true);
        return textView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, so 16 dp at density 2.75 becomes 44 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setLeadingText(@Nullable String text) {
        leadingTextView.setText(text);
    }

    public void setTrailingText(@Nullable String text) {
        trailingTextView.setText(text);
    }

    /**
     * Sets the smaller text under the trailing text; hidden when null or empty.
     */
    public void setSecondaryTrailingText(@Nullable String text) {
        secondaryTrailingTextView.setText(text);
        // TextUtils.isEmpty treats null and an empty string alike. Clearing the text therefore
        // hides the view, and GONE also frees its height in the column.
        secondaryTrailingTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Until init has created the labels, this call only changes the base view's state, with no
        // alpha change.
        if (leadingTextView == null) {
            return;
        }
        leadingTextView.setEnabled(enabled);
        trailingTextView.setEnabled(enabled);
        secondaryTrailingTextView.setEnabled(enabled);
        // Alpha applies to the whole button, background included, not just the labels.
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
