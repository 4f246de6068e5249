/*
 * Lets a chat report a displayable error or signal that it ended.
 */
package fr.lorveto.android.common.contact.chat

import fr.lorveto.shared.error.ErrorDisplayModel

interface ChatCallback {
    fun onError(displayError: ErrorDisplayModel)

    fun end()
}
