/*
 * Builds the dependency graph for the arbitration validation web view screen and fills a
 * presenter's fields from it. A builder collects the main component, which is required, and an
 * arbitration module, and creates default web view and cookie modules when none were set. It then
 * constructs the implementation, whose constructor runs initialize to set up one cached
 * view-listener holder. injectActivity sets the presenter's shared web view fields through
 * WebViewMembersInjector and its arbitration delegate through ArbitrationValidationFieldInjector.
 * The provide methods call their factories anew on each call, pulling values from the main
 * component and throwing a NullPointerException when a checked value is null.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.arbitrationvalidation.ArbitrationValidationFactory;
import fr.lorveto.android.common.webview.arbitrationvalidation.ArbitrationValidationModule;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class ArbitrationValidationComponent {

    /**
     * Collects the modules and main component before build; the web view and cookie modules have
     * no setters, so they stay null unless assigned directly and are then defaulted in build.
     */
    public static final class ArbitrationValidationComponentBuilder {

        /**
         * Optional; build creates a new module when this is still null.
         */
        public ArbitrationValidationModule arbitrationModule;

        public WebViewModule webViewModule;

        public CookieModule cookiesModule;

        /**
         * Required: build fails with an IllegalStateException if this was never set.
         */
        public MainComponent appComponent;

        public ArbitrationValidationComponentBuilder() {
        }

        /**
         * The marker argument is ignored; builder() passes null here.
         */
        public ArbitrationValidationComponentBuilder(ArbitrationValidationBuilderMarker marker) {
            this();
        }

        /**
         * Rejects null immediately with a NullPointerException, so a null main component fails at
         * the call site rather than in build.
         */
        public ArbitrationValidationComponentBuilder setAppComponent(final MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ArbitrationValidationComponentBuilder setArbitrationModule(
                final ArbitrationValidationModule arbitrationModule) {
            this.arbitrationModule = Preconditions.checkNotNull(arbitrationModule);
            return this;
        }

        /**
         * Fills the three module defaults before checking the main component, so build fails only
         * when appComponent is missing; the trailing null selects the implementation's marker
         * constructor.
         */
        public ArbitrationValidationInjector build() {

            if (this.arbitrationModule == null) {
                this.arbitrationModule = new ArbitrationValidationModule();
            }

            if (this.webViewModule == null) {
                this.webViewModule = new WebViewModule();
            }

            if (this.cookiesModule == null) {
                this.cookiesModule = new CookieModule();
            }

            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            return new ArbitrationValidationComponentImpl(arbitrationModule, webViewModule, cookiesModule,
                    appComponent, null);
        }
    }

    public static ArbitrationValidationComponentBuilder builder() {
        return new ArbitrationValidationComponentBuilder(null);
    }

    /**
     * Holds the module instances and main component and produces each dependency on demand; only
     * executorProvider caches its value, so two presenters injected from one instance share that
     * holder.
     */
    public static final class ArbitrationValidationComponentImpl implements ArbitrationValidationInjector {

        public final ArbitrationValidationComponentImpl self = this;

        // module fields
        public final ArbitrationValidationModule arbitrationModule;
        public final WebViewModule webViewModule;
        public final CookieModule cookiesModule;

        // component fields
        public final MainComponent appComponent;

        /**
         * Assigns the fields and then runs initialize, which reads its parameters rather than the
         * fields; every provide method that touches executorProvider relies on it being set by the
         * time the constructor returns.
         */
        public ArbitrationValidationComponentImpl(
                final ArbitrationValidationModule arbitrationModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent) {
            this.appComponent = appComponent;
            this.webViewModule = webViewModule;
            this.cookiesModule = cookiesModule;
            this.arbitrationModule = arbitrationModule;

            this.initialize(arbitrationModule, webViewModule, cookiesModule, appComponent);
        }

        /**
         * Delegates to the four-argument constructor and ignores the marker.
         */
        public ArbitrationValidationComponentImpl(
                final ArbitrationValidationModule arbitrationModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent,
                final ArbitrationValidationScope marker) {
            this(arbitrationModule, webViewModule, cookiesModule, appComponent);
        }

        public final void initialize(
                final ArbitrationValidationModule arbitrationModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent) {

            // Wraps the main component so the main-thread executor is looked up each time the
            // provider's get is called, not at construction.
            this.sharedInfoProvider = new SharedInfoProvider(appComponent);

            // DoubleCheck.provider memoizes the result, so every later executorProvider.get()
            // returns the same view-listener holder; setViewFactory and provideExecutor both
            // depend on that sharing.
            this.executorProvider = DoubleCheck.provider(
                    DeferredViewFactory
                    .create(webViewModule, sharedInfoProvider));

        }

        /**
         * Sets the shared web view fields first and the arbitration delegate last; setCommands and
         * the arbitration delegate each trigger their own call to provideWebViewDependencies, so
         * each gets a factory from a separate call.
         */
        public final ArbitrationValidationPresenter injectActivity(ArbitrationValidationPresenter instance) {

            // inject dependencies
            WebViewMembersInjector.setViewFactory(instance, executorProvider.get());
            // The generic commands object; the presenter's loadContent uses the arbitration
            // delegate set at the end instead.
            WebViewMembersInjector.setCommands(instance, provideWebViewDelegate());
            // Each checkNotNullFromComponent here throws a NullPointerException if the main
            // component returns null for that value.
            WebViewMembersInjector.setManagers(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(instance, provideCookieManager());
            WebViewMembersInjector.setBatchScheduler(instance, provideBatchService());
            WebViewMembersInjector.setHelper(instance, provideHelper());
            WebViewMembersInjector.setAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
            // Sets the presenter's arbitrationDelegate, which loadContent calls; until this line
            // runs that field is null.
            ArbitrationValidationFieldInjector
                    .injectHelper(instance, provideArbitrationDelegate());
            return instance;
        }

        /**
         * The only method the injector interface exposes; the instance returned by injectActivity
         * is discarded.
         */
        @Override
        public void inject(ArbitrationValidationPresenter instance) {
            injectActivity(instance);
        }

        /**
         * Assigned once in initialize and then shared: the holder passed to setViewFactory is the
         * same one wrapped by provideExecutor.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

        /**
         * Passed to DeferredViewFactory.create as its source of the main-thread executor.
         */
        public Provider<MainThreadExecutor> sharedInfoProvider;

        /**
         * Builds a new BatchManager on every call; only the environment is null-checked, the other
         * four values are passed as the main component returns them.
         */
        public final BatchManager provideBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
                    appComponent.getAppCode(),
                    appComponent.getMaxCacheSize(), appComponent.getRetryCount(),
                    appComponent.getMaxRetries());
        }

        /**
         * Each call also calls provideRepository anew.
         */
        public final WebviewFileInteractor provideWebViewInteractor() {
            return WebViewInteractorFactory
                    .proxyProvideInteractor(webViewModule, provideRepository());
        }

        /**
         * A null OkHttp client or context from the main component throws before the factory is
         * called, since arguments are evaluated first.
         */
        public final FileDownloadRepository provideRepository() {
            return WebViewRepositoryFactory
                    .proxyProvideRepository(webViewModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()),
                            Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * A new installer over the main component's context on each call.
         */
        public final GmsSecurityProviderInstaller provideNetworkService() {
            return new GmsSecurityProviderInstaller(
                    Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Combines a WebViewFactory from a fresh provideWebViewDependencies call with the main
         * component's executor into the generic commands.
         */
        public final WebViewCommands provideWebViewDelegate() {
            return WebViewCommandsFactory
                    .proxyProvideCommands(this.webViewModule, provideWebViewDependencies(),
                            Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
        }

        /**
         * Same inputs as provideWebViewDelegate plus the recommendation interactor, but passed to
         * the arbitration module's factory; provideWebViewDependencies is called again rather than
         * shared.
         */
        public final WebViewCommands provideArbitrationDelegate() {
            return ArbitrationValidationFactory
                    .provideArbitrationValidation(arbitrationModule, provideWebViewDependencies(),
                            Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                            Preconditions.checkNotNullFromComponent(appComponent.getRecommendationInteractor()));
        }

        public final FileUriProvider provideHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Reads the main component's cookie store; this result feeds setCookieStore.
         */
        public final CookieSynchronizer provideCookieManager() {
            return CookieStoreFactory.provide(cookiesModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
        }

        /**
         * Uses the same cookie store plus the data source factory; only provideWebViewDependencies
         * consumes it.
         */
        public final CookieProvider provideCookieService() {
            return CookieDataSourceFactory
                    .provide(cookiesModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()),
                            Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Passes thirteen inputs in this fixed order; evaluating them runs the nested provide
         * methods, so one call builds a cookie provider, a view listener, an interactor with its
         * repository and a security provider installer.
         */
        public final WebViewFactory provideWebViewDependencies() {
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
                    provideCookieService(),
                    Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
                    provideExecutor(),
                    Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()),
                    new UrlParameterizer(),
                    provideWebViewInteractor(),
                    provideNetworkService(),
                    Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
                    new ServiceUrlMapper());
        }

        /**
         * Wraps the memoized holder from executorProvider, so every listener built here refers to
         * the one holder created for this component.
         */
        public final WebViewListener provideExecutor() {
            return WebViewDelegateFactory
                    .proxyProvideView(this.webViewModule, executorProvider.get());
        }

        /**
         * Looks up the main-thread executor on each get rather than caching it; a null from the
         * main component throws a NullPointerException.
         */
        public static final class SharedInfoProvider implements Provider<MainThreadExecutor> {

            public final MainComponent appComponent;

            public SharedInfoProvider(
                    final MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor());
            }
        }
    }
}
