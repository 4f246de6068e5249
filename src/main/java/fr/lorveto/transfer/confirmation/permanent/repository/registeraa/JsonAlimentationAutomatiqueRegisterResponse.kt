/*
 * Jackson model of the AA register response. codeRetour is read into returnCode, and the optional
 * data object wraps validationAA, whose dateDemande becomes createdDate. Unknown keys are ignored
 * at every level, and data or createdDate may be null.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAlimentationAutomatiqueRegisterResponse(
    @JsonProperty("codeRetour")
    val returnCode: String,
    @JsonProperty("data")
    val data: Data?,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Data(
        @JsonProperty("validationAA")
        val validationAA: ValidationAA
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class ValidationAA(
        @JsonProperty("dateDemande")
        val createdDate: String?
    )
}
