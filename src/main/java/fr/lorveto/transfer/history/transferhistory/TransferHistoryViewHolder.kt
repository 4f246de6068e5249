/*
 * Holds one TransferHistoryView instance, exposed read-only as view.
 */
package fr.lorveto.transfer.history.transferhistory

import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryView

class TransferHistoryViewHolder(val view: TransferHistoryView)
