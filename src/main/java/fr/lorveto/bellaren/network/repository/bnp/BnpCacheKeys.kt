package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsResponse
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.core.repository.card.ceiling.CardCeilingError
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

/**
 * Card ceilings of one card and channel (service recupererPlafondCarte), cached per card and channel
 * under [buildCacheKey]; CardRepositoryModule builds it for the live and the generic mock source.
 */
class BnpCacheKeys(
    dataSource: DataSource<CardCeilingsConfiguration, CardCeilingsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<CardCeilingsConfiguration, CardCeilingsResponse, CardCeilings>(dataSource, cacheManager, exceptionLogger),
    CardCeilingConfigurer {

    @Throws(BnpNetworkException::class)
    override fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilings =
        load(cardCeilingsConfiguration)

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CardCeilingsResponse): CardCeilings {
        val card = response.data?.disponibleCarte ?: throw CardCeilingError("card ceilings: no disponibleCarte.")
        return CardCeilings(
            withdrawalCeiling = card.mtPlafondRetrait,
            paymentCeiling = card.mtPlafondPaiement,
            endDate = card.dateFinAppli?.let { DateHelper.toLocalDate(it) },
            usedWithdrawalPercentage = percentage(card.consommeRetrait, card.mtPlafondRetrait),
            usedPaymentPercentage = percentage(card.consommePaiement, card.mtPlafondPaiement)
        )
    }

    override fun buildCacheKey(param: CardCeilingsConfiguration): String? = Companion.buildCacheKey(param)

    companion object {
        /** Key of one card's ceilings on one channel; an update of those ceilings removes it. */
        fun buildCacheKey(configuration: CardCeilingsConfiguration): String =
            "${CardCeilingsResponse.DEFAULT_SERVICE_NAME} : ${configuration.card} : ${configuration.canal}"

        /** Used share of a ceiling in percent (0 when the ceiling is 0). */
        private fun percentage(used: Int, ceiling: Int): Int = if (ceiling == 0) 0 else used * 100 / ceiling
    }
}
