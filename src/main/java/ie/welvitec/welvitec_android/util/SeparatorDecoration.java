/*
 * Draws a horizontal line beneath each visible row of a RecyclerView. The constructor converts the
 * height from dp to pixels and keeps it as the paint's stroke width. getItemOffsets reserves that
 * many pixels under every row, and onDraw paints a line centred in that gap.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A line of the given colour and height (dp) under every item of a list. */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;

    public SeparatorDecoration(Context context, @ColorInt int color, float heightDp) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast truncates, so a 1.5 px stroke reserves only 1 px of space.
        outRect.set(0, 0, 0, (int) paint.getStrokeWidth());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A stroke is centred on its line, so shifting down by half the width keeps it inside the
        // gap. A 2 px line drawn at bottom+1 covers bottom to bottom+2.
        float offset = paint.getStrokeWidth() / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            float y = view.getBottom() + offset;
            c.drawLine(view.getLeft(), y, view.getRight(), y, paint);
        }
    }
}
