/*
 * Builds the UDC repositories. provideRepository wraps the interactor delegate and
 * CelebrusUdcMapper in a UdcContentRepository, and that result is the CelebrusResponseCallback
 * that provideBannerRepository can hand to the real repository.
 */
package fr.lorveto.celebrus.udc

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.udc.interactor.UdcInteractorDelegate
import fr.lorveto.celebrus.udc.repository.CelebrusUdcMapper
import fr.lorveto.celebrus.udc.repository.CelebrusUdcResponse
import fr.lorveto.celebrus.udc.repository.UdcContentRepository
import java.util.concurrent.TimeUnit

class UdcRepositoryModule() {

    fun provideRepository(interactorDelegate: UdcInteractorDelegate, transformer: CelebrusUdcMapper): CelebrusResponseCallback {
        // Each call creates its own CountDownLatchWrapper configured with 20 and TimeUnit.SECONDS,
        // so repositories built here do not share one.
        return UdcContentRepository(interactorDelegate, transformer, CountDownLatchWrapper(20, TimeUnit.SECONDS))
    }

    /**
     * When isMocked is true, responses are read as CelebrusUdcResponse from MockJsonPreferences
     * and mapped with transformer. Otherwise celebrusWrapper and celebrusResponseCallback are
     * used, and transformer is not passed.
     */
    fun provideBannerRepository(isMocked: Boolean, celebrusWrapper: CelebrusApi, transformer: CelebrusUdcMapper, celebrusMockJsonSharedPreferences: MockJsonPreferences, celebrusResponseCallback: CelebrusResponseCallback): AsynchronousRepository<Banner> {
        if (isMocked) {
            return MockCelebrusRepository(CelebrusUdcResponse::class.java, transformer, celebrusMockJsonSharedPreferences)
        } else {
            return WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback)
        }
    }
}
