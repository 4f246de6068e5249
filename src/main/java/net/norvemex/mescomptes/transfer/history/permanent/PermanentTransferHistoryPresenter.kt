/*
 * Declares a bodyless class whose only property is a PermanentHistoryErrorView.
 */
package net.norvemex.mescomptes.transfer.history.permanent

import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView

class PermanentTransferHistoryPresenter(val view: PermanentHistoryErrorView)
