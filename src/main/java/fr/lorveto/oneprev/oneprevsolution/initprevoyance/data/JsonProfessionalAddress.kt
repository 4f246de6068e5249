/*
 * Holds a professional address parsed from JSON by Jackson: two title lines, three address lines,
 * a postal code, a city and a country, each a nullable String.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProfessionalAddress(
    @JsonProperty("titleLine1Party") val titleLine1Party: String?,
    @JsonProperty("titleLine2Party") val titleLine2Party: String?,
    @JsonProperty("addressLine1Party") val addressLine1Party: String?,
    @JsonProperty("addressLine2Party") val addressLine2Party: String?,
    @JsonProperty("addressLine3Party") val addressLine3Party: String?,
    @JsonProperty("postalCodeParty") val postalCodeParty: String?,
    @JsonProperty("addressCityParty") val addressCityParty: String?,
    @JsonProperty("addressCountryParty") val addressCountryParty: String?
)
