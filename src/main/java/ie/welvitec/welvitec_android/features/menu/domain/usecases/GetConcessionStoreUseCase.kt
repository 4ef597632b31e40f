package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * Returns the first store whose id equals the given one; later stores with the same id are
 * ignored.
 */
class GetConcessionStoreUseCase {

    /** The store with this id among the menu's concession stores, or null. */
    operator fun invoke(concessionStores: List<ConcessionStore>, concessionStoreId: String?): ConcessionStore? =
        concessionStores.find { it.id == concessionStoreId }
}
