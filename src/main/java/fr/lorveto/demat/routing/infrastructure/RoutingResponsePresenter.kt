/*
 * Maps each RoutingResponse to one RoutingView call. FeatureDisabled leads to the same
 * not-subscribed screen as NotSubscribed. The throwable in Failure is not passed on, since
 * showError takes no arguments.
 */
package fr.lorveto.demat.routing.infrastructure

import fr.lorveto.demat.routing.interactor.RoutingPresenter
import fr.lorveto.demat.routing.interactor.RoutingResponse
import fr.lorveto.shared.exhaustive

class RoutingResponsePresenter(private val view: RoutingView) : RoutingPresenter {

  override fun presentResult(response: RoutingResponse) {
    // Reading .exhaustive makes this when an expression, so the compiler requires a branch for
    // each RoutingResponse subtype.
    when (response) {
      is RoutingResponse.NotSubscribed -> view.showNotSubscribedScreen()
      is RoutingResponse.Subscribed -> view.showSubscribedScreen()
      is RoutingResponse.Failure -> view.showError()
      is RoutingResponse.FeatureDisabled -> view.showNotSubscribedScreen()
    }.exhaustive
  }

}
