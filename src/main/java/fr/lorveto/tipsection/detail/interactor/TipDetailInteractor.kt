/*
 * Loads one tip by id from the repository, wraps the outcome in a TipDetailResult and hands it to
 * the presenter.
 */
package fr.lorveto.tipsection.detail.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.detail.infrastructure.TipDetailPresenter

class TipDetailInteractor(
  private val tipDetailRepository: TipDetailRepository,
  private val presenter: TipDetailPresenter,
) {

  fun loadTipDetail(tipId: Int) {
    val result = try {
      TipDetailResult.Success(tipDetailRepository.getTipDetail(tipId))
    } catch (exception: BnpNetworkException) {
      TipDetailResult.Failure(exception)
    }
    presenter.handleResult(result)
  }
}
