/*
 * An empty data payload for TransferSendEmailResponse, kept by @Keep and ignoring unknown JSON
 * fields.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.send

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferSendEmailResponseData : BaseData()
