/*
 * Describes one loyalty campaign as Gson reads it: an id, type and description, plus an optional
 * voucher, an optional list of conditions and an optional list of rewards.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The voucher and both lists are nullable, so code using a campaign must handle any of them being
 * absent.
 */
data class LoyaltyDto(
    @SerializedName("CampaignId")
    val campaignId: Long,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Voucher")
    val voucher: VoucherDto?,
    @SerializedName("Description")
    val description: String,
    @SerializedName("RequiredConditions")
    val requiredConditions: List<LoyaltyRequiredConditionsDto>?,
    @SerializedName("Rewards")
    val rewards: List<RewardDto>?
)
