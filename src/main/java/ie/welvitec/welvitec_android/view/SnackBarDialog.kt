package ie.welvitec.welvitec_android.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ie.welvitec.welvitec_android.databinding.SnackbarBinding

/**
 * The in-app message bar (layout `snackbar`: a label and a button) shown at the bottom of the activity's root layout.
 */
class SnackBarDialog {

    private var binding: SnackbarBinding? = null

    /** Adds the (hidden) bar to the bottom of [rootLayout]. */
    fun bind(rootLayout: ViewGroup, activity: Activity) {
        val snackbar = SnackbarBinding.inflate(activity.layoutInflater, rootLayout, false)
        val params = snackbar.root.layoutParams
        // The params match the parent's type: pinned to the bottom in a ConstraintLayout, bottom
        // gravity in a FrameLayout, and the inflated params otherwise.
        snackbar.root.layoutParams = when (rootLayout) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            is FrameLayout -> FrameLayout.LayoutParams(params.width, params.height, Gravity.BOTTOM)
            else -> params
        }
        snackbar.root.visibility = View.GONE
        rootLayout.addView(snackbar.root)
        binding = snackbar
    }

    /** Shows [message]; the button hides the bar and runs [onButtonClick]. */
    fun show(message: String, onButtonClick: (() -> Unit)? = null) {
        // Does nothing before bind.
        val snackbar = binding ?: return
        snackbar.label.text = message
        // The bar is hidden before the callback runs, so the callback may show a new message.
        snackbar.button.setOnClickListener {
            dismiss()
            onButtonClick?.invoke()
        }
        // Raises the bar above views added to the root after bind.
        snackbar.root.bringToFront()
        snackbar.root.visibility = View.VISIBLE
    }

    fun dismiss() {
        binding?.root?.visibility = View.GONE
    }
}
