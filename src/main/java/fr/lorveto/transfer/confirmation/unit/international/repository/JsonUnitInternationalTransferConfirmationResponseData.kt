/*
 * Jackson-mapped payload of the confirmation response, holding one initiate block; properties not
 * declared here are ignored when reading.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonUnitInternationalTransferConfirmationResponseData(val initiate: JsonInitiate) : BaseData()
