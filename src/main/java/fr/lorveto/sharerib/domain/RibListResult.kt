/*
 * Result of loading the RIB list: a list that may be null, or an error.
 */
package fr.lorveto.sharerib.domain

sealed interface RibListResult {
    data class Success(val ribs: List<Rib>?) : RibListResult
    object RibListError : RibListResult
}
