/*
 * Wires the ROP banner pieces together: a response callback that hands results to a
 * BannerRepositoryListener through a RopResponseTransformer, a banner repository, and an in-memory
 * item holder. createBannerRepository picks between a mocked source and the wrapped Celebrus API.
 * Its CelebrusResponseCallback argument has the same type that createRopRepository returns.
 */
package fr.lorveto.celebrus.rop

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import fr.lorveto.celebrus.rop.interactor.BannerRepositoryListener
import fr.lorveto.celebrus.rop.repository.ContentActionRepository
import fr.lorveto.celebrus.rop.repository.JsonCelebrusRopResponse
import fr.lorveto.celebrus.rop.repository.LazyItemsHolder
import fr.lorveto.celebrus.rop.repository.RopResponseTransformer
import fr.lorveto.celebrus.slideshow.domain.Banner
import java.util.concurrent.TimeUnit

class CelebrusRopModule {
    /**
     * The latch wrapper is built with 20 and TimeUnit.SECONDS on every call, so each repository
     * gets its own latch.
     */
    fun createRopRepository(interactorDelegate: BannerRepositoryListener, transformer: RopResponseTransformer): CelebrusResponseCallback =
            ContentActionRepository(interactorDelegate,
                    transformer,
                    CountDownLatchWrapper(20, TimeUnit.SECONDS))

    fun createBannerRepository(
            isMocked: Boolean,
            celebrusWrapper: CelebrusApi,
            transformer: RopResponseTransformer,
            celebrusMockJsonSharedPreferences: MockJsonPreferences,
            celebrusResponseCallback: CelebrusResponseCallback): AsynchronousRepository<Banner> {

        // When mocked, celebrusWrapper and celebrusResponseCallback go unused; otherwise
        // transformer and the mock preferences go unused.
        return if (isMocked) MockCelebrusRepository(JsonCelebrusRopResponse::class.java, transformer, celebrusMockJsonSharedPreferences)
        else WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback)
    }

    /**
     * Each call returns a new holder. BannerInteractor and BannerRepositoryListener only see each
     * other's changes if they are given the same instance.
     */
    fun createInMemoryRepository() = LazyItemsHolder()
}
