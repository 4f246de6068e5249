/*
 * Jackson maps a JSON read response into nested immutable data classes: the root holds a list of
 * purposes, and each purpose carries an attribute block, an optional data purpose with a status
 * string, a flag and a label. Every level ignores unknown JSON keys, so extra server fields do not
 * fail parsing. The @Keep marks let the Android shrinker leave these classes in place for
 * reflection-based deserialization.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key is the singular "purpose" while the property is plural, so renaming the property
 * must leave the annotation value unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPreferencesMarketingReadResponse(@JsonProperty("purpose") val purposes: List<Purpose>) {

    /**
     * The code does not link dataPurpose to hasDataPurpose, so callers can see the flag set with a
     * null dataPurpose. The JSON "label" is exposed as purposeName.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Purpose(@JsonProperty("purposeAttribute") val purposeAttribute : PurposeAttribute,
                       @JsonProperty("dataPurpose") val dataPurpose : DataPurpose?,
                       @JsonProperty("hasDataPurpose") val hasDataPurpose : Boolean,
                       @JsonProperty("label") val purposeName : String)

    /**
     * These are twenty parallel nullable lists, one per key from additionalText1 to
     * additionalText20. A key absent from the JSON leaves its property null rather than an empty
     * list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class PurposeAttribute(@JsonProperty("additionalText1") val additionalText1 : List<String>?,
                                @JsonProperty("additionalText2") val additionalText2 : List<String>?,
                                @JsonProperty("additionalText3") val additionalText3 : List<String>?,
                                @JsonProperty("additionalText4") val additionalText4 : List<String>?,
                                @JsonProperty("additionalText5") val additionalText5 : List<String>?,
                                @JsonProperty("additionalText6") val additionalText6 : List<String>?,
                                @JsonProperty("additionalText7") val additionalText7 : List<String>?,
                                @JsonProperty("additionalText8") val additionalText8 : List<String>?,
                                @JsonProperty("additionalText9") val additionalText9 : List<String>?,
                                @JsonProperty("additionalText10") val additionalText10 : List<String>?,
                                @JsonProperty("additionalText11") val additionalText11 : List<String>?,
                                @JsonProperty("additionalText12") val additionalText12 : List<String>?,
                                @JsonProperty("additionalText13") val additionalText13 : List<String>?,
                                @JsonProperty("additionalText14") val additionalText14 : List<String>?,
                                @JsonProperty("additionalText15") val additionalText15 : List<String>?,
                                @JsonProperty("additionalText16") val additionalText16 : List<String>?,
                                @JsonProperty("additionalText17") val additionalText17 : List<String>?,
                                @JsonProperty("additionalText18") val additionalText18 : List<String>?,
                                @JsonProperty("additionalText19") val additionalText19 : List<String>?,
                                @JsonProperty("additionalText20") val additionalText20 : List<String>?)

    /**
     * The status stays a raw String rather than an enum, so any value the server sends is accepted
     * unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class DataPurpose(@JsonProperty("purposeStatus") val purposeStatus : String)
}
