package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.ValidAttachment
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Resolves an attachment configuration into a ValidAttachment; failures surface as
 * BnpNetworkException.
 */
interface ContactConfigurationRepository {
    @Throws(BnpNetworkException::class)
    fun fetchConfiguration(configuration: AddAttachmentConfiguration): ValidAttachment
}
