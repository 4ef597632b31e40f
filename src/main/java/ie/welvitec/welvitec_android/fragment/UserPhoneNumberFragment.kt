/*
 * Phone-number login screen driven by a Koin-injected view model. The fragment mirrors the model's
 * LiveData on the views and forwards typing and the confirm tap back to it. Captcha and navigation
 * requests arrive as events, and each is acted on only when consume() returns a value. The
 * HCaptcha client is built on first request and reused, with its result listeners reporting back
 * to the view model. On navigation the SMS-code screen gets a copy of this fragment's arguments
 * plus the cleaned number and the remember-me flag.
 */
package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.hcaptcha.sdk.HCaptcha
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentUserPhoneNumberBinding
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import org.koin.android.ext.android.inject

/**
 * Login, step 1: the phone number (prefix from the app config), the terms, "remember me" and the captcha;
 * then the SMS-code screen, which opens the page named by "nextPage" after the login.
 */
class UserPhoneNumberFragment : BaseFragment() {

    private val viewModel: UserPhoneNumberViewModel by inject()
    private lateinit var binding: FragmentUserPhoneNumberBinding
    /**
     * Created lazily by captchaClient() and cached, so listeners are attached once per client.
     */
    private var hCaptcha: HCaptcha? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_user_phone_number

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUserPhoneNumberBinding.bind(view)
        // Only on first creation, not when the view is recreated with saved state, so the start of
        // a login is logged once; a missing previousView argument logs "".
        if (savedInstanceState == null) {
            viewModel.logStartLogin(arguments?.getString(ARG_PREVIOUS_VIEW) ?: "")
        }

        // Makes links in the terms text clickable.
        binding.termsMessage.movementMethod = LinkMovementMethod.getInstance()
        viewModel.termMessage.observe(viewLifecycleOwner) { binding.termsMessage.text = it }
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            binding.errorMessage.visibility = if (error == null) View.GONE else View.VISIBLE
            error?.let { binding.errorMessage.setText(it) }
        }
        viewModel.isConfirmPhoneButtonEnabled.observe(viewLifecycleOwner) { binding.confirmPhone.isEnabled = it }
        viewModel.displayRememberMeCheckbox.observe(viewLifecycleOwner) {
            binding.rememberMeCheck.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.showProgress.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            // Only an empty field is filled, so a value pushed by the view model never overwrites
            // what the user typed. The cursor is placed after the inserted text.
            if (binding.userPhoneNumber.text.isNullOrEmpty()) {
                binding.userPhoneNumber.setText(it)
                binding.userPhoneNumber.setSelection(it.length)
            }
        }
        viewModel.requestCaptchaVerification.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { viewModel.verifyWithCaptcha(captchaClient()) }
        }
        viewModel.navigateToSmsAcquisitionScreen.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { openSmsCodeScreen() }
        }

        // Forwards the full text and the change range, with null text sent as "".
        binding.userPhoneNumber.doOnTextChanged { text, start, before, count ->
            viewModel.onPhoneNumberTextChanged(text ?: "", start, before, count)
        }
        binding.confirmPhone.setOnClickListener { viewModel.onDoneClick() }
    }

    /**
     * Returns the cached client if there is one. Otherwise it builds a client on the activity,
     * routes success and failure to the view model, and caches it with also.
     */
    private fun captchaClient(): HCaptcha = hCaptcha ?: HCaptcha.getClient(requireActivity())
        .addOnSuccessListener { viewModel.onCaptchaSuccess(it) }
        .addOnFailureListener { viewModel.onCaptchaFailure(it) }
        .also { hCaptcha = it }

    private fun openSmsCodeScreen() {
        hideKeyBoard()
        // A copy, so keys such as nextPage and locationId pass on to the SMS screen without
        // changing this fragment's own Bundle.
        val args = Bundle(arguments ?: Bundle())
        // All whitespace is removed: "12 34 56" is sent as "123456".
        args.putString(LoginSmsCodeFragment.ARG_PHONE_NUMBER, binding.userPhoneNumber.text.toString().replace("\\s+".toRegex(), ""))
        // True when the checkbox is hidden; otherwise it follows the checked state.
        args.putBoolean(LoginSmsCodeFragment.ARG_REMEMBER_ME, binding.rememberMeCheck.visibility != View.VISIBLE || binding.rememberMeCheck.isChecked)
        mNavigationHandler.openFragment(LoginSmsCodeFragment::class.java, args)
    }

    companion object {
        /**
         * Argument keys this fragment can receive, carried on to the next screen with the rest of
         * the arguments.
         */
        const val ARG_NEXT_PAGE = "nextPage"
        const val ARG_PREVIOUS_VIEW = "previousView"
        const val ARG_LOCATION_ID = "locationId"
    }
}
