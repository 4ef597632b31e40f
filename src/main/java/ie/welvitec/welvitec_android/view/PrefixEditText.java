/*
 * AppCompatEditText subclass with no added behaviour. The three constructors forward to the parent
 * so the view can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount field of the custom tip bottom sheet (bottom_sheet_custom_tip).
 */
public class PrefixEditText extends AppCompatEditText {

    public PrefixEditText(@NonNull Context context) {
        super(context);
    }

    public PrefixEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
