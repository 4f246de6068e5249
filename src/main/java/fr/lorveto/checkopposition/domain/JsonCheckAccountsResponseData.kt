/*
 * Holds the comptesCheques array of the account list response, parsing each element into a
 * JsonCheckAccountResponseData and ignoring unknown keys.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCheckAccountsResponseData(@JsonProperty("comptesCheques") val comptesCheques: List<JsonCheckAccountResponseData>) : BaseData()
