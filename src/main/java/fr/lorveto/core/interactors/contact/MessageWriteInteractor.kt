/*
 * Gathers what composing a message needs: a write configuration fetched once, attachment adding
 * and removal, and sending, each delegated to its own repository. The configuration is loaded
 * lazily on first access and then cached for the instance's lifetime.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.core.entity.contact.NewMessageConfig
import fr.lorveto.core.entity.contact.ValidAttachment
import fr.lorveto.core.repository.contact.ContactConfigurationRepository
import fr.lorveto.core.repository.contact.ContactWrappedException
import fr.lorveto.core.repository.contact.ContactRemovalRepository
import fr.lorveto.core.repository.contact.ContactStatusRepository
import fr.lorveto.core.repository.contact.ContactStoreRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class MessageWriteInteractor(
	private val configRepository: ContactStatusRepository,
	private val sendMessageRepository: ContactStoreRepository,
	private val addAttachmentRepository: ContactConfigurationRepository,
	private val deleteAttachmentRepository: ContactRemovalRepository
) {

	open val writeConfig: NewMessageConfig by lazy {
		// A network failure is rethrown as ContactWrappedException; Kotlin's synchronized lazy
		// stores no value after a throw, so the next access retries the fetch.
		try {
			configRepository.fetchStatus()
		} catch (e: BnpNetworkException) {
			throw ContactWrappedException("error getting message write config", e)
		}
	}

	open fun addAttachment(configuration: AddAttachmentConfiguration): ValidAttachment {
		return addAttachmentRepository.fetchConfiguration(configuration)
	}

	open fun deleteAttachment(id: String) {
		deleteAttachmentRepository.deleteContact(id)
	}

	open fun sendMessage(newMessage: NewMessage) {
		// Sending goes straight to the store repository with no check against writeConfig.
		sendMessageRepository.store(newMessage)
	}
}
