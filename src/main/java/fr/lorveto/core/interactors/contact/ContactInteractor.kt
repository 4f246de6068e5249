/*
 * Fetches the advisor contact from the repository anew on every call and returns it whole, with
 * segment-dependent checks, or as its phone number alone; the session user's segment is read from
 * the session store.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.repository.contact.ContactFailureException
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

class ContactInteractor(
	private val sessionRepository: SessionStore,
	private val contactsRepository: ContactInfoRepository
) {

	fun getValidatedContact(segment: ProfileType): FullAdvisor {
		// For PRO or isBpf() segments civility is required; a null name passes, but a present name
		// needs both last and first names.
		return getContactInfo().also { contact ->
			if (segment.isBpf() ||
				segment == ProfileType.PRO
			) {
				if (contact.civility == null) throw ContactFailureException("civility must not be null")
				contact.name?.let { nameUsed ->
					nameUsed.lastName ?: throw ContactFailureException("lastName must not be null")
					nameUsed.firstName ?: throw ContactFailureException("firstName must not be null")
				}
			}
		}
	}

	/**
	 * @throws ContactFailureException if phone number is null
	 */
	fun getPhoneNumber(): String {
		return getContactInfo().phone ?: throw ContactFailureException("phone number is null")
	}

	fun getSessionUserSegment(): ProfileType = try {
		sessionRepository.profile.segment
	} catch (exception: SessionStore.SessionException) {
		// Any session failure yields PART instead of propagating.
		ProfileType.PART
	}

	private fun getContactInfo(): FullAdvisor {
		return contactsRepository.fetchInfo()
	}
}
