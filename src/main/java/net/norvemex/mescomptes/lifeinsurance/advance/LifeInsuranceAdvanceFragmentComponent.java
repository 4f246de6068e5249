/*
 * Wires the dependencies of the advance fragment. The builder needs a MainComponent, fills in
 * default modules, and returns a FragmentComponentImpl typed as FragmentInjector. During
 * construction a memoized ValueHolder<AdvanceDetailView> provider is created on top of a lazy
 * main-thread-executor provider. injectFragment sets the analytics and main-activity fields from
 * MainComponent, then the shared holder, then an AdvanceDetailPresenter assembled anew from a view
 * over that holder and an interactor over a new repository request.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.AdvanceRepositoryProviderFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailDecoratorFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailInteractorFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailModule;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailPresenter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailPresenterFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailView;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailViewFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class LifeInsuranceAdvanceFragmentComponent {
    public static FragmentComponentBuilder builder() {
        // The null argument selects the Void constructor, since null is the only value a Void
        // parameter can take.
        return new FragmentComponentBuilder(null);
    }

    public static final class FragmentComponentImpl implements FragmentInjector {
        public final LifeInsuranceRepositoryModule commonModule;

        public final MainComponent mainComponent;

        /**
         * Shared by the decorator, view, interactor and presenter factories across every injection
         * by this component.
         */
        public final AdvanceDetailModule module;

        /**
         * Set in initialize and wrapped by DoubleCheck, so the first get() creates the holder and
         * later calls return that same object.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceDetailView>> executorProvider;

        /**
         * Looks up the main-thread executor only when the decorator factory calls get().
         */
        public javax.inject.Provider<MainThreadExecutor> sharedServiceProvider;

        public final FragmentComponentImpl self = this;

        public FragmentComponentImpl(AdvanceDetailModule module, LifeInsuranceRepositoryModule commonModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.module = module;
            this.commonModule = commonModule;
            initialize(module, commonModule, mainComponent);
        }

        public static final class SharedServiceProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Throws NullPointerException at request time if MainComponent returns null.
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        public final void initialize(final AdvanceDetailModule module,final LifeInsuranceRepositoryModule commonModule,final MainComponent mainComponent) {
            // Must come first: the next line hands this provider to the decorator factory, which
            // would otherwise receive null.
            this.sharedServiceProvider = new SharedServiceProvider(mainComponent);
            this.executorProvider = dagger.internal.DoubleCheck.provider(AdvanceDetailDecoratorFactory.create(module, sharedServiceProvider));
        }

        /**
         * Sets the analytics fields first, then the main-activity fields, then the holder, and the
         * presenter last. A null from any checked getter throws NullPointerException and leaves
         * the earlier fields set.
         */
        public final LifeInsuranceAdvanceFragment injectFields(LifeInsuranceAdvanceFragment instance) {
            AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // The one BatchManager built for this injection.
            MainActivityInjector.injectBatchClient(instance, createBatch());
            // createPresenter, next, reaches executorProvider.get() again through createExecutor.
            // DoubleCheck returns the same holder there, so the fragment and its presenter's view
            // share it.
            FragmentFieldInjector.setExecutor(instance, executorProvider.get());
            FragmentFieldInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        // The marker parameter only selects this overload; it is always null.
        public FragmentComponentImpl(AdvanceDetailModule module, LifeInsuranceRepositoryModule commonModule, MainComponent mainComponent, AdvanceMarkerOne marker) {
            // Delegates to the three-argument constructor; the marker is dropped.
            this(module, commonModule, mainComponent);
        }

        @Override
        public void injectFragment(LifeInsuranceAdvanceFragment fragment) {
            // The returned fragment is ignored, since the fields are set on the argument itself.
            injectFields(fragment);
        }

        public final BatchManager createBatch() {
            // Only the environment getter is null-checked; the other four values pass through
            // unchecked.
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final AdvanceDetailView createExecutor() {
            // Each call passes the same memoized holder to the view factory.
            return AdvanceDetailViewFactory.proxyProvideDetailView(module, executorProvider.get());
        }

        public final LifeInsuranceListInteractor createInteractor() {
            // Requests a repository again through createRepository on every call.
            return AdvanceDetailInteractorFactory.proxyProvideInteractor(module, createRepository());
        }

        public final AdvanceDetailPresenter createPresenter() {
            // Rebuilt per call with a new view, a new interactor, and new currency and percent
            // formatters; the checked executor and error provider come from MainComponent.
            return AdvanceDetailPresenterFactory.proxyProvideDetailPresenter(module, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createExecutor(), createInteractor(), new CurrencyFormatter(), new PercentFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final LifeInsuranceAccountRepository createRepository() {
            // Uses commonModule together with three MainComponent services, each null-checked.
            return AdvanceRepositoryProviderFactory.provideAdvanceRepository(commonModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
    }

    /**
     * The module fields have no setters. build replaces a null module with a default and keeps it,
     * so later builds from this builder share those module objects.
     */
    public static final class FragmentComponentBuilder {
        public LifeInsuranceRepositoryModule commonModule;

        public AdvanceDetailModule module;

        public MainComponent mainComponent;

        public FragmentComponentBuilder() {
        }

        // The marker parameter only selects this overload; it is always null.
        public FragmentComponentBuilder(Void marker) {
            // Delegates to the no-argument constructor; builder() reaches this overload by passing
            // null.
            this();
        }

        public FragmentComponentBuilder setMainComponent(MainComponent mainComponent) {
            // A null argument throws NullPointerException here instead of reaching build.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public FragmentInjector build() {
            if (module == null) {
              module = new AdvanceDetailModule();
            }
            if (commonModule == null) {
              commonModule = new LifeInsuranceRepositoryModule();
            }
            // Throws IllegalStateException if setMainComponent was never called; it is checked
            // after the module defaults.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The null argument selects the AdvanceMarkerOne constructor.
            return new FragmentComponentImpl(module, commonModule, mainComponent, null);
        }
    }
}
