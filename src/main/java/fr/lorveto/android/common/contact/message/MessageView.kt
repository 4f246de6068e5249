/*
 * Callbacks the message presenter uses to push to the screen a loaded message, a fetched
 * attachment file, a deletion confirmation, or separate load and delete errors.
 */
package fr.lorveto.android.common.contact.message

import fr.lorveto.android.common.contact.viewmodel.MessageDetailViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface MessageView {

    fun showMessage(message: MessageDetailViewModel)

    fun showDeleteError(error: ErrorDisplayModel)

    fun showLoadError(error: ErrorDisplayModel)

    fun onMessageDeleted()

    fun showAttachment(file: FileReference)
}
