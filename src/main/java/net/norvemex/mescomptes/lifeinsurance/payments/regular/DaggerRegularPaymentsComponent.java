/*
 * Builds the object graph for the regular-payments screen and injects it into a
 * RegularPaymentsFragment. The Builder takes the parent MainComponent, fills in default modules,
 * and creates RegularPaymentsComponentImpl. That class then pulls shared services from the parent
 * and assembles a repository, an interactor and a presenter. Only the view-proxy holder is cached
 * per component; everything else is rebuilt on each call. Because the presenter's view and the
 * fragment's viewProxy come from that one cached holder, the fragment can attach itself later and
 * receive the presenter's callbacks.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceDataFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.RegularPaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerRegularPaymentsComponent {
    /**
     * Passes a null marker to select the marker constructor. The caller must still supply
     * mainComponent before build(), or build fails.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Each component instance owns one cached view-proxy holder. All other dependencies are
     * created anew per request.
     */
    public static final class RegularPaymentsComponentImpl implements RegularPaymentsInjector {
        /**
         * Assigned as a side effect inside initialize, not in the constructor body.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * Wrapped in DoubleCheck, so the first get() creates the holder and every later get()
         * returns that same instance.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<RegularPaymentView>> viewProxyProvider;
        public final RegularPaymentsComponentImpl regularPaymentsComponentImpl = this;
        public final MainComponent mainComponent;
        public final RegularPaymentsModule regularPaymentsModule;
        public final LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule;

        public RegularPaymentsComponentImpl(RegularPaymentsModule regularPaymentsModule,
                LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.regularPaymentsModule = regularPaymentsModule;
            this.lifeInsuranceRepositoryModule = lifeInsuranceRepositoryModule;
            initialize(regularPaymentsModule, lifeInsuranceRepositoryModule, mainComponent);
        }

        public final void initialize(RegularPaymentsModule module, LifeInsuranceRepositoryModule repositoryModule,
                MainComponent component) {
            // The executor provider is stored in its field and handed to the proxy factory in one
            // expression. The parent's executor is fetched only when the holder is first built.
            viewProxyProvider = DoubleCheck.provider(RegularPaymentViewProxyFactory.create(module,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
        }

        /**
         * Fills the fragment's fields in a fixed order. Each parent lookup wrapped in
         * checkNotNullFromComponent throws NullPointerException if the parent returns null.
         * viewProxyProvider.get() here and regularPaymentView() inside paymentLoader() return the
         * same cached holder. That is how the fragment, once it sets itself into viewProxy,
         * receives the presenter's results.
         */
        public final RegularPaymentsFragment injectRegularPaymentsFragment(RegularPaymentsFragment fragment) {
            AnalyticsInjector.injectManagers(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // A new BatchManager is constructed for every injection.
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            RegularPaymentsFragmentInjector.injectViewProxy(fragment, viewProxyProvider.get());
            // Builds a fresh presenter chain, including its own interactor and repository, on
            // every call.
            RegularPaymentsFragmentInjector.injectPresenter(fragment, paymentLoader());
            return fragment;
        }

        /**
         * The marker is ignored; this overload only delegates, and build() passes null for it.
         */
        public RegularPaymentsComponentImpl(RegularPaymentsModule regularPaymentsModule,
                LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule, MainComponent mainComponent,
                RegularPaymentsComponentMarker marker) {
            this(regularPaymentsModule, lifeInsuranceRepositoryModule, mainComponent);
        }

        @Override
        public void inject(RegularPaymentsFragment fragment) {
            injectRegularPaymentsFragment(fragment);
        }

        /**
         * Only the environment is null-checked; app code, cache size and retry values are passed
         * exactly as the parent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final RegularPaymentInteractor regularPaymentInteractor() {
            return RegularPaymentInteractorFactory.proxyProvideRegularPaymentInteractor(regularPaymentsModule,
                    lifeInsuranceRegularPaymentRepository());
        }

        /**
         * Currency, date and percent formatters are new instances per call, while the
         * masked-number formatter, executor, error provider and resources come from the parent.
         */
        public final PaymentLoader paymentLoader() {
            return RegularPaymentPresenterFactory.proxyProvidePaymentLoader(regularPaymentsModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), regularPaymentView(), regularPaymentInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new CurrencyFormatter(),
                    new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), new PercentFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Returns a new repository each call, so two paymentLoader() calls never share a
         * repository.
         */
        public final LifeInsuranceRegularPaymentRepository lifeInsuranceRegularPaymentRepository() {
            return LifeInsuranceDataFactory.proxyCreateRegularPaymentsRepository(lifeInsuranceRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The module returns holder.getDecorated(), which for the proxy holder is the proxy
         * itself. The presenter therefore talks to the proxy, never directly to the fragment.
         */
        public final RegularPaymentView regularPaymentView() {
            return RegularPaymentViewFactory.proxyProvideRegularPaymentView(regularPaymentsModule, viewProxyProvider.get());
        }

        /**
         * Does no caching of its own: every get() asks the parent again and fails with
         * NullPointerException on a null result.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * The two modules fall back to default instances when null; mainComponent has no default and
     * must be set.
     */
    public static final class Builder {
        public RegularPaymentsModule regularPaymentsModule;
        public LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * checkBuilderRequirement throws IllegalStateException when mainComponent was never set.
         * Defaulted modules are kept in the builder fields, so a second build() reuses them.
         */
        public RegularPaymentsInjector build() {
            if (regularPaymentsModule == null) {
                regularPaymentsModule = new RegularPaymentsModule();
            }
            if (lifeInsuranceRepositoryModule == null) {
                lifeInsuranceRepositoryModule = new LifeInsuranceRepositoryModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new RegularPaymentsComponentImpl(regularPaymentsModule, lifeInsuranceRepositoryModule, mainComponent, null);
        }

        /**
         * The marker only selects this overload; its value is never read.
         */
        public Builder(RegularPaymentsModuleMarker marker) {
            this();
        }

        /**
         * Rejects null immediately with NullPointerException instead of deferring the failure to
         * build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
