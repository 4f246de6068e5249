/*
 * Request body that Jackson writes as three JSON fields, numCarteCrypte, canal and the
 * inhibitionVAD boolean.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three values are required, since no defaults are declared.
 */
@Keep
data class JsonActivateOnlineCeilingBody(
    @JsonProperty("numCarteCrypte") val numCarteCrypte: String,
    @JsonProperty("canal") val canal: String,
    @JsonProperty("inhibitionVAD") val inhibitionVAD: Boolean
)
