/*
 * Works out the app's current locale from two stored SharedPreferences strings, a language and a
 * country, using LocaleProvider's default locale when nothing is stored. That locale is compared
 * with the language list in the AppSettings config to produce a drawer label and to pick a request
 * language tag. When the config offers exactly one language that differs, the helper switches to
 * it. setLocale writes the new language and country first, then updates the provider default and
 * the Context's resource configuration, so later reads return the new locale.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import ie.welvitec.welvitec_android.data.dto.app.LanguageDTO;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.provider.LocaleProvider;
import ie.welvitec.welvitec_android.util.extensions.StringExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class LanguageSelectHelper {

    /**
     * Language tags that are sent as they are in the language header;
     * any other locale falls back to its base language.
     */

    public static final ArrayList<String> SUPPORTED_LANGUAGES = new ArrayList<>(Arrays.asList(
            "en",
            "de",
            "es",
            "fr",
            "nl",
            "en-US",
            "pl",
            "it",
            "pt",
            "pt-BR",
            "es-MX",
            "bg"));

    /**
     * Preference keys for the stored language and country. They are package-visible, so code in
     * the same package can read the same entries.
     */
    static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    static final String SELECTED_COUNTRY = "Locale.Helper.Selected.Country";

    private final SharedPreferences sharedPreferences;
    private final AppSettings appSettings;
    private final LocaleProvider localeProvider;

    public LanguageSelectHelper(SharedPreferences sharedPreferences, AppSettings appSettings, LocaleProvider localeProvider) {
        this.sharedPreferences = sharedPreferences;
        this.appSettings = appSettings;
        this.localeProvider = localeProvider;
    }

    /**
     * App specific language is the persisted language selection,
     * falling back to the default locale.
     */

    public Locale getAppSpecificLocale() {
        // The preferences are read on every call, so a change made through persist shows up at
        // once without any cached state to reset.
        Locale defaultLocale = localeProvider.getDefaultLocale();
        return getPersistedAppLocale(defaultLocale);
    }

    /*
        Retrieves the AppSpecific language name e.g. "German", from the server languages
        or, failing that, capitalised from the locale.
     */
    public String getSystemLanguageNameForDrawer() {
        // Precondition: the app config and its language list are non-null here, because both are
        // dereferenced without a check.
        List<LanguageDTO> serverModelLanguages = appSettings.getAppConfig().getLanguages();
        Locale systemLocale = getAppSpecificLocale();

        // Lookup order is full tag, then base language, then the locale's own name. For example, a
        // stored de/AT gives "de-AT"; if the server lists only "de", its name is used; with no
        // match at all, the German name of German is capitalised.
        String displayNameByLanguageTag = getLanguageNameFromLanguageTag(serverModelLanguages, systemLocale);

        if (displayNameByLanguageTag == null) {
            String displayNameByBaseLanguage = getLanguageNameFromBaseLanguage(serverModelLanguages, systemLocale);
            if (displayNameByBaseLanguage == null) {
                return StringExtKt.capitalise(systemLocale.getDisplayLanguage(systemLocale), systemLocale);
            }
            return displayNameByBaseLanguage;
        }

        return displayNameByLanguageTag;
    }

    private String getLanguageNameFromLanguageTag(final List<LanguageDTO> serverModelLanguages, final Locale systemLocale) {
        // The comparison ignores case, so a server id "pt-br" still matches the tag "pt-BR".
        String systemLocaleLanguageTag = systemLocale.toLanguageTag();
        for (LanguageDTO serverModelLanguage : serverModelLanguages) {
            if (systemLocaleLanguageTag.equalsIgnoreCase(serverModelLanguage.getLanguageId())) {
                return serverModelLanguage.getLanguageName();
            }
        }

        return null;
    }

    private String getLanguageNameFromBaseLanguage(final List<LanguageDTO> serverModelLanguages, final Locale systemLocale) {
        // getLanguage drops the region, so "pt-BR" is compared here as "pt".
        String systemLocaleLanguageTag = systemLocale.getLanguage();
        for (LanguageDTO serverModelLanguage : serverModelLanguages) {
            if (systemLocaleLanguageTag.equalsIgnoreCase(serverModelLanguage.getLanguageId())) {
                return serverModelLanguage.getLanguageName();
            }
        }

        return null;
    }

    public void forceSetAppSpecificLocale(Context activityBaseContext) {
        // This reapplies the stored locale, which also writes the same values back to the
        // preferences through setLocale.
        Locale persistedAppLocale = getAppSpecificLocale();

        setLocale(activityBaseContext, persistedAppLocale);
    }

    public void setAppLanguageIfNeeded(Context activityBaseContext) {
        // Nothing happens until the config and its language list are loaded, so calling this early
        // is a no-op.
        if (hasLanguageData()) {
            String uniqueLanguageCodeToChangeTo = getMismatchedLanguageIfExists();

            if (uniqueLanguageCodeToChangeTo != null) {
                Timber.i("setAppLanguageIfNeeded invoked change language to %s", uniqueLanguageCodeToChangeTo);
                setLocale(activityBaseContext, localeProvider.createLocale(uniqueLanguageCodeToChangeTo));
            }
        }
    }

    private String getMismatchedLanguageIfExists() {
        List<LanguageDTO> serverModelLanguages = appSettings.getAppConfig().getLanguages();
        if (isOnlyOneLanguageAvailable(serverModelLanguages)) {
            String uniqueLanguageCodeToChangeTo = serverModelLanguages.get(0).getLanguageId();
            String currentSystemLanguageTag = getAppSpecificLocale().toLanguageTag();
            // This check is case-sensitive, unlike the other comparisons. For example, with the
            // server offering only "de": a stored "de" with no country gives tag "de" and no
            // change, while a stored en/US gives "en-US" and returns "de".
            if (!currentSystemLanguageTag.equals(uniqueLanguageCodeToChangeTo)) {
                return uniqueLanguageCodeToChangeTo;
            }
        }

        return null;
    }

    private boolean hasLanguageData() {
        return appSettings.getAppConfig() != null && appSettings.getAppConfig().getLanguages() != null;
    }

    private boolean isOnlyOneLanguageAvailable(final List<LanguageDTO> serverModelLanguages) {
        return serverModelLanguages != null && serverModelLanguages.size() == 1;
    }

    public void setLocale(Context activityContext, Locale newLocale) {
        // The write comes first so that any getAppSpecificLocale call made while resources update
        // already sees the new locale.
        persist(newLocale);

        updateResourcesLegacy(activityContext, newLocale);
    }

    private Locale getPersistedAppLocale(final Locale defaultLocale) {
        String language = sharedPreferences.getString(
                SELECTED_LANGUAGE, defaultLocale.getLanguage());

        // The default country is used only when the stored language equals the default language.
        // For example, a default of en_IE with nothing stored gives en-IE, and a stored "fr" with
        // no country gives plain fr.
        String defaultCountry = defaultLocale.getLanguage().equalsIgnoreCase(language) ?
                defaultLocale.getCountry() : null;

        String country = sharedPreferences.getString(
                SELECTED_COUNTRY, defaultCountry);
        // After persist the country is never null, because getCountry returns "" for a locale
        // without a region, so the two-argument factory is called with an empty country.
        return country != null ? localeProvider.createLocale(language, country)
                : localeProvider.createLocale(language);
    }

    private void persist(final Locale newLocale) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SELECTED_LANGUAGE, newLocale.getLanguage());

        edit.putString(SELECTED_COUNTRY, newLocale.getCountry());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this class already see the values.
        edit.apply();
    }

    @SuppressWarnings("deprecation")
    private void updateResourcesLegacy(Context context, Locale locale) {
        // The process-wide default is changed as well as the Context, so locale-dependent
        // formatting outside these resources follows the new selection.
        localeProvider.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // The layout direction is set from the locale so right-to-left languages mirror layouts.
        configuration.setLayoutDirection(locale);

        // The configuration object is changed in place and then pushed back; only this Context's
        // Resources are refreshed.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public String getLanguageHeader() {
        Locale appSpecificLocale = getAppSpecificLocale();
        String languageTag = appSpecificLocale.toLanguageTag();
        // The list check is exact and case-sensitive against the canonical tag. "pt-BR" and
        // "en-US" are sent whole, while "pt-PT" or "en-IE" fall back to "pt" or "en".
        if (SUPPORTED_LANGUAGES.contains(languageTag)) {
            return languageTag;
        } else {
            return appSpecificLocale.getLanguage();
        }

    }

    public boolean matchesCurrentSystemLang(String langId) {
        String systemLanguage = getAppSpecificLocale().toLanguageTag();
        // The full tag is used only if the server list contains it, otherwise the base language.
        // For example, "es-MX" is compared as "es" when the server lists only "es". langId must be
        // non-null.
        String supportedLanguage = isLocaleSupportedInServerLanguages(systemLanguage) ? systemLanguage
                : getAppSpecificLocale().getLanguage();
        return langId.equalsIgnoreCase(supportedLanguage);
    }

    private boolean isLocaleSupportedInServerLanguages(String idToCompare) {
        List<LanguageDTO> serverModelLanguages = appSettings.getAppConfig().getLanguages();
        // A missing server list counts as no match, so callers fall back to the base language.
        if (serverModelLanguages != null) {
            for (LanguageDTO serverModelLanguage : serverModelLanguages) {
                if (serverModelLanguage.getLanguageId().equalsIgnoreCase(idToCompare)) {
                    return true;
                }
            }
        }

        return false;
    }
}
