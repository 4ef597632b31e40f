/*
 * Display data for one order status: texts, image, progress, background colour and an error flag.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class OrderStatus(
    val statusName: String?,
    val description: String?,
    val imageUrl: String?,
    val progress: ProgressBarInfo?,
    val timeDescription: String?,
    val imageBackgroundColor: Int,
    val isError: Boolean
)
