package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container of the map on the map screen (fragment_map): the map is placed inside it so that touches on the map
 * pass through this view first.
 */
public class TouchWrapperView extends FrameLayout {

    /**
     * Behaves as a plain FrameLayout; the map inside it gets the touch handling the framework
     * gives any FrameLayout child.
     */
    public TouchWrapperView(@NonNull Context context) {
        super(context);
    }

    public TouchWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
