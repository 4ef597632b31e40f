package ie.welvitec.welvitec_android.dish

import ie.welvitec.welvitec_android.adapter.DishComponentsAdapter
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of a dish's option sets as DishComponentsAdapter applies them while the user checks elements. */
@RunWith(RobolectricTestRunner::class)
class DishOptionRulesTest {

    private class Recorder : DishComponentsAdapter.Callback {
        var nextSteps = 0
        var tooMany = 0
        val deselected = mutableListOf<String>()
        override fun goNextDishFragment() { nextSteps++ }
        override fun onTooManyItemsCheckAttempt() { tooMany++ }
        override fun onItemDeselected(selectedElement: OptionElement) { deselected += selectedElement.name }
        override fun onItemSelected(selectedElement: OptionElement) {}
        override fun goBackDishFragment() {}
        override fun onSomethingChanged() {}
    }

    private fun element(id: Long, name: String, nextOption: Long? = null) =
        OptionElement(id, name, 1.0, null, true, id.toInt(), false, null, null, null, nextOption, null, null, null)

    private fun option(id: Long, min: Int, max: Int, vararg elements: OptionElement) =
        ItemOption(id, "Option $id", true, id.toInt(), min, max, false, 0.0, 1L).apply { setOptionElements(elements.toList()) }

    private val recorder = Recorder()

    /**
     * Every adapter in a test shares this recorder, so its counts add up across adapters.
     */
    private fun adapter(vararg options: ItemOption) = DishComponentsAdapter(null, recorder, options.toList(), "EUR", true)

    /**
     * This reads the newest entry of rawSelectedItems.
     */
    private fun DishComponentsAdapter.selected() = rawSelectedItems.last().selectedElements.map { it.name }

    @Test
    fun minAndMaxOfAnOptionSetDecideWhenNextAndAddToBasketAreOffered() {
        val sauces = option(1, 1, 2, element(11, "Ketchup"), element(12, "Mayo"), element(13, "Garlic"))
        val adapter = adapter(sauces, option(2, 0, 1, element(21, "Cola")))

        // nothing chosen in a set with a minimum of 1: neither "next" nor "add to basket"
        assertFalse(adapter.canWeShowNextPanel())
        assertFalse(adapter.isNeedShowBasket)

        // One sauce meets the minimum of 1 but not the maximum of 2: "next" is offered, but there
        // is no automatic step.
        adapter.onItemCheck(sauces.optionElements[0], true)
        assertTrue(adapter.canWeShowNextPanel())
        assertFalse(adapter.isNeedShowBasket)
        assertEquals(0, recorder.nextSteps)

        // the maximum reached: the next option set opens by itself
        adapter.onItemCheck(sauces.optionElements[1], true)
        assertEquals(1, recorder.nextSteps)

        // beyond the maximum: refused
        adapter.onItemCheck(sauces.optionElements[2], true)
        // The third check is refused, and the selection stays as it was.
        assertEquals(1, recorder.tooMany)
        assertEquals(listOf("Ketchup", "Mayo"), adapter.selected())
    }

    @Test
    fun aSingleChoiceSetSwapsItsElementAndTheLastSetAllowsAddingOnceItsMinimumIsMet() {
        val size = option(1, 1, 1, element(11, "Small"), element(12, "Large"))
        val adapter = adapter(size)

        // a required single choice has no "next" button (it moves on by itself)
        assertFalse(adapter.canWeShowNextPanel())
        assertFalse(adapter.isNeedShowBasket)

        adapter.onItemCheck(size.optionElements[0], true)
        // In a set with a maximum of 1, checking another element swaps it and reports the old one
        // as deselected.
        adapter.onItemCheck(size.optionElements[1], true)
        assertEquals(listOf("Large"), adapter.selected())
        assertEquals(listOf("Small"), recorder.deselected)
        // last set with its minimum met: add to basket, no further step
        assertTrue(adapter.isNeedShowBasket)
        assertEquals(0, recorder.nextSteps)

        // an optional last set allows adding to the basket with nothing chosen
        assertTrue(adapter(option(3, 0, 2, element(31, "Cheese"))).isNeedShowBasket)
    }

    @Test
    fun nextOptionOfTheChosenElementDecidesTheFollowingSet() {
        val base = option(1, 1, 1, element(11, "Pizza", nextOption = 3), element(12, "Side salad", nextOption = -1),
            element(13, "Burger"))
        // Option ids 1, 2 and 3 sit at indices 0, 1 and 2, so nextOption 3 points at index 2.
        val options = arrayOf(base, option(2, 0, 2, element(21, "Bacon")), option(3, 1, 1, element(31, "Thin crust")))

        // an element pointing at an option set jumps to it
        val pizza = adapter(*options)
        pizza.onItemCheck(base.optionElements[0], true)
        assertEquals(2, pizza.nextOptionIndex)
        assertEquals(1, recorder.nextSteps)

        // -1 ends the choices: straight to "add to basket"
        val salad = adapter(*options)
        salad.onItemCheck(base.optionElements[1], true)
        assertNull(salad.nextOptionIndex)
        assertFalse(salad.hasOptionsToChoose())
        assertTrue(salad.isNeedShowBasket)
        // The recorder is shared, so the count stays at 1: the salad made no step.
        assertEquals(1, recorder.nextSteps)

        // no next option: the following set of the list
        val burger = adapter(*options)
        burger.onItemCheck(base.optionElements[2], true)
        // Burger has no nextOption, so the set at index 1, right after the base, follows.
        assertEquals(1, burger.nextOptionIndex)
        // The burger's step brings the shared count to 2.
        assertEquals(2, recorder.nextSteps)
    }
}
