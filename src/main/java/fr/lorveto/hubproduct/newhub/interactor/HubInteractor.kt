/*
 * Loads the product hub from the repository and hands each section that is present to the
 * presenter, then builds the slideshow. Basic slides go into the shared domainItems list, while
 * Celebrus slides only contribute their interaction point ids to the cache. When such ids exist,
 * loadContent blocks for one second, clears the content, then blocks three more seconds in
 * waitForBanners. addBanner, called separately, puts Celebrus banners at the front and shows the
 * slideshow again. If no Celebrus banner has arrived by the end of the wait, the basic slides are
 * shown instead. All access to domainItems is synchronized on the list itself.
 */
package fr.lorveto.hubproduct.newhub.interactor

import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.hubproduct.newhub.domain.HubBannerState
import fr.lorveto.hubproduct.newhub.presenter.ProductHubPresenter
import fr.lorveto.hubproduct.newhub.repository.ProductHubRepository
import fr.lorveto.hubproduct.newhub.repository.ProductHubResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

public class HubInteractor(private val celebrusInMemoryRepository: HubProductCache,
                    private val repository: ProductHubRepository,
                    private val presenter: ProductHubPresenter,
                    private val delayManager: DelayManager,
                    private val featureFlipper: FeatureFlipper
) {
    /**
     * Basic banners go in order and Celebrus banners go to the front; each load clears it before
     * adding its basic banners.
     */
    private val domainItems = mutableListOf<HubBannerState>()

    fun loadContent() {
        val productHubResult = repository.loadProductHub()
        when (productHubResult) {
            is ProductHubResult.Success -> {
                presenter.showTitle(productHubResult.entity.headerText)
                productHubResult.entity.body.moreOffers?.let {
                    presenter.showMoreOffers(it)
                }
                productHubResult.entity.body.customizedOffers?.let {
                    presenter.showCustomizedOffers(it)
                }
                productHubResult.entity.body.tips?.let {
                    presenter.showTips(it)
                }

                productHubResult.entity.body.mainContent?.let { mainContentEntity ->
                    synchronized(domainItems) {
                        // Clearing drops banners from an earlier load, including Celebrus ones
                        // added by addBanner.
                        domainItems.clear()
                        mainContentEntity.slideshow?.forEach { slideshowItem ->
                            when (slideshowItem) {
                                is SlideItem.Basic -> domainItems.add(HubBannerState.Basic(slideshowItem))
                                is SlideItem.Celebrus -> Unit
                            }
                        }
                    }
                    // Flattens the ids of all Celebrus slides: two slides with [a] and [b, c] give
                    // [a, b, c]. A null slideshow gives an empty list.
                    val celebrusInteractionPoints = mainContentEntity.slideshow?.filterIsInstance<SlideItem.Celebrus>()?.flatMap { celebrusBannerEntity ->
                        celebrusBannerEntity.interactionPoints
                    } ?: emptyList()
                    // Replaces the cache's ids on every load that has main content, even with an
                    // empty list.
                    celebrusInMemoryRepository.pageIds = celebrusInteractionPoints.toMutableList()
                    presenter.showMainContent(mainContentEntity)
                    if (celebrusInteractionPoints.isNotEmpty()) {
                        // The thread running loadContent blocks here for 1000 ms and then for 3000
                        // ms in waitForBanners.
                        delayManager.sleep(ARBITRARY_ANIMATION_DURATION)
                        presenter.clearContent()
                        waitForBanners(mainContentEntity)
                    } else {
                        presenter.showBasicSlides(mainContentEntity)
                    }
                }
                // With the flag on, a missing beyondBanking section shows the loader instead. With
                // the flag off, neither call is made.
                if (featureFlipper.isEnabled(FeatureFlag.BEYOND_BANKING)) {
                    productHubResult.entity.body.beyondBanking?.let { beyondBankingEntity ->
                        presenter.showBeyondBanking(beyondBankingEntity)
                    } ?: presenter.showLoader()
                }
            }

            // On failure only the loader is hidden, and no section is shown.
            ProductHubResult.Failure -> presenter.hideLoader()
        }
    }

    fun addBanner(celebrusBanner: Banner) {
        // The copy is taken inside the lock, so the presenter gets a snapshot that later adds do
        // not change.
        val items = synchronized(domainItems) {
            domainItems.add(0, HubBannerState.Celebrus(celebrusBanner))
            domainItems.toList()
        }
        presenter.showSlideShow(items)
    }

    fun waitForBanners(mainContentEntity: MainContentEntity) {
        delayManager.sleep(MAX_CELEBRUS_TIMEOUT)
        // Only checks whether any Celebrus entry exists. If one arrived during the wait, addBanner
        // has already shown the slideshow, so the basic slides are skipped.
        val hasCelebrusBanners = synchronized(domainItems) { domainItems.filterIsInstance<HubBannerState.Celebrus>() }
        if (hasCelebrusBanners.isEmpty()) {
            presenter.showBasicSlides(mainContentEntity)
        }
    }

    companion object {
        private const val ARBITRARY_ANIMATION_DURATION = 1000L
        private const val MAX_CELEBRUS_TIMEOUT = 3000L
    }
}
