/*
 * Holds an applied code's Name, Description, Amount and TaxAmount as Gson maps them from JSON;
 * only Description may be null.
 */
package ie.welvitec.welvitec_android.data.dto.voucher

import com.google.gson.annotations.SerializedName

data class ApplyCodeToOrderDto(
    @SerializedName("Name") var name: String,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("Amount") var amount: Double,
    @SerializedName("TaxAmount") var taxAmount: Double
)
