package ie.welvitec.welvitec_android.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Whether some installed app can open a web address (the 3-D Secure page is opened in a browser). */
class BrowserHelper(private val context: Context) {

    fun isBrowserInstalled(url: String?): Boolean {
        // Null or empty counts as not openable, without asking the package manager.
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return intent.resolveActivity(context.packageManager) != null
    }
}
