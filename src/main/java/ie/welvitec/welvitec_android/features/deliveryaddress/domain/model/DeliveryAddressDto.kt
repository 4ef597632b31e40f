/*
 * Holds one delivery or collection address, mapped to JSON field names through Gson annotations
 * and passed between Android components as a Parcelable. Derived properties turn the stored
 * coordinates into a Location or a map LatLng, class the address as collection or delivery by its
 * delivery location id, and build a one-line address text. writeToParcel and the Parcel
 * constructor must keep the same field order, because the parcel is read back by position.
 */
package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class DeliveryAddressDto (
    @SerializedName("Coordinates")
    var coordinates: CoordinatesDto = CoordinatesDto(0.0, 0.0),
    @SerializedName("DeliveryLocationId")
    var deliveryLocationId: Int? = null,
    @SerializedName("AddressString")
    var addressString: String? = null,
    @SerializedName("Building")
    var building: String = "",
    @SerializedName("Street")
    var street: String = "",
    @SerializedName("Town")
    var town: String = "",
    var state: String = "",
    @SerializedName("PostCode")
    var postCode: String? = null,
    @SerializedName("FullAddressJson")
    var fullAddressJson: String? = null,
    @SerializedName("DeliveryInstructions")
    var deliveryInstructions: String? = null,
    @SerializedName("AutoSelectThisLocation")
    var autoSelectThisLocation: Boolean? = null,
    @SerializedName("IsCustomAddress")
    var isCustomAddress: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Building, street, town and
     * state are read with !!, so a null string at any of those positions throws. The nullable Int
     * and Booleans use readValue, so a null written for them comes back as null.
     */
    constructor(parcel: Parcel) : this(
        CoordinatesDto.CREATOR.createFromParcel(parcel),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    fun setCoordinates(latitude: Double, longitude: Double) {
        this.coordinates = CoordinatesDto(latitude, longitude)
    }

    /**
     * Builds a new Location from the coordinates on every access, so changing fields on the
     * returned object does not change this address.
     */
    val location : Location
        get() {
            val location = Location("")
            location.longitude = coordinates.longitude
            location.latitude = coordinates.latitude
            return location
        }
    val latLng: LatLng
        get() = LatLng(coordinates.latitude, coordinates.longitude)

    /**
     * Both null and 0 mean there is no delivery location, so either one makes this a collection
     * address with orderType 1.
     */
    val isCollectionAddress
        get() = deliveryLocationId == null || deliveryLocationId == 0

    /**
     * For example, street "High St", an empty building, town "Ashford" and postCode "A1" give
     * "High St, Ashford A1". An empty town leaves the trailing ", " from the street, followed by
     * the space and the postcode.
     */
    fun toAddressLine() : String {
        val stringBuilder = StringBuilder()
        if (street.isNotEmpty()) {
            stringBuilder.append(street).append(COMMA_SEPARATION)
        }
        if (building.isNotEmpty()) {
            stringBuilder.append(building).append(COMMA_SEPARATION)
        }
        if (town.isNotEmpty()) {
            stringBuilder.append(town)
        }
        if (postCode.isNullOrEmpty().not()) stringBuilder.append(SPACE_SEPARATION).append(postCode)
        return stringBuilder.toString()
    }

    // 1 for collection, 2 for delivery
    val orderType: Int
        get() = if (isCollectionAddress) 1 else 2

    /**
     * The field order here must match the read order in the Parcel constructor. writeValue keeps
     * nulls for the nullable Int and Booleans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coordinates.writeToParcel(parcel, flags)
        parcel.writeValue(deliveryLocationId)
        parcel.writeString(addressString)
        parcel.writeString(building)
        parcel.writeString(street)
        parcel.writeString(town)
        parcel.writeString(state)
        parcel.writeString(postCode)
        parcel.writeString(fullAddressJson)
        parcel.writeString(deliveryInstructions)
        parcel.writeValue(autoSelectThisLocation)
        parcel.writeValue(isCustomAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddressDto> {
        private const val COMMA_SEPARATION = ", "
        private val SPACE_SEPARATION = " "
        override fun createFromParcel(parcel: Parcel): DeliveryAddressDto {
            return DeliveryAddressDto(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}
