/*
 * Unwraps the listeCompteCheque object of the account list response; the accounts themselves sit
 * one level deeper, in JsonCheckAccountsResponseData.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCheckAccountListResponseData(@JsonProperty("listeCompteCheque") val listeCompteCheque: JsonCheckAccountsResponseData) : BaseData()
