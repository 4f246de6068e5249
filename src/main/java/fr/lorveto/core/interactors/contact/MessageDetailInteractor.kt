package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.contact.AttachmentRepository
import fr.lorveto.core.repository.contact.ContactsDeleteRepository
import fr.lorveto.core.repository.contact.MessageDetailRepository

/**
 * Open members allow subclassing or mocking; getAttachment is final.
 */
open class MessageDetailInteractor(
	private val messageDetailRepository: MessageDetailRepository,
	private val attachmentRepository: AttachmentRepository,
	private val deleteRepository: ContactsDeleteRepository
) {
	/**
	 * Passes messageId through unchanged; repository errors propagate to the caller.
	 */
	open fun getMessageDetail(messageId: String): MessageDetail {
		return messageDetailRepository.fetchMessageDetail(messageId)
	}

	/**
	 * Deletion is done by the contacts delete repository.
	 */
	open fun deleteMessage(messageId: String) {
		deleteRepository.deleteContact(messageId)
	}

	fun getAttachment(attachmentConfiguration: AttachmentConfiguration): FileReference {
		return attachmentRepository.fetchAttachment(attachmentConfiguration)
	}
}
