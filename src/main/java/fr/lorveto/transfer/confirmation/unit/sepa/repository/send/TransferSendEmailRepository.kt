/*
 * Fills an XML email template with the values of a SEPA transfer confirmation and hands the result
 * to load, inherited from ResponseRepository, whose data source takes a String param.
 * sendConfirmationEmail replaces each placeholder with escaped text or a formatted date and then
 * calls load. buildCacheKey returns null and transformResponse does nothing, so the result type
 * stays Unit.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.send

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.transfer.confirmation.domain.EmailGroup
import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class TransferSendEmailRepository(
    dataSource: DataSource<String, TransferSendEmailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<String, TransferSendEmailResponse, Unit>(
    dataSource,
    cacheManager,
    exceptionLogger
), TransferSendEmailSender {

    /**
     * Replacements run one after another, so text inserted by an earlier step is still searched by
     * the later ones. A placeholder that is absent from the template is left as is.
     */
    override fun sendConfirmationEmail(
        config: EmailSepaConfiguration,
        emailGroup: EmailGroup,
        advisor: FullAdvisor,
        senderEmail: String,
        idTel: String?,
        xmlTemplate: String
    ) {
        // The <sender> element is matched by a regex instead of a placeholder, so whatever address
        // the template holds there is replaced by senderEmail. The lambda form inserts the text
        // literally, so a "$" or "\" in it is not read as a group reference.
        val xml = xmlTemplate
            .replace(
                "{MABANQUEOUHELLOBANK}",
                escapeXml(
                    config.bankName
                )
            )
            .replace(
                "{montant}",
                escapeXml(
                    config.amount
                ),
            )
            .replace(
                "{typeVirement}",
                escapeXml(
                    config.transferType
                ),
            )
            .replace(
                "{emailsepa}",
                escapeXml(
                    emailGroup.emailSepa
                ),
            )
            .replace(
                """<sender>[a-zA-Z0-9\.-_@]*</sender>""".toRegex()
            ) {
                "<sender>${escapeXml(senderEmail)}</sender>"
            }
            .replace(
                "{nomClient}",
                escapeXml(
                    config.clientName
                )
            )
            .replace(
                "{dateEtHeure}",
                formatDateTime(config.date),
            )
            .replace(
                "{referenceVirement}",
                escapeXml(
                    config.transferReference
                ),
            )
            .replace(
                "{IdTEL}",
                if (idTel != null) {
                    // When idTel is null, "{IdTEL}" is replaced by an empty string and disappears
                    // from the XML.
                    escapeXml(idTel)
                } else {
                    ""
                },
            )
            .replace(
                "{CompteADebiter}",
                escapeXml(
                    config.debitIbanAccount
                ),
            )
            .replace(
                "{dateDiffere}",
                formatDueDate(config),
            )
            .replace(
                "{motif}",
                escapeXml(
                    config.reason
                )
            )
            .replace(
                "{CompteACrediter}",
                escapeXml(
                    config.creditIbanAccount
                ),
            )
            .replace(
                "{beneficiaire}",
                escapeXml(
                    config.beneficiary
                )
            )
            .replace(
                "{nomConseiller}",
                escapeXml(
                    advisor.name?.lastName.orEmpty()
                )
            )
            .replace(
                "{UIDConseiller}",
                escapeXml(
                    advisor.uid.orEmpty()
                )
            )
            .replace(
                "{agenceConseiller}",
                escapeXml(
                    advisor.idAgency.orEmpty()
                )
            )

        // The filled XML becomes the String param of load, the same type that
        // TransferSendEmailDataSource.execute receives.
        load(
            xml,
        )
    }

    /**
     * The output is a two-digit day, a two-digit month and a four-digit year separated by slashes.
     * It holds only digits and slashes, so it is inserted without escapeXml.
     */
    private fun formatDueDate(
        config: EmailSepaConfiguration
    ): String {
        // A null dateDelayed gives "-", so an immediate transfer still fills "{dateDiffere}".
        return config.dateDelayed
            ?.let {
                DateTimeFormatter
                    .ofPattern("dd/MM/yyyy", Locale.FRANCE)
                    .format(it)
            } ?: "-"
    }

    /**
     * The ampersand is escaped first so the "&" in "&lt;" and "&gt;" is not escaped twice; quotes
     * are left as they are.
     */
    private fun escapeXml(
        xml: String
    ): String {
        // For example, "a & b < c" becomes "a &amp; b &lt; c".
        return xml.replace(
            "&",
            "&amp;",
            ignoreCase = true
        )
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    /**
     * A null date gives an empty string. A non-null one gives day-month-year and a 24-hour time,
     * which contains no characters that need escaping.
     */
    private fun formatDateTime(value: LocalDateTime?): String {
        return value
            ?.format(
                DateTimeFormatter
                    .ofPattern("dd-MM-yyyy HH:mm:ss", Locale.FRANCE)
            )
            .orEmpty()
    }

    /**
     * Returns null, so a sent email is never served from the cache.
     */
    override fun buildCacheKey(param: String): String? {
        return null
    }

    /**
     * Nothing is read from the reply, because the repository's result type is Unit.
     */
    override fun transformResponse(response: TransferSendEmailResponse) {
    }
}
