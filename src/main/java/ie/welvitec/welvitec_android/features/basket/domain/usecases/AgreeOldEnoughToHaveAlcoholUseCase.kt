/*
 * Sends the alcohol age confirmation and turns an unsuccessful server response into an error.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.model.WelviTecServerException
import io.reactivex.Single

/** Tells the server the user confirmed being old enough to order alcohol. */
class AgreeOldEnoughToHaveAlcoholUseCase(private val accountRestService: AccountRestServiceRx) {

    /**
     * Only the first emission is used, and a stream that ends empty fails instead. A failed
     * response throws WelviTecServerException inside map, so the Single errors with it.
     */
    operator fun invoke(): Single<Unit> =
        accountRestService.agreeOldEnoughToHaveAlcohol().firstOrError().map { response ->
            if (!response.isSuccess) {
                throw WelviTecServerException(response.code, response.userMessage, response.developerMessage)
            }
        }
}
