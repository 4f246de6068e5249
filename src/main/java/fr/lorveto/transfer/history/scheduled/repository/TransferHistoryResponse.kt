/*
 * Response envelope for the history call, with TransferHistoryResponseData as its payload.
 */
package fr.lorveto.transfer.history.scheduled.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TransferHistoryResponse : BaseResponse<TransferHistoryResponseData>() {
    override fun getServiceByDefault() = "historiqueVirement"
}
