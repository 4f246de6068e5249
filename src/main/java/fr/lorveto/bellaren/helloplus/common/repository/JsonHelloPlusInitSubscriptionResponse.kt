/*
 * Top-level reply with codeRetour and message strings, two nullable secondary codes, and a
 * non-null JsonData body whose sections may themselves be null.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHelloPlusInitSubscriptionResponse(
    val codeRetour: String,
    val codeRetourNoe: String?,
    val codeRetourSecondaireNoe: String?,
    val message: String,
    val data: JsonData
)
