/*
 * Holds a language id, which Gson reads from "LangageId", and a name, which it reads from "Name".
 */
package ie.welvitec.welvitec_android.data.dto.app

import com.google.gson.annotations.SerializedName

data class LanguageDTO(
    @SerializedName("LangageId")
    val languageId: String,

    @SerializedName("Name")
    val languageName: String
)
