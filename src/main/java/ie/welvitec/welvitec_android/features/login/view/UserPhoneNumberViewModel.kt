/*
 * Drives the phone-number entry screen: it checks each edit of the number, enables or disables the
 * confirm button, and can submit on its own once the number reaches the configured length.
 * Submitting either asks the view to run hCaptcha or goes straight to the SMS screen through a
 * one-shot Event. The captcha result comes back through onCaptchaSuccess or onCaptchaFailure; each
 * of them, and the exception path in verifyWithCaptcha, clears the isVerifyingCaptcha guard, hides
 * progress and re-enables the button. When the captcha cannot be obtained, the flow saves a
 * placeholder token and still goes to the SMS screen.
 */
package ie.welvitec.welvitec_android.features.login.view

import android.text.Spanned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaError
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.login.domain.analytics.StartLoginTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaSiteKeyUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCurrentLocaleUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.SaveCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

import kotlinx.coroutines.launch

import timber.log.Timber

// Saved in place of a real token when the captcha could not be retrieved
private const val CAPTCHA_FAKE_TOKEN = "token-not-retrieved"

class UserPhoneNumberViewModel(
    private val startLoginTrackingEvent: StartLoginTrackingEvent,
    private val termsConditionUseCase: TermsConditionUseCase,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val shouldUserNotBeRememberedUseCase: ShouldUserNotBeRememberedUseCase,
    private val getCaptchaSiteKeyUseCase: GetCaptchaSiteKeyUseCase,
    private val saveCaptchaTokenUseCase: SaveCaptchaTokenUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {

    private val _termMessage = MutableLiveData<Spanned>()
    val termMessage: LiveData<Spanned>
        get() = _termMessage

    private val _errorMessage = MutableLiveData<Int?>()
    val errorMessage: LiveData<Int?>
        get() = _errorMessage

    private val _isConfirmPhoneButtonEnabled = MutableLiveData<Boolean>()
    val isConfirmPhoneButtonEnabled: LiveData<Boolean> = _isConfirmPhoneButtonEnabled

    private val _navigateToSmsAcquisitionScreen = MutableLiveData<Event<Unit>>()
    val navigateToSmsAcquisitionScreen: LiveData<Event<Unit>> =
        _navigateToSmsAcquisitionScreen

    private val _requestCaptchaVerification = MutableLiveData<Event<Unit>>()
    val requestCaptchaVerification: LiveData<Event<Unit>> = _requestCaptchaVerification

    private val _displayRememberMeCheckbox = MutableLiveData<Boolean>()
    val displayRememberMeCheckbox: LiveData<Boolean> = _displayRememberMeCheckbox

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    /**
     * Holds the last text seen, so repeated change callbacks with the same text are ignored;
     * initialisePhoneNumber also uses it as its first choice.
     */
    private var userPhoneNumber: String = ""

    /**
     * Set while a verification is running, so extra calls to verifyWithCaptcha do nothing until
     * one of the three reset paths clears it.
     */
    private var isVerifyingCaptcha = false

    init {
        // Without an app config the term message is never set, so observers get no value.
        appSettings.appConfig?.let {
            _termMessage.value = termsConditionUseCase()
        }

        _displayRememberMeCheckbox.value = shouldUserNotBeRememberedUseCase()
        _isConfirmPhoneButtonEnabled.value = false

        initialisePhoneNumber()
    }

    /**
     * Picks the first non-empty value among the typed number, the configured prefix and "+". At
     * init the typed number is empty, so a prefix of "+12" shows "+12".
     */
    fun initialisePhoneNumber() {
        var phoneCode: CharSequence? = userPhoneNumber

        if (phoneCode.isNullOrEmpty()) {
            phoneCode = appSettings.appConfig?.phoneNumberConfig?.prefix
            if (phoneCode.isNullOrEmpty()) {
                phoneCode = PLUS
            }
        }
        _phoneNumber.value = phoneCode as String
    }

    /**
     * Saves the user's functional data selection.
     */
    fun saveFunctionalDataSelection(selection: Boolean) {
        sharedPreferenceManager.saveFunctionalDataSelection(selection)
    }

    fun logStartLogin(previousView: String) {
        startLoginTrackingEvent(previousView)
    }

    private fun goToSmsAcquisitionScreen() {
        _navigateToSmsAcquisitionScreen.value = Unit.toEvent()
    }

    fun onPhoneNumberTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        val editedNumber = text.toString()
        // Unchanged text returns early, so validation and the automatic submit do not run twice
        // for the same input.
        if (editedNumber == userPhoneNumber) {
            return
        }
        userPhoneNumber = editedNumber
        verifyNumber(number = editedNumber)
    }

    private fun verifyNumber(number: String) {
        // Strips whitespace, hyphens and plus signs before the digit check, so "+12 345-67" is
        // checked as "1234567".
        val strippedStr =
            number.replace("\\s+".toRegex(), "").replace("-", "").replace("\\+".toRegex(), "")

        // The checks run in order: any character other than a digit, then a leading "+0", then
        // more than 16 characters in the raw text (spaces included). Each failure shows an error,
        // disables the button and returns before the automatic submit.
        if (strippedStr.isNotEmpty() && !strippedStr.matches("[0-9]+".toRegex())) {
            _errorMessage.value = R.string.Wrong_number_format_Please_enter_correct_number
            _isConfirmPhoneButtonEnabled.value = false
            return
        } else if (number.startsWith("+0")) {
            _errorMessage.value = R.string.Invalid_country_code
            _isConfirmPhoneButtonEnabled.value = false
            return
        } else if (number.length > 16) {
            _errorMessage.value = R.string.Wrong_number_format_Please_enter_correct_number
            _isConfirmPhoneButtonEnabled.value = false
            return
        } else {
            _errorMessage.value = null
        }

        // Automatic submit: when the raw text starts with the configured prefix and its length
        // equals the configured length, onDoneClick runs at once. With prefix "+12" and length 12,
        // typing "+12345678901" submits.
        appSettings.appConfig?.phoneNumberConfig?.let { config ->
            val prefix = config.prefix
            val expectedLength = config.length
            if (prefix != null && number.startsWith(prefix) && expectedLength != null) {
                val currentLength = number.length
                if (currentLength == expectedLength) {
                    onDoneClick()
                }
            }
        }
        // This still runs after an automatic submit; the button enables at 8 raw characters, so
        // "+1234567" enables it.
        _isConfirmPhoneButtonEnabled.value = number.length >= DEFAULT_DONE_BUTTON_ACTIVE_COUNT
    }

    fun onDoneClick() {
        if (appSettings.isCaptchaEnabled) {
            _requestCaptchaVerification.value = Unit.toEvent()
        } else {
            goToSmsAcquisitionScreen()
        }
    }

    /**
     * Shows progress and disables the button before launching. An exception from the site-key
     * fetch or from starting hCaptcha undoes that state, is logged, and still navigates, without
     * saving any token.
     */
    fun verifyWithCaptcha(hCaptcha: HCaptcha) {
        if (isVerifyingCaptcha) {
            return
        }

        isVerifyingCaptcha = true
        _showProgress.value = true
        _isConfirmPhoneButtonEnabled.value = false

        viewModelScope.launch {
            try {
                hCaptcha.verifyWithHCaptcha(getCaptchaConfig())
            } catch (e: Exception) {
                isVerifyingCaptcha = false
                _showProgress.value = false
                _isConfirmPhoneButtonEnabled.value = true

                e.logSiteKeyException()
                goToSmsAcquisitionScreen()
            }
        }
    }

    /**
     * Rethrowing the failure's exception hands it to the catch block in verifyWithCaptcha.
     */
    private suspend fun getCaptchaConfig() = when (val result = getCaptchaSiteKeyUseCase()) {
        is Result.Success -> result.value.buildCaptchaConfig(getCurrentLocaleUseCase.invoke())
        is Result.Failure -> throw result.exception
    }

    /**
     * The receiver string is the site key; diagnostic logging and the loading view are turned off.
     */
    private fun String.buildCaptchaConfig(locale: String): HCaptchaConfig =
        HCaptchaConfig.builder()
            .siteKey(this)
            .locale(locale)
            .diagnosticLog(false)
            .loading(false)
            .build()

    /**
     * A WelviTecServerException is put into the message as the exception itself; any other
     * exception contributes only its message.
     */
    private fun Exception.logSiteKeyException() =
        Timber.e(this, "SITE_KEY fetch failed: ${(this as? WelviTecServerException) ?: this.message}")

    /**
     * Saves the token before marking the response used, then navigates.
     */
    fun onCaptchaSuccess(tokenResponse: HCaptchaTokenResponse) {
        isVerifyingCaptcha = false
        _showProgress.value = false
        _isConfirmPhoneButtonEnabled.value = true
        saveCaptchaTokenUseCase(tokenResponse.tokenResult)
        tokenResponse.markUsed()
        goToSmsAcquisitionScreen()
    }

    fun onCaptchaFailure(hCaptchaException: HCaptchaException) {
        isVerifyingCaptcha = false
        _showProgress.value = false
        _isConfirmPhoneButtonEnabled.value = true

        // A closed challenge returns after the UI reset, without logging, so the user stays on
        // this screen and can submit again.
        if (hCaptchaException.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED)
            return

        Timber.e(
            hCaptchaException,
            "hCaptcha failed: ${hCaptchaException.message} (${hCaptchaException.statusCode}"
        )

        // Only errors in this set save the placeholder token and navigate; any other error is
        // logged and leaves the user on this screen.
        if (hCaptchaException.getHCaptchaError() in hCaptchaErrorsToHandle) {
            saveCaptchaTokenUseCase(CAPTCHA_FAKE_TOKEN)
            goToSmsAcquisitionScreen()
        }
    }

    companion object {
        private val hCaptchaErrorsToHandle = setOf(HCaptchaError.NETWORK_ERROR, HCaptchaError.ERROR)

        const val DEFAULT_DONE_BUTTON_ACTIVE_COUNT = 8
        const val PLUS = "+"
        const val ZERO = "0"
    }
}
