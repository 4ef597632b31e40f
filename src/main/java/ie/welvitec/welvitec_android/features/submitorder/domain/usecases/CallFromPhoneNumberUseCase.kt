/*
 * Opens the phone dialer with the number prefilled as a tel: URI; ACTION_DIAL leaves placing the
 * call to the user.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import android.content.Context
import android.content.Intent
import android.net.Uri

class CallFromPhoneNumberUseCase(
    private val context: Context
) {

    operator fun invoke(phoneNumber: String) {
        // An empty number opens nothing.
        if (phoneNumber.isEmpty()) return

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(String.format(TELEPHONE_FORMAT, phoneNumber))
            // Lets a Context that is not an Activity start the dialer.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    companion object {
        const val TELEPHONE_FORMAT = "tel:%s"
    }
}
