/*
 * Outcome of one media load: a Success carries the media, and a Failure carries the caught
 * exception.
 */
package fr.lorveto.tipsection.fullsizemedia.interactor

import fr.lorveto.tipsection.fullsizemedia.domain.FullSizeMedia

sealed class FullSizeMediaResult {
    data class Failure(val throwable: Throwable) : FullSizeMediaResult()
    data class Success(val fullSizeMedia: FullSizeMedia) : FullSizeMediaResult()
}
