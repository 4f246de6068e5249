/*
 * Collects category changes by operation id, overlays them on operation lists, and then saves them
 * in parallel. putCategories fills the shared pendingCategories map, and applyPendingCategories
 * reads it. modifyOperationsCategory looks up each pending id through the RopInteractor, skips
 * matching categories, and saves the rest on the IO dispatcher.
 */
package fr.lorveto.comptes.category.interactors

import fr.lorveto.comptes.category.entity.CategorySaveConfiguration
import fr.lorveto.comptes.category.repository.CategoryRepository
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.BnpNetworkException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import org.threeten.bp.LocalDate

open class ModifyCategoryInteractor(
    private val operationModifyCategoryRepository: CategoryRepository,
    private val pastRopInteractor: RopInteractor
) {

    /**
     * Keyed by operation id; a later putCategories for the same id overwrites the earlier
     * category.
     */
    val pendingCategories: MutableMap<String, Category> = mutableMapOf()

    open fun putCategories(ids: List<String>, category: Category) {
        // For example, ids [a, b] with category C add a→C and b→C.
        pendingCategories.putAll(ids.associateWith { category })
    }

    /**
     * Only operations whose current category differs are kept; for example, a pending C for an
     * operation already in C is skipped.
     */
    private fun collectChangedOperations(accountId: String): List<Pair<Category, Operation>> {
        return pendingCategories
            .toList()
            .map { (operationId, category) ->
                category to pastRopInteractor.findOperation(operationId, accountId)
            }
            .filter { (category, operation) -> operation.category != category }
    }

    open fun applyPendingCategories(mapOperation: Map<LocalDate, List<Operation>>): Map<LocalDate, List<Operation>> {
        val tempMap = mutableMapOf<LocalDate, List<Operation>>()
        mapOperation.map {
            // Operations without a pending entry keep their own category.
            tempMap[it.key] = it.value.map { operation ->
                operation.copy(category = pendingCategories[operation.id] ?: operation.category)
            }
        }
        return tempMap
    }

    @Throws(BnpNetworkException::class)
    open fun modifyOperationsCategory(accountId: String): Map<String, Category> {
        // runBlocking holds the calling thread until every async save has been awaited, and a
        // failing save ends the call with its exception.
        return runBlocking {
            collectChangedOperations(accountId)
                .map { (category, operation) ->
                    async(Dispatchers.IO) {
                        operationModifyCategoryRepository.saveCategory(
                            CategorySaveConfiguration(
                                accountId,
                                operation,
                                category
                            )
                        )
                    }
                }.forEach { it.await() }
            // Returns the pending map itself, not only the entries that were actually saved.
            pendingCategories
        }
    }
}
