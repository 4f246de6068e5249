/*
 * Outer data part of the initialisation response: infoVirement carries the transfer setup, and
 * other JSON keys are ignored.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TransferInitResponseData(
    val infoVirement: BnppTransferInfo
) : BaseData()
