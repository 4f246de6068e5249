/*
 * Defines the JSON body for confirming a transfer with an SMS code, which Jackson writes through
 * the annotated getters.
 */
package fr.lorveto.transfer.smsauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep protects the class from shrinking so reflection still finds it. The wire names are fixed by
 * the getter annotations: smsAuthenticationId is sent as "reference" and smsCode as "input".
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferSmsAuthenticationJsonRequest(
    @get:JsonProperty("referenceVirement")
    val referenceVirement: String,
    @get:JsonProperty("idBeneficiaire")
    val idBeneficiaire: String,
    @get:JsonProperty("montant")
    val montant: String,
    @get:JsonProperty("typeRepartitionFrais")
    val typeRepartitionFrais: String,
    @get:JsonProperty("emailBeneficiaire")
    val emailBeneficiaire: String,
    @get:JsonProperty("typeVir")
    val typeVir: String,
    @get:JsonProperty("typeOperation")
    val typeOperation: String,
    @get:JsonProperty("reference")
    val smsAuthenticationId: String,
    @get:JsonProperty("input")
    val smsCode: String,
)
