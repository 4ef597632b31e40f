/*
 * Extension shorthands that set a view's visibility to visible, invisible or gone.
 */
package ie.welvitec.welvitec_android.common.extensions

import android.view.View

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}
