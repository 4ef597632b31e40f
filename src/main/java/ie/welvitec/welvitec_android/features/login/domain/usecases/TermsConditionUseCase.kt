/*
 * Turns three links from the app configuration into styled text for the consent notice: each
 * private helper builds an HTML anchor from a configured URL and a localized label, and invoke()
 * puts the three into one format string and parses the result.
 */
package ie.welvitec.welvitec_android.features.login.domain.usecases

import android.content.Context
import android.text.Html
import android.text.Spanned

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO

class TermsConditionUseCase(
    private val appConfig: AppConfigDTO?,
    private val context: Context
) {

    /**
     * The argument order (app terms, WelviTec terms, privacy policy) must match the placeholder
     * order in the format string, and flag 0 selects the legacy parsing mode.
     */
    operator fun invoke(): Spanned =
        Html.fromHtml(
            context.getString(
                R.string.By_submitting_your_number_you_confirm_that_you_acc,
                getAppTermAndConditionsLink(),
                getWelviTecTermsAndConditionsLink(),
                getAppPrivacyPolicyLink()
            ),
            0
        )

    /**
     * A null config or URL gives an empty href, and the label still shows; the href value is not
     * quoted.
     */
    private fun getAppTermAndConditionsLink(): String =
        "<a href=${appConfig?.appTermsAndConditionsUrl.orEmpty()}>${context.getString(R.string.terms_and_conditions)}</a>"

    private fun getAppPrivacyPolicyLink(): String =
        "<a href=${appConfig?.appPrivacyPolicyUrl.orEmpty()}>${context.getString(R.string.privacy_policy)}</a>"

    private fun getWelviTecTermsAndConditionsLink(): String =
        "<a href=${appConfig?.welvitecTermsAndConditionsUrl.orEmpty()}>${context.getString(R.string.terms_and_conditions)}</a>"
}
