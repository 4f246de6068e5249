package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.core.entity.contact.NewMessageConfig
import fr.lorveto.core.entity.contact.ValidAttachment
import fr.lorveto.core.repository.contact.AddAttachmentRepository
import fr.lorveto.core.repository.contact.ContactWrappedException
import fr.lorveto.core.repository.contact.DeleteAttachmentRepository
import fr.lorveto.core.repository.contact.SendMessageRepository
import fr.lorveto.core.repository.contact.WriteConfigRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class MessageWriteInteractor(
	private val configRepository: WriteConfigRepository,
	private val sendMessageRepository: SendMessageRepository,
	private val addAttachmentRepository: AddAttachmentRepository,
	private val deleteAttachmentRepository: DeleteAttachmentRepository
) {

	/**
	 * Fetched once on first access; a failed fetch is not cached, so later reads retry.
	 */
	open val writeConfig: NewMessageConfig by lazy {
		try {
			configRepository.fetchWriteConfig()
		} catch (e: BnpNetworkException) {
			// Network failures are rewrapped with context; other exceptions propagate unchanged.
			throw ContactWrappedException("error getting message write config", e)
		}
	}

	/**
	 * Repository errors are not wrapped here, unlike writeConfig.
	 */
	open fun addAttachment(configuration: AddAttachmentConfiguration): ValidAttachment {
		return addAttachmentRepository.addAttachment(configuration)
	}

	open fun deleteAttachment(id: String) {
		deleteAttachmentRepository.deleteAttachment(id)
	}

	open fun sendMessage(newMessage: NewMessage) {
		sendMessageRepository.sendMessage(newMessage)
	}
}
