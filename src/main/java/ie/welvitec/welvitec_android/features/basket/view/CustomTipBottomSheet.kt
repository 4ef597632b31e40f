/*
 * Sends every edit of the tip field to the basket's view model and only renders what comes back.
 * The view model answers through three one-shot events: the previous tip, a warning, or the new
 * order total. Because the view model is scoped to the parent fragment, this sheet and the basket
 * screen share one instance and its state. The applied flag is the only state kept here. It tells
 * onDismiss whether the sheet closed through done or some other way.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.BottomSheetCustomTipBinding
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.util.CurrencyUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks for a custom tip amount (shown by the basket screen, whose [BasketViewModel] it shares). While typing it shows
 * the order total with that tip, or a warning when the tip is more than the order; "done" applies the amount,
 * closing it goes back to the restaurant's default tip.
 */
class CustomTipBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetCustomTipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * requireParentFragment means the sheet must be shown through a fragment's child fragment
     * manager. If it is not, resolving the view model throws.
     */
    private val viewModel: BasketViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * This is read from the arguments on every access. An instance built without newInstance has
     * no arguments, and requireArguments throws.
     */
    private val isoCurrency: String
        get() = requireArguments().getString(ARG_ISO_CURRENCY, "")

    /**
     * Only the done button sets this, so a dismissal by any other path still runs the close
     * handling in onDismiss.
     */
    private var applied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCustomTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(R.string.custom_tip)
        binding.tipAmountEditText.hint = CurrencyUtil.symbolFrom(isoCurrency)

        // A tip of zero or less leaves the field empty so the currency-symbol hint stays visible.
        // A positive tip is written with Double.toString, so 2.5 appears as 2.5, not as a
        // formatted price.
        viewModel.showPreviousTip.observe(viewLifecycleOwner, EventObserver { tip ->
            if (tip > 0.0) binding.tipAmountEditText.setText(tip.toString())
        })
        // The warning and the helper total share one spot: each event hides the other view before
        // showing its own.
        viewModel.showTipWarning.observe(viewLifecycleOwner, EventObserver {
            binding.helperText.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.setText(R.string.custom_tip_warning)
        })
        viewModel.showHelperTotalBasket.observe(viewLifecycleOwner, EventObserver { total ->
            binding.errorText.visibility = View.GONE
            binding.helperText.visibility = View.VISIBLE
            binding.helperText.text = getString(
                R.string.custom_tip_order_total,
                CurrencyUtil.Formatter.getPriceFormatted(total, isoCurrency)
            )
        })

        // The raw text goes to the view model on every change, including an empty string once the
        // field is cleared. No parsing happens here.
        binding.tipAmountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onTipFlatAmountWritten(s?.toString().orEmpty())
            }
        })
        // The flag is set before dismiss() so that onDismiss, which runs when the dialog closes,
        // already sees it.
        binding.done.setOnClickListener {
            applied = true
            viewModel.onDoneCustomTipClicked()
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Runs for every way the dialog closes: the close button, back, an outside tap or dragging it
     * down. The view model is told before super, while the fragment is still attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!applied) {
            viewModel.onCloseCustomTipClicked()
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't kept alive by the fragment
        // instance.
        _binding = null
    }

    companion object {
        const val TAG = "CustomTipBottomSheet"
        private const val ARG_ISO_CURRENCY = "arg.iso.currency.code"

        /**
         * The currency travels in the arguments, so it survives the fragment being recreated by
         * the system.
         */
        fun newInstance(isoCurrency: String) = CustomTipBottomSheet().apply {
            arguments = Bundle().apply { putString(ARG_ISO_CURRENCY, isoCurrency) }
        }
    }
}
