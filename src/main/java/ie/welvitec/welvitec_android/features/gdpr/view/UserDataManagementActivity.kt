/*
 * Shows a consent screen with the brand logo and name and two ways to settle data collection:
 * accept everything here, or open the settings screen. Accept stores both the functional and
 * performance selections as true and closes the screen. Manage starts UserDataSettingsActivity for
 * a result, and a RESULT_OK from it closes this screen as well. The cookie policy sentence is
 * built from a string resource with an HTML anchor inserted and made tappable. The locale helper
 * runs before inflation so the layout is created after any locale change.
 */
package ie.welvitec.welvitec_android.features.gdpr.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ActivityUserDataManagementBinding
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.koin.android.ext.android.inject

class UserDataManagementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserDataManagementBinding
    private val languageSelectHelper: LanguageSelectHelper by inject()

    companion object {
        const val EMPTY_STRING_FALLBACK = ""
        // Matched in onActivityResult to recognise the settings screen's reply; it only needs to
        // differ from this activity's other request codes.
        const val REQUEST_CODE_COOKIE_SETTINGS = 2020
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before inflating so that any locale it applies is already in place when the
        // layout and getString resolve their strings.
        languageSelectHelper.forceSetAppSpecificLocale(this)
        binding = ActivityUserDataManagementBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setBrandLogoImage()
        binding.brandName.text = AppSettings.getInstance().appConfig.brandName
        setupManageButtonClickListener()
        setupAcceptButtonClickListener()
        setupCookiePolicyText()
    }

    // Back navigation is intentionally ignored on this screen.
    override fun onBackPressed() {

    }

    private fun setBrandLogoImage() {
        // Glide loads the sized logo URL, shows the launcher icon if the load fails, and caches
        // both the source and the resized images on disk.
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
            .into(binding.imageBrandAppLogo)
    }

    /**
     * Sizing parameters are appended only when brandLogoUrl is non-null and non-empty, so a URL u
     * becomes u followed by the query from buildBrandLogoImageParams; otherwise
     * EMPTY_STRING_FALLBACK is returned.
     */
    private fun getBrandAppUrlLogo() =
        AppSettings.getInstance().appConfig.brandLogoUrl?.takeIf { it.isNotEmpty() }?.run {
            let { "${it}${buildBrandLogoImageParams()}" }
        } ?: EMPTY_STRING_FALLBACK

    private fun buildBrandLogoImageParams(): String {
        // The product is a Float, so at density 2.0 size is 260.0 and the query reads
        // "?h=260.0&w=260.0&q=75", decimal included.
        val size = 130 * resources.displayMetrics.density
        return "?h=$size&w=$size&q=75"
    }

    private fun setupManageButtonClickListener() = binding.manageButton.setOnClickListener {
        // Started for a result so that onActivityResult can close this screen once the settings
        // screen reports RESULT_OK.
        startActivityForResult(
            Intent(this, UserDataSettingsActivity::class.java),
            REQUEST_CODE_COOKIE_SETTINGS
        )
    }

    private fun setupAcceptButtonClickListener() = binding.acceptButton.setOnClickListener {
        // Both selections are saved before finish, so the choice is stored even though the screen
        // closes at once.
        makeAllCookiesActive()
        finish()
    }

    private fun makeAllCookiesActive() {
        SharedPreferenceManager.getInstance().also {
            it.saveFunctionalDataSelection(true)
            it.savePerformanceDataSelection(true)
        }
    }

    private fun setupCookiePolicyText() {
        binding.cookiePolicy.also {
            it.text = getCookieTextHtmlFormat()
            // LinkMovementMethod makes the anchor from getCookieUrl respond to taps; without it
            // the link is drawn but does nothing.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Wraps the given label in an anchor to the configured policy URL; a null or empty URL still
     * yields an anchor, with an empty href.
     */
    private fun getCookieUrl(here: String): String {
        val cookieLink = AppSettings.getInstance().appConfig.appCookiePolicyUrl
        return cookieLink?.takeIf { it.isNotEmpty() }?.let {
            "<a href=${it}>$here</a>"
        } ?: "<a href=''>$here</a>"
    }

    /**
     * The string resource takes the anchor as its format argument, and FROM_HTML_MODE_LEGACY turns
     * the markup into a Spanned carrying the link.
     */
    private fun getCookieTextHtmlFormat(): Spanned =
        HtmlCompat.fromHtml(
            getString(
                R.string.you_can_view_our_cookie_policy,
                getCookieUrl(getString(R.string.here))
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the settings screen closes this one; any other result, such as
        // leaving settings without saving, returns the user here.
        if (requestCode == REQUEST_CODE_COOKIE_SETTINGS && resultCode == Activity.RESULT_OK)
            finish()
        super.onActivityResult(requestCode, resultCode, data)
    }
}
