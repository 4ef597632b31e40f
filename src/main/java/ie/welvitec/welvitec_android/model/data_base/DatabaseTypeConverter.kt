package ie.welvitec.welvitec_android.model.data_base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Column conversions of the restaurant cache: cuisines and tips configuration kept as JSON text
class DatabaseTypeConverter {

    private val gson = Gson()

    /**
     * A null list stays a null column, while an empty list is stored as "[]", so the two stay
     * distinct.
     */
    fun fromCuisines(cuisines: ArrayList<Cuisine>?): String? = cuisines?.let { gson.toJson(it) }

    fun toCuisine(json: String?): ArrayList<Cuisine>? =
        json?.let { gson.fromJson(it, object : TypeToken<ArrayList<Cuisine>>() {}.type) }

    fun fromTipsConfig(tipsConfig: TipsConfig): String = gson.toJson(tipsConfig)

    /**
     * A null column reads back as TipsConfig.EMPTY, so callers never get null.
     */
    fun toTipsConfig(json: String?): TipsConfig =
        json?.let { gson.fromJson(it, TipsConfig::class.java) } ?: TipsConfig.EMPTY
}
