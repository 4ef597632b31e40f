package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

/** Sends the user's rating of the app (1 to 5 stars). */
class RateAppUseCase(private val orderRestService: OrderRestServiceRx) {

    /**
     * The rating is passed on as given, with no range check here.
     */
    operator fun invoke(rating: Int): Single<ResponseServerModel<Any>> = orderRestService.rateApp(rating)
}
