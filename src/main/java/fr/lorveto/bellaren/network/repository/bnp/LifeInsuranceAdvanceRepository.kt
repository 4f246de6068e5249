/*
 * Loads the advance on a life-insurance contract for an encrypted IBAN through the inherited
 * ResponseRepository, overriding its hooks for validation, cache key and response transformation.
 * getAccount narrows failures to the life-insurance exception types. Business rule errors 50 and
 * 51 are cached as an exception under the request key before being thrown, and each movement date
 * goes through the LocalDateConverter.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.Advance
import fr.lorveto.core.entity.lifeinsurance.AdvanceMovement
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAdvanceException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceException
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.AvanceResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data.Avance
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data.MouvementAvance
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class LifeInsuranceAdvanceRepository(dataSource: DataSource<String, AvanceResponse>, cacheManager: CacheManager,
                                     private val localDateConverter: LocalDateConverter,
                                     exceptionLogger: ErrorReporter) : ResponseRepository<String, AvanceResponse, Advance>(dataSource, cacheManager, exceptionLogger),
    LifeInsuranceAccountRepository {

    /**
     * Builds a new LocalDateConverter for callers that do not inject one.
     */
    constructor(dataSource: DataSource<String, AvanceResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter)
        : this(dataSource, cacheManager, LocalDateConverter(), exceptionLogger)

    override fun validateResponse(response: AvanceResponse, param: String) {
        try {
            super.validateResponse(response, param)
        } catch (e: BusinessRuleException) {
            val cacheKey = buildCacheKey(param)
            // Business errors 50 and 51 are stored in the cache under the request key
            if (e.code in listOf(50, 51) && cacheKey != null) {
                // The exception carries the response's return code, not the caught exception's
                // code, and the same instance is both cached and thrown.
                val cacheException = LifeInsuranceAdvanceException(response.codeRetour)
                cacheManager.put(cacheKey, cacheException)
                throw cacheException
            } else {
                // Every other business code is wrapped in a LifeInsuranceException that holds the
                // original exception.
                throw LifeInsuranceException(e)
            }
        }
    }

    /**
     * Turns a null parse result into a LifeInsuranceException, so no movement is built with a
     * missing date.
     */
    private fun parseDate(dateStr: String): LocalDate {
        val date = localDateConverter.parse(dateStr)

        if (date != null) {
            return date
        } else {
            throw LifeInsuranceException("Date error")
        }
    }

    override fun getAccount(cryptedIban: String): Advance {
        return try {
            load(cryptedIban)
        } catch (exception: LifeInsuranceException) {
            throw exception
        } catch (exception: LifeInsuranceAdvanceException) {
            throw exception
        } catch (exception: BnpNetworkException) {
            throw LifeInsuranceException("data is null")
        }
    }

    private fun Avance.toAdvanceEntity(): Advance {
        return Advance(montantRembourse,
                       montantEmprunte,
                       montantARembourser ?: BigDecimal.ZERO,
                       dernierTaux,
                       dateDebut,
                       dateTerme,
                       listeMouvementsAvance.toMovementEntities())
    }

    private fun List<MouvementAvance>.toMovementEntities(): List<AdvanceMovement> {
        // Maps each movement into a new mutable list in source order; one unparseable movement or
        // effect date aborts the whole conversion.
        return mapTo(mutableListOf<AdvanceMovement>()) {
            AdvanceMovement(
                it.libelleMouvement,
                parseDate(it.dateMouvement),
                parseDate(it.dateEffet),
                it.montant,
                it.montantCapital,
                it.montantInterets)
        }
    }

    override fun buildCacheKey(param: String): String {
        // Prefixes the request parameter, so the parameter abc gives the key AVavances_abc.
        return "AVavances_$param"
    }

    override fun transformResponse(response: AvanceResponse): Advance {
        // Without data there is nothing to map, so this fails with the same message getAccount
        // uses for other network errors.
        if (response.data == null) {
            throw LifeInsuranceException("data is null")
        }
        return response.data.avance.toAdvanceEntity()
    }
}
