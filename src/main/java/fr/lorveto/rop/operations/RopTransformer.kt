/*
 * Turns domain operations into design-system display data. toOperationCard maps one operation to a
 * card with a signed formatted amount, a colour chosen by sign, an optional service label and an
 * optional category icon. toListItems walks a date-keyed map in its iteration order and emits a
 * title for each date, followed by card blocks. Runs of regular operations are split around
 * flagged ones.
 */
package fr.lorveto.rop.operations

import android.content.res.Resources
import fr.lorveto.designsystem.components.project.rop.CategoryData
import fr.lorveto.designsystem.components.project.rop.RopItemData
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.rop.R
import fr.lorveto.rop.RopIconIds
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.operation.Operation
import org.threeten.bp.LocalDate

class RopTransformer(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val tokenProvider: TokenProvider
) {
    /**
     * The title falls back to name when simpleName is null, and the description is the same fixed
     * text for every operation. A category icon is added only when carbonFootprint is above zero.
     */
    fun toOperationCard(operation: Operation) =
        RopItemData(
            title = operation.simpleName ?: operation.name,
            description = "Restaurant, bar",
            amount = currencyFormatter.formatSignedWithSpace(
                value = operation.amount,
                shouldShowPositiveSign = true
            ),
            amountTextStyle = if (operation.isNegative) {
                // Only the colour differs between the two branches; both use the shared amount
                // typography.
                tokenProvider.tokenResources.typography.amount.copy(color = tokenProvider.tokenResources.colors.amountNegative)
            } else {
                tokenProvider.tokenResources.typography.amount.copy(color = tokenProvider.tokenResources.colors.amountDefault)
            },
            papernestInfo = if (operation.shouldShowPapernestBlock) {
                resources.getString(R.string.rop_service_label)
            } else null,
            category = if (operation.carbonFootprint > 0)
                CategoryData(
                    icon = RopIconIds.iconResourceId,
                    backgroundColor = tokenProvider.tokenResources.colors.iconContainer
                )
            else
                null
        )

    /**
     * Example: for a date whose operations are [A, B, P, C], with only P flagged, the result is
     * Title, Block[A, B], Block[P], Block[C]. A date with an empty list yields just its Title.
     */
    fun toListItems(operationsByDate: Map<LocalDate, List<Operation>>): List<RopListItem> =
        operationsByDate.flatMap { (date, operations) ->
            // Consecutive regular operations share one block; highlighted ones get a block of their own
            val currentItems = mutableListOf<Operation>()
            // currentItems is created anew for each date, so a run of regular operations never
            // crosses a date boundary.
            listOf(RopListItem.Title(dateFormatter.formatDayMonthNameCapitalized(date, true))) + operations
                .mapIndexedNotNull { index, operation ->
                    if (operation.shouldShowPapernestBlock) {
                        RopListItem.Block(listOf(toOperationCard(operation)))
                    } else {
                        currentItems.add(operation)

                        val isLastItemForDate = index == operations.size - 1
                        val areNextPapernestBlock = operations.getOrNull(index + 1)?.shouldShowPapernestBlock ?: false
                        // A pending run is flushed at the last operation of the date or just
                        // before a flagged one. Otherwise null is returned and mapIndexedNotNull
                        // drops it.
                        if (isLastItemForDate || areNextPapernestBlock) {
                            // map builds a new list of cards before clear empties the buffer, so
                            // the emitted block keeps its contents.
                            RopListItem.Block(currentItems.map(::toOperationCard)).also {
                                currentItems.clear()
                            }
                        } else {
                            null
                        }
                    }
                }
        }
}
