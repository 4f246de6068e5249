/*
 * Response data holding a string idTransaction read from JSON, ignoring other properties; the
 * international configuration has a field of the same name.
 */
package fr.lorveto.transfer.shared.settingstransfer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class BnpAuthenticateAfResponseData
constructor(
	@JsonProperty("idTransaction") val idTransaction: String
) : BaseData()
