package fr.lorveto.keypass.rewrite.repository.supprimerenrolment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Réponse à une demande de suppression d'enrôlement
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKeypassDeleteEnrolmentResponse(
        @JsonProperty("codeRetour") val returnCode: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("data") val data: JsonKeypassDeleteEnrolmentData
)
