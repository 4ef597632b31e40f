/*
 * Holds what the expanded bottom menu shows: count, sum text, button label and state, rows, and an
 * optional deposit fee.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

data class BottomExpandedMenuState(
    val count: Int,
    val sum: String,
    val buttonLabel: String,
    val isButtonEnabled: Boolean,
    val shouldAnimateBasketIcon: Boolean,
    val items: List<BottomExpandedMenuListItem>,
    val depositReturnFee: String? = null
)
