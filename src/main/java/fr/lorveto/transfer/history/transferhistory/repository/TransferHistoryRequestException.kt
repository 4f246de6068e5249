/*
 * Base for repository request failures, catchable as BnpNetworkException.
 */
package fr.lorveto.transfer.history.transferhistory.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

open class TransferHistoryRequestException(message : String?) : BnpNetworkException(message)
