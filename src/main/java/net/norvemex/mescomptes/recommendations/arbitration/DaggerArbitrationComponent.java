/*
 * Assembles the objects the arbitration recommendation activity needs and pushes them into it.
 * Builder collects four module instances, each created with a no-argument constructor when left
 * unset, plus a MainComponent that must be supplied. build() passes them to
 * ArbitrationComponentImpl, whose constructor stores them and runs initialize() to create the
 * cached view-decorator providers. inject() then fills the activity's base, authenticated and
 * themed collaborators from MainComponent, followed by three decorators and three presenters. The
 * accessor methods keep no state and call their constructor or module factory again on every use.
 * Only the decorators are cached, by DoubleCheck, once per component, so a presenter's view and
 * the activity share the same decorator.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.recommendations.RecommendationConfigurationStoreFactory;
import fr.lorveto.android.common.recommendations.RecommendationFinderFactory;
import fr.lorveto.android.common.recommendations.RecommendationFinderRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsInfrastructureModule;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.core.repository.recommendation.RecommendationFinderRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.recommendations.RecommendationModule;
import net.norvemex.mescomptes.recommendations.ResumeRecommendationFactory;
import net.norvemex.mescomptes.recommendations.ResumeViewExecutorDecoratorFactory;
import net.norvemex.mescomptes.recommendations.ResumeViewFactory;
import net.norvemex.mescomptes.recommendations.ValidateRecommendationFactory;
import net.norvemex.mescomptes.recommendations.ValidateViewExecutorDecoratorFactory;
import net.norvemex.mescomptes.recommendations.ValidateViewFactory;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

/**
 * Dagger component wiring the arbitration recommendation screen.
 */
public final class DaggerArbitrationComponent {
    /**
     * Entry point for creating a component; the returned Builder must receive a MainComponent
     * through mainComponent(...) before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the modules and MainComponent handed over by Builder.build(). It answers each
     * dependency request by chaining the accessor methods below, which pull shared services from
     * MainComponent.
     */
    public static final class ArbitrationComponentImpl implements ArbitrationComponent {
        /**
         * Shared by the three decorator factories; it is assigned first in initialize() because
         * those factories receive it as an argument.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * These three are DoubleCheck wrappers set in initialize(): the first get() asks the
         * factory for a ValueHolder, and every later get() on the same component returns that one
         * instance.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ArbitrationFormView>> formViewDecoratorProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView>> resumeViewDecoratorProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<RecommendationValidateView>> validateViewDecoratorProvider;
        public final ArbitrationComponentImpl arbitrationComponentImpl = this;
        public final MainComponent mainComponent;
        public final ArbitrationRecommendationModule arbitrationRecommendationModule;
        public final RecommendationsModule recommendationsModule;
        public final RecommendationsInfrastructureModule recommendationsInfrastructureModule;
        public final RecommendationModule recommendationModule;

        private ArbitrationComponentImpl(ArbitrationRecommendationModule arbitrationRecommendationModule,
                RecommendationModule recommendationModule, RecommendationsModule recommendationsModule,
                RecommendationsInfrastructureModule recommendationsInfrastructureModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.arbitrationRecommendationModule = arbitrationRecommendationModule;
            this.recommendationsModule = recommendationsModule;
            this.recommendationsInfrastructureModule = recommendationsInfrastructureModule;
            this.recommendationModule = recommendationModule;
            // Must run before any accessor is used, because formView(), resumeView(),
            // validateView() and the injection method call get() on the providers assigned here,
            // and those are null until then.
            initialize(arbitrationRecommendationModule, recommendationModule, recommendationsModule,
                    recommendationsInfrastructureModule, mainComponent);
        }

        /**
         * The parameter names differ from the fields: resumeModule is the RecommendationModule and
         * supplies both the resume and the validate decorators, while arbitrationModule supplies
         * only the form decorator.
         */
        public final void initialize(ArbitrationRecommendationModule arbitrationModule,
                RecommendationModule resumeModule, RecommendationsModule interactorModule,
                RecommendationsInfrastructureModule infrastructureModule, MainComponent main) {
            // Created before the decorator factories below; reversing the order would hand them a
            // null provider.
            mainThreadExecutorProvider = new MainThreadExecutorProvider(main);
            formViewDecoratorProvider = dagger.internal.DoubleCheck.provider(
                    ArbitrationFormViewExecutorDecoratorFactory.create(arbitrationModule, mainThreadExecutorProvider));
            resumeViewDecoratorProvider = dagger.internal.DoubleCheck.provider(
                    ResumeViewExecutorDecoratorFactory.create(resumeModule, mainThreadExecutorProvider));
            validateViewDecoratorProvider = dagger.internal.DoubleCheck.provider(
                    ValidateViewExecutorDecoratorFactory.create(resumeModule, mainThreadExecutorProvider));
        }

