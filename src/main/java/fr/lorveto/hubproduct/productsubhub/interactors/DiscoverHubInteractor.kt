/*
 * Opens a product sub-hub, either as given or after fetching it from a dynamic URL through the
 * repository, and hands it to the presenter. A feature flag picks the presenter call: when it is
 * enabled, the refreshed view is shown and the shared cache title is set first.
 */
package fr.lorveto.hubproduct.productsubhub.interactors

import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.hubproduct.productsubhub.domain.ProductSubHub
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubPresenter
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubRepository
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubResult
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class DiscoverHubInteractor(
  val repository: ProductSubHubRepository,
  val presenter: ProductSubHubPresenter,
  val inMemory: HubProductCache,
  val featureFlipper: FeatureFlipper,
) {

  fun openProduct(productSubHub: ProductSubHub) {
    if (featureFlipper.isEnabled(FeatureFlag.REFONTE_HUB_DECOUVRIR)) {
      // A null interaction point leaves the cache's existing title untouched.
      productSubHub.interactionPoint?.let { inMemory.title = it }
      presenter.presentRefreshedProductSubHub(productSubHub)
      // The early return keeps the older presenter call from also running.
      return
    }
    presenter.presentProductSubHub(productSubHub)
  }


  fun openDynamicUrl(dynamicUrl: String) {
    when (val result = repository.fetchProductSubHub(dynamicUrl)) {
      is ProductSubHubResult.Success -> openProduct(result.entity)
      is ProductSubHubResult.Failure -> presenter.presentError()
    }.exhaustive
  }

}
