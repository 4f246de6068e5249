/*
 * Wires the slideshow's data path: one method builds the response callback, the other picks a
 * mocked or live Banner repository. On the live path the callback from createCallbackRepository is
 * handed to the repository, so it has to be built first. The mocked path ignores the API and the
 * callback and builds its repository from the mapper and the mock JSON preferences.
 */
package fr.lorveto.celebrus.slideshow

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.interactor.SlideshowInteractorDelegate
import fr.lorveto.celebrus.slideshow.repository.CelebrusSlideshowResponse
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseWaiter
import java.util.concurrent.TimeUnit

class SlideshowRepositoryFactory2 {

    fun createCallbackRepository(interactorDelegate: SlideshowInteractorDelegate, transformer: SlideshowResponseMapper): CelebrusResponseCallback {
        // Each call makes its own CountDownLatchWrapper set to 20 seconds, so two waiters never
        // share a latch.
        return SlideshowResponseWaiter(interactorDelegate, transformer, CountDownLatchWrapper(20, TimeUnit.SECONDS))
    }

    fun createBannerRepository(isMocked: Boolean, celebrusWrapper: CelebrusApi, transformer: SlideshowResponseMapper, celebrusMockJsonSharedPreferences: MockJsonPreferences, celebrusResponseCallback: CelebrusResponseCallback): AsynchronousRepository<Banner> {
        // Only the arguments for the chosen branch are used; the mock is built from
        // CelebrusSlideshowResponse's class.
        return if (isMocked) {
            MockCelebrusRepository(CelebrusSlideshowResponse::class.java, transformer, celebrusMockJsonSharedPreferences)
        } else {
            WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback)
        }
    }
}
