package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.data.api.RestaurantRestService
import ie.welvitec.welvitec_android.util.MenuHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRemoteMenuUseCase(
    private val restaurantRestService: RestaurantRestService,
    private val dispatcher: CoroutineDispatcher
) {

    /** Downloads the menu from the restaurant's menu URL and stores it, for GetLocalMenuUseCase to read. */
    suspend operator fun invoke(menuUrl: String) {
        val menu = restaurantRestService.getMenu(menuUrl)
        // Only the save runs on the injected dispatcher; the fetch above runs in the caller's
        // context.
        withContext(dispatcher) {
            MenuHelper.saveServerMenu(menu)
        }
    }
}
