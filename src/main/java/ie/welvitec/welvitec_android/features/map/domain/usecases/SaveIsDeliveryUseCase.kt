package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.util.PrefUtilsWrapper

/** Remembers whether the order is a delivery or a collection. */
class SaveIsDeliveryUseCase(private val prefUtilsWrapper: PrefUtilsWrapper) {
    /**
     * True means delivery and false means collection. It is kept in preferences for later screens.
     */
    operator fun invoke(isDelivery: Boolean) {
        prefUtilsWrapper.saveIsDelivery(isDelivery)
    }
}
