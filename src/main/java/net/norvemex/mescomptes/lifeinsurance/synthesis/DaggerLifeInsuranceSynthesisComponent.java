/*
 * Assembles a provider graph for one life-insurance synthesis fragment. It turns objects exposed
 * by a MainComponent into a presenter and a view decorator, then writes them into the fragment. A
 * Builder collects the modules and the required MainComponent, and build() passes them to the
 * component implementation, whose initialize() wires every provider once, in dependency order.
 * Values are fetched from MainComponent lazily, inside small Provider classes at get() time rather
 * than at build time. Calling inject() resolves the chain: contract data source, repository,
 * interactor and view feed the presenter. The presenter and decorator are cached per component
 * instance, so repeated injections reuse them.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.ContractInfoDataSourceFactory;
import fr.lorveto.android.common.lifeinsurance.SynthesisDecoratorFactory;
import fr.lorveto.android.common.lifeinsurance.SynthesisInteractorFactory;
import fr.lorveto.android.common.lifeinsurance.SynthesisRepositoryFactory;
import fr.lorveto.android.common.lifeinsurance.SynthesisViewFactory;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;
import fr.lorveto.shared.android.formatter.NumberFormatterFactory;
import fr.lorveto.shared.android.formatter.TextFormatterFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerLifeInsuranceSynthesisComponent {
    /**
     * Passing a null Void selects the marker constructor, which only delegates to the no-argument
     * one, so the returned Builder starts with every field unset.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class Builder {
        /**
         * Modules left null are created with their no-argument constructors in build(); only
         * appComponent has no default.
         */
        public LifeInsurancePresenterModule presenterModule;
        public fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule lifeInsuranceFragmentModule;
        public MainComponent appComponent;
        public fr.lorveto.android.common.lifeinsurance.LifeInsuranceModule lifeInsuranceActionModule;

        public Builder() {
        }

        /**
         * Fills in the default modules, then requires appComponent: if setAppComponent was never
         * called, checkBuilderRequirement throws before any component exists. Defaults are written
         * back to this builder, so a second build() reuses the same module objects, but each
         * component keeps its own cached presenter and decorator.
         */
        public LifeInsuranceSynthesisComponent build() {
            if(presenterModule == null) {
                this.presenterModule = new LifeInsurancePresenterModule();
            }
            if(lifeInsuranceFragmentModule == null) {
                this.lifeInsuranceFragmentModule = new fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule();
            }
            if(lifeInsuranceActionModule == null) {
                this.lifeInsuranceActionModule = new fr.lorveto.android.common.lifeinsurance.LifeInsuranceModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            // The trailing null is the SynthesisComponentMarker argument, which only selects the
            // constructor overload and is otherwise ignored.
            return new LifeInsuranceSynthesisComponentImpl(presenterModule, lifeInsuranceFragmentModule, lifeInsuranceActionModule, appComponent, null);
        }

        public Builder(Void marker) {
            this();
        }

        public Builder setAppComponent(MainComponent appComponent) {
            // A null component is rejected here by checkNotNull, rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static final class LifeInsuranceSynthesisComponentImpl implements LifeInsuranceSynthesisComponent {
        /**
         * Kept for the direct lookups in injectFragment and newBatchHelper; each nested Provider
         * class holds its own reference.
         */
        public final MainComponent appComponent;
        public Provider<Executor> executorProvider;
        public Provider<DataSourceFactory> dataSourceProvider;
        public Provider<DataSource<String, LifeInsuranceContractResponse>> contractDataSourceProvider;
        public Provider<CacheManager> cacheProvider;
        public Provider<ErrorReporter> exceptionProvider;
        public Provider<SynthesisRepository> repositoryProvider;
        public Provider<LifeInsuranceSynthesisInteractor> interactorProvider;
        public Provider<MainThreadExecutor> sharedProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<SynthesisCallback>> decoratedViewProvider;
        public Provider<SynthesisCallback> viewProvider;
        public Provider<ErrorProvider> commonProvider;
        public Provider<Resources> resourcesProvider;
        public Provider<SynthesisListener> presenterProvider;
        public final LifeInsuranceSynthesisComponentImpl self = this;

        public LifeInsuranceSynthesisComponentImpl(LifeInsurancePresenterModule presenterModuleParam, fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule lifeInsuranceFragmentModuleParam, fr.lorveto.android.common.lifeinsurance.LifeInsuranceModule lifeInsuranceActionModuleParam, MainComponent appComponentParam) {
            this.appComponent = appComponentParam;
            // initialize runs inside the constructor, so every provider field is set before
            // inject() can be called.
            initialize(presenterModuleParam, lifeInsuranceFragmentModuleParam, lifeInsuranceActionModuleParam, appComponentParam);
        }

        public LifeInsuranceSynthesisComponentImpl(LifeInsurancePresenterModule presenterModuleParam, fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule lifeInsuranceFragmentModuleParam, fr.lorveto.android.common.lifeinsurance.LifeInsuranceModule lifeInsuranceActionModuleParam, MainComponent appComponentParam, SynthesisComponentMarker marker) {
            this(presenterModuleParam, lifeInsuranceFragmentModuleParam, lifeInsuranceActionModuleParam, appComponentParam);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final LifeInsurancePresenterModule presenterModuleParam, final fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule lifeInsuranceFragmentModuleParam, final fr.lorveto.android.common.lifeinsurance.LifeInsuranceModule lifeInsuranceActionModuleParam, final MainComponent appComponentParam) {
            // Order matters: each factory captures the provider objects passed to it, so a
            // provider must be assigned before the line that hands it on. Creating the repository
            // provider before contractDataSourceProvider, for example, would capture a null
            // provider.
            this.executorProvider = new ExecutorProvider(appComponentParam);
            this.dataSourceProvider = new DataSourceProvider(appComponentParam);
            this.contractDataSourceProvider = ContractInfoDataSourceFactory.create(lifeInsuranceFragmentModuleParam, dataSourceProvider);
            this.cacheProvider = new CacheProvider(appComponentParam);
            this.exceptionProvider = new ExceptionProvider(appComponentParam);
            this.repositoryProvider = SynthesisRepositoryFactory.create(lifeInsuranceFragmentModuleParam, contractDataSourceProvider, cacheProvider, exceptionProvider);
            this.interactorProvider = SynthesisInteractorFactory.create(lifeInsuranceActionModuleParam, repositoryProvider);
            this.sharedProvider = new SharedProvider(appComponentParam);
            // DoubleCheck builds the holder on the first get() and returns that same object on
            // later calls, so the fragment and the view provider share one instance.
            this.decoratedViewProvider = DoubleCheck.provider(SynthesisDecoratorFactory.create(lifeInsuranceActionModuleParam, sharedProvider));
            // The view is built from the cached decorator provider, so the view handed to the
            // presenter comes from the same holder that injectFragment writes into the fragment.
            this.viewProvider = SynthesisViewFactory.create(lifeInsuranceActionModuleParam, decoratedViewProvider);
            this.commonProvider = new CommonProvider(appComponentParam);
            this.resourcesProvider = new ResourcesProvider(appComponentParam);
            // The three formatter factories are created here rather than taken from MainComponent,
            // and they fill the formatter parameters by position. Because DoubleCheck caches the
            // presenter, the interactor, repository and view it uses are resolved only on its
            // first get().
            this.presenterProvider = DoubleCheck.provider(LifeInsurancePresenterFactory.create(presenterModuleParam, executorProvider, interactorProvider, viewProvider, commonProvider, NumberFormatterFactory.create(), DateFormatterFactory.create(), TextFormatterFactory.create(), resourcesProvider));
        }

        @Override
        public void inject(LifeInsuranceSynthesisFragment fragment) {
            // The returned fragment is discarded because injectFragment changes it in place.
            injectFragment(fragment);
        }

        public final LifeInsuranceSynthesisFragment injectFragment(LifeInsuranceSynthesisFragment instance) {
            // Each value fetched from MainComponent passes through checkNotNullFromComponent,
            // which throws a NullPointerException if the component returns null, so injection
            // fails at once instead of leaving a field empty.
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            // A new BatchManager is built on every injection; unlike the presenter and decorator,
            // it is not cached.
            MainActivityInjector.injectBatchClient(instance, newBatchHelper());
            // The first presenterProvider.get() builds the whole chain from data source to
            // presenter. A second fragment injected by the same component receives the same
            // presenter and decorator objects.
            SynthesisFragmentInjector.injectPresenter(instance, presenterProvider.get());
            SynthesisFragmentInjector.injectDecorator(instance, decoratedViewProvider.get());
            return instance;
        }

        public final BatchManager newBatchHelper() {
            // Only getEnvironment() is null-checked; the app code and the three numeric settings
            // are passed through exactly as returned.
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

        /**
         * Each nested provider keeps the MainComponent and asks it again on every get(), so it
         * returns whatever the component holds at resolution time, and a null result throws from
         * checkNotNullFromComponent.
         */
        public static final class ExecutorProvider implements Provider<Executor> {
            public final MainComponent appComponent;

            public ExecutorProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Executor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
            }
        }

        public static final class DataSourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent appComponent;

            public DataSourceProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
            }
        }

        public static final class CacheProvider implements Provider<CacheManager> {
            public final MainComponent appComponent;

            public CacheProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
            }
        }

        public static final class ExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent appComponent;

            public ExceptionProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
            }
        }

        /**
         * Supplies the main-thread executor used by the decorator, which is a different lookup
         * from the ExecutorProvider value that the presenter's dispatcher receives.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent appComponent;

            public SharedProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
            }
        }

        public static final class CommonProvider implements Provider<ErrorProvider> {
            public final MainComponent appComponent;

            public CommonProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ErrorProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider());
            }
        }

        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent appComponent;

            public ResourcesProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResources());
            }
        }
    }
}
