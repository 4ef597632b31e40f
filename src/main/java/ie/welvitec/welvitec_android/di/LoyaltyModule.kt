package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Loyalty details screen (LoyaltyMapper, GetLoyaltyUseCase, IsLoyaltyEnabledUseCase are in submitModule). */
val loyaltyModule = module {
    // Callers pass the loyalty as the first parametersOf value. It may be null, but a value must
    // still be supplied at that position.
    viewModel { (loyalty: Loyalty?) -> LoyaltyDetailsViewModel(loyalty) }
}
