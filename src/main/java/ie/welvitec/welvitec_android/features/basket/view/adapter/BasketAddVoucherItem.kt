package ie.welvitec.welvitec_android.features.basket.view.adapter

/** The "add a voucher" button row, shown while the restaurant takes vouchers and none is applied. */
object BasketAddVoucherItem : BasketListItem(3)
