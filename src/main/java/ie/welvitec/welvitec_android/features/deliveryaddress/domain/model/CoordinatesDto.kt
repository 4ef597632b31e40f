/*
 * Holds a latitude and longitude pair, which Gson reads from the Latitude and Longitude JSON keys
 * and which travels between screens as a Parcelable. writeToParcel writes latitude and then
 * longitude, and createFromParcel reads its arguments left to right in that same order, so the two
 * methods must change together.
 */
package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("Latitude") var latitude: Double,
    @SerializedName("Longitude") var longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoordinatesDto> {
        override fun createFromParcel(parcel: Parcel): CoordinatesDto =
            CoordinatesDto(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<CoordinatesDto?> = arrayOfNulls(size)
    }
}
