/*
 * Takes the place of the network repository by accepting every contact request and doing nothing.
 */
package net.norvemex.mescomptes.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.repository.eprivate.ContactRepository

class EmptyEPrivateRepository : ContactRepository {

    /**
     * All arguments are ignored, and the result is always Idle.
     */
    override fun createContact(destMail: String?, contactExpertType: ContactType, clientName: String, iKpiPhysical: String?, contactFullName: String?, contactId: String?): ContactRepository.Result {
        return ContactRepository.Result.Idle
    }

}
