/*
 * Reports a selected menu item to analytics, with flags for whether it has a description, an image
 * and options, plus its name, price and id.
 */
package ie.welvitec.welvitec_android.features.menu.domain.analytics

import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class MenuItemSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(sectionItem: SectionItem) {
        // A missing name is sent as an empty string and a missing price as 0.0. The id is sent as
        // text.
        amplitude.trackMenuItemSelected(
            !sectionItem.description.isNullOrEmpty(),
            !sectionItem.imageUrl.isNullOrEmpty(),
            !sectionItem.itemOptions.isNullOrEmpty(),
            sectionItem.name.orEmpty(),
            sectionItem.price ?: 0.0,
            sectionItem.id.toString()
        )
    }
}
