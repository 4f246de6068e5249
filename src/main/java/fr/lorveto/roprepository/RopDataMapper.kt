/*
 * Converts the ROP network models into the app's operation, balance and saved-operation entities.
 * Amounts arrive as strings and become BigDecimal, and dates go through LocalDateConverter. A
 * SimpleNetworkException is thrown when a required date cannot be parsed. Type labels come from
 * the injected TypeTransformer, and the NEW_PFM feature flag decides how past-operation categories
 * are picked.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.roprepository.model.BnppFutureOperation
import fr.lorveto.roprepository.model.BnppOperationType
import fr.lorveto.roprepository.model.BnppOperationsList
import fr.lorveto.roprepository.model.BnppPastOperation
import fr.lorveto.roprepository.model.BnppRopAccount
import fr.lorveto.roprepository.model.JsonOperationEnregistreeItem
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.FutureMouvement
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationState
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.entity.operation.SavedOperation
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.math.BigDecimal

class RopDataMapper internal constructor(
  private val typeTransformer: TypeTransformer,
  private val localDateConverter: LocalDateConverter,
  private val featureFlipper: FeatureFlipper
) {

  /**
   * Only codes 2 and 4 have their own state; any other value, including an unexpected one, is
   * treated as Rejected.
   */
  private fun BnppRopAccount.asAccountStatus() = when (indicEtatCompte) {
    2 -> OperationState.Pending
    4 -> OperationState.Completed
    else -> OperationState.Rejected
  }

  /**
   * Future operations get the label looked up by type code, or an empty string when there is none.
   * Otherwise the label is formatted with a credit flag that is true only for strictly positive
   * amounts, so "0" counts as a debit.
   */
  private fun resolveTypeLabel(futureRop: Boolean, operation: BnppFutureOperation): String {
    return if (futureRop) {
      typeTransformer.findLabelByCode(operation.typeOperation).orEmpty()
    } else {
      formatTypeLabel(operation.typeOperation, BigDecimal(operation.montant) > BigDecimal.ZERO)
    }
  }

  /**
   * Adds the sommeType of every future-operation group, and an empty list gives zero; for example
   * "10" and "-30" give -20.
   */
  private fun calculateTotalAmount(account: BnppRopAccount) =
    account.operationAvenir.sumOf { BigDecimal(it.sommeType) }

  fun asCategory(operation: BnppPastOperation): Category {
    val idCategorie = if (!featureFlipper.isEnabled(FeatureFlag.NEW_PFM)) {
      operation.idCategorie
    } else {
      // With the flag on, each category id and its listed range values together form the accepted
      // sub-category ids.
      val subCategoriesPerCategory = Category.CATEGORY_RANGES.map { (category, ranges) ->
        listOf(category) + ranges
      }
      // Sub-categories outside the known ranges fall back to a default credit or debit category
      when {
        subCategoriesPerCategory.flatten().contains(operation.idSousCategorie) -> operation.idSousCategorie
        // Zero counts as a credit here. An unknown sub-category with amount "0" or "25.00" maps to
        // 1210, while "-12.50", or any amount with sub-category 507, maps to 901.
        operation.montant.montant.let(::BigDecimal) >= BigDecimal.ZERO && operation.idSousCategorie != 507 -> 1210
        else -> 901
      }
    }
    return Category(idCategorie)
  }

  /**
   * Future operations carry no execution date, simplified label or carbon value, always use
   * Category.OTHER, and reuse typeOperation as the family code.
   */
  private fun List<BnppFutureOperation>.mapOperation(futureRop: Boolean): List<Operation> =
    map {
      Operation(
        it.idOperation,
        Category.OTHER,
        localDateConverter.parse(it.dateOperation)
          ?: throw SimpleNetworkException("new rop operation date has bad format: ${it.dateOperation}"),
        null,
        it.libelle,
        null,
        BigDecimal(it.montant),
        resolveTypeLabel(futureRop, it),
        false,
        it.typeOperation,
        false,
        0.0
      )
    }

  /**
   * The execution date may stay null when it does not parse, but a bad operation date aborts the
   * whole list. Papernest eligibility needs a code that parses to 1 through 4, and a missing or
   * non-numeric carbon footprint becomes 0.0.
   */
  fun mapPastOperations(list: List<BnppPastOperation>): List<Operation> = list.map {
    Operation(
      it.idOperation,
      asCategory(it),
      localDateConverter.parse(it.dateOperation)
        ?: throw SimpleNetworkException("new rop operation date has bad format: ${it.dateOperation}"),
      localDateConverter.parse(it.montant.executionDate),
      it.libelleOperation,
      it.libelleOperationSimplifie?.trim(),
      BigDecimal(it.montant.montant),
      createPastType(it.operationType),
      it.pointage == 1,
      operationTypeFamilyCode = it.operationType.codeFamille,
      shouldShowPapernestBlock = ELIGIBLE_CODES.contains(it.eligibilitePapernest?.toIntOrNull()),
      carbonFootprint = (it.carbonFootprint?.toDoubleOrNull()) ?: 0.0
    )
  }

  /**
   * The valuation date is tried in the main format, then in the alternative one. Estimated balance
   * is available plus future balance; for example "100.00" and "-20.50" give 79.50.
   */
  fun mapBalanceData(account: BnppRopAccount): RopInformation {
    return with(account) {
      RopInformation(
        BigDecimal(soldeDispo),
        FutureMouvement(BigDecimal(soldeAVenir), isInstantPosition = false),
        localDateConverter.parse(dateSoldeDispo) ?: localDateConverter.parseAlternativeFormat(dateSoldeDispo)
        ?: throw SimpleNetworkException("bad valuation date format $dateSoldeDispo"),
        nbJourDebiteur,
        estimatedBalance = BigDecimal(soldeDispo) + BigDecimal(soldeAVenir)
      )
    }
  }

  /**
   * Forecast totals from the server take priority. When they are absent, both values are derived
   * from calculateTotalAmount, so soldeDispo "100" with group sums "10" and "-30" gives a future
   * movement of -20 and an estimated balance of 80.
   */
  fun mapBalanceForecastData(account: BnppRopAccount): RopInformation {
    return with(account) {
      RopInformation(
        balance = BigDecimal(soldeDispo),
        futureMovement = FutureMouvement((totalEncoursPrevisionnel?.let(::BigDecimal) ?: calculateTotalAmount(account)), isInstantPosition = true),
        valuationDate = localDateConverter.parse(dateSoldeDispo) ?: localDateConverter.parseAlternativeFormat(dateSoldeDispo)
        ?: throw SimpleNetworkException("bad valuation date format $dateSoldeDispo"),
        debitDuration = nbJourDebiteur,
        accountState = this.asAccountStatus(),
        estimatedBalance = totalSoldePrevisionnel?.let(::BigDecimal) ?: BigDecimal(soldeDispo) + calculateTotalAmount(account)
      )
    }
  }

  /**
   * A null list and a list without account or operation groups fail with different messages. The
   * operations of all groups are flattened into one list, and isInstantPosition selects the
   * labelling rule in resolveTypeLabel.
   */
  fun extractOperations(operationsData: BnppOperationsList?, isInstantPosition: Boolean) =
    (operationsData ?: throw SimpleNetworkException("no data")).compte?.operationAvenir?.flatMap {
      it.operations
    }?.mapOperation(isInstantPosition) ?: throw SimpleNetworkException("no account in data")

  fun mapOperationsResponse(response: RopResponse): FutureRop {
    val data: BnppOperationsList? = response.data?.listerOperations
    // A missing ropDegrade flag is read as false.
    return FutureRop(extractOperations(data, false), data?.ropDegrade ?: false)
  }

  fun mapInstantPositionResponse(response: RopResponse): FutureRop {
    val data: BnppOperationsList? = response.data?.listerOperations
    return FutureRop(extractOperations(data, true), data?.ropDegrade ?: false)
  }

  fun mapSavedOperations(savedOperations: List<JsonOperationEnregistreeItem>): List<SavedOperation> =
    savedOperations.map { operation ->
      SavedOperation(
        operation.idOperation,
        BigDecimal(operation.montant),
        operation.libelle,
        operation.typeOperation,
        localDateConverter.parse(operation.dateOperation)
          ?: throw SimpleNetworkException("new rop operation date has bad format: ${operation.dateOperation}")
      )
    }

  private fun formatTypeLabel(type: Int, isCredit: Boolean): String = typeTransformer.formatLabel(type, isCredit)

  /**
   * A missing type yields an empty label. Otherwise the label found for the family code wins over
   * the libelle sent by the server.
   */
  private fun createPastType(type: BnppOperationType?): String = if (type == null) {
    ""
  } else {
    typeTransformer.findLabelByCode(type.codeFamille) ?: type.libelle
  }

  companion object {
    private val ELIGIBLE_CODES = listOf(1, 2, 3, 4)
  }

  interface TypeTransformer {

    fun findLabelByCode(code: Int): String?

    fun formatLabel(type: Int, isCredit: Boolean): String
  }
}
