/*
 * Holds the transfer history detail view, reachable by code in this module.
 */
package fr.lorveto.transfer.history.permanent

import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView

class PermanentHistoryController(internal val view: TransferHistoryDetailView)
