/*
 * Builds the object graph for the add support screen. A Builder collects three modules and a
 * required MainComponent, and AddSupportComponentImpl uses them to inject an AddSupportActivity
 * with shared services, a view decorator and a presenter. Most dependencies come from
 * MainComponent and pass through checkNotNullFromComponent. The helper methods create a new object
 * on every call, except the view decorator, which is built once in initialize and cached. That one
 * decorator is given to the activity and is also passed to AddSupportViewFactory to produce the
 * view handed to the presenter.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryModule;
import fr.lorveto.android.common.recommendations.RecommendationUseCaseFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.core.repository.recommendation.RecommendationRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Generated component wiring the add support screen.
 */
public final class DaggerAddSupportComponent {

    /**
     * Each call returns a fresh Builder, and mainComponent must be set on it before build() is
     * called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the modules and MainComponent of one build. The only object it caches per instance is
     * the view decorator behind viewDecoratorProvider.
     */
    public static final class AddSupportComponentImpl implements AddSupportComponent {
        /**
         * Assigned inside initialize as part of the argument expression that builds the decorator
         * factory, so it is set before the constructor returns.
         */
        public javax.inject.a<MainThreadExecutor> mainThreadExecutorProvider;
        public javax.inject.a<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView>> viewDecoratorProvider;
        public final AddSupportComponentImpl addSupportComponentImpl = this;
        public final MainComponent mainComponent;
        public final AddSupportModule addSupportModule;
        public final RecommendationsModule recommendationsModule;
        public final RecommendationRepositoryModule recommendationRepositoryModule;

        public AddSupportComponentImpl(AddSupportModule addSupportModule, RecommendationsModule recommendationsModule,
                RecommendationRepositoryModule recommendationRepositoryModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.addSupportModule = addSupportModule;
            this.recommendationsModule = recommendationsModule;
            this.recommendationRepositoryModule = recommendationRepositoryModule;
            // Providers are built from the constructor arguments here, so they are ready before
            // any inject call.
            initialize(addSupportModule, recommendationsModule, recommendationRepositoryModule, mainComponent);
        }

        public final void initialize(AddSupportModule addSupportModuleParam,
                RecommendationsModule recommendationsModuleParam,
                RecommendationRepositoryModule recommendationRepositoryModuleParam,
                MainComponent mainComponentParam) {
            // The view decorator is scoped: a single instance per component
            viewDecoratorProvider = dagger.internal.DoubleCheck.provider(AddSupportDecoratorFactory.create(addSupportModuleParam,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponentParam)));
        }

        /**
         * Sets every injected member of the activity, grouped by the injector class that owns each
         * member. batchManager() is called twice and builds a new object each time, so
         * BaseActivityInjector and GreenActivityInjector receive two separate BatchManager
         * instances.
         */
        public final AddSupportActivity injectAddSupportActivity(AddSupportActivity activity) {
            BaseActivityInjector.injectBatchManager(activity, batchManager());
            // checkNotNullFromComponent throws a NullPointerException if MainComponent returns
            // null for a binding, so a missing service fails here during injection rather than
            // later.
            BaseActivityInjector.injectScreenNavigator(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.screenNavigator()));
            BaseActivityInjector.injectEndPointResolver(activity, endPointResolver());
            BaseActivityInjector.injectSecurityChecker(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.securityChecker()));
            BaseActivityInjector.injectRatingPresenter(activity, ratingPresenter());
            BaseActivityInjector.injectAccessibilityHelper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.accessibilityHelper()));
            BaseAuthenticatedActivityInjector.injectSessionManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()));
            BaseAuthenticatedActivityInjector.injectLogoutHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.logoutHandler()));
            AuthenticatedActivityInjector.injectInactivityMonitor(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.inactivityMonitor()));
            AuthenticatedActivityInjector.injectPermissionsManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.permissionsManager()));
            AuthenticatedActivityInjector.injectMainThreadExecutor(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeProvider(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchManager(activity, batchManager());
            GreenActivityInjector.injectAnalyticsTracker(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
            GreenActivityInjector.injectPushNotificationManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.pushNotificationManager()));
            GreenActivityInjector.injectDeepLinkHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
            // This is the same decorator object that addSupportView() passes to
            // AddSupportViewFactory.
            AddSupportActivityInjector.injectViewDecorator(activity, viewDecoratorProvider.get());
            AddSupportActivityInjector.injectPresenter(activity, addSupportPresenter());
            return activity;
        }

        @Override
        public void inject(AddSupportActivity activity) {
            // Injection changes the activity in place, so the returned reference is not needed
            // here.
            injectAddSupportActivity(activity);
        }

        /**
         * Builds a new presenter on each call. Its view and recommendation finder are also built
         * fresh; the background executor, error mapper, string provider and amount formatter come
         * from MainComponent.
         */
        public final AddSupportPresenter addSupportPresenter() {
            return AddSupportPresenterFactory.providePresenter(addSupportModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()), addSupportView(), recommendationFinder(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.amountFormatter()));
        }

        /**
         * Passes the shared cached decorator to the module's view factory, not a new one.
         */
        public final CheckbooksOrderFormView addSupportView() {
            return AddSupportViewFactory.provideView(addSupportModule, viewDecoratorProvider.get());
        }

        public final BatchManager batchManager() {
            // Only the application context is null-checked; the key, identifier and enabled values
            // from MainComponent are passed on unchecked.
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.applicationContext()),
                    mainComponent.batchApiKey(), mainComponent.batchDevApiKey(),
                    mainComponent.batchUserIdentifier(), mainComponent.batchEnabled());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.notationPreferences()));
        }

        /**
         * Builds its own NotationInteractor, so each RatingPresenter gets a separate interactor.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.storeReviewLauncher()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final RecommendationFinder recommendationFinder() {
            return RecommendationUseCaseFactory.provideRecommendationFinder(recommendationsModule,
                    recommendationRepository());
        }

        /**
         * recommendationFinder() reaches this for a new repository on each call, built from
         * MainComponent's environment configuration, session manager, HTTP client and JSON
         * converter.
         */
        public final RecommendationRepository recommendationRepository() {
            return RecommendationRepositoryFactory.provideRecommendationRepository(recommendationRepositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonConverter()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.endPointPreferences()));
        }

        /**
         * Reads MainComponent's main-thread executor only when get() is called. Nothing is cached,
         * so each get() asks MainComponent again and null-checks the result.
         */
        public static final class MainThreadExecutorProvider implements javax.inject.a<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class Builder {
        public AddSupportModule addSupportModule;
        public RecommendationsModule recommendationsModule;
        public RecommendationRepositoryModule recommendationRepositoryModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Modules left unset are created with their no-argument constructors. mainComponent has no
         * default, and checkBuilderRequirement throws IllegalStateException when it was never set.
         */
        public AddSupportComponent build() {
            if (addSupportModule == null) {
                addSupportModule = new AddSupportModule();
            }
            if (recommendationsModule == null) {
                recommendationsModule = new RecommendationsModule();
            }
            if (recommendationRepositoryModule == null) {
                recommendationRepositoryModule = new RecommendationRepositoryModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AddSupportComponentImpl(addSupportModule, recommendationsModule, recommendationRepositoryModule,
                    mainComponent);
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Rejects null at once, so build() only reports a missing MainComponent when this
            // setter was never called.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
