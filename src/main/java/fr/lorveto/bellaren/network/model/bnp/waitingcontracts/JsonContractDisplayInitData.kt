/*
 * Payload of ContractDisplayInitResponse carrying a return code, an optional error code and
 * message, certificate details and contract identifiers.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Only codeRetour is a non-null Int; every other field is nullable, and codeErreur is an Int here
 * but a String in JsonCreateOtpDummyData.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonContractDisplayInitData(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("codeErreur") val codeErreur: Int?,
    @JsonProperty("message") val message: String?,
    @JsonProperty("serialNumber") val serialNumber: String?,
    @JsonProperty("subjectDn") val subjectDn: String?,
    @JsonProperty("issuerDn") val issuerDn: String?,
    @JsonProperty("notBefore") val notBefore: String?,
    @JsonProperty("notAfter") val notAfter: String?,
    @JsonProperty("certificate") val certificate: String?,
    @JsonProperty("numeroContrat") val numeroContrat: String?,
    @JsonProperty("typeContrat") val typeContrat: String?,
    @JsonProperty("modeAuthentif") val modeAuthentif: String?
): BaseData()
