/*
 * Creates the parts of the insurance banner feature and holds the view that displays the banners.
 * Every factory call returns a new instance, and nothing is cached here. createRepository returns
 * a CelebrusResponseCallback, the type that createBannerRepository passes to the non-mocked
 * repository, so in that case the callback has to be built first.
 */
package fr.lorveto.celebrus.insurance

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner
import fr.lorveto.celebrus.insurance.infrastructure.BannerView
import fr.lorveto.celebrus.insurance.interactor.InsuranceSaveCallback
import fr.lorveto.celebrus.insurance.repository.InsuranceCache
import fr.lorveto.celebrus.insurance.repository.InsuranceRepository
import fr.lorveto.celebrus.insurance.repository.InsuranceResponseTransformer
import fr.lorveto.celebrus.insurance.repository.JsonCelebrusInsuranceResponse
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import java.util.concurrent.TimeUnit

class CelebrusInsuranceModule
/**
 * Instantiates a new Module that manages the insurance banners
 */
(private val celebrusInsuranceView: BannerView) {

    fun createRepository(interactorDelegate: InsuranceSaveCallback,
                         transformer: InsuranceResponseTransformer): CelebrusResponseCallback {
        // The latch wrapper is given 20 with seconds as the unit, and it belongs to this
        // repository alone.
        return InsuranceRepository(interactorDelegate, transformer, CountDownLatchWrapper(20, TimeUnit.SECONDS))
    }

    fun createBannerRepository(isMocked: Boolean, celebrusWrapper: CelebrusApi,
                               transformer: InsuranceResponseTransformer,
                               celebrusMockJsonSharedPreferences: MockJsonPreferences,
                               celebrusResponseCallback: CelebrusResponseCallback): AsynchronousRepository<CelebrusInsuranceBanner> {
        // When mocked, the response class, transformer and mock preferences are passed on, and the
        // API wrapper and callback are ignored; otherwise only the wrapper and callback are used.
        return if (isMocked) MockCelebrusRepository(JsonCelebrusInsuranceResponse::class.java,
                transformer, celebrusMockJsonSharedPreferences) else WrappedCelebrusRepository(celebrusWrapper,
                celebrusResponseCallback)
    }

    fun createTransformer() = InsuranceCache()

    // Read-only access to the view given to the constructor, which never changes.
    val view get() = celebrusInsuranceView

}
