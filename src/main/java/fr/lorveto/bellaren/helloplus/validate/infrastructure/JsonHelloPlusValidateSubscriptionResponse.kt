/*
 * Holds a JSON response read by Jackson: one required code, several nullable status fields and a
 * nested payload.
 */
package fr.lorveto.bellaren.helloplus.validate.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHelloPlusValidateSubscriptionResponse(
    val codeRetour: String,
    val codeRetourNoe: String?,
    val codeRetourSecondaireNoe: String?,
    val message: String?,
    val numeroMessageNoe: String?,
    val data: JsonValidationData
)
