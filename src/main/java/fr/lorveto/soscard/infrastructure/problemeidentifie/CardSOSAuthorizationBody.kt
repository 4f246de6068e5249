/*
 * Request body for the authorization check, serialized by Jackson with each field written under
 * the key given in its JsonProperty.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CardSOSAuthorizationBody(
    @JsonProperty("dateFinValidite")
    val dateFinValidite: String,
    @JsonProperty("idContrat")
    val idContrat: String,
    @JsonProperty("canalCode")
    val canalCode: String,
    @JsonProperty("codeFonction")
    val codeFonction: String
)
