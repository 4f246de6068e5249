/*
 * Picks the routing outcome and always sends it to the presenter when it returns. When DEMAT_ORL
 * is off, the result is FeatureDisabled and the repository is not called. When it is on, the
 * repository's isModification flag picks Subscribed or NotSubscribed. A BnpNetworkException
 * becomes Failure.
 */
package fr.lorveto.demat.routing.interactor

import fr.lorveto.demat.initialization.DematInitializationRepository
import fr.lorveto.shared.featureflipper.FeatureFlag.DEMAT_ORL
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class RoutingInteractor(private val repository: DematInitializationRepository,
                        private val presenter: RoutingPresenter,
                        private val featureFlipper: FeatureFlipper) {


  private fun resolveSubscription(): RoutingResponse {
    // A true isModification counts as subscribed; false counts as not subscribed.
    val isSubscribed = repository.isModification()
    return if (isSubscribed) {
      RoutingResponse.Subscribed
    } else {
      RoutingResponse.NotSubscribed
    }
  }

  fun execute() {
    // The try also covers the flag check. Only BnpNetworkException is caught, so any other
    // exception leaves execute and presentResult is not called.
    val result = try {
      if (featureFlipper.isEnabled(DEMAT_ORL)) {
        resolveSubscription()
      } else {
        RoutingResponse.FeatureDisabled
      }
    } catch (e: BnpNetworkException) {
      RoutingResponse.Failure(e)
    }
    presenter.presentResult(result)
  }

}
