/*
 * Loads the RIB list and unwraps the result, turning an error into null.
 */
package fr.lorveto.sharerib.domain

import fr.lorveto.sharerib.data.RibListRepository

class RibListUseCase(private val repository: RibListRepository) {
    fun execute(): List<Rib>? {
        // Callers cannot tell an error from a success whose list is null, because both return
        // null.
        return when (val result = repository.loadOrEmpty()) {
            is RibListResult.Success -> result.ribs
            RibListResult.RibListError -> null
        }
    }
}
