/*
 * Jackson model for the nested data object of the delete-enrolment response; it reads codeRetour
 * and message and ignores unknown fields.
 */
package fr.lorveto.keypass.rewrite.repository.supprimerenrolment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKeypassDeleteEnrolmentData(
        @JsonProperty("codeRetour") val returnCode: Int,
        @JsonProperty("message") val message: String
)
