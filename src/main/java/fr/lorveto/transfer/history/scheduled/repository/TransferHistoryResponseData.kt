/*
 * Holds the response's history node as a nullable field, so that an absent node reaches
 * transformResponse, which then throws.
 */
package fr.lorveto.transfer.history.scheduled.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TransferHistoryResponseData(

    var historiqueVirement: BnppTransferHistory?

) : BaseData()
