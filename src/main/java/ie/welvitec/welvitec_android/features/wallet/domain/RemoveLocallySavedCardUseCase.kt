package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Forgets the card kept by SaveCardLocallyUseCase once an order was placed with it. */
class RemoveLocallySavedCardUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {

    /**
     * Only the device copy is removed. The server's payment account stays.
     */
    operator fun invoke() {
        sharedPreferenceManager.removeLocallySavedCard()
    }
}
