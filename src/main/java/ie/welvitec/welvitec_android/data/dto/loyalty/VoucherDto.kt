/*
 * Voucher attached to a loyalty campaign, holding an auto-apply flag, a code, and start and expiry
 * dates.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Both dates are plain strings, and no date format is enforced or parsed here.
 */
data class VoucherDto(
    @SerializedName("AutoApplies")
    val autoApplies: Boolean,
    @SerializedName("Code")
    val code: String,
    @SerializedName("ExpireDate")
    val expireDate: String,
    @SerializedName("StartDate")
    val startDate: String
)
