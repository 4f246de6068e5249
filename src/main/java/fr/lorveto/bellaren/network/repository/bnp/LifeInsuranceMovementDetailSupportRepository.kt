/*
 * Loads the supports of one life-insurance movement for a given MovementConfiguration through the
 * inherited ResponseRepository load, then turns the raw response into MovementSupport entities.
 * getMovementDetails is the entry point: it calls load and wraps any BnpNetworkException in
 * MovementDetailException. transformToEntity does the mapping and rejects responses that lack data
 * or a support list. The cache key for a request is the fixed prefix plus the configuration's
 * toString, and the missing-data case stores its exception under that same key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.entity.lifeinsurance.movement.MovementSupport
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailException
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support.LifeInsuranceMovementDetailSupportResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.math.BigDecimal

internal class LifeInsuranceMovementDetailSupportRepository(
    dataSource: DataSource<MovementConfiguration, LifeInsuranceMovementDetailSupportResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<MovementConfiguration, LifeInsuranceMovementDetailSupportResponse, List<MovementSupport>>(
    dataSource, cacheManager, exceptionLogger
),
    MovementDetailRepository {

    /**
     * Only BnpNetworkException is wrapped in MovementDetailException; any other exception from
     * load propagates unchanged.
     */
    @Throws(MovementDetailException::class)
    override fun getMovementDetails(parameterObject: MovementConfiguration): List<MovementSupport> {
        return try {
            load(parameterObject)
        } catch (exception: BnpNetworkException) {
            throw MovementDetailException(exception)
        }
    }

    @Throws(BnpNetworkException::class)
    override fun transformToEntity(
        param: MovementConfiguration, response: LifeInsuranceMovementDetailSupportResponse
    ): List<MovementSupport> {
        val data = response.data ?: throw SimpleNetworkException("no data")
        // A null detailMouvement counts as missing data, the same as a null listeSupport. The key
        // built here is the same one buildCacheKey returns for this param, so the exception is
        // stored in that request's cache slot.
        if (data.detailMouvement?.listeSupport == null) {
            // save exception in cache under the request key
            val movementDetailException = MovementDetailException("missing data")
            cacheManager.put(
                buildKey(param.toString()), movementDetailException
            )

            throw movementDetailException
        }

        // The check above has ruled out a null detailMouvement and a null listeSupport, so no null
        // handling is needed here.
        val listeSupports = response.data.detailMouvement.listeSupport

        // Each numeric field becomes a BigDecimal only when present; a null value stays null in
        // the MovementSupport instead of becoming zero.
        return listeSupports.map {
            MovementSupport(
                it.libelle,
                it.valUC?.let(BigDecimal::valueOf),
                it.nbUC?.let(BigDecimal::valueOf),
                it.pourcentage?.let(BigDecimal::valueOf),
                it.montant?.let(BigDecimal::valueOf)
            )
        }
    }

    override fun buildCacheKey(param: MovementConfiguration): String =
        buildKey(param.toString())

    companion object {
        // Two configurations with equal toString output share one key. For example, param "X"
        // gives "AVdetailMouvementSupports_X".
        fun buildKey(param: String) = "AVdetailMouvementSupports_$param"
    }
}
