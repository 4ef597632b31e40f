/*
 * Runs a minus/plus quantity control whose displayed text is the only store of the count. Each
 * accepted click rewrites the text, recolors the minus icon and passes the new value to the
 * callback.
 */
package ie.welvitec.welvitec_android.common.ui

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.MenuItemQuantityViewBinding

class QuantityCounter {

    private lateinit var binding: MenuItemQuantityViewBinding
    private lateinit var callback: (Int) -> Unit

    /**
     * bind must run before counter is read or set, since both lateinit fields are used there.
     */
    fun bind(_binding: MenuItemQuantityViewBinding?, _callback: (Int) -> Unit) {
        binding = _binding!!
        callback = _callback

        binding.decreaseQuantityIcon.setOnClickListener {
            counter -= 1
        }
        binding.increaseQuantityIcon.setOnClickListener {
            counter += 1
        }
        updateButtonColor(counter)
    }

    // Always read from the displayed quantity text
    var counter: Int
        get() = count()
        set(value) {
            // Values of zero or less are ignored, so pressing minus at 1 changes nothing and fires
            // no callback.
            if (value > 0) {
                binding.quantity.text = value.toString()
                updateButtonColor(value)
                callback.invoke(value)
            }
        }

    private fun updateButtonColor(count: Int) {
        val colorId = when {
            // Minus looks active only above 1, the lowest value the setter accepts.
            count > 1 -> R.color.text // Active button color
            else -> R.color.text_disabled // Disabled button color
        }
        binding.decreaseQuantityIcon.setColorFilter(binding.root.context.getColor(colorId))
    }

    /**
     * Text that is not a plain String or not a number reads as 0.
     */
    private fun count() = try { (binding.quantity.text as String).toInt() } catch (e: Exception) { 0 }
}
