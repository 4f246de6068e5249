/*
 * Top-level JSON reply that Jackson maps onto the other data classes. Personal information,
 * parameters, return code and eligibility are non-null; professional information, particularity,
 * certificate and process information may be null.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInitPrevoyanceResponse(
    @JsonProperty("userPersonnalInformation") val userPersonalInformation: JsonUserPersonalInformation,
    @JsonProperty("userProfessionalInformation") val userProfessionalInformation: JsonUserProfessionalInformation?,
    @JsonProperty("userParticularity") val userParticularity: JsonUserParticularity?,
    @JsonProperty("listeParam") val params: JsonParamList,
    @JsonProperty("codeRetour") val codeRetour: JsonCodeRetour,
    @JsonProperty("listUserEligibility") val listUserEligibility: JsonEligibility,
    @JsonProperty("certificat") val certificate: JsonCertificate?,
    @JsonProperty("processusInformations") val processusInformations: JsonProcessusInformations?

)
