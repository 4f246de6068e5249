/*
 * Holds the transfer list passed to history presentation callbacks.
 */
package fr.lorveto.transfer.history.transferhistory.interactor

import fr.lorveto.transfer.common.domain.Transfer

data class TransferHistoryData(val transferHistory: List<Transfer>)
