package ie.welvitec.welvitec_android.features.gdpr.view

import android.os.Bundle
import android.view.View
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.fragment.BaseFragment
import org.koin.android.ext.android.inject

/**
 * The Welvitec data-sharing notice. Mode 0: shown once at start when the account asks for it; it stays until
 * the user confirms, and the server is told it was read. Mode 1: opened from the drawer or a form, for information.
 */
class AboutMyDataFragment : BaseFragment() {

    private val viewModel: AboutMyDataViewModel by inject()

    /**
     * Without the argument, the screen falls back to information mode.
     */
    private val mode: Int get() = requireArguments().getInt(ARG_MODE, MODE_INFORMATION)

    override fun getLayoutResourceId(): Int = R.layout.fragment_about_my_data

    override fun setToolbarTitle() {
        super.setToolbarTitle()
        mToolbar.setTitle(R.string.about_my_data)
    }

    override fun initActions(savedInstanceState: Bundle?) {
        super.initActions(savedInstanceState)
        requireView().findViewById<View>(R.id.aboutMyDataOk).setOnClickListener {
            // Mandatory mode waits for the server before closing; information mode closes at once.
            if (mode == MODE_MANDATORY) viewModel.acknowledge() else onClose()
        }
        // Closes only on a true event, so a failed acknowledgement leaves the notice open;
        // consume() keeps a redelivered event from acting twice.
        viewModel.acknowledged.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) onClose()
        }
    }

    /**
     * False in mandatory mode, so the notice can only be closed through the confirm button.
     */
    override fun goingToClose(): Boolean = mode != MODE_MANDATORY

    companion object {
        private const val ARG_MODE = "about_my_data_mode"
        const val MODE_MANDATORY = 0
        const val MODE_INFORMATION = 1

        @JvmStatic
        @JvmOverloads
        fun newInstance(mode: Int = MODE_INFORMATION): BaseFragment =
            AboutMyDataFragment().apply { arguments = Bundle().apply { putInt(ARG_MODE, mode) } }
    }
}
