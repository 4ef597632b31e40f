package ie.welvitec.welvitec_android.features.basket.domain.model

/** A row of the fees part of an order (a plain fee, a formatted fee or a fee with its details). */
interface BaseFeeItem
