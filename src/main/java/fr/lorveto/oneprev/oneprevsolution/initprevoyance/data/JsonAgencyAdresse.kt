package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Agency address read from JSON; unknown properties are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAgencyAdresse(
    @JsonProperty("uoAdresseCity") val uoAdresseCity: String?,
    @JsonProperty("uoAdresseLine1") val uoAdresseLine1: String?,
    @JsonProperty("uoAdresseLine2") val meduoAdresseLine2ia: String?,
    @JsonProperty("uoAdresseLine3") val uoAdresseLine3: String?,
    @JsonProperty("uoAdresseLine4") val uoAdresseLine4: String?,
    @JsonProperty("uoAdresseLine5") val uoAdresseLine5: String?,
    @JsonProperty("uoAdressePostalCode") val uoAdressePostalCode: String?,
    @JsonProperty("uoPhoneNumber1") val uoPhoneNumber1: String?,
    @JsonProperty("uoPhoneNumber2") val uoPhoneNumber2: String?,
)
