package ie.welvitec.welvitec_android.provider

import java.util.Locale

/**
 * [String] to [java.util.Locale] converter
 */
class LocaleProvider {

    /**
     * Create locale from language.
     *
     * @param language string in ISO 639 alpha-2 or alpha-3 language format, or sublanguage such as "en-US".
     * @return [java.util.Locale] built from [language]; a sublanguage is split on '-' into language and country
     */
    fun createLocale(language: String): Locale {
        // Only the first two '-' parts are used: "en-US" gives language "en" and country "US", and
        // any further parts are dropped.
        val parts = language.split('-')
        return if (!isSublocale(parts)) Locale(language) else createLocale(parts[0], parts[1])
    }

    /**
     * More than one part means the string held at least one '-'.
     */
    private fun isSublocale(parts: List<String>) = parts.size > 1

    /**
     * Create locale from language and country.
     *
     * @param language string in ISO 639 alpha-2 or alpha-3 language format.
     * @param country string in ISO 3166 country format.
     */
    fun createLocale(language: String, country: String) = Locale(language, country)

    fun getDefaultLocale(): Locale = Locale.getDefault()

    fun setDefault(locale: Locale) = Locale.setDefault(locale)
}
