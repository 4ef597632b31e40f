/*
 * Pairs a note with an optional label, which must be a string resource id, and an optional hint.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class ChefNotesItem(@StringRes val label: Int?, val note: String, val hint: String?)
