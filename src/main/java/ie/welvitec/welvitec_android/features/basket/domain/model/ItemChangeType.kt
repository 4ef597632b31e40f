package ie.welvitec.welvitec_android.features.basket.domain.model

/**
 * What changed in the menu for an item (or one of its options) that is already in the basket
 */
enum class ItemChangeType {
    /**
     * The basket item still matches the current menu.
     */
    NONE,
    NAME,
    PRICE,
    ITEM_AVAILABILITY,
    ITEM_OPTION_AVAILABILITY,
    OPTION_ELEMENT_AVAILABILITY_REQUIRED
}
