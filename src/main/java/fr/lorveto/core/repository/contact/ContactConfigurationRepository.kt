package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.ValidAttachment
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Resolves an attachment configuration into a ValidAttachment; failures surface as
 * NetworkException (a SessionException when the session is read).
 */
interface ContactConfigurationRepository {
    @Throws(NetworkException::class)
    fun fetchConfiguration(configuration: AddAttachmentConfiguration): ValidAttachment
}
