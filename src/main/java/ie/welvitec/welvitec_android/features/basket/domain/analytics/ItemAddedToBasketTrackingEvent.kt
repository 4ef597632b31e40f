/*
 * Reports an item added to the basket, using the section item of the selected item.
 */
package ie.welvitec.welvitec_android.features.basket.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

class ItemAddedToBasketTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(addedFrom: String, selectedSectionItem: SelectedSectionItem) {
        val sectionItem = selectedSectionItem.sectionItem
        // The quantity is always 1.0; a null name is sent as an empty string, a null price as 0.0,
        // and the id is sent as text.
        amplitude.trackItemAddedToBasket(
            addedFrom,
            1.0,
            sectionItem.name.orEmpty(),
            sectionItem.price ?: 0.0,
            sectionItem.id.toString()
        )
    }
}
