/*
 * Reports a deselected option to analytics with its price, name and option id, and whether it
 * leads to a further option or has an image.
 */
package ie.welvitec.welvitec_android.features.menu.domain.analytics

import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class ModifierDeselectedTrackingEvent(
    private val amplitude: WelvitecAmplitude) {

    /**
     * This invoke is not an operator, so callers must write .invoke(...).
     */
    fun invoke(optionElement: OptionElement) {
        amplitude.trackModifierDeselected(
            optionElement.price.toDouble(),
            optionElement.name,
            optionElement.itemOptionId.toString(),
            optionElement.nextOption != null,
            !optionElement.imageurl.isNullOrEmpty(),
            false
        )
    }
}
