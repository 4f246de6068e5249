/*
 * Turns the scheduled-history response into domain Transfer objects on top of the shared
 * ResponseRepository. getTransfers delegates to load with Unit, and transformResponse unwraps
 * data, historiqueVirement and virements, throwing SimpleNetworkException if any of them is null.
 * Each entry then goes through createTransfer, and any entry missing a required field, or holding
 * an unparsable value, is silently dropped. The helper methods map the string codes for status and
 * fee payer to enums and parse dates through the injected LocalDateConverter.
 */
package fr.lorveto.transfer.history.scheduled.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.common.domain.TransferHistoryAccount
import fr.lorveto.transfer.common.domain.TransferStatus
import fr.lorveto.transfer.common.domain.TransferTimelineDates
import fr.lorveto.transfer.shared.common.domain.FeePayer

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import java.math.BigDecimal

/**
 * Default implementation of [TransferHistoryRepository]
 */
class TransferHistoryRepositoryImpl(
    dataSource: DataSource<Unit, TransferHistoryResponse>,
    cacheManager: CacheManager,
    private val localDateConverter: LocalDateConverter,
    exceptionLogger: ErrorReporter

) : ResponseRepository<Unit, TransferHistoryResponse, List<Transfer>>(dataSource, cacheManager, exceptionLogger),
    TransferHistoryRepository {

    companion object {
        /**
         * Matches the first separator and the digits after it, which are counted as the currency's
         * decimal places.
         */
        private val DECIMAL_REGEX = Regex("[.,][0-9]*")

        /**
         * The metroline values for which an "E" transfer type counts as instant.
         */
        private val metrolineCodes = listOf("0", "1", "2", "3")
    }

    @Throws(BnpNetworkException::class)
    override fun getTransfers() = load(Unit)

    /**
     * No key is derived from the Unit parameter.
     */
    override fun buildCacheKey(key: Unit) = null

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: TransferHistoryResponse): List<Transfer> {
        val data = response.data ?: throw SimpleNetworkException("empty history data")
        val historiqueVirement = data.historiqueVirement ?: throw SimpleNetworkException("empty history")
        val virements = historiqueVirement.virements ?: throw SimpleNetworkException("transfer list is null")
        // mapNotNull drops every entry for which createTransfer returns null, so the returned list
        // may be shorter than virements, or empty.
        return virements.mapNotNull {
            createTransfer(
                virement = it
            )
        }
    }

    @Suppress("NestedBlockDepth")
    private fun createTransfer(virement: BnpTransfer): Transfer? {
        // For example, "12.50" matches ".50", which becomes "50" and gives 2, while "100" has no
        // match and gives 0. A null montant drops the transfer.
        val decimals = virement.montant?.let { amount ->
            DECIMAL_REGEX.find(amount)?.groups?.get(0)?.value?.replace(Regex("[.,]"), "")?.length ?: 0
        } ?: return null
        val isInstant = (virement.typeVirement == "E") && (virement.metroline in metrolineCodes)
        val senderAccount = createAccount(
            bookName = virement.libelleCompteDebite,
            accountNumber = virement.numeroCompteDebite
        ) ?: return null
        val recipientAccount = createAccount(
            bookName = virement.libelleCompteCredite,
            accountNumber = virement.numeroCompteCredite
        ) ?: return null
        val reason = virement.motif ?: ""
        // The transfer is dropped when the status is null or unknown, or when dateSaisie does not
        // parse.
        val status: TransferStatus = parseStatus(
            virement.statut,
            virement.dateStatut,
            virement.dateSaisie
        ) ?: return null
        // Unlike the scheduled date, a missing or unparsable status date stays null.
        val statusDate = parseLocalDate(virement.dateStatut)
        val scheduledDate = localDateConverter.parseDateTime(virement.dateSaisie) ?: return null
        // BigDecimal rejects a comma separator, so "12,50" yields 2 decimals above but still drops
        // the transfer here.
        val amount = virement.montant?.let {
            try {
                BigDecimal(it)
            } catch (e: NumberFormatException) {
                return null
            }
        } ?: return null

        val currency = virement.devise?.let {
            Currency(it, null, decimalCount = decimals)
        } ?: return null

        val nicknamePerTransfer = virement.referenceAffichage ?: return null
        val transferReference = virement.reference
        val feeParty = resolveFeeType(virement.typeFrais)
        val feeAmount = try {
            // The return inside the try exits createTransfer, so a null montantFrais drops the
            // transfer just as a non-numeric one does.
            BigDecimal(virement.montantFrais ?: return null)
        } catch (e: NumberFormatException) {
            return null
        }
        val immediate = virement.immediat
        val ip = virement.ip
        // These optional amounts stay null when they are missing or unparsable, while totalAmount
        // falls back to zero.
        val instructedAmountEur = virement.instructedAmountEur?.toBigDecimalOrNull()
        val rate = virement.rate?.toBigDecimalOrNull()
        val totalAmount = virement.totalAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val metroline = virement.metroline
        val reasonCodeInformation = virement.reasonCodeInformation
        // Each timeline date is independently null when it is absent or unparsable.
        val timelineDates = TransferTimelineDates(
            executionDate = localDateConverter.parseDateTime(virement.dateExecution)?.toLocalDate(),
            estimatedDate = localDateConverter.parseDateTime(virement.dateEstime)?.toLocalDate(),
            receptionDate = localDateConverter.parseDateTime(virement.dateRglt)?.toLocalDate()
        )
        return Transfer(
            debitAccount = senderAccount,
            creditAccount = recipientAccount,
            reason = reason,
            status = status,
            statusDate = statusDate,
            creationDate = scheduledDate,
            amount = amount,
            currency = currency,
            id = nicknamePerTransfer,
            cancelId = transferReference,
            feeType = feeParty,
            feeAmount = feeAmount,
            immediate = immediate,
            isInstantTransfer = isInstant,
            isInternationalTransfer = ip,
            debitAmount = instructedAmountEur,
            rate = rate,
            totalAmount = totalAmount,
            metroline = metroline,
            rejectionReason = reasonCodeInformation,
            timelineDates = timelineDates
        )
    }

    /**
     * Code "3" splits on the date. If the status date is missing or falls on the scheduled day,
     * the result is PENDING. If it is a different day, for example a 10th against a scheduled 9th,
     * the result is DELAYED. Unknown codes give null.
     */
    private fun resolveStatus(
        status: String,
        statusDate: LocalDate?,
        scheduledDate: LocalDateTime
    ) = when (status) {
        "1" -> TransferStatus.CANCELED
        "2" -> TransferStatus.REJECTED
        "3" -> {
            if (statusDate == null) {
                TransferStatus.PENDING
            } else if (statusDate.isEqual(scheduledDate.toLocalDate())) {
                TransferStatus.PENDING
            } else {
                TransferStatus.DELAYED
            }
        }
        "4" -> TransferStatus.DONE
        else -> null
    }

    /**
     * Any code other than "1" to "3", including null, falls back to NO_FEE rather than dropping
     * the transfer.
     */
    private fun resolveFeeType(feeType: String?) = when (feeType) {
        "1" -> FeePayer.SHARED
        "2" -> FeePayer.ON_ME
        "3" -> FeePayer.ON_OTHER
        else -> FeePayer.NO_FEE
    }

    private fun parseStatus(
        status: String?,
        statusDate: String?,
        scheduledDate: String?
    ): TransferStatus? {
        if (status == null) {
            return null
        }
        val statusDateValue = localDateConverter.parseDateTime(statusDate)?.toLocalDate()
        // Without a scheduled date the code-"3" comparison is impossible, so null is returned for
        // every code.
        val scheduledDateValue = localDateConverter.parseDateTime(scheduledDate) ?: return null
        return resolveStatus(
            status = status,
            statusDate = statusDateValue,
            scheduledDate = scheduledDateValue
        )
    }

    private fun parseLocalDate(statusDate: String?) =
        localDateConverter.parseDateTime(statusDate)?.toLocalDate()

    /**
     * An account is built only when both the label and the number are present. Otherwise the
     * result is null, and the caller drops the transfer.
     */
    private fun createAccount(bookName: String?, accountNumber: String?) = bookName
        ?.let { label ->
            accountNumber?.let { accountNumber ->
                TransferHistoryAccount(
                    accountLabel = label,
                    accountNumber = accountNumber
                )
            }
        }
}
