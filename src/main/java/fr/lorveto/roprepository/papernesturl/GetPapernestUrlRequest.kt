/*
 * Request body for fetching the URL, where each Kotlin field is mapped to the French JSON key
 * named in its annotation.
 */
package fr.lorveto.roprepository.papernesturl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four values, including the consent and the date, are plain strings.
 */
@Keep
data class GetPapernestUrlRequest(
    @param:JsonProperty("ibanCrypte")
    val iban : String,

    @param:JsonProperty("consentement")
    val consent : String,

    @param:JsonProperty("idMouvement")
    val idMovement : String,

    @param:JsonProperty("dateOperation")
    val operationDate : String
)
