/*
 * Payload inside the security-check response, holding one JsonTransferSecurityCheckInfo under the
 * verifVirementGMT key. Unknown fields are ignored during Jackson deserialization.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonUnitTransferSecurityCheckResponseData(
    val verifVirementGMT: JsonTransferSecurityCheckInfo,
) : BaseData()
