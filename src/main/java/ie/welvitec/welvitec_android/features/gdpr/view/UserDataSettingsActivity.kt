/*
 * Shows a consent screen where the user picks functional and performance data options, saves them
 * through SharedPreferenceManager and returns RESULT_OK to the caller. onCreate applies the app
 * locale, inflates the layout, loads the brand logo and name, pre-checks the boxes from saved
 * preferences, wires both buttons and then observes the view model. The save button stores the
 * current checkbox states, while accept-all stores true for both options. Either button sets the
 * result and finishes the activity.
 */
package ie.welvitec.welvitec_android.features.gdpr.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ActivityUserDataSettingsBinding
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.koin.android.ext.android.inject

class UserDataSettingsActivity : AppCompatActivity() {
    private var _binding: ActivityUserDataSettingsBinding? = null
    /**
     * Throws if read before inflation in onCreate or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!
    private val languageSelectHelper: LanguageSelectHelper by inject()
    val preferences: SharedPreferenceManager = SharedPreferenceManager.getInstance()
    private val userDataSettingsViewModel: UserDataSettingsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so any locale it applies is in place when the
        // layout's strings resolve.
        languageSelectHelper.forceSetAppSpecificLocale(this)
        _binding = ActivityUserDataSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBrandLogoImage()
        binding.brandName.text = AppSettings.getInstance().appConfig.brandName
        setupSaveButtonClickListener()
        setupCheckBoxes()
        acceptAllCookies()
        bindViewModel()
    }

    private fun bindViewModel() {
        with(userDataSettingsViewModel) {
            shouldDisplayFunctionalCookiesInfo.observe(
                this@UserDataSettingsActivity,
                ::handleDisplayFunctionalCookiesInfoVisibility
            )
        }
    }

    private fun handleDisplayFunctionalCookiesInfoVisibility(shouldDisplayFunctionalCookiesInfoEvent: Boolean) {
        // Hiding the row does not clear the checkbox, so the save button still stores its checked
        // state.
        binding.functionalCheck.isVisible = shouldDisplayFunctionalCookiesInfoEvent
        binding.functionalText.isVisible = shouldDisplayFunctionalCookiesInfoEvent
    }

    /**
     * If the logo fails to load, Glide shows the launcher icon instead.
     */
    private fun setBrandLogoImage() {
        Glide.with(this).load(getBrandAppUrlLogo())
            .apply(
                RequestOptions
                    .errorOf(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_launcher
                        )
                    )
            )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(binding.imageAppLogo)
    }

    /**
     * A null or empty brandLogoUrl yields the fallback constant. Otherwise size parameters are
     * appended to the URL.
     */
    private fun getBrandAppUrlLogo() =
        AppSettings.getInstance().appConfig.brandLogoUrl?.takeIf { it.isNotEmpty() }?.run {
            let { "${it}${buildBrandLogoImageParams()}" }
        } ?: UserDataManagementActivity.EMPTY_STRING_FALLBACK

    private fun buildBrandLogoImageParams(): String {
        // The size is a Float, so at density 2.0 the suffix becomes "?h=260.0&w=260.0&q=75".
        val size = 130 * resources.displayMetrics.density
        return "?h=$size&w=$size&q=75"
    }

    private fun setupSaveButtonClickListener() = with(binding) {
        saveButton.setOnClickListener {
            getCheckBoxesSelection()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun getCheckBoxesSelection() {
        with(preferences) {
            saveFunctionalDataSelection(binding.functionalCheck.isChecked)
            savePerformanceDataSelection(binding.performanceCheck.isChecked)
        }
    }

    /**
     * Ignores the checkboxes and stores true for both selections.
     */
    private fun acceptAllCookies() {
        with(preferences) {
            binding.buttonAcceptAll.setOnClickListener {
                saveFunctionalDataSelection(true)
                savePerformanceDataSelection(true)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setupCheckBoxes() = with(binding) {
        functionalCheck.isChecked = preferences.getFunctionalDataSelection()
        // The initial performance state comes from canLogUserEvents, not from a performance-named
        // getter.
        performanceCheck.isChecked = preferences.canLogUserEvents()
    }

    override fun onDestroy() {
        // Cleared before super so the destroyed view hierarchy is not held.
        _binding = null
        super.onDestroy()
    }

}
