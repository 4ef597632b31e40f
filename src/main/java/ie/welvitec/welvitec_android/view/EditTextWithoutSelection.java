/*
 * EditText that keeps the caret pinned at the end of its text and offers no text actions. Long
 * click and text selection are turned off. One callback that refuses to create an action mode
 * serves both the selection and insertion menus, so no cut, copy or paste menu opens. Any attempt
 * to move the caret or select a range is undone in onSelectionChanged.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text cannot be selected, copied or pasted: the cursor always stays at the end of the text
 * (card expiry date and security code fields).
 */
public class EditTextWithoutSelection extends AppCompatEditText {

    public EditTextWithoutSelection(@NonNull Context context) {
        super(context);
        init();
    }

    public EditTextWithoutSelection(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithoutSelection(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLongClickable(false);
        setTextIsSelectable(false);
        ActionMode.Callback noActions = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode before its menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noActions);
        setCustomInsertionActionModeCallback(noActions);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // A caret or range anywhere but at the end is moved to the end. setSelection calls this
        // method again with both ends at the length, and that call then reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
