/*
 * Shows a bottom sheet that reads a voucher code and sends it to ApplyVoucherUseCase on the io
 * scheduler, with the order id and payment account id from its arguments. A success hands the
 * voucher to the BasketViewModel owned by the parent fragment and closes the sheet. A failure
 * re-enables the button and shows the server's message, or a generic one if none can be read. The
 * sheet has to be built through newInstance so the arguments exist, and it has to be shown as a
 * child of the fragment that owns that view model.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.databinding.BottomSheetAddVoucherBinding
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.view.model.ApplyVoucherData
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException

/**
 * Asks for a voucher code and applies it to the order the basket screen created ([ApplyVoucherData]); an accepted
 * voucher goes to the shared [BasketViewModel], a refused one shows the server's message.
 */
class AddVoucherBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetAddVoucherBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this is the same instance the basket screen observes, not
     * a new one.
     */
    private val viewModel: BasketViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val applyVoucherUseCase: ApplyVoucherUseCase by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAddVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.add_voucher)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.addVoucherButton.setOnClickListener { applyVoucher() }
    }

    private fun applyVoucher() {
        // Blank or whitespace-only input counts as empty and stops here with a required-field
        // error; no request is sent.
        val code = binding.voucherInputEditText.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            binding.voucherInputLayout.error = getString(R.string.Required_field)
            return
        }
        binding.voucherInputLayout.error = null
        // Disabled while the request runs so a second tap cannot send the code twice; only the
        // error path turns it back on, because success dismisses the sheet.
        binding.addVoucherButton.isEnabled = false
        val args = requireArguments()
        // requireArguments throws if the sheet was not built through newInstance; a missing id key
        // reads as 0.
        request = applyVoucherUseCase.invoke(args.getInt(ARG_ORDER_ID), code, args.getInt(ARG_PAYMENT_ACCOUNT_ID))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ voucher ->
                viewModel.setVoucher(voucher)
                dismiss()
            }, { error ->
                binding.addVoucherButton.isEnabled = true
                // The generic text is used when no non-empty message can be read from the error.
                binding.voucherInputLayout.error = serverMessage(error) ?: getString(R.string.voucher_not_applied)
            })
    }

    /**
     * Reads a user-facing message from either the app's server exception or an HTTP error body
     * parsed as ResponseServerModel; an empty message counts as none, and any other error type
     * gives null.
     */
    private fun serverMessage(error: Throwable): String? {
        if (error is WelviTecServerException) return error.userMessage?.takeIf { it.isNotEmpty() }
        if (error !is HttpException) return null
        // runCatching turns a body that cannot be read or parsed into null, so the caller falls
        // back to the generic text.
        return runCatching {
            error.response()?.errorBody()?.charStream()?.let {
                Gson().fromJson(it, ResponseServerModel::class.java)?.userMessage?.takeIf { it.isNotEmpty() }
            }
        }.getOrNull()
    }

    override fun onDestroyView() {
        // Disposed before the binding is cleared, so a late result cannot reach binding and throw.
        request?.dispose()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "AddVoucherBottomSheet"
        private const val ARG_ORDER_ID = "orderId"
        private const val ARG_PAYMENT_ACCOUNT_ID = "paymentAccountId"
        private const val ARG_VIRTUAL_RESTAURANT_ID = "virtualRestaurantId"

        fun newInstance(data: ApplyVoucherData) = AddVoucherBottomSheet().apply {
            arguments = Bundle().apply {
                putInt(ARG_ORDER_ID, data.orderId)
                putInt(ARG_PAYMENT_ACCOUNT_ID, data.paymentAccountId)
                putLong(ARG_VIRTUAL_RESTAURANT_ID, data.virtualRestaurantId)
            }
        }
    }
}
