/*
 * Declares a bodyless class whose only property is a PermanentHistoryListView.
 */
package net.norvemex.mescomptes.transfer.history.permanent

import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryListView

class PermanentTransferHistoryViewHolder(val view: PermanentHistoryListView)
