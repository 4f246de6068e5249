/*
 * Carries a postal address read from JSON as text: two title lines, three address lines, postal
 * code, city and country.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so a key sent as null reads as null instead of failing, and callers
 * must null-check each line before use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalAddress(@JsonProperty("titleLine1") val titleLine1: String?,
                               @JsonProperty("titleLine2") val titleLine2: String?,
                               @JsonProperty("addressLine1") val addressLine1: String?,
                               @JsonProperty("addressLine2") val addressLine2: String?,
                               @JsonProperty("addressLine3") val addressLine3: String?,
                               @JsonProperty("postalCode") val postalCode: String?,
                               @JsonProperty("addressCity") val addressCity: String?,
                               @JsonProperty("addressCountry") val addressCountry: String?)
