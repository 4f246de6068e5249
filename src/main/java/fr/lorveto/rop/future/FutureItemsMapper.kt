/*
 * Turns a balance and a map of operations grouped by day into a flat list of titles and blocks for
 * upcoming operations. For each day, buildFutureItems calls filterOperations, which keeps the
 * operations matching the chosen OperationType in a working list and has buildBlocks wrap them,
 * mapped by toRopItem, into one block. When a day yields a block, buildTitle adds a dated title,
 * and computeBalance supplies the balance text for OPERATION_ALL only. Both working lists are then
 * cleared before the next day.
 */
package fr.lorveto.rop.future

import android.content.res.Resources
import fr.lorveto.designsystem.components.project.rop.CategoryData
import fr.lorveto.designsystem.components.project.rop.RopItemData
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.rop.R
import fr.lorveto.rop.RopIconIds
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.operation.Operation
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class FutureItemsMapper(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val tokenProvider: TokenProvider
) {

    companion object {
        const val BLOCK_SIZE = 8
    }

    /**
     * State shared by the private helpers. It holds at most one day's block and operations, and
     * only buildFutureItems empties it, once a day has produced a title.
     */
    private val blocks = mutableListOf<FutureItem.Block>()
    private val operations = mutableListOf<Operation>()

    /**
     * Only the last index triggers the add, so a non-empty list yields exactly one block with
     * every collected operation, and an empty list adds nothing.
     */
    private fun buildBlocks() {
        operations.forEachIndexed { pos, op ->
            if (pos == operations.size - 1) {
                blocks.add(FutureItem.Block(operations.map { toRopItem(it) }))
            }
        }
    }

    private fun toRopItem(operation: Operation): RopItemData {
        // Uses name when simpleName is null.
        val itemText = operation.simpleName ?: operation.name
        // Picks the secondary label from the family code. Codes 4 and 5 share one branch that is
        // split on the amount's sign, and any code not listed gets the previsional label.
        val itemDate = when (operation.operationTypeFamilyCode) {
            6 -> resources.getString(R.string.rop_item_constraint_precise)
            8 -> resources.getString(R.string.rop_item_operation_detail)
            4, 5 -> if (operation.isNegative) resources.getString(R.string.rop_item_debit_title) else resources.getString(
                R.string.rop_item_credit_title
            )
            else -> resources.getString(R.string.rop_item_previsional)
        }
        val itemValue = currencyFormatter.formatSigned(operation.amount)
        // Only the sign picks the colour; both branches copy the same amount typography.
        val itemValueColor = if (operation.isNegative) {
            tokenProvider.tokenResources.typography.amount.copy(color = tokenProvider.tokenResources.colors.amountNegative)
        } else {
            tokenProvider.tokenResources.typography.amount.copy(color = tokenProvider.tokenResources.colors.amountDefault)
        }
        val categoryData = CategoryData(
            RopIconIds.categoryIcon,
            tokenProvider.tokenResources.colors.iconContainer
        )
        return RopItemData(
            itemText, itemDate, itemValue, itemValueColor,
            category = categoryData
        )
    }

    /**
     * Returns entries in the map's iteration order, with a title followed by its block for each
     * day that keeps at least one operation. Days with nothing left after filtering add no
     * entries.
     */
    fun buildFutureItems(balance: BigDecimal, operationsByDate: Map<LocalDate, List<Operation>>, operationType: OperationType): List<FutureItem> {
        return operationsByDate.map { (day, ops) ->
            filterOperations(ops, operationType)
            val title: FutureItem.Title? = if (blocks.isNotEmpty()) {
                buildTitle(day, operationType, operationsByDate, balance)
            } else {
                null
            }
            return@map if (title != null) {
                (listOf(title) + blocks).also {
                    blocks.clear()
                    operations.clear()
                }
            } else {
                listOf()
            }
        }.flatten()
    }

    private fun filterOperations(ops: List<Operation>, operationType: OperationType) {
        ops.forEach {
            when {
                operationType == OperationType.OPERATION_CARD && it.operationTypeFamilyCode == 8 -> operations.add(
                    it
                )
                operationType == OperationType.OPERATION_DIRECT_DEBIT && it.operationTypeFamilyCode == 6 -> operations.add(
                    it
                )
                operationType == OperationType.OPERATION_PAYMENT && (it.operationTypeFamilyCode == 4 || it.operationTypeFamilyCode == 5) -> operations.add(
                    it
                )
                // Any family code outside 4, 5, 6 and 8 counts as other, so each operation matches
                // exactly one of the four specific types.
                operationType == OperationType.OPERATION_OTHER && isOtherOperation(it) -> operations.add(
                    it
                )
                operationType == OperationType.OPERATION_ALL -> operations.add(
                    it
                )
            }
        }
        buildBlocks()
    }

    private fun buildTitle(d: LocalDate, operationType: OperationType, operationsPerDay: Map<LocalDate, List<Operation>>, balance: BigDecimal): FutureItem.Title {
        val dateString = dateFormatter.formatDayMonthNameCapitalized(d)
        val futureBalance = buildBalanceText(operationType, operationsPerDay, d, balance)
        return FutureItem.Title(dateString, futureBalance)
    }

    private fun buildBalanceText(operationType: OperationType, operationsPerDay: Map<LocalDate, List<Operation>>, d: LocalDate, balance: BigDecimal): String {
        // Other types get an empty string instead of a balance.
        return if (operationType == OperationType.OPERATION_ALL) {
            resources.getString(
                R.string.rop_item_future_title,
                currencyFormatter.formatCurrency(computeBalance(operationsPerDay, d, balance))
            )
        } else {
            ""
        }
    }

    private fun isOtherOperation(operation: Operation): Boolean {
        return operation.operationTypeFamilyCode != 8 && operation.operationTypeFamilyCode != 6 &&
                operation.operationTypeFamilyCode != 4 && operation.operationTypeFamilyCode != 5
    }

    /**
     * Adds every operation in the map, unfiltered, dated on or before currentDate to the present
     * balance. For example, 100 with -30 on the first day and +50 on the second gives 120 for the
     * second day's title. Each title rescans the whole map.
     */
    private fun computeBalance(operationsPerDay: Map<LocalDate, List<Operation>>, currentDate: LocalDate, presentBalance: BigDecimal): BigDecimal {
        var currentBalance = presentBalance
        operationsPerDay.forEach {
            if (it.key <= currentDate) {
                it.value.forEach { operation ->
                    val opValue = operation.amount
                    currentBalance = currentBalance.add(opValue)
                }
            }
        }
        return currentBalance
    }
}
