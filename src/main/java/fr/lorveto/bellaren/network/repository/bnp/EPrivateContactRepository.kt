/*
 * Fetches the interactive contacts list and returns the first contact whose type matches the one
 * asked for. getContactExpert drives the path: fetchAndTransform takes a Unit parameter and a
 * fixed service name, then runs mapContacts on the response. mapContacts builds a Privilège
 * connect contact or a general contact for each collaborator. The small string helpers clean up
 * phone numbers and optional text along the way.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.repository.eprivate.ContactExpertTypeException
import fr.lorveto.core.repository.eprivate.ContactExpertRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonEPrivateCollab
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonEPrivateContactsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class EPrivateContactRepository(
    dataSource: DataSource<Unit, JsonEPrivateContactsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonEPrivateContactsResponse>(dataSource, cacheManager, exceptionLogger),
    ContactExpertRepository {

    /**
     * Keeps only ASCII digits, so "+33 1 23" becomes "33123".
     */
    private fun String.stripNonDigits(): String = this.replace("[^0-9]".toRegex(), "")

    /**
     * Null, empty and whitespace-only values all become null, and other values come back trimmed.
     * A phone number with no digits therefore counts as missing.
     */
    private fun String?.trimToNull(): String? = this?.trim()?.takeUnless(String::isBlank)

    // The API flags a first meeting with "O".
    private fun isYes(char: String) = char == "O"

    // Prefers the agent's landline number and falls back to the mobile one.
    private fun getAgentPhone(collaborator: JsonEPrivateCollab): String? {
        // A landline with no digits, such as "--", strips to an empty string and becomes null, so
        // the mobile number is used instead.
        val tel = collaborator.refOData?.agentTel?.stripNonDigits().trimToNull()
        return tel ?: collaborator.refOData?.agentMobile?.stripNonDigits().trimToNull()
    }

    /**
     * Matching is exact and case-sensitive. Any other label, including one with different accents
     * or spacing, maps to UNKNOWN.
     */
    private fun toExpertType(expertType: String) : ContactType {
        return when(expertType) {
            "Expert_Credit" -> ContactType.CREDIT_EXPERT
            "Privilège connect" -> ContactType.PRIVILEGE_CONNECT_EXPERT
            "Assistant" -> ContactType.ASSISTANT
            "Expert_Financier" -> ContactType.FINANCIAL_EXPERT
            "CBP iPR" -> ContactType.PRIVATE_BANKER_EXPERT
            "Expert_Patrimonial" -> ContactType.PATRIMONIAL_EXPERT
            else -> ContactType.UNKNOWN
        }
    }

    private fun mapContacts(it: JsonEPrivateContactsResponse): List<Contact> {
        // Builds one contact per collaborator, in response order. That order decides which contact
        // first() picks when several share a type.
        return it.collaborateurs.map { collab ->
            val expertType = toExpertType(collab.expertType)

            if (expertType == ContactType.PRIVILEGE_CONNECT_EXPERT) {
                // In this branch the expert's wording is the contact's wording and the keywords
                // its keywords; the other branch swaps them. The visit card text is what the
                // contact shows as its schedule.
                Contact.PrivilegeConnect(
                    wording = collab.expertWording.trimToNull(),
                    keywords = collab.expertKeywords.trimToNull(),
                    phoneNumber = collab.fixeData?.expertPhone?.stripNonDigits().trimToNull(),
                    schedule = collab.fixeData?.expertVisitCard
                )
            } else {
                // This branch keeps the mapped type, so an UNKNOWN contact can also be built here
                // and requested.
                Contact.Other(
                    id = collab.refOData?.agentId.trimToNull(),
                    fullName = collab.refOData?.agentFullName.trimToNull(),
                    mail = collab.refOData?.agentMail.trimToNull(),
                    isFirstMeeting = collab.freeData?.isFirstMeeting?.let { isYes(it) } ?: false,
                    picture = collab.freeData?.pictureExpert,
                    civility = collab.refOData?.agentCivility.trimToNull(),
                    type = expertType,
                    keywords = collab.expertWording.trimToNull(),
                    wording = collab.expertKeywords.trimToNull(),
                    phoneNumber = getAgentPhone(collab)
                )
            }
        }
    }

    override fun getContactExpert(expertType: ContactType): Contact {
        return try {
            // map runs over the whole list before filtering, so an error while mapping any
            // collaborator surfaces even if the requested contact comes earlier.
            fetchAndTransform(Unit, "API_BNPP_SERVICEMODELS_INTERACTIVECONTACT") { mapContacts(it) }
                .first { it.type == expertType }
        } catch (e: NoSuchElementException) {
            // Any NoSuchElementException from inside the try becomes this exception, including
            // first() finding no match or an empty list. Other errors propagate unchanged.
            throw ContactExpertTypeException()
        }
    }

    companion object
}
