/*
 * Reads the forceUpdate section of the app config and shows at most one update dialog. A minimum
 * version newer than the installed one blocks the app with an Update or Close app choice.
 * Otherwise a newer recommended version shows a cancellable prompt. When that prompt is dismissed,
 * its version is saved in private shared preferences so it is not offered again. Both dialogs open
 * the configured store URL on Update.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import ie.welvitec.welvitec_android.BaseActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO

object ForceUpdateHelper {

    private const val UPDATE_SHARED_PREFERENCES = "update_preferences"
    private const val KEY_SKIP_UPDATE_VERSION = "skip_update_version"

    fun checkUpdateNeed(context: BaseActivity, appConfig: AppConfigDTO) {

        val forceUpdate = appConfig.forceUpdate ?: return

        // The blocking dialog needs both a newer minimum version and a non-empty message. It then
        // returns, so the recommended check never runs in the same call.
        if (isOlderVersion(forceUpdate.minimumVersion) && !forceUpdate.minimumVersionMessage.isNullOrEmpty()) {
            MaterialDialog.Builder(context)
                .content(forceUpdate.minimumVersionMessage!!)
                .cancelable(false)
                .positiveText(context.getString(R.string.Update))
                .negativeText(context.getString(R.string.Close_app))
                .onNegative { dialog, which ->
                    context.finish()
                }
                .onPositive { dialog, which ->
                    openGooglePlayForUpdate(context, appConfig)
                }
                .show()
            return
        }

        // With no recommended version, nothing more is checked.
        val recommendedVersion = forceUpdate.recommendedVersion ?: return

        // This needs a newer version, a version not already skipped and a message, in that order
        // of checks.
        if (isOlderVersion(recommendedVersion) && !skipRecommendedVersion(context, recommendedVersion) && !forceUpdate.recommendedVersionMessage.isNullOrEmpty()) {
            MaterialDialog.Builder(context)
                .content(forceUpdate.recommendedVersionMessage!!)
                .cancelable(true)
                .positiveText(context.getString(R.string.Update))
                .onPositive { dialog, which ->
                    openGooglePlayForUpdate(context, appConfig)
                }
                .negativeText(context.getString(R.string.Close))
                .dismissListener { di ->
                    storeLastRecommendedVersion(context, recommendedVersion)
                }
                .show()
        }
    }

    /**
     * Returns true when lastVersion is newer than the fixed current version "1.12.2", comparing
     * numeric parts left to right. "1.13" gives true at the second part, 13 > 12. "1.12" stops
     * after two parts and gives false, as do equal versions and null. A non-numeric part makes
     * toInt throw NumberFormatException.
     */
    private fun isOlderVersion(lastVersion: String?): Boolean {
        lastVersion ?: return false

        val splitCurrentVersion = "1.12.2".split(".")

        val splitLastVersion = lastVersion.split(".")

        for (i in 0 until splitCurrentVersion.size) {
            if (splitLastVersion.size > i) {
                val lastComponentVersion = splitLastVersion[i].toInt()
                val currentComponentVersion = splitCurrentVersion[i].toInt()
                if (lastComponentVersion > currentComponentVersion) {
                    return true
                }
                if (lastComponentVersion < currentComponentVersion) {
                    return false
                }
            }
        }

        return false
    }

    private fun storeLastRecommendedVersion(context: Context, version: String) {
        val sp = context.getSharedPreferences(UPDATE_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        // apply() writes asynchronously and overwrites the single stored skipped version.
        sp.edit().putString(KEY_SKIP_UPDATE_VERSION, version).apply()
    }

    private fun skipRecommendedVersion(context: Context, recommendedVersion: String): Boolean {
        val sp = context.getSharedPreferences(UPDATE_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        // Only an exact string match skips a version, so any newer recommended version is shown
        // again.
        val skipVersion = sp.getString(KEY_SKIP_UPDATE_VERSION, "")

        return recommendedVersion == skipVersion
    }

    private fun openGooglePlayForUpdate(context: Context, appConfig: AppConfigDTO) {
        val playstoreLink = appConfig.playStoreUrl
        if (!playstoreLink.isNullOrEmpty()) {
            // A failed start, such as no app able to open the URL, is only logged. The dialog
            // remains the only outcome.
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(playstoreLink))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
