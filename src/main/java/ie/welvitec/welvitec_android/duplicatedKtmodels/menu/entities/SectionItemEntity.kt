/*
 * Holds one menu section item as a mutable data class with no logic of its own; most fields are
 * nullable.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

/**
 * Only available has a default, true, so callers must pass every other field.
 */
data class SectionItemEntity(
    var sectionId: Long?,
    var name : String?,
    var description: String?,
    var price: Double?,
    var displayOrder: Int?,
    var deleted: Boolean,
    var alcohol: Boolean,
    var available: Boolean = true,
    var ratio: Double?,
    var imageUrl: String?,
    var priceCanIncrease: Boolean,
    /**
     * Tax value of this particular item
     */
    var taxValue: Double?,
    var cellLayoutType: Int?,
    var actualPrice: Double?,
    var menuSectionId: Long?,
)
