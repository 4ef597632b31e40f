/*
 * Renders the contact form and passes it to ContactUsViewModel. initActions fills the e-mail field
 * once, sends the text of both fields on each tap, and mirrors three LiveData streams from the
 * view model. While isSending is true, the progress view shows and the send button is disabled. A
 * messageSent event shows a confirmation whose button returns to the previous screen, and an error
 * event shows its own text.
 */
package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.contact.view.ContactUsViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.android.ext.android.inject

/** The contact-us e-mail form: the user's e-mail (pre-filled from the account) and the message, sent to the server. */
class ContactUsFragment : BaseFragment() {

    private val viewModel: ContactUsViewModel by inject()

    override fun getLayoutResourceId(): Int = R.layout.fragment_contact_us

    override fun setToolbarTitle() {
        super.setToolbarTitle()
        mToolbar.setTitle(R.string.Contact)
    }

    override fun initActions(savedInstanceState: Bundle?) {
        super.initActions(savedInstanceState)
        val root = requireView()
        val email = root.findViewById<EditText>(R.id.contactEmail)
        val message = root.findViewById<EditText>(R.id.contactMessage)
        val send = root.findViewById<View>(R.id.sendMessage)
        val progress = root.findViewById<View>(R.id.contactProgress)
        // This runs only on a fresh start, so a restored instance keeps what the user typed. If
        // there are no account details or no address, the field is set to empty.
        if (savedInstanceState == null) {
            email.setText(AppSettings.getInstance().userAccountDetails?.emailAddress.orEmpty())
        }
        send.setOnClickListener {
            hideKeyBoard()
            viewModel.sendMessage(email.text.toString(), message.text.toString())
        }
        // These observers use viewLifecycleOwner, so they stop with the view and are registered
        // again with each new view.
        viewModel.isSending.observe(viewLifecycleOwner) { sending ->
            progress.isVisible = sending
            send.isEnabled = !sending
        }
        // The confirmation appears only when consume() returns a value. The dialog is shown with
        // false and the error below with true, and that flag is the only difference between the
        // two calls.
        viewModel.messageSent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { showUserMessage(getString(R.string.contact_message_sent), { _, _ -> goBack() }, false) }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { showUserMessage(it, null, true) }
        }
    }
}
