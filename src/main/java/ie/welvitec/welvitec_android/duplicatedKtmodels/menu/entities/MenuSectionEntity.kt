/*
 * Holds one menu section's fields and turns its availabileTimes JSON text into BusinessHours
 * records on every read. availableTimesParsed walks the array and reads DayOfWeek plus four
 * optional times through getTime. getTime accepts either a colon-separated string or an
 * Hours/Minutes/Seconds object. The result is not cached, so each access parses the string again.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class MenuSectionEntity(var menuSectionId: Long?,
                        var name: String?,
                        var description: String?,
                        var displayOrder: Int?,
                        var deleted: Boolean,
                        var available: Boolean,
                        var hiddenFromUsers: Boolean,
                        var availabilityMode: Int? = 0,
                        // Individual business hours (for each day) as json array
                        var availabileTimes: String?,
                        var concessionStoreId: String?,
                        var menuId: Long?
) {
    /**
     * Values are stored as parsed, with no range checks on hour, minute or second.
     */
    data class Time(val hour: Int, val min: Int, val sec: Int)
    data class BusinessHours(val dayOfWeek: Int, val startTime: Time?, val period: Time?, val earlyStartTime: Time?, val earlyPeriod: Time?)

    /**
     * A null availabileTimes gives an empty list; any JSON error, including a badly formed time
     * value, ends as a RuntimeException.
     */
    val availableTimesParsed: List<BusinessHours> get() {
        try {
            val jsonArray = JSONArray(availabileTimes ?: "[]")
            val bhList = ArrayList<BusinessHours>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val jsonBH = jsonArray.getJSONObject(i)
                // DayOfWeek is required, and getInt throws JSONException when it is absent.
                val dayOfWeek = jsonBH.getInt("DayOfWeek")
                val startTimeBH = getTime(jsonBH, "StartTime")
                val periodBH = getTime(jsonBH, "Period")
                val earlyStartTimeBH = getTime(jsonBH, "StartTimeEarly")
                val earlyPeriodBH = getTime(jsonBH, "PeriodEarly")
                val bh = BusinessHours(dayOfWeek, startTimeBH, periodBH, earlyStartTimeBH, earlyPeriodBH)
                bhList += bh
            }
            return bhList
        }
        catch (e: JSONException) {
            throw RuntimeException("Invalid AvailableTimes json")
        }
    }

    // Accepts either an "HH:mm:ss" string or an object with Hours/Minutes/Seconds
    private fun getTime(jsonBH: JSONObject, key: String): Time? {
        var time: Time? = null
        // A missing or JSON-null key yields null rather than an error.
        if (jsonBH.has(key) && !jsonBH.isNull(key)) {
            var timeAsStr: String? = null
            val o: Any = jsonBH.get(key)
            if (o is String)
                timeAsStr = o
            if (timeAsStr != null) {
                try {
                    // For example, "08:30:00" gives Time(8, 30, 0), while "08:30" fails at
                    // splitted[2] and falls through to the object branch.
                    val splitted: Array<String> = timeAsStr.split(Regex(":")).toTypedArray()
                    time = Time(splitted[0].toInt(), splitted[1].toInt(), splitted[2].toInt())
                    return time
                }
                catch (ignored: Exception) {
                }
            }
            // This is reached when the value is not a string or the string did not parse; a
            // non-object value makes getJSONObject throw, which availableTimesParsed converts.
            val jsonStartTime = jsonBH.getJSONObject(key)
            time = Time(
                jsonStartTime.getInt("Hours"),
                jsonStartTime.getInt("Minutes"),
                jsonStartTime.getInt("Seconds"))
            return time
        }
        return time
    }
}
