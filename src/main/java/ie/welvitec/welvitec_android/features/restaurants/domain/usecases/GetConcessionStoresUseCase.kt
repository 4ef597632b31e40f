/*
 * Runs GetMenuUseCase for one menu and returns just its concessionStores list, which may be null.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase

class GetConcessionStoresUseCase(
    private val getMenuUseCase: GetMenuUseCase
) {
    suspend operator fun invoke(
        menuId: String,
        menuUrl: String,
        versionGuid: String,
    ): List<ConcessionStore>? {
        // This use case is to fetch the concession stores meta-data only
        val menuWrapper = getMenuUseCase(
            organizationId = menuUrl,
            applicationGuid = versionGuid,
            restaurantId = menuId,
            menuVersionGuid = "",
            menuVersionNumber = null
        )

        return menuWrapper.concessionStores

    }
}
