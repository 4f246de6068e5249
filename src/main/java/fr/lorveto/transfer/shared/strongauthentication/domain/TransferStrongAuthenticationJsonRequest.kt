/*
 * Jackson-mapped request body for the strong-authentication transfer call. Every field is a
 * non-null String written under its JsonProperty name. Unknown keys are ignored when reading, and
 * @Keep stops shrinking tools from stripping the class.
 */
package fr.lorveto.transfer.shared.strongauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TransferStrongAuthenticationJsonRequest(
        @JsonProperty("referenceVirement") val referenceVirement: String,
        @JsonProperty("idBeneficiaire") val idBeneficiaire: String,
        @JsonProperty("montant") val montant: String,
        @JsonProperty("typeRepartitionFrais") val typeRepartitionFrais: String,
        @JsonProperty("emailBeneficiaire") val emailBeneficiaire: String,
        @JsonProperty("typeVir") val typeVir: String,
        @JsonProperty("typeOperation") val typeOperation: String,
        @JsonProperty("idTransaction") val idTransaction: String
)
