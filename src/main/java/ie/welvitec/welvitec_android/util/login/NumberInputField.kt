/*
 * Drives one digit box of a multi-box code entry. bind attaches the box to a layout's EditText,
 * registers itself as text watcher and wraps the key listener, and must run before any other
 * method because those fields are lateinit. Key releases and text changes keep the box holding
 * only parseable numeric text, with the cursor at the end, and report to OnFieldListener, with the
 * box's index, whether focus should move on or back. Callers can also inject keys, set text,
 * recolour the border or show the keyboard.
 */
package ie.welvitec.welvitec_android.util.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemNumberFieldBinding

class NumberInputField : TextWatcher{

    private lateinit var mEditText: EditText
    private lateinit var mFieldListener: OnFieldListener
    private var mFieldIndex: Int = 0
    private var mFocusedColor: Int = Color.WHITE
    private val context get() = mEditText.context

    fun bind(
        binding: ItemNumberFieldBinding,
        indexField: Int,
        fieldListener: OnFieldListener
    ): NumberInputField {
        mFieldListener = fieldListener
        mFieldIndex = indexField
        this.mEditText = binding.editFieldNumber
        // From here on, afterTextChanged clears any text that does not parse as an integer.
        mEditText.addTextChangedListener(this)

        setupKeyListener()

        // Stroke colour that setFocus applies to the focused box.
        mFocusedColor = ContextCompat.getColor(mEditText.context, R.color.black)
        moveCursorToEnd()

        return this
    }

    // Wraps the default key listener so key releases can notify the field listener
    private fun setupKeyListener() {
        // Every method of the wrapper delegates to this captured listener, so normal editing still
        // works.
        val keyListener: KeyListener = mEditText.keyListener
        mEditText.keyListener = object : KeyListener {
            override fun getInputType() = keyListener.inputType

            override fun onKeyDown(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?) =
                keyListener.onKeyDown(view, text, keyCode, event)

            override fun onKeyUp(view: View?, text: Editable?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                // The text is read on release, so a delete that leaves the box empty reports
                // goNext false, letting the listener step back.
                if (keyCode == KeyEvent.KEYCODE_DEL && getCode().isEmpty()) {
                    mFieldListener.onFieldChanged(false, mFieldIndex)
                } else if (getCode().isNotEmpty()) {
                    // A digit typed into a filled box replaces its whole text: box "3" plus key 7
                    // becomes "7", then reports goNext true.
                    val digit: Int? = getCodeFromKeyCode(keyCode)
                    digit?.let {
                        mEditText.setText(it.toString())
                        mFieldListener.onFieldChanged(hasNumber(it.toString()), mFieldIndex)
                    }
                }

                // The release is still passed on whatever was handled above.
                return keyListener.onKeyUp(view, text, keyCode, keyEvent)
            }

            override fun onKeyOther(view: View?, text: Editable?, event: KeyEvent?) =
                keyListener.onKeyOther(view, text, event)

            override fun clearMetaKeyState(view: View, content: Editable, states: Int) {
                keyListener.clearMetaKeyState(view, content, states)
            }
        }
    }

    private fun moveCursorToEnd() {
        mEditText.setSelection(mEditText.length())
    }

    private fun setBackGroundTint(color: Int) {
        // The cast fails unless the background is a GradientDrawable; mutate keeps the stroke
        // change from reaching other views sharing that drawable.
        val drawable = mEditText.background as GradientDrawable
        drawable.mutate()
        drawable.setStroke(dpToPx(1), color)
    }

    private fun dpToPx(dp: Int): Int {
        val density: Float = context.resources.displayMetrics.density
        // Truncates: at density 2.75, 1 dp gives 2 px.
        return (dp * density).toInt()
    }

    fun setStyle(style: CodeInputField.CodeInputStatus) {
        setBackGroundTint(style.color(context))
    }

    fun setText(s: String) {
        mEditText.setText(s)
    }

    fun showKeyboard(activity: Activity){
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getCodeFromKeyCode(keyCode: Int): Int? {
        return if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit key codes are consecutive, so KEYCODE_5 minus KEYCODE_0 yields 5.
            keyCode - KeyEvent.KEYCODE_0
        } else {
            null
        }
    }

    /**
     * Applies an injected key without notifying the listener; keys other than delete and digits
     * are ignored.
     */
    fun sendKeyEvent(keyEvent: KeyEvent){
        if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
            mEditText.setText("")

        } else {
            val digit: Int? = getCodeFromKeyCode(keyEvent.keyCode)
            digit?.let {
                mEditText.setText(it.toString())
            }
        }
    }

    fun getCode(): String = mEditText.text.toString()

    private fun hasNumber(text: String): Boolean {
        if (text.isEmpty()) {
            return false
        }
        return try {
            // The parsed value is discarded; only whether parsing throws matters.
            text.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    fun setFocus() {
        mEditText.requestFocus()
        setBackGroundTint(mFocusedColor)
        moveCursorToEnd()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (!hasNumber(s.toString())) {
            // Clearing changes the text again, so this watcher runs once more on the empty text.
            mEditText.text.clear()
        }
        moveCursorToEnd()
    }

    interface OnFieldListener {
        /**
         * goNext true means advance to the next box, false means go back; this class never passes
         * keyEvent.
         */
        fun onFieldChanged(goNext: Boolean, fieldIndex: Int, keyEvent: KeyEvent? = null)
    }
}
