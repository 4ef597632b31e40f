package ie.welvitec.welvitec_android.features.wallet.domain

import com.google.gson.Gson
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Keeps the card account just added so checkout uses it (until the order it paid is placed). */
class SaveCardLocallyUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {

    /**
     * Stored as JSON by the given Gson, so reading it back needs a Gson with matching settings.
     */
    operator fun invoke(account: PaymentAccountServerModel, gson: Gson) {
        sharedPreferenceManager.saveLocallySavedCard(gson.toJson(account))
    }
}
