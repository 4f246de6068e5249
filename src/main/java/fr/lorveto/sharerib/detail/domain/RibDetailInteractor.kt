/*
 * Wraps the RIB detail repository and the PDF interactor so that callers receive nullable results.
 * Callers do not need to match lookup outcomes or catch network failures themselves.
 */
package fr.lorveto.sharerib.detail.domain

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.sharerib.detail.data.RibDetailRepository

class RibDetailInteractor(
    private val detailRibRepository: RibDetailRepository,
    private val ribPdfInteractor: RibPdfInteractor
) {

    fun findRibDetail(cryptedIban: String): FullRib? =
        when (val result = detailRibRepository.loadRibDetail(cryptedIban)) {
            is RibLookupResult.Success -> result.rib
            // NotFound becomes null, which the view model turns into the Empty state.
            RibLookupResult.NotFound -> null
        }

    fun fetchRibPdf(accountId: String): FileReference? =
        try {
            ribPdfInteractor.downloadRibPdf(accountId)
        } catch (_: BnpNetworkException) {
            null
        }
}
