package ie.welvitec.welvitec_android.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupLocationOptionDTO

/**
 * Texts of the table-service selector for the restaurant's table service category (RestaurantKt.tableServiceCategory:
 * 0 Generic, 1 Villa, 2 House, 3 Room, 4 Area, 5 Table, 6 Parking bay, 7 Gate), and the restaurant's pickup location
 * options (the tables/rooms/... it offers), kept as JSON in RestaurantKt.pickupLocationOptions.
 */
class TableServiceCategoryHelper(private val resourceProvider: ResourceProvider) {

    private fun categoryName(category: Int): String {
        val names = resourceProvider.provideStringArray(R.array.table_service_categories)
        // A category out of range, negative or past the array, falls back to the first name,
        // Generic.
        return names.getOrElse(category) { names[0] }
    }

    fun getDineInButtonName(category: Int): String =
        resourceProvider.provideString(R.string.select_table_service_category, categoryName(category))

    fun getDineInSelectedButtonName(category: Int, number: Int): String =
        resourceProvider.provideString(R.string.table_service_category_number, categoryName(category), number)

    fun getDialogEnterServiceName(category: Int): String =
        resourceProvider.provideString(R.string.enter_table_service_category_number, categoryName(category))

    fun getDialogAddTableButtonName(category: Int): String =
        resourceProvider.provideString(R.string.add_table_service_category, categoryName(category))

    fun getPickupLocationOptionFromJson(json: String?): List<PickupLocationOptionDTO> {
        // Null or empty JSON, malformed JSON and a JSON null all give an empty list.
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // The TypeToken keeps the element type, so Gson builds PickupLocationOptionDTO objects
            // rather than maps.
            Gson().fromJson<List<PickupLocationOptionDTO>>(json, object : TypeToken<List<PickupLocationOptionDTO>>() {}.type).orEmpty()
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }
}
