package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoordinatesDto> {
        override fun createFromParcel(parcel: Parcel): CoordinatesDto {
            return CoordinatesDto(parcel)
        }

        override fun newArray(size: Int): Array<CoordinatesDto?> {
            return arrayOfNulls(size)
        }
    }
}
