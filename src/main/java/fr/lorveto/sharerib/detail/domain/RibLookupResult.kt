/*
 * Outcome of a RIB lookup: no match, or a found FullRib.
 */
package fr.lorveto.sharerib.detail.domain

sealed interface RibLookupResult {
    object NotFound : RibLookupResult
    data class Success(val rib: FullRib) : RibLookupResult
}
