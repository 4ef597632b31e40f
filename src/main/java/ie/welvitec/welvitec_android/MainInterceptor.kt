/*
 * Rewrites every outgoing OkHttp request before it is sent: for any host other than the geocoding
 * host it appends DeviceId and wlid query parameters, then it replaces the Content-Type and
 * User-Agent headers and adds the Cookie and Welvitec-Language headers. The language value comes
 * from a LanguageSelectHelper injected lazily through Koin, so Koin has to be started before the
 * first request passes through.
 */
package ie.welvitec.welvitec_android

import android.content.Context
import android.os.Build
import android.provider.Settings
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Special rewriting rules for the network requests go here
 */
class MainInterceptor(val context:Context) : Interceptor, KoinComponent {

    private val HEADER_COOKIE: String = "Cookie"
    private val HEADER_USER_AGENT = "User-Agent"
    private val HEADER_ACCEPT_JSON = "application/json"
    private val HEADER_CONTENT_TYPE = "Content-Type"
    private val QUERY_DEVICE_ID = "DeviceId"
    private val WELVITEC_LANGUAGE = "Welvitec-Language"
    private val WLID = "wlid"

    private val languageSelectHelper: LanguageSelectHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val httpUrl = original.url()
        val urlBuilder = httpUrl.newBuilder()
        //add DeviceId and WLID parameters, except for geocoding requests
        if (httpUrl.host() != "maps.googleapis.com") {
            // Only requests to a host other than maps.googleapis.com get these parameters;
            // addQueryParameter appends, so a parameter already in the URL stays and the new one
            // follows it.
            urlBuilder.addQueryParameter(QUERY_DEVICE_ID, getDeviceId())
            urlBuilder.addQueryParameter(WLID, AppSettings.getInstance().whiteLabelId.toString())
        }
        val url = urlBuilder.build()
        // Content-Type and User-Agent are removed first so each ends up with a single value, while
        // Cookie and Welvitec-Language are only added, next to any value the caller already set.
        val builder = original.newBuilder()
                .removeHeader(HEADER_CONTENT_TYPE)
                .addHeader(HEADER_CONTENT_TYPE, HEADER_ACCEPT_JSON)
                .removeHeader(HEADER_USER_AGENT)
                .addHeader(HEADER_USER_AGENT, generateUserAgent())
                .addHeader(HEADER_COOKIE, AppSettings.getInstance().cookie) //auth token
                .addHeader(WELVITEC_LANGUAGE, currentLocale)
                .url(url) //url with parameters
        val request = builder.build()

        return chain.proceed(request)
    }

    private fun generateUserAgent(): String {
        val userAgentEdited = context.resources.getString(
                R.string.User_Agent_Android,
                "welvitec-android",
                context.packageName,
                "1.12.2",
                Build.VERSION.RELEASE)

        // Trimming every leading and trailing character at or below a space drops whitespace and
        // control characters around the formatted string before it becomes a header value.
        return userAgentEdited.trim { it <= ' ' }
    }

    /**
     * getDeviceId - return device id android_id
     *
     * @return the ANDROID_ID of the device
     */
    private fun getDeviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Read again on each request, so a language change applies to the next request without
     * rebuilding the client.
     */
    private val currentLocale: String
        get() = languageSelectHelper.languageHeader

}
