/*
 * Turns domain filter items into display models that each own a checked state, and picks
 * per-category string resources for the title and the all-selected option.
 */
package fr.lorveto.demat.docsstmts.filter.presentation

import androidx.compose.runtime.mutableStateOf
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.filter.domain.DocsStmtsFilterItem

/**
 * Maps filter domain items and document categories to the content of [DocsStmtsFilterUiState.ReadyDocsStmtsFilterUiState].
 */
class DocsStmtsFilterMapper {
    /**
     * Each item gets its own fresh state seeded from isInitiallyChecked, so toggling one option
     * does not change another's state.
     */
    fun toDisplayModels(filters: List<DocsStmtsFilterItem>): List<DocsStmtsFilterDisplayModel> {
        return filters.map { filter ->
            DocsStmtsFilterDisplayModel(filter.id, filter.label, mutableStateOf(filter.isInitiallyChecked))
        }
    }

    /**
     * STATEMENTS and CONTRACTS get dedicated titles; any other category falls back to the default
     * title.
     */
    fun getTitleStringRes(category: DocumentCategory): Int =
        when (category) {
            DocumentCategory.STATEMENTS -> StringResources.docsStmtsFilterStatementsTitle
            DocumentCategory.CONTRACTS -> StringResources.docsStmtsFilterContractsTitle
            else -> StringResources.docsStmtsFilterDefaultTitle
        }

    /**
     * Mirrors getTitleStringRes with the same categories and the same default fallback, so the
     * title and this label always match.
     */
    fun getAllSelectedOptionStringRes(category: DocumentCategory): Int =
        when (category) {
            DocumentCategory.STATEMENTS -> StringResources.docsStmtsFilterStatementsAllSelected
            DocumentCategory.CONTRACTS -> StringResources.docsStmtsFilterContractsAllSelected
            else -> StringResources.docsStmtsFilterDefaultAllSelected
        }
}
