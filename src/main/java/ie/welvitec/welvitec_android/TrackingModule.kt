package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.data.analytics.usecases.GetIsPerformanceDataSavedUseCase
import org.koin.dsl.module

// Amplitude analytics and every tracking event (registered by DITrackingEventsClosure).
val trackingModule = module {
    single { GetIsPerformanceDataSavedUseCase(get()) }
    single { WelvitecAmplitude(get()) }
    DITrackingEventsClosure(this)
}
