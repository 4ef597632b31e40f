/*
 * Top-level wrappers that call the View extensions for callers passing the view.
 */
package ie.welvitec.welvitec_android.common.extensions

import android.view.View

fun setVisible(view: View) = view.setVisible()

fun setInvisible(view: View) = view.setInvisible()
