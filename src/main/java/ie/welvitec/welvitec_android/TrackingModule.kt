package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import org.koin.dsl.module

// Every tracking event (registered by DITrackingEventsClosure); WelvitecAmplitude is in appModule.
val trackingModule = module {
    // The module's DSL receiver is passed on, so the definitions land in trackingModule itself.
    DITrackingEventsClosure(this)
}
