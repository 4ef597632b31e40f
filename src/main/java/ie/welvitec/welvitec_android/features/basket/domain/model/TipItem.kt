package ie.welvitec.welvitec_android.features.basket.domain.model

/** One choice of the basket's tip row (a preset percentage or the custom amount). */
abstract class TipItem(open val id: Int, open val isSelected: Boolean)
