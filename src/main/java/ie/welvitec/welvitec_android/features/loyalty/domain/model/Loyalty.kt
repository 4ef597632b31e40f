/*
 * Holds one loyalty programme status (step progress, completion, an optional voucher and its
 * expiry) and flattens it into an Android Parcel so it can travel in a Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order. Each nullable step
 * count carries a leading flag int, so a null can be told apart from a real value.
 */
package ie.welvitec.welvitec_android.features.loyalty.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Loyalty(
    val title: String,
    val actualStep: Int?,
    val totalSteps: Int?,
    val isCompleted: Boolean,
    val voucherCode: String?,
    val validUntil: Date?,
    val description: String,
    val isApplyVoucherVisible: Boolean
) : Parcelable {

    /**
     * Reads each nullable Int as a flag and then reads the value only when the flag is not
     * NULL_PARCEL. A step of 3 arrives as 1 then 3, and a missing step arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if(parcel.readInt() == NULL_PARCEL) null else parcel.readInt(),
        if (parcel.readInt() == NULL_PARCEL) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        actualStep?.let {
            parcel.writeInt(NOT_NULL_PARCEL)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(NULL_PARCEL)
        }
        totalSteps?.let {
            parcel.writeInt(NOT_NULL_PARCEL)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(NULL_PARCEL)
        }
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(voucherCode)
        parcel.writeSerializable(validUntil)
        parcel.writeString(description)
        parcel.writeInt(if (isApplyVoucherVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val NULL_PARCEL: Int = 0
        private const val NOT_NULL_PARCEL: Int = 1

        @JvmField
        val CREATOR: Parcelable.Creator<Loyalty> =
            object : Parcelable.Creator<Loyalty> {

                override fun createFromParcel(source: Parcel): Loyalty =
                    Loyalty(source)

                override fun newArray(size: Int): Array<Loyalty?> =
                    arrayOfNulls(size)
            }
    }
}
