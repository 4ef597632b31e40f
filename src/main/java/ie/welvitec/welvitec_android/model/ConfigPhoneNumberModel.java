/*
 * Holds a phone number prefix and an autocomplete length, read by Gson from the JSON keys Prefix
 * and AutocompletePhoneNumberLength. Equality and hashing cover both fields.
 */
package ie.welvitec.welvitec_android.model;

import com.google.gson.annotations.SerializedName;

public class ConfigPhoneNumberModel {

    @SerializedName("Prefix")
    private String mPrefix;

    @SerializedName("AutocompletePhoneNumberLength")
    private Integer mLength;

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
    }

    public Integer getLength() {
        return mLength;
    }

    public void setLength(Integer length) {
        this.mLength = length;
    }

    /**
     * Requires exactly the same runtime class, so an instance of a subclass is never equal to this
     * one. Two null prefixes, or two null lengths, count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {

            ConfigPhoneNumberModel that = (ConfigPhoneNumberModel) o;
            if (this.mPrefix != null) {
                if (!this.mPrefix.equals(that.mPrefix)) {
                    return false;
                }
            } else if (that.mPrefix != null) {
                return false;
            }

            Integer thisLength = this.mLength;
            Integer thatLength = that.mLength;
            if (thisLength != null) {
                return thisLength.equals(thatLength);
            } else return thatLength == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0 and the two parts are combined with the usual factor 31, so
        // objects equal under equals get the same hash.
        int result = this.mPrefix != null ? this.mPrefix.hashCode() : 0;
        result = 31 * result + (this.mLength != null ? this.mLength.hashCode() : 0);
        return result;
    }
}
