/*
 * Groups an Int title, a description string and an Int icon for one order-info entry.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

data class OrderInfoItemData(
    val title: Int,
    val description: String,
    val icon: Int
)
