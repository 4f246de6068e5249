/*
 * Holds preformatted amount, rate and fee text for an international transfer, plus its status;
 * sentAmount and fees may be null.
 */
package fr.lorveto.transfer.history.detail.domain

data class InternationalTransferDetailsViewModel(val sentAmount: String?,
                                   val receivedAmount: String,
                                   val rate: String,
                                   val fees: String?,
                                   val totalAmount: String,
                                   val timelineViewModel: TransferStatus)
