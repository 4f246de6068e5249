/*
 * Fetches the life insurance movements for an id and maps each raw movement to a
 * LifeInsuranceMovement. getMovements goes through the inherited load, and this class customises
 * validateResponse, transformToEntity and buildCacheKey. A business error with code 50 or 51, a
 * missing list and an empty list are each cached as an exception under the id's key and then
 * thrown. Other business errors become an uncached MovementException. Three code lists set the
 * hasDetail, hasSupports and hasTaxation flags of each movement.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovement
import fr.lorveto.core.repository.lifeinsurance.movement.MovementException
import fr.lorveto.core.repository.lifeinsurance.movement.MovementListException
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.DateHelper
import java.math.BigDecimal

class LifeInsuranceMovementRepository(
    dataSource: DataSource<String, LifeInsuranceMovementResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<String, LifeInsuranceMovementResponse, List<LifeInsuranceMovement>>(dataSource,
                                                                                          cacheManager,
                                                                                          exceptionLogger),
    MovementRepository {

    /**
     * Type codes for which hasTaxation is true.
     */
    private val actionCodes =
            listOf(33, 139)
    /**
     * Movement type codes for which hasDetail is false.
     */
    private val excludedCodes = listOf(45, 221, 35)
    /**
     * Codes flagged through hasSupports.
     */
    private val specialCodes = listOf(47, 81, 19, 26, 6, 555, 400)

    override fun getMovements(id: String): List<LifeInsuranceMovement> = load(id)

    /**
     * Only BusinessRuleException from the base validation is rewritten into movement exceptions;
     * any other exception passes through unchanged.
     */
    override fun validateResponse(response: LifeInsuranceMovementResponse, param: String) {
        try {
            super.validateResponse(response, param)
        }
        catch (exception: BusinessRuleException) {
            val key = buildCacheKey(param)
            // Codes 50 and 51 become a MovementListException built from response.codeRetour,
            // cached under the same key as the data, so a later read of that key finds the
            // exception.
            if (exception.code in listOf(50, 51) && key != null) {
                val movementException = MovementListException(response.codeRetour)
                cacheManager.put(key, movementException)
                throw movementException
            }
            // Any other business code, or 50/51 when the key is null, is wrapped in
            // MovementException and is not cached.
            throw MovementException(exception)
        }
    }

    override fun transformToEntity(param: String,
                                   response: LifeInsuranceMovementResponse
    ): List<LifeInsuranceMovement> =
            when {
                // A null at any level of data, listerMouvements or listeMouvements counts as a
                // missing list.
                response.data?.listerMouvements?.listeMouvements == null -> {
                    MovementException().also { cacheManager.put(MovementCacheKeys.buildCacheKey(param = param), it) }
                        .let { throw it }

                }
                // No ?. is needed here because the first branch already excluded null, so the
                // chain is smart cast. An empty list gets its own MovementListException, distinct
                // from the missing-list case.
                response.data.listerMouvements.listeMouvements.isEmpty() -> {
                    MovementListException().also { cacheManager.put(MovementCacheKeys.buildCacheKey(param = param), it) }
                        .let { throw it }
                }
                else -> response.data.listerMouvements.listeMouvements.map {
                    // Optional dates and amounts stay null when absent, entryDate is always
                    // converted, and typeCode and order are asserted non-null with !!. For
                    // example, code 33 gives hasDetail true, hasSupports false and hasTaxation
                    // true, while code 45 gives hasDetail false.
                    LifeInsuranceMovement(effectDate = it.dateEffet?.let { date -> DateHelper.toLocalDate(date) },
                                          entryDate = DateHelper.toLocalDate(it.dateSaisie),
                                          status = it.statut,
                                          label = it.libelleMouvement,
                                          netAmount = it.montantNet?.let { amount -> BigDecimal.valueOf(amount) },
                                          id = it.idMouvement,
                                          typeCode = it.codeTypeMouvement!!,
                                          order = it.ordreMouvement!!,
                                          canal = it.canalSaisie,
                                          signatureDate = it.dateSignature?.let { date ->
                                              DateHelper.toLocalDate(date)
                                          },
                                          grossAmount = it.montantBrut?.let { amount -> BigDecimal.valueOf(amount) },
                                          costRate = it.tauxDeFrais?.let { fees -> BigDecimal.valueOf(fees) },
                                          periodicity = it.periodicite,
                                          hasDetail = isNotExcludedCode(it.codeTypeMouvement),
                                          hasSupports = isSpecialCode(it.codeTypeMouvement),
                                          hasTaxation = isActionCode(it.codeTypeMouvement))

                }
            }

    /**
     * A null code is not in excludedCodes, so it yields true.
     */
    private fun isNotExcludedCode(codeTypeMouvement: Int?): Boolean {
        return !(codeTypeMouvement in excludedCodes)
    }

    /**
     * A null code yields false here, as it does in isActionCode.
     */
    private fun isSpecialCode(codeTypeMouvement: Int?): Boolean {
        return codeTypeMouvement in specialCodes
    }

    // When code is in the actionCodes list, the movement is actionnable
    private fun isActionCode(codeTypeMouvement: Int?): Boolean {
        return codeTypeMouvement in actionCodes
    }

    /**
     * Delegates to the companion, so validateResponse and the transform branches, which call the
     * companion directly, use the same key.
     */
    override fun buildCacheKey(param: String): String? = MovementCacheKeys.buildCacheKey(param)

    companion object MovementCacheKeys {
        // For example, id 123 gives AVlistMouvements_123.
        fun buildCacheKey(param: String): String = "AVlistMouvements_$param"
    }
}
