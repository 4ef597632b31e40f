package ie.welvitec.welvitec_android.model.data_base

// Data class representing a cuisine.
data class Cuisine (
    val id: Long,
    val name: String
)
