/*
 * Pairs the client's name data with one account's data to form a single entry of the listeRib
 * array in RibListResponseData.
 */
package fr.lorveto.sharerib.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRib(
    @JsonProperty("infoClient")
    val clientInfo: JsonInfoClient,

    @JsonProperty("infoCompte")
    val accountInfo: JsonInfoAccount
)
