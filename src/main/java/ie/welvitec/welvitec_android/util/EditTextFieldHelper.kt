/*
 * Wraps one ItemEditTextFieldBinding to run a bordered text field with a hint, an error line and
 * four visual states. The helper sets itself as the EditText's text watcher and focus listener.
 * Typing, focus changes and error assignment all go through the state property, whose setter
 * redraws the border and text colours. The binding is cached between bind and unbind, and every
 * view accessor reads through it. So any access outside that window throws, and a reused view must
 * be unbound before it is bound again.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.extensions.setInvisible
import ie.welvitec.welvitec_android.common.extensions.setVisible
import ie.welvitec.welvitec_android.databinding.ItemEditTextFieldBinding

class EditTextFieldHelper : TextWatcher, EditFieldBase, View.OnFocusChangeListener {

    override var tag : String
        get() {
            // The cast throws if the root view has no tag or holds a non-String tag.
            return binding.root.tag as String
        }
        set(newTag) {
            binding.root.tag = newTag
            editText.tag = newTag
        }

    /**
     * Called after the helper's own state update on every focus change, so outside code sees the
     * already restyled field.
     */
    override var onFocusChangeListener: View.OnFocusChangeListener? = null

    enum class EditFieldState {
        Enabled, Active, Disabled, Error
    }

    interface EditFieldListener {
        fun afterTextChangedListener()
    }

    var editFieldListener: EditFieldListener? = null

    // cached binding here
    // must unset it before binding reuse (ex, recycler view)
    private var mBinding: ItemEditTextFieldBinding? = null

    var state: EditFieldState = EditFieldState.Enabled
        set(newFieldState) {
            // Setting the current state again is a no-op, so a repeated value does not restyle the
            // views.
            if (newFieldState == field)
                return

            updateState(newFieldState)

            field = newFieldState
        }

    fun bind(_binding: ItemEditTextFieldBinding, editFieldListener: EditFieldListener?=null) {
        bind(_binding)

        this.editFieldListener = editFieldListener
    }

    fun bind(_binding: ItemEditTextFieldBinding) {
        mBinding = _binding
        // This clears any error left in a reused view and drops the state to Enabled before the
        // listeners are attached.
        error = ""

        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        state = EditFieldState.Enabled
        // Needed because the state setter returns early when the state is already Enabled, yet a
        // freshly bound view still has to be styled.
        updateState(EditFieldState.Enabled)
    }

    val binding: ItemEditTextFieldBinding
        get() {
            // Throws NullPointerException before bind or after unbind.
            return mBinding!!
        }

    var hint : String
        get() = binding.editFieldHint.text.toString()
        set(hintText) {
            binding.editFieldHint.text = hintText
        }

    val id : Int
        get() = this.binding.root.id

    override var error : String?
        get() = binding.editFieldErrorText.text.toString()
        set(message) {
            binding.editFieldErrorText.text = message
            // A null or empty message gives Enabled, and updateState then also blanks the text and
            // hides the icon. A non-empty message gives Error, which keeps the text just set. If
            // the state was already Error, only the message changes.
            state = if (message?.isNotEmpty() == true) EditFieldState.Error else EditFieldState.Enabled
        }

    val editText : EditText
        get() {
            return binding.editField
        }

    val context : Context
        get() {
            return editText.context
        }

    var visibility : Int
        get() {
            return binding.root.visibility
        }
        set(value) {
            binding.root.visibility = value
        }

    override var text: String?
        get() {
            return editText.text.toString()
        }
        set(newText) {
            editText.setText(newText)
        }

    private fun updateState(newState: EditFieldState) {

        // For every state except Error, the error text and icon are wiped. So the error getter
        // returns an empty string until a new message is set.
        if (newState != EditFieldState.Error) {
            setInvisible(binding.editFieldErrorIcon)
            binding.editFieldErrorText.text = ""
        }

        val textColor = context.getColor(R.color.text)

        when (newState) {

            EditFieldState.Enabled -> {
                setBorderColor(R.color.subtle_text_40)

                editText.setTextColor(textColor)
                binding.editFieldHint.setTextColor(textColor)
            }
            EditFieldState.Disabled -> {
                val disabledTextColor = context.getColor(R.color.low_contrast)

                setBorderColor(R.color.low_contrast)

                editText.setTextColor(disabledTextColor)

                binding.editFieldHint.setTextColor(disabledTextColor)
            }
            EditFieldState.Active -> {
                setBorderColor(R.color.black)

                editText.setTextColor(textColor)

                binding.editFieldHint.setTextColor(textColor)
            }
            EditFieldState.Error -> {
                val errorTextColor = context.getColor(R.color.error_color)

                editText.setTextColor(errorTextColor)

                setVisible(binding.editFieldErrorIcon)
                binding.editFieldHint.setTextColor(errorTextColor)
                setBorderColor(R.color.error_color)
            }
        }
    }

    /**
     * An empty field and a null text both give false.
     */
    fun isNotEmpty(): Boolean = (text?.isNotEmpty() == true)

    fun setMinHeight(dp: Float) {

        val pixels = DisplayUtils.dpToPx(context, dp)
        // This sets a fixed height on buildingEditText, not a minimum, truncating the converted
        // pixels. For example, 48.7 px becomes 48.
        binding.buildingEditText.layoutParams.height = pixels.toInt()
    }

    override fun afterTextChanged(s: Editable?) {

        // Typing any text clears a shown error, but clearing the field does not bring one back.
        // The listener is still notified on every change.
        if (editText.text.toString().isNotEmpty()) {
            error = ""
        }
        editFieldListener?.afterTextChangedListener()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int,
                                   count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int,
                               before: Int, count: Int) {
    }

    private fun setBorderColor(@ColorRes borderColorId: Int) {
        val borderColor = context.getColor(borderColorId)

        val backgroundShape: GradientDrawable =
            binding.buildingEditText.background as GradientDrawable
        // mutate() gives this view its own drawable state, so changing the stroke does not
        // recolour other views that share the same background resource.
        backgroundShape.mutate()
        // The stroke width is in pixels, not dp.
        val width = 3
        backgroundShape.setStroke(width, borderColor)
    }

    fun unbind() {
        editText.removeTextChangedListener(this)

        mBinding = null
    }

    override fun onFocusChange(v: View?, isFocused: Boolean) {
        // An error takes priority over focus, so a field with an error stays red while focused.
        // Without an error, the field is Active when focused and Enabled otherwise.
        state = if (error?.isNotEmpty() == true) EditFieldState.Error else if (isFocused) EditFieldState.Active else EditFieldState.Enabled

        onFocusChangeListener?.onFocusChange(v,isFocused)
    }

}
