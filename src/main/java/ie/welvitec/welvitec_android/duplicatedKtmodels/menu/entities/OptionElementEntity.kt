package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

data class OptionElementEntity(
    var optionElementId: Long?,
    var name: String?,
    var price: Double?,
    var depositReturnFee: Double?,
    var available: Boolean,
    var displayOrder: Int,
    var deleted: Boolean,
    var ratio: Double,
    var imageurl: String?,
    /**
     * Overriding next option of this element, null when none is set
     */
    var nextOption: Long?,
    /**
     * Tax value of this particular item
     */
    var taxValue: Double,
    var cellLayoutType: Int,
    var itemOptionId: Long,
) {

    fun hasSpecificNextOptionSet() = nextOption != null

    /**
     * Null or empty names are invalid; a whitespace-only name still passes.
     */
    fun isValid() = !name.isNullOrEmpty()

    /**
     * A deleted element is never available, whatever its available flag says.
     */
    fun isAvailable() = !deleted && available
}
