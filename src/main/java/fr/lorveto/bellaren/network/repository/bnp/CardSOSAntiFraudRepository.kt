/*
 * Runs a card anti-fraud check: checkAntiFraud passes the configuration to the inherited load, and
 * transformResponse maps the raw CardSOSAntiFraudResponse into a CardSOSAntiFraud.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.soscard.CardSOSAntiFraud
import fr.lorveto.core.entity.soscard.CardSOSAntiFraudConfiguration
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSAntiFraudResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class CardSOSAntiFraudRepository(
        dataSource: DataSource<CardSOSAntiFraudConfiguration, CardSOSAntiFraudResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<CardSOSAntiFraudConfiguration, CardSOSAntiFraudResponse, CardSOSAntiFraud>(dataSource, cacheManager, exceptionLogger), SosCardAntiFraudRepository {

    /**
     * The annotation only makes BnpNetworkException visible to Java callers; this class throws
     * nothing itself, so the exception can only come from load.
     */
    @Throws(BnpNetworkException::class)
    override fun checkAntiFraud(cardSOSAntiFraudConfiguration: CardSOSAntiFraudConfiguration): CardSOSAntiFraud =
            load(cardSOSAntiFraudConfiguration)

    /**
     * Every configuration gets a null key; nothing from the parameter is used to build one.
     */
    override fun buildCacheKey(param: CardSOSAntiFraudConfiguration): String? = null

    /**
     * Only codeRetour, renamed to returnCode, and message are carried over into the domain object.
     */
    override fun transformResponse(response: CardSOSAntiFraudResponse): CardSOSAntiFraud =
            CardSOSAntiFraud(returnCode = response.codeRetour, message = response.message)
}
