package fr.lorveto.transfer.smsauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON names differ from two Kotlin names: smsAuthenticationId is sent as "reference" and smsCode
 * as "input". All fields are non-null strings, so callers must supply every value.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferSmsAuthenticationJsonRequest(
    @JsonProperty("referenceVirement")
    val referenceVirement: String,
    @JsonProperty("idBeneficiaire")
    val idBeneficiaire: String,
    @JsonProperty("montant")
    val montant: String,
    @JsonProperty("typeRepartitionFrais")
    val typeRepartitionFrais: String,
    @JsonProperty("emailBeneficiaire")
    val emailBeneficiaire: String,
    @JsonProperty("typeVir")
    val typeVir: String,
    @JsonProperty("typeOperation")
    val typeOperation: String,
    @JsonProperty("reference")
    val smsAuthenticationId: String,
    @JsonProperty("input")
    val smsCode: String,
)
