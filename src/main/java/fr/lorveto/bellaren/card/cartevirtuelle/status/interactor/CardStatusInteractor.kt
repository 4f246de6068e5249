/*
 * Looks up the card, builds a status request from its contract number and the stored hidden card
 * number, then polls the repository until a non-Failed result arrives or cancel is called. A
 * Success stores its SCA token in the in-memory credentials before the view is told; other results
 * each map to one presenter call. A BnpNetworkException from lookup or polling shows the error
 * state.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.interactor

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusResult
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CarteVirtuelleStatusRequest
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardStatusInteractor(
  private val presenter: CardStatusPresenter,
  private val repository: CardStatusRepository,
  private val inMemoryRepository: ScaCredentials,
  private val interactor: CardInteractor,
  private val delayManager: DelayManager
) {
  companion object {
    const val DELAY_BETWEEN_REQUESTS = 5000L
  }

  /**
   * Volatile so that a cancel issued on another thread is seen by the polling loop.
   */
  @Volatile
  private var cancelled = false

  fun loadStatus(cardId: String) {
    try {
      val card = interactor.findCardById(cardId)
      card.numContratCarte

      // check status for card here
      val cardStatusRequest =
        CarteVirtuelleStatusRequest(card.numContratCarte, inMemoryRepository.hiddenCardNumber)

      // Blocked shows the unavailable state and Expired shows the blocked state; a Failed returned
      // after cancellation reaches the else branch and shows an error.
      when (val cardStatusResult = pollStatus(cardStatusRequest)) {
        is CardStatusResult.Success -> {
          inMemoryRepository.scaToken = cardStatusResult.scaToken
          presenter.showSuccess()
        }
        is CardStatusResult.Blocked -> {
          presenter.showUnavailable()
        }
        is CardStatusResult.Expired -> {
          presenter.showBlocked()
        }
        else -> {
          presenter.showError()
        }
      }
    } catch (e: BnpNetworkException) {
      presenter.showError()
    }
  }

  private fun pollStatus(request: CarteVirtuelleStatusRequest): CardStatusResult {
    var cardStatus: CardStatusResult
    do {
      // The wait comes before every fetch, so even the first request starts 5000 ms late; cancel
      // does not cut a wait short.
      delayManager.delay(DELAY_BETWEEN_REQUESTS)
      cardStatus = repository.fetchStatus(request)
    } while (cardStatus is CardStatusResult.Failed && !cancelled)
    return cardStatus
  }

  fun cancel() {
    // The flag is never reset, so a later loadStatus fetches once and stops.
    cancelled = true
  }

}
