/*
 * Request body posted by the data source. Its JSON keys idBeneficiaire, typeEnvoi and notification
 * differ from the property names, and all three values are sent as strings.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryCodeDemandeConfiguration(
    @JsonProperty("idBeneficiaire")
    val beneficiaryId: String,

    @JsonProperty("typeEnvoi")
    val sentType: String,

    @JsonProperty("notification")
    val shouldNotify: String
)
