package fr.lorveto.cashback.core.client.repository.post

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a response from Cashback domain after a post params request.
 *
 * @param isJoint is joint attribute.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackClientPostResponse (@JsonProperty("joint") val isJoint: Boolean? = false)
