/*
 * Maps one JSON operation into an Operation. The category is always OTHER, both description fields
 * take the wording, a missing value becomes zero, and the label is a localized string chosen from
 * the type and the amount's sign. The checked flag comes from the pointage string, and a separate
 * helper filters accounts by family code.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import android.content.res.Resources
import fr.lorveto.bellaren.network.OperationLabels
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightOperation
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.helpers.DateHelper
import java.math.BigDecimal

class BudgetInsightOperationMapper(val resources: Resources) {

    fun toOperation(jsonBudgetInsightOperation: JsonBudgetInsightOperation): Operation {
        val id = jsonBudgetInsightOperation.id
        val category = Category.OTHER
        val date = DateHelper.toLocalDate(jsonBudgetInsightOperation.date)
        // The application date is optional; null stays null rather than falling back to date.
        val executionDate = jsonBudgetInsightOperation.applicationDate?.let { DateHelper.toLocalDate(it) }
        val description = jsonBudgetInsightOperation.wording
        val simplifiedDescription = jsonBudgetInsightOperation.wording
        // With a null value the amount is zero, which toOperationLabel treats as a credit because
        // 0 is not below 0.
        val amount = jsonBudgetInsightOperation.value ?: BigDecimal.ZERO
        val label = toOperationLabel(jsonBudgetInsightOperation.type, amount)
        val isChecked = isPointed(jsonBudgetInsightOperation.informations.pointage)

        return Operation(
                id,
                category,
                date,
                executionDate,
                description,
                simplifiedDescription,
                amount,
                label,
                isChecked,
                0
        )
    }

    /**
     * Sign matters only for transfer and check: type "transfer" with -12.50 gives
     * typeTransferDebit, with 12.50 or 0 typeTransferCredit; a null or unrecognized type gives
     * typeOther.
     */
    fun toOperationLabel(biType: String?, amount: BigDecimal) = when (biType) {
            "deffered_card", "card_summary", "card" -> resources.getString(OperationLabels.typeCard)
            "transfer" -> resources.getString(if (BigDecimal.ZERO > amount) OperationLabels.typeTransferDebit else OperationLabels.typeTransferCredit)
            "withdrawal" -> resources.getString(OperationLabels.typeWithdrawal)
            "loan_payment" -> resources.getString(OperationLabels.typeLoanPayment)
            "check" -> resources.getString(if (BigDecimal.ZERO > amount) OperationLabels.typeCheckDebit else OperationLabels.typeCheckCredit)
            "deposit" -> resources.getString(OperationLabels.typeDeposit)
            "bank" -> resources.getString(OperationLabels.typeBank)
            else -> resources.getString(OperationLabels.typeOther)
        }

    /**
     * Only "1" counts as checked; "0", null and any other string give false.
     */
    fun isPointed(isChecked: String?): Boolean{
        return when(isChecked){
            "1" -> true
            "0" -> false
            else -> false
        }
    }

    /**
     * Accepts the account only when its family code is one of the four listed values.
     */
    fun isSupportedAccount(account: RawAccount) = account.family.code in listOf(0, 4, 5,10)

}
