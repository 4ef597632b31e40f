/*
 * Title-cases the first character in the given locale when it is lowercase; the rest, and an empty
 * string, stay unchanged.
 */
package ie.welvitec.welvitec_android.util.extensions

import java.util.Locale

fun String.capitalise(locale: Locale): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
