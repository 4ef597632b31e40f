package ie.welvitec.welvitec_android.features.dish.view.adapter.model

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption

data class SelectedItem(
        val optionIndex: Int?,
        val selectedElements: List<OptionElement>
) {

	/**
	 * Creates [SelectedItemOption] from [SelectedItem] (if there is a valid [optionIndex] inside provided collection of options)
	 *
	 * @param data Item options
	 */
	fun toBasketItem(data: List<ItemOption>): SelectedItemOption? {
		if (optionIndex == null) return null
		// An optionIndex equal to or beyond data.size yields null rather than indexing out of
		// range.
		if(data.size < optionIndex + 1 ) return null

		val option = SelectedItemOption(data[optionIndex])
		// Throws if any selected element has a null id; duplicate ids collapse into one entry of
		// the set.
		option.optionElementIds = selectedElements.mapTo(mutableSetOf()){it.id!!}

		return option
	}
}
