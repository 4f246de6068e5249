/*
 * Response data holding the integer codeRetourAF read from JSON, ignoring other properties; it
 * extends BaseData so AdhesionRMCTResponse can carry it.
 */
package fr.lorveto.transfer.shared.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class BnpAdhesionRMCTRespnseData
constructor(
	@JsonProperty("codeRetourAF") val codeRetourAF: Int
) : BaseData()
