/*
 * Both constructors run init. It installs a factory that makes the full-size image views the
 * switcher alternates between, centred and only ever scaled down, and loads the platform fade-in
 * and fade-out animations.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView

/**
 * Image of the current order status; cross-fades when the status image changes.
 */
class OrderStatusImagesViewSwitcher : ImageSwitcher {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The switcher takes its two child views from this factory, so the factory must be set
        // before any image is shown.
        setFactory {
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }
}
