/*
 * Sends a first-meeting request to a client's expert as a markup-style mail body. createContact
 * turns the ContactType into a label, builds the body with buildEmailBody, strips its line feeds,
 * and hands the single-line string to the inherited load. The service reply is not used:
 * transformResponse only calls the onResponse hook. A BnpNetworkException becomes a Failure
 * result, and success becomes Idle.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.repository.eprivate.ContactRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DefaultServiceResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ContactExpertRepository(dataSource: DataSource<String, DefaultServiceResponse>,
                                       cacheManager: CacheManager,
                                       exceptionLogger: ErrorReporter)
    : ResponseRepository<String, DefaultServiceResponse, Unit>(dataSource, cacheManager, exceptionLogger), ContactRepository {

    /**
     * Nullable arguments are not rejected: escapeXml writes a null value as the text "null" inside
     * the body.
     */
    override fun createContact(destMail: String?, contactExpertType: ContactType, clientName: String,
                               iKpiPhysical: String?, contactFullName: String?, contactId: String?): ContactRepository.Result {
        // Only BnpNetworkException is turned into a Failure; any other exception from load reaches
        // the caller.
        return try {
            load(buildEmailBody(
                    destMail = destMail,
                    contactType = getContactExpertLabel(contactExpertType),
                    clientName = clientName,
                    iKpi = iKpiPhysical,
                    contactFullName = contactFullName,
                    idContact = contactId).removeNewlines())
            // Success is reported as Idle, since there is no reply content to return.
            ContactRepository.Result.Idle
        } catch (e: BnpNetworkException) {
            ContactRepository.Result.Failure(e)
        }
    }

    /**
     * Client-supplied values pass through escapeXml, so a clientName of "A&B" is written as
     * "A&amp;B". contactType is inserted as is, because it only ever comes from the fixed labels
     * of getContactExpertLabel. trimIndent removes the common leading indent but keeps the single
     * extra space before the continuation lines of the data text.
     */
    internal fun buildEmailBody(destMail: String?, contactType: String, clientName: String, iKpi: String?,
                                contactFullName: String?, idContact: String?) =
            """
            <infoclient>

            <destinataire>${destMail.escapeXml()}</destinataire>

            <subject>1er RDV avec l'$contactType</subject>

            <content>

            <sender>noreply@mailer.example</sender>

            <formname>Premier RDV</formname>

            <freebody>

            <data label="">
            Bonjour, ${clientName.escapeXml()}, ${iKpi.escapeXml()} vient de se connecter sur sa fiche de contact interactive.
             Il/Elle souhaite organiser un rendez-vous avec son $contactType : ${contactFullName.escapeXml()}, ${idContact.escapeXml()}.
             Merci de bien vouloir suivre la démarche suivante : (1) Contacter le Client
             (2) Prendre rendez-vous via le Dossier Client avec le motif 1er RDV avec l'$contactType demandé.
             Pour rappel, il faudra également saisir un compte-rendu avec le même motif suite à ce rendez-vous.
            </data>

            </freebody>

            </content>

            </infoclient>

        """.trimIndent()

    // Escapes XML markup characters; null is written as "null"
    private fun String?.escapeXml(): String =
            toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Any ContactType not listed gets an empty label, so its subject reads "1er RDV avec l'" with
     * nothing after it.
     */
    private fun getContactExpertLabel(type: ContactType): String =
            when (type) {
                ContactType.PRIVATE_BANKER_EXPERT -> "CBP iPR"
                ContactType.FINANCIAL_EXPERT -> "Expert_Financier"
                ContactType.PATRIMONIAL_EXPERT -> "Expert_Patrimonial"
                ContactType.CREDIT_EXPERT -> "Expert_Credit"
                ContactType.ASSISTANT -> "Assistant"
                ContactType.PRIVILEGE_CONNECT_EXPERT -> "Privilège connect"
                else -> ""
            }

    /**
     * Only "\n" is removed, so the lines are joined with no separator; a "\r" would stay in the
     * text.
     */
    private fun String.removeNewlines() = replace("\n", "")

    /**
     * No cache key is derived from the mail body; every call returns null.
     */
    override fun buildCacheKey(param: String): String? = null

    /**
     * The reply content is handed to onResponse, and the result type is Unit.
     */
    override fun transformResponse(response: DefaultServiceResponse) = onResponse(response)

    // Called with each response; does nothing by default
    internal open fun onResponse(response: DefaultServiceResponse) = Unit

    companion object
}
