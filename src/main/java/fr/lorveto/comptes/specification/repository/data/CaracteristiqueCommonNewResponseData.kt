/*
 * Top-level response payload that Jackson builds from its accountConsultation property; it extends
 * BaseData, so it can be passed wherever a BaseData is expected.
 */
package fr.lorveto.comptes.specification.repository.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CaracteristiqueCommonNewResponseData(@param:JsonProperty("accountConsultation") val accountConsultation: AccountConsultation
): BaseData()