        /**
         * Injects in a fixed sequence: collaborators declared by the base activity injectors
         * first, then the authenticated and themed ones, then the arbitration-specific decorators
         * and presenters. batchManager() is called twice, so the BaseActivityInjector and
         * GreenActivityInjector fields receive two separate BatchManager objects.
         */
        public final ArbitrationRecommendationActivity injectArbitrationRecommendationActivity(
                ArbitrationRecommendationActivity activity) {
            BaseActivityInjector.injectBatchManager(activity, batchManager());
            // Each Preconditions.checkNotNullFromComponent call wraps a value from the main component before it is
            // injected. Any failure it raises surfaces here, during injection, not later when the
            // activity uses the value.
            BaseActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
            BaseActivityInjector.injectEndPointResolver(activity, endPointResolver());
            BaseActivityInjector.injectSessionTimeoutManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.sessionTimeoutManager()));
            BaseActivityInjector.injectRatingPresenter(activity, ratingPresenter());
            BaseActivityInjector.injectConnectivityMonitor(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.connectivityMonitor()));
            BaseAuthenticatedActivityInjector.injectUserSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.userSession()));
            BaseAuthenticatedActivityInjector.injectLogoutManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.logoutManager()));
            AuthenticatedActivityInjector.injectAuthenticationManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.authenticationManager()));
            AuthenticatedActivityInjector.injectPushNotificationManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.pushNotificationManager()));
            AuthenticatedActivityInjector.injectMainThreadExecutor(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.themeManager()));
            GreenActivityInjector.injectBatchManager(activity, batchManager());
            GreenActivityInjector.injectTrackingManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.trackingManager()));
            GreenActivityInjector.injectNavigationManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.navigationManager()));
            GreenActivityInjector.injectDeepLinkManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.deepLinkManager()));
            // These get() calls return the cached decorators, so the activity holds the same
            // ValueHolder instances that formView(), resumeView() and validateView() later wrap
            // inside the presenters built below.
            ArbitrationRecommendationActivityInjector.injectFormViewDecorator(activity, formViewDecoratorProvider.get());
            ArbitrationRecommendationActivityInjector.injectResumeViewDecorator(activity,
                    resumeViewDecoratorProvider.get());
            ArbitrationRecommendationActivityInjector.injectValidateViewDecorator(activity,
                    validateViewDecoratorProvider.get());
            // formPresenter() and validatePresenter() each make their own
            // recommendationInteractor() call, which in turn makes its own repository and
            // configuration-store calls.
            ArbitrationRecommendationActivityInjector.injectFormPresenter(activity, formPresenter());
            ArbitrationRecommendationActivityInjector.injectResumePresenter(activity, resumePresenter());
            ArbitrationRecommendationActivityInjector.injectValidatePresenter(activity, validatePresenter());
            return activity;
        }

        /**
         * Interface entry point; it discards the activity returned by the injection method.
         */
        @Override
        public void inject(ArbitrationRecommendationActivity activity) {
            injectArbitrationRecommendationActivity(activity);
        }

        /**
         * Combines the form view, which wraps the cached form decorator, with an interactor and a
         * finder from the accessors below, main-component services checked for null, and a fresh
         * CurrencyFormatter.
         */
        public final ArbitrationFormPresenter formPresenter() {
            return ArbitrationFormPresenterFactory.provideFormPresenter(arbitrationRecommendationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()), formView(), recommendationInteractor(),
                    recommendationFinder(), Preconditions.checkNotNullFromComponent(mainComponent.numberFormatter()), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.recommendationCache()),
                    Preconditions.checkNotNullFromComponent(mainComponent.errorConverter()));
        }

        public final ArbitrationFormView formView() {
            return ArbitrationFormViewFactory.provideFormView(arbitrationRecommendationModule,
                    formViewDecoratorProvider.get());
        }

        /**
         * Only batchConfiguration goes through the component null check; the environment name,
         * application version, device identifier and debug flag are passed on as MainComponent
         * returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.batchConfiguration()),
                    mainComponent.getEnvironmentName(), mainComponent.applicationVersion(),
                    mainComponent.deviceIdentifier(), mainComponent.isDebug());
        }

        /**
         * Pairs the notation repository and preferences from MainComponent; nothing is kept
         * between calls.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.notationRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.notationPreferences()));
        }

        /**
         * Gets its NotationInteractor through notationInteractor(), so each rating presenter
         * receives its own interactor.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.ratingNavigator()),
                    Preconditions.checkNotNullFromComponent(mainComponent.trackingManager()));
        }

        /**
         * Unlike the form and validate presenters, it takes no interactor or cache, and it formats
         * with a new CurrencyFormatter and DateFormatter.
         */
        public final ArbitrationResumePresenter resumePresenter() {
            return ResumeRecommendationFactory.provideResumePresenter(recommendationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()), resumeView(),
                    Preconditions.checkNotNullFromComponent(mainComponent.numberFormatter()), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.errorConverter()), new DateFormatter());
        }

        public final ArbitrationResumeView resumeView() {
            return ResumeViewFactory.provideResumeView(recommendationModule, resumeViewDecoratorProvider.get());
        }

        public final RecommendationValidatePresenter validatePresenter() {
            return ValidateRecommendationFactory.provideValidatePresenter(recommendationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()), validateView(), recommendationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.numberFormatter()), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.recommendationCache()),
                    Preconditions.checkNotNullFromComponent(mainComponent.errorConverter()), new DateFormatter());
        }

        public final RecommendationValidateView validateView() {
            return ValidateViewFactory.provideValidateView(recommendationModule, validateViewDecoratorProvider.get());
        }

        /**
         * Both arguments come from accessors that read apiClient, environmentConfiguration and
         * userContext from MainComponent.
         */
        public final RecommendationInteractor recommendationInteractor() {
            return RecommendationInteractorFactory.provideRecommendationInteractor(recommendationsModule,
                    recommendationRepository(), recommendationConfigurationStore());
        }

        /**
         * Takes the API client, environment configuration and user context;
         * recommendationConfigurationStore() below takes the same three.
         */
        public final RecommendationRepository recommendationRepository() {
            return RecommendationRepositoryFactory.provideRecommendationRepository(recommendationsInfrastructureModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.environmentConfiguration()),
                    Preconditions.checkNotNullFromComponent(mainComponent.userContext()));
        }

        public final RecommendationFinder recommendationFinder() {
            return RecommendationFinderFactory.provideRecommendationFinder(recommendationsModule,
                    recommendationFinderRepository());
        }

        /**
         * Differs from the other infrastructure accessors by also passing the user session from
         * MainComponent.
         */
        public final RecommendationFinderRepository recommendationFinderRepository() {
            return RecommendationFinderRepositoryFactory.provideRecommendationFinderRepository(
                    recommendationsInfrastructureModule, Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.userSession()),
                    Preconditions.checkNotNullFromComponent(mainComponent.environmentConfiguration()),
                    Preconditions.checkNotNullFromComponent(mainComponent.userContext()));
        }

        /**
         * A new resolver on each call, built from the API client and endpoint configuration of
         * MainComponent.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.endPointConfiguration()));
        }

        public final RecommendationConfigurationStore recommendationConfigurationStore() {
            return RecommendationConfigurationStoreFactory.provideRecommendationConfigurationStore(
                    recommendationsInfrastructureModule, Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.environmentConfiguration()),
                    Preconditions.checkNotNullFromComponent(mainComponent.userContext()));
        }

        /**
         * Adapts MainComponent.getMainThreadExecutor() to the Provider interface. It keeps no
         * copy, so each get() asks MainComponent again and applies the null check.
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
     * Only mainComponent has a setter. The module fields are public and stay null unless assigned
     * directly, in which case build() keeps the assigned instance.
     */
    public static final class Builder {
        public ArbitrationRecommendationModule arbitrationRecommendationModule;
        public RecommendationModule recommendationModule;
        public RecommendationsModule recommendationsModule;
        public RecommendationsInfrastructureModule recommendationsInfrastructureModule;
        public MainComponent mainComponent;

        private Builder() {}

        /**
         * Fills unset modules with default instances, then requires a MainComponent:
         * checkBuilderRequirement throws IllegalStateException naming MainComponent when it is
         * still null. Each call builds a new component, so decorators cached in one are not shared
         * with another.
         */
        public ArbitrationComponent build() {
            if (arbitrationRecommendationModule == null) {
                arbitrationRecommendationModule = new ArbitrationRecommendationModule();
            }
            if (recommendationModule == null) {
                recommendationModule = new RecommendationModule();
            }
            if (recommendationsModule == null) {
                recommendationsModule = new RecommendationsModule();
            }
            if (recommendationsInfrastructureModule == null) {
                recommendationsInfrastructureModule = new RecommendationsInfrastructureModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ArbitrationComponentImpl(arbitrationRecommendationModule, recommendationModule,
                    recommendationsModule, recommendationsInfrastructureModule, mainComponent);
        }

        /**
         * Rejects null at once with a NullPointerException from checkNotNull, and returns this so
         * calls can be chained before build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
