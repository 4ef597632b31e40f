/*
 * Results of a profile refresh: the account, which may be null, as when no session cookie exists,
 * with the app config, or else the failure; neither is replayed.
 */
package ie.welvitec.welvitec_android.presentation.view

import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileDetailMvpView : BaseMvpVeiw {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onUpdateProfileSuccess(account: AccountDetailDTO?, appConfig: AppConfigDTO)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onUpdateProfileFailed(throwable: Throwable)
}
