package ie.welvitec.welvitec_android.util

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/** Clears the errors shown on a form's fields as soon as the user types in one of them. */
class AutoHideErrorTextWatcher(vararg textInputLayouts: TextInputLayout) : TextWatcher {

    /**
     * Copied into a mutable list so layouts can be added after construction.
     */
    private val layouts = textInputLayouts.toMutableList()

    fun addTextInputLayout(textInputLayout: TextInputLayout) {
        layouts.add(textInputLayout)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every registered layout is cleared, not only the one being typed in.
        layouts.forEach { it.error = null }
    }

    override fun afterTextChanged(s: Editable?) {}
}
