/*
 * Toolbar subclass that adds no behaviour. Its three constructors pass straight to Toolbar, so it
 * can be built in code, from XML, or from XML with a default style attribute.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's main toolbar (activity_main, activity_splash). Takes its text appearance from the theme.
 */
public class CustomFontToolbar extends Toolbar {

    public CustomFontToolbar(@NonNull Context context) {
        super(context);
    }

    public CustomFontToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
