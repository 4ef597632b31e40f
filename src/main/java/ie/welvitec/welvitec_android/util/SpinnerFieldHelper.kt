package ie.welvitec.welvitec_android.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import ie.welvitec.welvitec_android.databinding.ItemSpinnerFieldBinding

/**
 * A drop-down field of the delivery address form (a form element with predefined values), with the same face as
 * [EditTextFieldHelper]: tag = the form identifier, text = the chosen value, error shown under the field. Choosing
 * another value ends the edit of the field as leaving a text field does (the focus listener hears "focus lost").
 */
class SpinnerFieldHelper : EditFieldBase, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {

    private var mBinding: ItemSpinnerFieldBinding? = null
    private var values: List<String> = emptyList()
    /**
     * The position last accepted. A callback for this same position is ignored, so the initial
     * selection and values set through text do not count as user edits.
     */
    private var selectedPosition = AdapterView.INVALID_POSITION

    val binding: ItemSpinnerFieldBinding
        get() = mBinding!!

    private val spinner: Spinner
        get() = binding.editFieldSpinner

    fun bind(_binding: ItemSpinnerFieldBinding, values: List<String>) {
        mBinding = _binding
        this.values = values
        val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, values)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        selectedPosition = spinner.selectedItemPosition
        spinner.onItemSelectedListener = this
        spinner.onFocusChangeListener = this
        error = ""
    }

    override var tag: String
        get() = binding.root.tag as String
        set(newTag) {
            binding.root.tag = newTag
            spinner.tag = newTag
        }

    override var onFocusChangeListener: View.OnFocusChangeListener? = null

    override var error: String?
        get() = binding.editFieldErrorText.text.toString()
        set(message) {
            binding.editFieldErrorText.text = message
            val visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.editFieldErrorText.visibility = visibility
            binding.editFieldErrorIcon.visibility = visibility
        }

    override var text: String?
        get() = spinner.selectedItem as String?
        set(newText) {
            // A value not in the list leaves the current choice unchanged.
            val position = values.indexOf(newText)
            if (position >= 0) {
                selectedPosition = position
                spinner.setSelection(position)
            }
        }

    override fun onFocusChange(v: View?, isFocused: Boolean) {
        onFocusChangeListener?.onFocusChange(v, isFocused)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == selectedPosition) return
        selectedPosition = position
        error = ""
        // Reported as focus lost, the same signal a text field sends when the user leaves it.
        onFocusChangeListener?.onFocusChange(spinner, false)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
