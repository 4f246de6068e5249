/*
 * Request body carrying one origin value, serialized by Jackson under "origine".
 */
package fr.lorveto.kyc

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GetSolicitationRequest(@JsonProperty("origine") val origine: String)
