/*
 * Fetches the tip detail synchronously and narrows it to the requested media. It then hands
 * exactly one success or failure result to the presenter.
 */
package fr.lorveto.tipsection.fullsizemedia.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository

class FullSizeMediaInteractor(private val tipDetailRepository: TipDetailRepository, private val presenter: FullSizeMediaPresenter) {
    fun loadMedia(tipId: Int, mediaId: Int, mediaType: TipDetailMediaType) {
        val response = try {
            val tipDetail = tipDetailRepository.getTipDetail(tipId)
            FullSizeMediaResult.Success(tipDetail.toFullSizeMedia(mediaId, mediaType))
        } catch (e: BnpNetworkException) {
            FullSizeMediaResult.Failure(e)
        }
        presenter.present(response)
    }
}
