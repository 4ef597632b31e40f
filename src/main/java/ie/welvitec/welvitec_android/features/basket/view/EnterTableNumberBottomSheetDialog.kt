/*
 * Shows a text field filled from the arguments and reports the outcome to a listener given at
 * creation. The add button reports the field's text and dismisses. Any other dismissal reports a
 * cancel. The listener is kept only in a field, not in the arguments, so a sheet recreated by the
 * system has no listener and reports neither outcome.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ie.welvitec.welvitec_android.databinding.BottomSheetEnterTableNumberBinding

/** Bottom sheet where the user types the table (room, gate...) number for table service. */
class EnterTableNumberBottomSheetDialog : BottomSheetDialogFragment() {

    interface Listener {
        fun onAddTableClick(number: String)
        fun onCancel()
    }

    private lateinit var binding: BottomSheetEnterTableNumberBinding
    private var listener: Listener? = null
    /**
     * Set before dismissing from the add button, so onDismiss doesn't also report a cancel for the
     * same closing.
     */
    private var added = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEnterTableNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A null title or button text in the arguments leaves the layout's own text in place.
        args.getString(ARG_TITLE)?.let { binding.title.text = it }
        args.getString(ARG_BUTTON_TEXT)?.let { binding.addTableNumberButton.text = it }
        // A missing prefill gives an empty field.
        binding.tableNumberInputEditText.setText(args.getString(ARG_PRE_FILL).orEmpty())
        binding.addTableNumberButton.setOnClickListener {
            added = true
            // The text is sent as typed. An empty field is sent as an empty string, since nothing
            // is validated here.
            listener?.onAddTableClick(binding.tableNumberInputEditText.text?.toString().orEmpty())
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * super runs first, so the cancel is reported after the dialog fragment has handled its own
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!added) listener?.onCancel()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BUTTON_TEXT = "buttonText"
        private const val ARG_PRE_FILL = "preFill"

        @JvmStatic
        fun newInstance(title: String?, buttonText: String?, preFill: String, listener: Listener) =
            EnterTableNumberBottomSheetDialog().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_BUTTON_TEXT to buttonText, ARG_PRE_FILL to preFill)
                this.listener = listener
            }
    }
}
