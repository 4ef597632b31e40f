/*
 * Vertical, non-reversed layout manager whose smoothScrollToPosition animates until the target
 * row's top edge lines up with the top of the list, rather than stopping once the row is just
 * visible.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical LinearLayoutManager whose smooth scroll to a position brings that row to the top of the list. */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the child's top with the parent's top; the default preference only
                // scrolls as far as needed to show the row.
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
