package ie.welvitec.welvitec_android.features.basket.domain.model

/**
 * Its only field is a price held as a String, so equality compares text.
 */
data class TotalItem(val price: String)
