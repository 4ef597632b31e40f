/*
 * Asks the user for an email address in a MaterialDialog that is tied to a lifecycle. The
 * constructor registers the popup as a lifecycle observer. Callers then chain create, which builds
 * the dialog and wires its buttons, and then show. Submit checks the address locally, then
 * observes the presenter's LiveData result: success disables submit, shows a toast and dismisses
 * the dialog, while failure shows the error message. ON_STOP unregisters the observer and
 * dismisses the dialog, so it does not come back after a restart.
 */
package ie.welvitec.welvitec_android.fragment.profile

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.Status
import ie.welvitec.welvitec_android.presentation.ProfileDetailPresenter
import java.lang.ref.WeakReference

/**
 * Context and lifecycle are held weakly; once either is cleared, create builds nothing, or show
 * does nothing.
 */
class SpecialOffersPopUp(val context: WeakReference<Context>, val lifeCycle: WeakReference<Lifecycle>) : LifecycleObserver {
    private var materialDialog: MaterialDialog? = null

    init {
        // Registering here means the ON_STOP cleanup runs even if show is never called.
        addObserver()
    }

    fun create(requestMode: Int, presenter: ProfileDetailPresenter): SpecialOffersPopUp {
        // If the context is gone, materialDialog stays null and a later show does nothing.
        context.get()?.let {
            materialDialog = MaterialDialog.Builder(it)
                    .customView(R.layout.dialog_request_email_view, false)
                    .cancelable(false)
                    .build()
            val customView = materialDialog?.customView
            val noThanksButton = customView?.findViewById<Button>(R.id.noThanksButton)
            val emailEditText = customView?.findViewById<EditText>(R.id.editTextEmail)
            val submitButton = customView?.findViewById<Button>(R.id.submitButton)
            val progressBar = customView?.findViewById<ProgressBar>(R.id.progress)
            val errorMessage = customView?.findViewById<TextView>(R.id.errorMessage)
            setUpNoThanksButton(requestMode, noThanksButton)
            setUpSubmitButton(submitButton, emailEditText, progressBar, errorMessage, presenter)

        }
        return this
    }

    private fun setUpSubmitButton(submitButton: Button?, emailEditText: EditText?, progressBar: ProgressBar?, errorMessage: TextView?, presenter: ProfileDetailPresenter) {
        submitButton?.setOnClickListener {
            // A null edit text gives the string "null", which fails the email pattern and shows
            // the invalid-address error.
            val emailAddress = emailEditText?.text.toString()
            if (emailAddress.isEmailValid()) {
                progressBar?.visibility = View.VISIBLE
                // Hiding submit while the request runs prevents a second submission before a
                // result arrives.
                submitButton.visibility = View.INVISIBLE
                errorMessage?.visibility = View.GONE
                postEmailAddressApiCall(presenter, emailAddress, submitButton, progressBar, emailEditText, errorMessage)
            } else {
                errorMessage?.visibility = View.VISIBLE
                errorMessage?.text = context.get()?.getString(R.string.Invalid_email_address)
            }
        }
    }

    private fun postEmailAddressApiCall(presenter: ProfileDetailPresenter, emailAddress: String, submitButton: Button, progressBar: ProgressBar?, emailEditText: EditText?, errorMessage: TextView?) {
        // The observer is bound to the context's activity lifecycle; this requires the context to
        // still be an AppCompatActivity, or the cast throws.
        presenter.submitEmailAddress(emailAddress).observe(context.get() as AppCompatActivity,
                Observer { resource ->
                    submitButton.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                    if (resource.status == Status.SUCCESS) {
                        submitButton.isEnabled = false
                        emailEditText?.text?.clear()
                        errorMessage?.visibility = View.GONE
                        Toast.makeText(context.get() as AppCompatActivity, (context.get() as AppCompatActivity).getString(R.string.your_email_has_been_submitted), Toast.LENGTH_LONG).show()
                        makePopUpDismiss()

                    } else {
                        submitButton.isEnabled = true
                        errorMessage?.visibility = View.VISIBLE
                        // A result with no message leaves whatever error text was shown before.
                        resource.message?.let { errorMessage?.text = it }
                    }
                })
    }

    private fun String?.isEmailValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    private fun setUpNoThanksButton(requestMode: Int, noThanksButton: Button?) {
        // Request mode 2 offers no way to decline
        if (requestMode == 2) {
            noThanksButton?.visibility = View.GONE
        } else {
            // Any mode other than 2, e.g. 0 or 1, shows the decline button.
            noThanksButton?.visibility = View.VISIBLE
            noThanksButton?.setOnClickListener {
                makePopUpDismiss()
            }
        }
    }

    private fun addObserver() {
        lifeCycle.get()?.addObserver(this)
    }

    private fun removeObserver() {
        lifeCycle.get()?.removeObserver(this)
    }

    private fun makePopUpDismiss() {
        // After dismissal the dialog reference is dropped, so a later show does nothing until
        // create runs again.
        if (materialDialog?.isShowing == true) {
            materialDialog?.dismiss()
        }
        materialDialog = null
    }

    fun show(): SpecialOffersPopUp {
        // The dialog is shown only in STARTED or RESUMED. Otherwise the call is skipped, not
        // deferred.
        if (context.get() != null && lifeCycle.get()?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true)
            materialDialog?.show()
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // Removing the observer first means a later stop of the same lifecycle does not call back
        // into this popup.
        removeObserver()
        makePopUpDismiss()
    }
}
