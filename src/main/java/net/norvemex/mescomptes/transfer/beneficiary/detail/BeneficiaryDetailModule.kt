/*
 * Dagger module that assembles the beneficiary detail screen. The presenter handed out is an
 * AsyncDetailFacade built around BeneficiaryDetailPresenterImpl and the injected Executor. The
 * view given to that impl is whatever getDecorated returns from a ValueHolder built on the
 * MainThreadExecutor, so the presenter and the view are reached through two different executors.
 * The mapper gets its initials transformer from this module's BeneficiaryInitials provider.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailMapper
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenterImpl
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import net.norvemex.mescomptes.transfer.beneficiary.BeneficiaryInitials
import java.util.concurrent.Executor

@Module
class BeneficiaryDetailModule {


    /**
     * The binding has no scope, so each request for a BeneficiaryStringTransformer gets a new
     * BeneficiaryInitials, including the one passed to the detail mapper.
     */
    @Provides
    fun provideInitialsExtracterPresenter(): BeneficiaryStringTransformer {
        return BeneficiaryInitials()
    }

    @Provides
    fun provideBeneficiaryDetailPresenter(
        executor: Executor,
        view: BeneficiaryDetailView,
        interactor: BeneficiaryListInteractor,
        errorPresenter: ErrorProvider,
        transformer: BeneficiaryDetailMapper,
        deviceManager: DeviceInfoManager,
        addInteractor: BeneficiaryAddInteractor,
        featureFlipper: FeatureFlipper,
        cacheManager: CacheManager
    ): BeneficiaryDetailPresenter {
        // Callers never get the impl itself, only the AsyncDetailFacade that wraps it together
        // with the plain Executor.
        return AsyncDetailFacade(
            executor,
            BeneficiaryDetailPresenterImpl(
                view, interactor, errorPresenter, transformer,
                deviceManager, addInteractor, featureFlipper, cacheManager
            )
        )
    }

    @Provides
    fun provideBeneficiaryDetailFormatter(
        ibanFormatter: IbanFormatter,
        resources: Resources,
        initialsExtracterPresenter: BeneficiaryStringTransformer
    ): BeneficiaryDetailMapper {
        return BeneficiaryDetailMapper(ibanFormatter, resources, initialsExtracterPresenter)
    }

    /**
     * The view is not injected directly: it comes from the ValueHolder provided below, through
     * getDecorated.
     */
    @Provides
    fun provideBeneficiaryDetailView(decorator: ValueHolder<BeneficiaryDetailView>): BeneficiaryDetailView {
        return decorator.getDecorated()
    }

    /**
     * Takes the MainThreadExecutor, not the plain Executor that the presenter facade receives.
     */
    @Provides
    fun provideBeneficiaryDetailViewDecorator(executor: MainThreadExecutor): ValueHolder<BeneficiaryDetailView> {
        return DelegatingDetailPresenter(executor)
    }
}
