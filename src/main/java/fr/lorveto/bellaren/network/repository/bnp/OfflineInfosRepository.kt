/*
 * Fetches offline account and inbox information for a token configuration and converts it into
 * OfflineInfos. fetchOfflineToken first records the configuration and then calls the inherited
 * load; network exceptions from load are rethrown as OfflineRepositoryException. The
 * transformResponse override reads that stored configuration as a fallback balance date, so the
 * configuration must be set before load runs. Status codes in the account and inbox sections are
 * checked as they are read. An unexpected code is reported to the analytics tracker and then fails
 * the whole transform.
 */
package fr.lorveto.bellaren.network.repository.bnp

import android.os.Bundle
import fr.lorveto.bellaren.network.model.bnp.nosecure.GetInfosResponse
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.offline.repository.OfflineTokenException
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.offline.OfflineAccountInfos as AccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds as BalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineInboxInfos as InboxInfos
import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

class OfflineInfosRepository(
    dataSource: DataSource<OfflineTokenConfiguration, GetInfosResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val clock: Clock,
    private val firebaseHelper: AnalyticsTracker
) : ResponseRepository<OfflineTokenConfiguration, GetInfosResponse, OfflineInfos>(dataSource, cacheManager, exceptionLogger),
    OfflineTokenProvider {

    /**
     * This is set on each fetchOfflineToken call. Because it is lateinit, reading it in
     * transformResponse before any fetch would throw.
     */
    lateinit var config: OfflineTokenConfiguration

    @Throws(OfflineRepositoryException::class, OfflineTokenException::class)
    override fun fetchOfflineToken(offlineTokenConfiguration: OfflineTokenConfiguration): OfflineInfos {
        this.config = offlineTokenConfiguration
        try {
            return load(offlineTokenConfiguration)
        } catch (exception: BnpNetworkException) {
            // Callers see only the offline exception types declared on the method, and the network
            // exception is passed into the wrapper.
            throw OfflineRepositoryException(exception)
        }
    }

    @Throws(OfflineRepositoryException::class, OfflineTokenException::class)
    private fun checkStatusCode(statusCode: Int) {
        // Codes 25, 26 and 27 raise OfflineTokenException, and 0 passes. Any other code, such as
        // 3, is logged as a crash message and an OFFLINE_INFO event before
        // OfflineRepositoryException is thrown.
        if (statusCode in listOf(25, 26, 27)) {
            throw OfflineTokenException("bad status")
        } else if (statusCode == 0) {
            return
        }
        firebaseHelper.logCrashMessage("codeStatus = $statusCode")
        val args = Bundle().apply {
            putString("Token", "Token is null")
            putString("DateTime", LocalDateTime.now(clock).toString())
        }
        firebaseHelper.logEvent("OFFLINE_INFO", args)
        throw OfflineRepositoryException("bad status code")
    }

    override fun transformResponse(response: GetInfosResponse): OfflineInfos {
        // A missing data block, or a null or empty info list, aborts with
        // OfflineRepositoryException. Only the first info entry is used.
        val data = response.data ?: throw OfflineRepositoryException("getInfos data is null")
        val info = data.listeInfos?.getOrNull(0) ?: throw OfflineRepositoryException(
            "getInfos list is null or empty"
        )
        // A null token is only logged, and the result is still built with newToken set to null.
        if (info.token == null) {
            firebaseHelper.logMissingToken("OFFLINE_INFO", clock)
        }
        // This stays null when the account section is absent, so newParamTech is then null too.
        var paramTech: String? = null
        val accountInfos = info.compte?.let {
            // The account status is checked before any account field is read and before the inbox
            // section is handled, so a bad code here stops the inbox from being checked at all.
            checkStatusCode(it.codeStatut)
            paramTech = it.paramTech
            // The date falls back in order: first the parsed dateSoldeDispo, then the
            // configuration's paramTechDate, then today from the injected clock.
            val balanceDate: LocalDate = it.dateSoldeDispo?.let(DateHelper::toLocalDate)
                ?: config.paramTechDate
                ?: LocalDate.now(clock)
            firebaseHelper.logBalanceDateDiff("OFFLINE_INFO", clock, balanceDate)
            AccountInfos(
                balance = BigDecimal.valueOf(it.solde),
                balanceDate = balanceDate,
                operationToCome = BigDecimal.valueOf(it.soldeAvenir),
                futureBalance = BigDecimal.valueOf(it.soldePrevisionnel),
                lastOperations = it.listeOperationBean?.mapNotNull {
                    // Operations missing a label, a date or a family label are dropped rather than
                    // failing the transform, and a null operation list gives an empty list.
                    val label = it.libelleOperation ?: return@mapNotNull null
                    val date = it.dateOperation ?: return@mapNotNull null
                    val family = it.operationType?.libelleFamille ?: return@mapNotNull null
                    OfflineOperation(
                        date = DateHelper.toLocalDate(date),
                        label = label,
                        familyLabel = family,
                        amount = BigDecimal.valueOf(it.valeur)
                    )
                } ?: listOf(),
                thresholds = BalanceThresholds(
                    minValue = BigDecimal.valueOf(it.seuilCritique),
                    maxValue = BigDecimal.valueOf(it.seuilVigilance)
                )
            )
        }

        // An absent inbox section leaves offlineInboxInfos null, while a present one must also
        // pass the status check.
        val inboxInfos = info.bmm?.let {
            checkStatusCode(it.codeStatut)
            InboxInfos(
                unreadMessageCount = it.messagesNonLus
            )
        }

        return OfflineInfos(
            newToken = info.token,
            newParamTech = paramTech,
            offlineInboxInfos = inboxInfos,
            offlineAccountInfos = accountInfos
        )
    }

    /**
     * Each token and paramTech pair gets its own entry. For example, token abc with paramTech 12
     * gives the key getInfosabc12.
     */
    override fun buildCacheKey(param: OfflineTokenConfiguration): String =
        "getInfos${param.bnpToken}${param.paramTech}"

}
