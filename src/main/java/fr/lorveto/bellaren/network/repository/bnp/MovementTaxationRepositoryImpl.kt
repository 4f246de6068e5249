/*
 * Turns a MovementConfiguration into the MovementTaxation of a life-insurance movement.
 * computeTaxation calls the inherited load. The overrides transformToEntity and buildCacheKey give
 * the base class the mapping from the response and the key for this configuration. Any
 * BnpNetworkException that escapes load is rewrapped, so callers of computeTaxation deal with
 * TaxationException alone.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationResponse
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.entity.lifeinsurance.movement.MovementTaxation
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationException
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

/**
 * Repository that loads the taxation of one life-insurance movement (the "fiscaliteRachat" block
 * of the movement detail), keyed and cached per MovementConfiguration through ResponseRepository.
 * Written for LifeInsuranceRepositoryModule, its only caller, after
 * LifeInsuranceMovementDetailSupportRepository.
 */
class MovementTaxationRepositoryImpl(
    dataSource: DataSource<MovementConfiguration, LifeInsuranceMovementDetailTaxationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<MovementConfiguration, LifeInsuranceMovementDetailTaxationResponse, MovementTaxation>(
    dataSource, cacheManager, exceptionLogger
),
    TaxationRepository {

    @Throws(TaxationException::class)
    override fun computeTaxation(parameterObject: MovementConfiguration): MovementTaxation {
        return try {
            load(parameterObject)
        } catch (exception: TaxationException) {
            // Rethrown unchanged. If TaxationException is also a BnpNetworkException, this keeps
            // the next clause from wrapping it in a second TaxationException.
            throw exception
        } catch (exception: BnpNetworkException) {
            // Any other BnpNetworkException becomes a TaxationException that wraps the original.
            throw TaxationException(exception)
        }
    }

    override fun transformToEntity(
        param: MovementConfiguration, response: LifeInsuranceMovementDetailTaxationResponse
    ): MovementTaxation {
        // If data, detailMouvement or fiscaliteRachat is null, this throws
        // TaxationException("missing data") instead of building a partial result.
        val taxation = response.data?.detailMouvement?.fiscaliteRachat
            ?: throw TaxationException("missing data")
        // A missing label becomes "" and a missing amount becomes 0. BigDecimal.valueOf goes
        // through Double.toString, so 12.3 stays 12.3 instead of the long binary expansion that
        // new BigDecimal(12.3) would give.
        return MovementTaxation(
            taxation.libelleFiscalite ?: "",
            BigDecimal.valueOf(taxation.prelevementSocialEffectue ?: 0.0),
            BigDecimal.valueOf(taxation.prelevementFiscalEffectue ?: 0.0)
        )
    }

    /**
     * The key embeds param's toString. Two configurations share a key exactly when their string
     * forms match: a configuration that prints as X gives "AVdetailMouvementFiscalite_X".
     */
    override fun buildCacheKey(param: MovementConfiguration): String = "AVdetailMouvementFiscalite_$param"
}
