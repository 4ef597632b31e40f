package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.Menu

class GetMenuUseCase(
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase
) {

    /**
     * The whole menu: the stored one when it is the version the server names, else downloaded and stored first.
     * The caller (GetConcessionStoresUseCase) passes the menu URL as organizationId, the server's version guid as
     * applicationGuid and the menu id as restaurantId; menuVersionGuid/menuVersionNumber are not used here.
     */
    suspend operator fun invoke(
        organizationId: String,
        applicationGuid: String,
        restaurantId: String,
        menuVersionGuid: String,
        menuVersionNumber: Int?
    ): Menu {
        // The menu is downloaded only when the versions differ. Either way, the menu returned is
        // the one read back from local storage.
        if (!getIsSameVersionGuidUseCase(applicationGuid, restaurantId)) {
            // If the download or save throws, the exception propagates and the local read below
            // never runs.
            getRemoteMenuUseCase(organizationId)
        }
        return getLocalMenuUseCase(restaurantId, "", null)
    }
}
