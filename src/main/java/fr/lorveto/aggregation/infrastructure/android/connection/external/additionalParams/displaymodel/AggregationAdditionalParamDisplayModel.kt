/*
 * Holds one additional input field's description (input type code, label, key, optional validation
 * regex and optional hint) and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order. equals
 * and hashCode compare all five fields by value.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel

import android.os.Parcel
import android.os.Parcelable

class AggregationAdditionalParamDisplayModel(val inputType: Int, val label: String,
                                             val key: String, val regex: String?,
                                             val hint: String?) : Parcelable {


    /**
     * Reads in the order writeToParcel writes: int, label, key, regex, hint. A null label or key
     * read back becomes an empty string, while regex and hint stay nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or values will be read
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inputType)
        parcel.writeString(label)
        parcel.writeString(key)
        parcel.writeString(regex)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregationAdditionalParamDisplayModel) return false

        if (inputType != other.inputType) return false
        if (label != other.label) return false
        if (key != other.key) return false
        if (regex != other.regex) return false
        if (hint != other.hint) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with a null regex or hint
     * counting as 0, so objects that are equal by equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = inputType
        result = 31 * result + label.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (regex?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregationAdditionalParamDisplayModel(inputType=$inputType, label=$label, key=$key, regex=$regex, hint=$hint)"
    }


    /**
     * Android looks up the static CREATOR field to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AggregationAdditionalParamDisplayModel> {
        override fun createFromParcel(parcel: Parcel): AggregationAdditionalParamDisplayModel {
            return AggregationAdditionalParamDisplayModel(parcel)
        }

        override fun newArray(size: Int): Array<AggregationAdditionalParamDisplayModel?> {
            return arrayOfNulls(size)
        }
    }
}
