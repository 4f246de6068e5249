/*
 * Thin pass-through from message detail, deletion and attachment requests to three separate
 * repositories, adding no logic of its own; the two open methods can be overridden, getAttachment
 * cannot.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.contact.ContactAttachmentRepository
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository
import fr.lorveto.core.repository.contact.MessageRepository

open class MessageDetailInteractor(
	private val messageDetailRepository: MessageRepository,
	private val attachmentRepository: ContactAttachmentRepository,
	private val deleteRepository: ContactItemRemovalRepository
) {
	open fun getMessageDetail(messageId: String): MessageDetail {
		return messageDetailRepository.fetchMessage(messageId)
	}

	open fun deleteMessage(messageId: String) {
		// Deletion goes through the removal repository, not the one that fetched the detail.
		deleteRepository.deleteItem(messageId)
	}

	fun getAttachment(attachmentConfiguration: AttachmentConfiguration): FileReference {
		return attachmentRepository.fetchAttachment(attachmentConfiguration)
	}
}
