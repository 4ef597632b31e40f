/*
 * Turns a campaign DTO into the banner model. It reads only the first required condition and the
 * first reward, and it parses the voucher expiry as UTC.
 */
package ie.welvitec.welvitec_android.features.loyalty.domain.mapper

import ie.welvitec.welvitec_android.data.dto.loyalty.LoyaltyDto
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A stamp-card campaign as the banner shows it: stamps so far of those needed, and the voucher once it is earned. */
class LoyaltyMapper {

    fun map(input: LoyaltyDto): Loyalty {
        // Only the first condition counts; with none, both step fields are null and completion
        // depends on the voucher alone.
        val condition = input.requiredConditions?.firstOrNull()
        val voucher = input.voucher
        return Loyalty(
            title = input.rewards?.firstOrNull()?.description ?: input.description,
            actualStep = condition?.currentValue,
            totalSteps = condition?.requiredValue,
            isCompleted = voucher != null || (condition != null && condition.currentValue >= condition.requiredValue),
            voucherCode = voucher?.code,
            validUntil = voucher?.expireDate?.let { parseDate(it) },
            description = input.description,
            isApplyVoucherVisible = voucher != null && !voucher.autoApplies
        )
    }

    /**
     * An expiry that does not match the pattern gives a null validUntil and does not fail the
     * mapping.
     */
    private fun parseDate(date: String) = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
    } catch (e: java.text.ParseException) {
        null
    }
}
