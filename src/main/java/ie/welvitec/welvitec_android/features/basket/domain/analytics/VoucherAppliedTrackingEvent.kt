/*
 * Tracks an applied voucher; a null voucher type is sent as an empty string, and the other values
 * are sent unchanged.
 */
package ie.welvitec.welvitec_android.features.basket.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class VoucherAppliedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(voucherAmount: Double, voucherType: String?, voucherUsed: String) {
        amplitude.trackVoucherApplied(voucherAmount, voucherType.orEmpty(), voucherUsed)
    }
}
