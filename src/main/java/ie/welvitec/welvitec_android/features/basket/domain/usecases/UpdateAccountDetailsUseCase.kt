/*
 * Reloads the account details from the server and maps the reply to one of four statuses for the
 * caller. A successful reply is stored in the app settings and saved, and the status says whether
 * it carried an email. A reply marked unsuccessful stores nothing, and an error in the stream
 * becomes FetchUserDetailsError instead of reaching the subscriber.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.Observable

/** Fetches the user's account details again and keeps them in the settings (e.g. after the alcohol age confirmation). */
class UpdateAccountDetailsUseCase(
    private val accountRestService: AccountRestServiceRx,
    private val appSettings: AppSettings
) {

    operator fun invoke(): Observable<UpdateProfileStatus> =
        accountRestService.getAccountDetails()
            .map<UpdateProfileStatus> { response ->
                when {
                    !response.isSuccess -> UpdateProfileStatus.UpdateUserDetailsError
                    // An empty or null email still counts as a fetched profile: it is saved first,
                    // and only the returned status differs.
                    response.data.emailAddress.isNullOrEmpty() -> {
                        appSettings.userAccountDetails = response.data
                        appSettings.save()
                        UpdateProfileStatus.EmailNotAttained
                    }
                    else -> {
                        appSettings.userAccountDetails = response.data
                        appSettings.save()
                        UpdateProfileStatus.UpdateUserDetailsSuccess
                    }
                }
            }
            .onErrorReturnItem(UpdateProfileStatus.FetchUserDetailsError)

    sealed class UpdateProfileStatus {
        object UpdateUserDetailsSuccess : UpdateProfileStatus()
        object UpdateUserDetailsError : UpdateProfileStatus()
        object FetchUserDetailsError : UpdateProfileStatus()
        object EmailNotAttained : UpdateProfileStatus()
    }
}
