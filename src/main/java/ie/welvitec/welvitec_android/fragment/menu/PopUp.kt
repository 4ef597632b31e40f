/*
 * Shows a non-cancelable dialog with a title, optional subtitle and one button. newInstance packs
 * the texts into the arguments bundle, and onViewCreated reads them back, hiding any empty text
 * view. The click listener is kept only in a field, not in the bundle. onDestroyView clears it
 * together with the view binding, so a view created again later has no listener unless one is set
 * anew.
 */
package ie.welvitec.welvitec_android.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.PopupViewBinding

class PopUp : DialogFragment() {

    private var _binding:PopupViewBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView; any other access throws
     * IllegalStateException.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Binding not initialized")

    interface ClickListener {
        fun onButtonClick()
    }

    var clickListener: ClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        _binding = PopupViewBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireArguments().getString(ARG_TITLE)
        val subtitle = requireArguments().getString(ARG_SUBTITLE)
        // newInstance stores null when no button text is given, so the label then falls back to
        // the R.string.OK resource.
        val buttonText = requireArguments().getString(ARG_BUTTON_TEXT) ?:
                requireContext().getString(R.string.OK)
        // A null or empty text hides its view entirely; the default subtitle "" therefore leaves
        // only the title and button visible.
        binding.popupTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.popupTitle.text = title
        binding.popupSubtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.popupSubtitle.text = subtitle
        binding.popupButton.text = buttonText

        binding.popupButton.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener cannot see it
            // still on screen.
            dismiss()
            clickListener?.onButtonClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clickListener = null
        // Dropping the binding releases the destroyed view's widgets held by this fragment.
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.WelviTec_Dialog
    }

    companion object {
        private const val ARG_TITLE = "POPUP_TITLE"
        private const val ARG_SUBTITLE = "POPUP_SUBTITLE"
        private const val ARG_BUTTON_TEXT = "POPUP_BUTTON_TEXT"
        const val TAG = "PopUp"
        /**
         * Generates Java overloads for the defaulted parameters, e.g. newInstance(title) and
         * newInstance(title, subtitle).
         */
        @JvmOverloads
        fun newInstance(
                title: String,
                subtitle: String = "",
                buttonText: String? = null,
                clickListener: ClickListener? = null
        ): PopUp {
            return PopUp().apply {
                arguments = bundleOf(
                        ARG_TITLE to title,
                        ARG_SUBTITLE to subtitle,
                        ARG_BUTTON_TEXT to buttonText
                )
                this@apply.clickListener = clickListener
                // Back presses and outside taps do not close the dialog, so the button is the only
                // way to close it.
                isCancelable = false
            }
        }
    }
}
