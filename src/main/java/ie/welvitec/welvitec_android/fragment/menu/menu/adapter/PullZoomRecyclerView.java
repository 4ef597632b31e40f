/*
 * A RecyclerView subclass that adds no behaviour: each constructor passes straight to
 * RecyclerView's, covering creation in code, inflation from XML, and XML with a default style
 * attribute.
 */
package ie.welvitec.welvitec_android.fragment.menu.menu.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dish list of the legacy menu screen (deprecated_fragment_menu_content).
 */
public class PullZoomRecyclerView extends RecyclerView {

    public PullZoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when inflated from layout XML.
     */
    public PullZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
