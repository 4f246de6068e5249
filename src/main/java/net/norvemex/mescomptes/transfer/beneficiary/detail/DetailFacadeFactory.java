package net.norvemex.mescomptes.transfer.beneficiary.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailMapper;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;

import java.util.concurrent.Executor;

/**
 * Beneficiary detail facade factory.
 * <p>
 * will provide with the beneficiary detail facade.
 */
public final class DetailFacadeFactory implements Factory<BeneficiaryDetailPresenter> {

    /**
     * The module does the building; this class only collects the nine inputs and passes them
     * through.
     */
    public final BeneficiaryDetailModule module;

    /**
     * Executor that the module hands to the presenter it builds, kept apart from the main-thread
     * executor used for the view.
     */
    public final javax.inject.Provider<Executor> executorProvider;

    /**
     * Gives the view the presenter reports to, which is the decorated view built by
     * DetailPresenterFactory.
     */
    public final javax.inject.Provider<BeneficiaryDetailView> presenterProvider;

    public final javax.inject.Provider<BeneficiaryListInteractor> listInteractorProvider;

    public final javax.inject.Provider<ErrorProvider> commonProvider;

    public final javax.inject.Provider<BeneficiaryDetailMapper> detailDataProvider;

    public final javax.inject.Provider<DeviceInfoManager> managersProvider;

    public final javax.inject.Provider<BeneficiaryAddInteractor> addInteractorProvider;

    public final javax.inject.Provider<FeatureFlipper> featureFlagsProvider;

    /**
     * Read on each get(), like every other provider here.
     */
    public final javax.inject.Provider<CacheManager> cacheProvider;

    /**
     * Ctor.
     *
     * @param module                  detail module
     * @param executorProvider        executor provider
     * @param presenterProvider       presenter provider
     * @param listInteractorProvider  interactor provider
     * @param commonProvider          common module provider
     * @param detailDataProvider      detail data provider
     * @param managersProvider        managers provider
     * @param addInteractorProvider   add interactor provider
     * @param featureFlagsProvider    feature flags provider
     * @param cacheProvider cacheManager
     */
    public DetailFacadeFactory(BeneficiaryDetailModule module,
                                javax.inject.Provider<Executor> executorProvider,
                                javax.inject.Provider<BeneficiaryDetailView> presenterProvider,
                                javax.inject.Provider<BeneficiaryListInteractor> listInteractorProvider,
                                javax.inject.Provider<ErrorProvider> commonProvider,
                                javax.inject.Provider<BeneficiaryDetailMapper> detailDataProvider,
                                javax.inject.Provider<DeviceInfoManager> managersProvider,
                                javax.inject.Provider<BeneficiaryAddInteractor> addInteractorProvider,
                                javax.inject.Provider<FeatureFlipper> featureFlagsProvider,
                                javax.inject.Provider<CacheManager> cacheProvider
    ) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.presenterProvider = presenterProvider;
        this.listInteractorProvider = listInteractorProvider;
        this.commonProvider = commonProvider;
        this.detailDataProvider = detailDataProvider;
        this.managersProvider = managersProvider;
        this.addInteractorProvider = addInteractorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Public ctor.
     *
     * @param module                  detail module
     * @param executorProvider        executor provider
     * @param presenterProvider       presenter provider
     * @param listInteractorProvider  interactor provider
     * @param commonProvider          common module provider
     * @param detailDataProvider      detail data provider
     * @param managersProvider        managers provider
     * @param addInteractorProvider   add interactor provider
     * @param featureFlagsProvider    feature flags provider
     * @param cacheProvider cacheManager
     * @return detail facade factory
     */
    public static DetailFacadeFactory create(BeneficiaryDetailModule module,
                                             javax.inject.Provider<Executor> executorProvider,
                                             javax.inject.Provider<BeneficiaryDetailView> presenterProvider,
                                             javax.inject.Provider<BeneficiaryListInteractor> listInteractorProvider,
                                             javax.inject.Provider<ErrorProvider> commonProvider,
                                             javax.inject.Provider<BeneficiaryDetailMapper> detailDataProvider,
                                             javax.inject.Provider<DeviceInfoManager> managersProvider,
                                             javax.inject.Provider<BeneficiaryAddInteractor> addInteractorProvider,
                                             javax.inject.Provider<FeatureFlipper> featureFlagsProvider,
                                             javax.inject.Provider<CacheManager> cacheProvider

                                             ) {
        // The arguments keep the constructor's order; several are providers of different types, so
        // a swap shows up as a compile error.
        return new DetailFacadeFactory(module,
                executorProvider,
                presenterProvider,
                listInteractorProvider,
                commonProvider,
                detailDataProvider,
                managersProvider,
                addInteractorProvider,
                featureFlagsProvider,
                cacheProvider);
    }

    /**
     * Accessor for beneficiary detail facade.
     *
     * @param module                  detail module
     * @param executor                executor provider
     * @param presenter               presenter provider
     * @param listInteractor          interactor provider
     * @param common                  common module provider
     * @param detailData              detail data provider
     * @param managers                managers provider
     * @param addInteractor           add interactor provider
     * @param featureFlags            feature flags provider
     * @param cacheManager cacheManager
     * @return beneficiary detail facade
     */
    public static BeneficiaryDetailPresenter provide(BeneficiaryDetailModule module,
                                                     Executor executor,
                                                     BeneficiaryDetailView presenter,
                                                     BeneficiaryListInteractor listInteractor,
                                                     ErrorProvider common,
                                                     BeneficiaryDetailMapper detailData,
                                                     DeviceInfoManager managers,
                                                     BeneficiaryAddInteractor addInteractor,
                                                     FeatureFlipper featureFlags,
                                                     CacheManager cacheManager) {
        // The argument order must match the module method's parameters exactly; only the type
        // checks catch a mistake.
        return Preconditions.checkNotNullFromProvides(module.provideBeneficiaryDetailPresenter(executor, presenter, listInteractor, common, detailData, managers, addInteractor, featureFlags, cacheManager));
    }

    @Override
    public BeneficiaryDetailPresenter get() {
        // Calls each provider once, in field order, so any of them that builds a new object does
        // so on every get().
        return provide(module,
                executorProvider.get(),
                presenterProvider.get(),
                listInteractorProvider.get(),
                commonProvider.get(),
                detailDataProvider.get(),
                managersProvider.get(),
                addInteractorProvider.get(),
                featureFlagsProvider.get(),
                cacheProvider.get()
        );
    }
}
