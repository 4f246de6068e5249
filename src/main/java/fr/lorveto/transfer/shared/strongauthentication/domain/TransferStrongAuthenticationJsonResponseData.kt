/*
 * Data payload of the strong-authentication response. The object under "verifAuthentForteVirement"
 * maps to the nullable property field, which is null when the key is absent, and other keys are
 * ignored.
 */
package fr.lorveto.transfer.shared.strongauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TransferStrongAuthenticationJsonResponseData(
        @JsonProperty("verifAuthentForteVirement") val property: TransferStrongAuthenticationJsonResponseDataProperty?
) : BaseData()
