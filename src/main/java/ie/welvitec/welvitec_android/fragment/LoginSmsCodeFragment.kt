/*
 * Second login step. On first creation it asks the server to send a code to the phone number in
 * the arguments. It passes each code from the code field to the login use case, and on success it
 * navigates according to the ARG_NEXT_PAGE argument. The remember-me checkbox and its label appear
 * only when ShouldUserNotBeRememberedUseCase returns true, and the checkbox's starting state comes
 * from ARG_REMEMBER_ME. Server calls run in lifecycleScope, and every failure shows the exception
 * message on the code field. Each login attempt is tracked with the phone prefix, the outcome and
 * the seconds elapsed since the view was created.
 */
package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentLoginSmsBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.login.domain.analytics.UserLoggedInWithSMSCodeTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.usecases.LoginWithSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.RequestSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.features.wallet.view.WalletFragment
import ie.welvitec.welvitec_android.fragment.profile.ProfileFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.login.CodeInputField
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Login, step 2: asks the server to send the code, takes the 4 digits, logs in and opens the page "nextPage" names
 * (0 profile, 1 wallet, 2 order history, 5 back to the basket of the menu).
 */
class LoginSmsCodeFragment : BaseFragment() {

    private val requestSmsCode: RequestSmsCodeUseCase by inject()
    private val loginWithSmsCode: LoginWithSmsCodeUseCase by inject()
    private val shouldUserNotBeRemembered: ShouldUserNotBeRememberedUseCase by inject()
    private val userLoggedInTracking: UserLoggedInWithSMSCodeTrackingEvent by inject()
    private val appSettings: AppSettings by inject()

    private lateinit var binding: FragmentLoginSmsBinding
    private val codeInputField = CodeInputField()
    /**
     * Holds the wall-clock time at view creation, in milliseconds. It is reset whenever the view
     * is created again, so the timing restarts after recreation.
     */
    private var shownAt = 0L

    override fun getLayoutResourceId(): Int = R.layout.fragment_login_sms

    /**
     * Falls back to an empty string when the argument is missing. requireArguments throws if the
     * fragment has no arguments at all.
     */
    private val phoneNumber get() = requireArguments().getString(ARG_PHONE_NUMBER) ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginSmsBinding.bind(view)
        shownAt = System.currentTimeMillis()

        // When the use case returns true, the option is offered. Otherwise the checkbox and its
        // label are both gone.
        val rememberVisible = shouldUserNotBeRemembered()
        binding.checkboxRememberMe.visibility = if (rememberVisible) View.VISIBLE else View.GONE
        // The label copies the checkbox's visibility so the two always show and hide together.
        binding.textRememberMe.visibility = binding.checkboxRememberMe.visibility
        binding.checkboxRememberMe.isChecked = requireArguments().getBoolean(ARG_REMEMBER_ME)

        // Every code that CodeInputField hands to this callback starts a separate login attempt.
        codeInputField.bind(binding.codeFieldSms) { code -> login(code) }
        binding.requestCodeViaPhoneCall.setOnClickListener { sendCode(RequestSmsCodeUseCase.FALLBACK_CALL) }
        // Sends the code only on first creation, so a configuration change does not request
        // another one. The phone-call link can request again at any time with FALLBACK_CALL.
        if (savedInstanceState == null) sendCode(null)
    }

    /**
     * A null fallback means the plain first request; FALLBACK_CALL asks for the code by phone
     * call.
     */
    private fun sendCode(fallback: String?) {
        lifecycleScope.launch {
            val result = requestSmsCode(phoneNumber, fallback)
            // A successful request changes nothing on screen; only a failure's message is shown.
            if (result is Result.Failure) codeInputField.setErrorMessage(result.exception.message)
        }
    }

    private fun login(code: String) {
        lifecycleScope.launch {
            // A hidden checkbox always means "remember". When it is shown, its checked state
            // decides. For example, hidden gives true, and visible but unchecked gives false.
            val remember = binding.checkboxRememberMe.visibility != View.VISIBLE || binding.checkboxRememberMe.isChecked
            // The location id is read with UserPhoneNumberFragment's key, and getInt gives 0 when
            // that argument is absent.
            val result = loginWithSmsCode(phoneNumber, code, remember, requireArguments().getInt(UserPhoneNumberFragment.ARG_LOCATION_ID))
            // Whole seconds, truncated: 4999 ms since view creation becomes 4, and 61200 ms
            // becomes 61.
            val seconds = ((System.currentTimeMillis() - shownAt) / 1000).toInt()
            // Uses an empty prefix when the config or its phone settings are missing, so tracking
            // still runs.
            val prefix = appSettings.appConfig?.phoneNumberConfig?.prefix ?: ""
            userLoggedInTracking(prefix, result is Result.Success, seconds)
            when (result) {
                is Result.Success -> {
                    (activity as? MainActivity)?.updateMainNavigationMenu()
                    openNextPage()
                }
                is Result.Failure -> {
                    // Marks the field as failed, shows the server's message, and clears the
                    // entered digits so the user can type a new code.
                    codeInputField.setStyle(CodeInputField.CodeInputStatus.ErrorStyle)
                    codeInputField.setErrorMessage(result.exception.message)
                    codeInputField.clear()
                }
            }
        }
    }

    private fun openNextPage() {
        hideKeyBoard()
        // getInt gives 0 when the argument is missing. 0, and any value outside 1, 2 and 5 (such
        // as 3 or 4), falls to the else branch and opens the profile.
        when (requireArguments().getInt(UserPhoneNumberFragment.ARG_NEXT_PAGE)) {
            NEXT_PAGE_WALLET -> {
                // Every branch pops two back-stack entries before opening its target.
                mNavigationHandler.popBackStack(2)
                mNavigationHandler.openFragment(WalletFragment::class.java, Bundle().apply { putBoolean("IS_FROM_NAV_DRAWER", true) })
            }
            NEXT_PAGE_HISTORY -> {
                mNavigationHandler.popBackStack(2)
                // The order-status setting decides which of the two history screens opens.
                if (IsOrderStatusOnUseCase(appSettings).invoke()) {
                    mNavigationHandler.openFragment(HistoryFragment::class.java, null)
                } else {
                    mNavigationHandler.openFragment(DeprecatedHistoryFragment::class.java, null)
                }
            }
            NEXT_PAGE_BASKET -> {
                mNavigationHandler.popBackStack(2)
                // The basket receives this screen's own arguments Bundle as it stands.
                mNavigationHandler.openFragment(BasketFragment::class.java, requireArguments())
            }
            else -> {
                mNavigationHandler.popBackStack(2)
                mNavigationHandler.openFragment(ProfileFragment::class.java, null)
            }
        }
    }

    companion object {
        const val ARG_PHONE_NUMBER = "phoneNumber"
        const val ARG_REMEMBER_ME = "rememberMe"
        const val NEXT_PAGE_PROFILE = 0
        const val NEXT_PAGE_WALLET = 1
        const val NEXT_PAGE_HISTORY = 2
        const val NEXT_PAGE_BASKET = 5
    }
}
