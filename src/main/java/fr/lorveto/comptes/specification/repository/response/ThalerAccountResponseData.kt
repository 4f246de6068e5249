/*
 * Jackson payload that maps "infosContrat" to ContractInfo and "titulaire" to OwnerFiscalInfo,
 * ignores unknown fields and is kept during code shrinking.
 */
package fr.lorveto.comptes.specification.repository.response

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ThalerAccountResponseData(
        @JsonProperty("infosContrat") val contractInfo: ContractInfo,
        @JsonProperty("titulaire") val ownerFiscalInfo: OwnerFiscalInfo
) : BaseData()
