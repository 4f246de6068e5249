/*
 * A statement type row in the filter, keyed by a product type, with Compose-observable checked
 * state.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.MutableState
import fr.lorveto.core.interactors.demat.DematSearchCriteria

data class DocsStmtsFilterStatementType(
    val id: DematSearchCriteria.ProductType,
    override val label: String,
    override val isChecked: MutableState<Boolean>
) : StatementFilterItem
