package ie.welvitec.welvitec_android

import android.provider.Settings
import ie.welvitec.welvitec_android.model.AppSettings
import org.robolectric.RuntimeEnvironment
import stubs.server.WelvitecServer

/** Starts the replacement server and points the app at it through its own server setting; returns the server's URL. */
fun pointAppAtReplacementServer(cookie: String = ""): String {
    // a device has an ANDROID_ID, which MainInterceptor sends; Robolectric's has none until set
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    val url = WelvitecServer.start()
    val settings = AppSettings.getInstance()
    settings.developerOptions.setServerUrlCustom(url)
    settings.developerOptions.setServerCustomEnable()
    settings.setCookie(cookie)
    settings.save()
    return url
}
