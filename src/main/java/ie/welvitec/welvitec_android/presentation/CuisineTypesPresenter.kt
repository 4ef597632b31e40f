/*
 * Loads cuisine types through the injected SharingRestServiceRx and hands them to the view as
 * CuisineType models.
 */
package ie.welvitec.welvitec_android.presentation

import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView
import moxy.InjectViewState
import org.koin.core.component.inject
import timber.log.Timber

/** Loads the white label's cuisine types (the restaurant list filter). */
@InjectViewState
class CuisineTypesPresenter : BasePresenter<CuisineTypesMvpView>() {

    private val sharingRestService: SharingRestServiceRx by inject()

    /**
     * Keeps only each item's id and name; errors other than an unauthorized session are just
     * logged, so the view gets no callback on failure.
     */
    fun loadCuisineTypes() {
        sharingRestService.getCuisineTypes().execute(
            { response ->
                viewState.onLoadCuisineTypes(response.data.map { CuisineType(cuisineId = it.cuisineId, cuisineName = it.cuisineName) })
            },
            { error -> if (!isUnauthorized(error)) Timber.e(error, "Cuisine types not loaded") }
        )
    }
}
