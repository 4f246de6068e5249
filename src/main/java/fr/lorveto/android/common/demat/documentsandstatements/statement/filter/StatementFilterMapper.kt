/*
 * Converts interactor filter data into the Compose display model, and rows back into id lists for
 * applying.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.mutableStateOf
import fr.lorveto.android.common.demat.documentsandstatements.filter.interactor.StatementFilters

class StatementFilterMapper {

    /**
     * Each row gets a fresh mutableStateOf seeded from the source flag, so UI toggles leave the
     * StatementFilters untouched.
     */
    fun StatementFilters.toDisplayModel() = DocsStmtsFilterDisplayModel(
        statementTypeFilters.map {
            DocsStmtsFilterStatementType(
                id = it.statementType,
                label = it.label,
                isChecked = mutableStateOf(it.isChecked)
            )
        },
        statementAccountFilters.map {
            DocsStmtsFilterAccount(
                id = it.accountId,
                subLabel = it.subLabel,
                label = it.label,
                isChecked = mutableStateOf(it.isChecked)
            )
        },
        filterColor = this.filterColor
    )

    /**
     * Takes every item's id regardless of isChecked: two types with one checked yield two ids, so
     * pass only items to apply.
     */
    fun List<DocsStmtsFilterStatementType>.mapStatementTypeIds() =
        map { it.id }

    fun List<DocsStmtsFilterAccount>.mapAccountIds() =
        map { it.id }
}
