/*
 * Jackson model for one beneficiary in the beneficiaires list of a restituerVpp reply.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored; only status may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpRestituerVppBeneficiaryData(
    @JsonProperty("iban") val iban: String,
    @JsonProperty("nomBeneficiaire") val nomBeneficiaire: String,
    @JsonProperty("valide") val valide: Int,
    @JsonProperty("status") val status: String?
)
