/*
 * Wraps the contract list found under the "listerContrats" key in the shared BaseData response
 * type.
 */
package fr.lorveto.aurore.contractlist.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * JSON keys not declared here are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreContractData(
    @JsonProperty("listerContrats")
    val listerContrats: JsonAuroreListContract
) : BaseData()
