/*
 * Assembles the support-detail screen's object graph. The Builder takes a required MainComponent,
 * defaults both modules, and builds an implementation whose inject method fills a fragment.
 * initialize creates only two providers, the main-thread executor provider and a memoised view
 * decorator, so every injection from one component shares that decorator. All other dependencies
 * (repositories, interactors, formatters and the service) are requested again on each injection
 * through chained provide methods. These draw their leaf objects from MainComponent and reject
 * nulls with Preconditions.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.formatter.QuantityFormatter;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.MovementRepositoryFactory;
import fr.lorveto.android.common.lifeinsurance.MovementSupportRepositoryProviderFactory;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport.MovementDetailSupportInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class MovementDetailSupportComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public MainComponent mainComponent;
        public SupportModule supportModule;
        public LifeInsuranceRepositoryModule lifeInsuranceModule;

        public Builder() {
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // A null argument is rejected here at once rather than later at build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public FragmentInjector build() {
            // Modules not assigned through the public fields are created with their no-argument
            // constructors.
            if (supportModule == null) {
                supportModule = new SupportModule();
            }
            if (lifeInsuranceModule == null) {
                lifeInsuranceModule = new LifeInsuranceRepositoryModule();
            }
            // If mainComponent was never called, build throws here, after the modules have already
            // been defaulted.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new MovementDetailSupportComponentImpl(supportModule, lifeInsuranceModule, mainComponent);
        }
    }

    public static final class MovementDetailSupportComponentImpl
            implements FragmentInjector {
        public final MainComponent mainComponent;
        public final SupportModule supportModule;
        public final LifeInsuranceRepositoryModule lifeInsuranceModule;

        public final MovementDetailSupportComponentImpl self = this;
        public Provider<MainThreadExecutor> sharedProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView>> presenterProvider;

        public MovementDetailSupportComponentImpl(SupportModule supportModule,
                                                  LifeInsuranceRepositoryModule lifeInsuranceModule,
                                                  MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.supportModule = supportModule;
            this.lifeInsuranceModule = lifeInsuranceModule;
            // initialize runs inside the constructor, so both providers exist before inject can be
            // called.
            initialize(supportModule, lifeInsuranceModule, mainComponent);
        }

        public final void initialize(SupportModule supportModule, LifeInsuranceRepositoryModule lifeInsuranceModule,
                                     MainComponent mainComponent) {
            // This provider asks MainComponent again on every get. Only the DoubleCheck around the
            // decorator factory caches its result.
            sharedProvider = new SharedServiceProvider(mainComponent);
            // DoubleCheck memoises the factory, so providePresenter (and with it the service's
            // presenter) and the fragment's presenterDecorator receive the same
            // DecoratorPresenter.
            presenterProvider = dagger.internal.DoubleCheck.provider(DecoratorProviderFactory.create(supportModule, sharedProvider));
        }

        @Override
        public void inject(LifeInsuranceMovementDetailSupportFragment fragment) {
            injectFragment(fragment);
        }

        public final LifeInsuranceMovementDetailSupportFragment injectFragment(
                LifeInsuranceMovementDetailSupportFragment instance) {
            // Base-class fields are filled first: device info, analytics and the main-thread
            // executor, each null-checked as it is read from MainComponent.
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, this.provideBatchService());
            // provideSupportService requests the whole chain anew for this fragment: repositories,
            // interactors, presenter and formatters.
            FragmentSetters.injectPresenter(instance, provideSupportService());
            // This is the same holder that the presenter inside the service writes to, so the
            // fragment and the presenter are linked through this one object.
            FragmentSetters.injectViewDecorator(instance, this.presenterProvider.get());
            return instance;
        }

        public final BatchManager provideBatchService() {
            // Only the environment is null-checked. The app code, cache size and both retry values
            // are passed to the BatchManager constructor exactly as MainComponent returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final MovementDetailRepository provideRepository() {
            // Requested on each call from MainComponent's data source factory, cache manager and
            // error reporter.
            return MovementSupportRepositoryProviderFactory
                    .provideMovementSupportRepository(lifeInsuranceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final LifeInsuranceMovementInteractor provideMovementInteractor() {
            // provideMovementRepository is called again for each movement interactor built here.
            return MovementInteractorFactory.proxyProvideMovementInteractor(supportModule, provideMovementRepository());
        }

        public final MovementRepository provideMovementRepository() {
            return MovementRepositoryFactory
                    .provideMovementRepository(lifeInsuranceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final MovementDetailSupportInteractor provideDetailSupportInteractor() {
            // The support repository is requested first and the movement interactor second, both
            // for this call only.
            return InteractorFactory
                    .proxyProvideDetailSupportInteractor(supportModule, provideRepository(), provideMovementInteractor());
        }

        public final MovementDetailSupportView providePresenter() {
            // Returns the memoised decorator through getDecorated, which returns the
            // DecoratorPresenter itself.
            return PresenterFactory.proxyProvideMovementDetailSupportView(supportModule, presenterProvider.get());
        }

        public final SupportDetailView provideSupportService() {
            // Loads run on MainComponent's general executor, not on the main-thread one that the
            // decorator posts results to. The four formatters are new instances for each service.
            return SupportServiceFactory
                    .proxyProvideSupportDetailView(supportModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                            provideDetailSupportInteractor(), providePresenter(),
                            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new CurrencyFormatter(),
                            new PercentFormatter(), new QuantityFormatter(), new DateFormatter());
        }

        public static final class SharedServiceProvider
                implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // The executor is resolved on every get call, and a null from MainComponent throws
                // here.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
