/*
 * Callbacks that an inbox screen exposes for closing and for showing errors.
 */
package fr.lorveto.android.common.contact.inbox

import fr.lorveto.shared.error.ErrorDisplayModel

internal interface InboxView {
    fun onClosed()

    fun showError(error: ErrorDisplayModel)
}
