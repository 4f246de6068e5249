/*
 * Recorded transfer details as read from JSON. Every date is kept as a raw string, unparsed.
 * idTransactionAF, idTransactionSMS, scaContext, dateEnregistrement and dateExecution are
 * nullable, and the rest are declared non-null.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRecordTransferInfo(
    val reference: String,
    val indicSelfcare: Boolean,
    val indicAfRequise: Boolean,
    val montantCumule: Boolean,
    val montantPlafond: Boolean,
    val dateTransactionSMS: String,
    val settlementDate: String,
    val idTransactionAF: String?,
    val idTransactionSMS: String?,
    val scaContext: String?,
    val dateEnregistrement: String?,
    val dateExecution: String?,
)
