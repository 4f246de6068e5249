/*
 * Top-level payload of the contract list: its listerContrats object wraps the listeContrats array
 * of contracts.
 */
package fr.lorveto.aurore.contractlist.repository.contractlist

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonAuroreContractData(

    @JsonProperty(value = "listerContrats")
    val listerContrats: JsonAuroreListContract

) : BaseData()
