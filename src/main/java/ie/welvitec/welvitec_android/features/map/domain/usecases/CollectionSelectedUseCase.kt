package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.util.EventTrackerUtils

/** Logs that the user chose collection. */
class CollectionSelectedUseCase {
    /**
     * Logs the event only and changes no state.
     */
    operator fun invoke() {
        EventTrackerUtils.logCollectionSelected()
    }
}
