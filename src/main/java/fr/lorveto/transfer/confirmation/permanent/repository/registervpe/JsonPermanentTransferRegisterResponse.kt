/*
 * Reply to the permanent transfer registration call: a return code plus an optional data block
 * that wraps the validation details. All three classes ignore unknown JSON fields, so extra fields
 * from the server do not fail parsing.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPermanentTransferRegisterResponse(
    @JsonProperty("codeRetour") val returnCode: String,
    @JsonProperty("data") val data: Data?,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Data(
        @JsonProperty("validationVPE") val validationVPE: ValidationVPE,
    )

    /**
     * Each field is nullable, so a missing key parses as null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class ValidationVPE(
        @JsonProperty("interne") val interne: String?,
        @JsonProperty("numDossier") val numDossier: String?,
        @JsonProperty("dateDemande") val createdDate: String?,
    )
}
