package ie.welvitec.welvitec_android

import android.widget.ImageView

/**
 * Navigation of an activity that also has the side drawer menu ([ie.welvitec.welvitec_android.view.DrawerMenu]).
 */
interface DrawerNavigationHandler : NavigationHandler {

    /**
     * The toolbar button that opens the side drawer.
     */
    val menuButton: ImageView

    /**
     * Paired with closeDrawer; the implementing activity's menu button toggles between the two.
     */
    fun openDrawer()

    fun closeDrawer()
}
