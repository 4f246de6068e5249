/*
 * Loads a card's operations page by page and tracks which ones the user picks for contestation,
 * pushing every result to the presenter. Paging state and the selection map live in the shared
 * ConfigurationInMemory, so they persist beyond a single call. reload starts again at page 0,
 * while loadMore and loadNextPage move forward one page at a time; a failed next-page load is
 * treated as the end of the list. Each loaded operation's selected flag is restored from the map,
 * keyed by operation code. Each accepted selection change, capped at MAX_ACCEPTED_OPERATIONS,
 * recomputes the summary.
 */
package fr.lorveto.smartcontestation.configuration.operations.interactor

import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsPresenter
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsRepository
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsResult
import java.math.BigDecimal

class OperationsInteractor(
  private val presenter: OperationsPresenter,
  private val repository: CardOperationsRepository,
  private val configurationInMemory: ConfigurationInMemory
) {

  companion object {
    /**
     * The cap applies only to new selections: at 100 entries, a 101st is refused, but deselecting
     * still works.
     */
    const val MAX_ACCEPTED_OPERATIONS = 100
  }

  fun reload() {
    // Resetting here lets loadMore page again after an earlier failure had marked the last page.
    configurationInMemory.isLastPage = false
    configurationInMemory.page = 0

    when (val result = repository.loadPage(configurationInMemory.selectedCard.id, 0)) {
      is CardOperationsResult.Failure -> presenter.showError(result.exception)
      is CardOperationsResult.Success -> {

        // Operations already in the selection map stay checked after a reload.
        result.operations.forEach { operation ->
          operation.selected = configurationInMemory.selectedOperations.containsKey(operation.code)
        }

        presenter.showSelectedOperations(result.operations)
        updateSummary()
      }
    }
  }

  fun loadMore() {

    // Within this class, isLastPage only becomes true after a next-page load fails, so the loader
    // is simply hidden.
    if (configurationInMemory.isLastPage) {
      presenter.hideLoader()
    } else {
      loadNextPage()
    }
  }

  fun loadNextPage() {
    // The counter advances before the request and stays advanced on failure, because that failure
    // ends paging anyway.
    configurationInMemory.page++
    when (val result = repository.loadPage(configurationInMemory.selectedCard.id, configurationInMemory.page)) {
      is CardOperationsResult.Failure -> {
        configurationInMemory.isLastPage = true
        presenter.hideLoader()
      }
      is CardOperationsResult.Success -> {

        result.operations.forEach { operation ->
          operation.selected = configurationInMemory.selectedOperations.containsKey(operation.code)
        }

        presenter.showOperations(result.operations)
        updateSummary()
      }
    }
  }

  fun updateSelection(operationCode: String, selected: Boolean, details: ContestationItem) {

    // Example: with 100 codes stored and selected true, the item is forced back to unselected in
    // the view, and the map and summary stay unchanged.
    if (configurationInMemory.selectedOperations.size >= MAX_ACCEPTED_OPERATIONS && selected) {
      presenter.showEmptyState()
      presenter.setOperationSelected(operationCode, false)
    } else {

      if (selected) {
        // The map is keyed by code, so selecting the same code twice overwrites its details
        // instead of counting it twice.
        configurationInMemory.selectedOperations[operationCode] = details
        presenter.setOperationSelected(operationCode, selected)
        updateSummary()
      } else {
        configurationInMemory.selectedOperations.remove(operationCode)
        presenter.setOperationSelected(operationCode, selected)
        updateSummary()
      }
    }
  }

  fun updateSummary() {

    // An empty selection yields a total of zero.
    var total = BigDecimal.valueOf(0)
    configurationInMemory.selectedOperations.forEach { (_, item) -> total = total.add(item.amount) }

    // The count equals the map size, and the flag is true only when at least one operation is
    // selected.
    presenter.showTotal(total, configurationInMemory.selectedOperations.keys.size, (configurationInMemory.selectedOperations.size > 0), configurationInMemory.selectedCard.maskedPan)
  }
}
