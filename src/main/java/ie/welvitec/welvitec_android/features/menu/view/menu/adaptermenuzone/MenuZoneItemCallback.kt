package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenuzone

/** A tap on a menu zone (concession store) of the list. */
fun interface MenuZoneItemCallback {
    /**
     * Receives the store's id, not the row's position.
     */
    fun onMenuZoneClicked(menuZoneId: String)
}
