/*
 * Looks for a login cookie left by other installed apps whose package names share this app's
 * prefix and whose signatures match this app's. It opens each such app's package context, reads
 * its shared preferences, and returns the non-empty cookie with the latest login time, or null
 * when none qualifies.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ie.welvitec.welvitec_android.model.AppSettings;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

public class GlobalLoginUtil {

    private static final String PREFIX_PACKAGE_NAMME = "ie.welvitec";

    @SuppressWarnings("WrongConstant")
    public static String getGlobalCookies(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String ownPackageName = context.getApplicationContext().getPackageName();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        String prefPackage = null;
        // Starting at -1 lets a stored time of 0, the default when no time was saved, still be
        // accepted.
        long max = -1;
        for (ApplicationInfo app : packages) {
            if (app.packageName.startsWith(PREFIX_PACKAGE_NAMME) && !ownPackageName.equals(app.packageName)
                    && packageManager.checkSignatures(ownPackageName, app.packageName) == PackageManager.SIGNATURE_MATCH) {
                try {
                    Context otherContext = context.createPackageContext(app.packageName, Context.CONTEXT_IGNORE_SECURITY);
                    if (otherContext == null) {
                        // A null package context ends the whole scan with null, even if an earlier
                        // app already supplied a cookie.
                        return null;
                    }
                    // Each app's preference file is named by its own package name followed by the
                    // shared PREF_NAME suffix.
                    SharedPreferences shre = otherContext.getSharedPreferences(app.packageName + AppSettings.Param.PREF_NAME, Context.MODE_PRIVATE);
                    String prefValue = shre.getString("cookie", "");
                    long prefTime = shre.getLong("timelogin", 0);
                    // A strict greater-than means that on equal login times the app seen first
                    // keeps the result.
                    if (prefTime > max && prefValue != null && !prefValue.isEmpty()) {
                        prefPackage = prefValue;
                        max = prefTime;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // An app that cannot be opened is logged and skipped, and the scan goes on.
                    SentryLogcatAdapter.e("Not data shared", e.toString());
                }
            }
        }
        return prefPackage;
    }
}
