/*
 * Builds the hub product's response handler and Banner repository in the same way as the slideshow
 * factory, but with HubProductResponseHandler and its InteractorDelegate. The handler from
 * createHubRepository is the callback the live repository receives, so it has to be made first.
 * With isMocked set, the repository is built instead from CelebrusSlideshowResponse's class, the
 * mapper and the mock JSON preferences.
 */
package fr.lorveto.celebrus.slideshow.hubproduct

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.BannerView
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.InteractorDelegate
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductResponseHandler
import fr.lorveto.celebrus.slideshow.repository.CelebrusSlideshowResponse
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper
import java.util.concurrent.TimeUnit

class HubProductRepositoryModule(val view: BannerView) {

    fun createHubRepository(interactorDelegate: InteractorDelegate, transformer: SlideshowResponseMapper): CelebrusResponseCallback {
        // A fresh 20-second CountDownLatchWrapper on each call keeps handlers from sharing a
        // latch.
        return HubProductResponseHandler(interactorDelegate, transformer, CountDownLatchWrapper(20, TimeUnit.SECONDS))
    }

    fun createBannerRepository(isMocked: Boolean, celebrusWrapper: CelebrusApi, transformer: SlideshowResponseMapper, celebrusMockJsonSharedPreferences: MockJsonPreferences, celebrusResponseCallback: CelebrusResponseCallback): AsynchronousRepository<Banner> {
        // Only the arguments for the chosen branch are used; the others are ignored.
        return if (isMocked) {
            MockCelebrusRepository(CelebrusSlideshowResponse::class.java, transformer, celebrusMockJsonSharedPreferences)
        } else {
            WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback)
        }
    }

}
