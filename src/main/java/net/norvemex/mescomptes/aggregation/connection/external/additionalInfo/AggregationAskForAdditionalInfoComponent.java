/*
 * Builds and injects the object graph for AggregationAskForAdditionalInfoActivity, taking shared
 * services from a MainComponent and screen-specific factories from an AdditionalParamsModule. The
 * builder requires only the main component and creates the module itself when none is set. The
 * implementation's constructor runs initialize, which sets up a memoized ValueHolder of the view.
 * The create methods chain a repository into an interactor and then into a submitter, building new
 * objects on each call. injectActivity installs the common activity services first, then the
 * submitter and the shared view holder.
 */
package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo;

import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsDecoratorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsDelegateFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsLoaderFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsModule;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsSubmitter;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsView;
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor;
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component injecting {@link AggregationAskForAdditionalInfoActivity} with the content of the {@code MainComponent}.
 */
public final class AggregationAskForAdditionalInfoComponent {

    /**
     * The null marker makes the constructor chain to the no-argument one, so both the module and
     * the main component start out null.
     */
    public static AggregationAskForAdditionalInfoComponentBuilder builder() {
        return new AggregationAskForAdditionalInfoComponentBuilder(null);
    }

    /**
     * Returned by build under the AdditionalInfoActivityInjector type; each instance owns one
     * memoized view holder.
     */
    public static final class AggregationAskForAdditionalInfoComponentImpl
            implements AdditionalInfoActivityInjector {
        public final AggregationAskForAdditionalInfoComponentImpl selfComponent = this;
        public final MainComponent mainComponent;
        public final AdditionalParamsModule additionalParamsModule;

        /**
         * Created in initialize; it reads the main thread executor from mainComponent on every
         * get.
         */
        public Provider<MainThreadExecutor> sharedMainComponentProvider;
        /**
         * Memoized, so every get returns the same ValueHolder; the view passed to the submitter
         * and the holder injected into the activity are therefore one object.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<AdditionalParamsView>> additionalParamsProvider;

        /**
         * Assigns both fields and then runs initialize, which the create methods need because
         * additionalParamsProvider is only set there.
         */
        public AggregationAskForAdditionalInfoComponentImpl(AdditionalParamsModule additionalParamsModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.additionalParamsModule = additionalParamsModule;
            initialize(additionalParamsModule, mainComponent);
        }

        /**
         * Chains to the two-argument constructor, so initialization is the same; build calls this
         * form with a null marker.
         */
        public AggregationAskForAdditionalInfoComponentImpl(AdditionalParamsModule additionalParamsModule,
                                                            MainComponent mainComponent,
                                                            AdditionalInfoPlaceholder placeholder) {
            this(additionalParamsModule, mainComponent);
        }

        /**
         * Works from its parameters rather than the fields; calling it again would replace both
         * providers and lose the holder already memoized.
         */
        public final void initialize(
                final AdditionalParamsModule additionalParamsModule,
                final MainComponent mainComponent) {

            this.sharedMainComponentProvider = new AdditionalInfoMainComponentProvider(mainComponent);
            // DoubleCheck.provider makes the first get create the holder and later gets reuse it;
            // the bare factory would create a new holder for every caller.
            additionalParamsProvider =
                    dagger.internal.DoubleCheck.provider(
                            AdditionalParamsDecoratorFactory.create(additionalParamsModule, sharedMainComponentProvider));
        }

        /**
         * Builds a new repository on each call from the cache manager, data source factory,
         * request factory and error reporter; a null from any of them throws NullPointerException.
         */
        public final SendAdditionalDataRepository createAdditionalParamsRepository() {
            return AdditionalParamsRepositoryFactory.create(
                    additionalParamsModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        /**
         * Creates the interactor over a repository built just for it.
         */
        public final AdditionalParamsInteractor createAdditionalInfoInteractor() {
            return AdditionalParamsInteractorFactory.create(
                    additionalParamsModule,
                    createAdditionalParamsRepository()
            );
        }

        /**
         * Wraps the memoized holder, so every view built here refers to the same ValueHolder that
         * injectActivity puts on the activity.
         */
        public final AdditionalParamsView createAdditionalParamsStore() {
            return AdditionalParamsDelegateFactory.create(
                    additionalParamsModule,
                    additionalParamsProvider.get()
            );
        }

        /**
         * Assembles the submitter from a new interactor, the shared executor, the error mapper,
         * the resources and a view over the shared holder; each call creates a new repository and
         * interactor.
         */
        public final AdditionalParamsSubmitter createAdditionalParamsGateway() {
            return AdditionalParamsLoaderFactory.create(
                    additionalParamsModule,
                    createAdditionalInfoInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    createAdditionalParamsStore()
            );
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())
            );
        }

        /**
         * Builds a RatingPresenter over a new NotationInteractor, the two executors and the
         * feature flipper.
         */
        public final RatingPresenter createRatingPresenter() {
            return new RatingPresenter(
                    createRatingInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values pass
         * through as returned. Each call creates a new BatchManager, so injectActivity hands out
         * two different instances.
         */
        public final BatchManager createBatchExecutor() {
            return new BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Builds an EndPointResolver from the data source factory and the main component's
         * endpoint resolver.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * Fills the activity's fields in a fixed sequence: base activity, authenticated, themed
         * and green injectors, then the additional-info pieces. A null from any checked getter
         * throws NullPointerException and leaves the fields set so far in place. Returns the
         * instance it was given.
         */
        public final AggregationAskForAdditionalInfoActivity injectActivity(AggregationAskForAdditionalInfoActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchExecutor());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository())
            );
            AuthenticatedActivityInjector.injectFeatureSettings(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor())
            );
            GreenThemedActivityInjector.injectThemeSource(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator())
            );
            GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The submitter installed here wraps a view over the memoized holder, and the next
            // line injects that same holder, so both refer to one ValueHolder.
            AggregationAskForAdditionalInfoInjector.injectAdditionalParams(instance, createAdditionalParamsGateway());
            AggregationAskForAdditionalInfoInjector.injectAdditionalParamsProvider(instance, additionalParamsProvider.get());
            return instance;
        }

        /**
         * Entry point of the injector interface; delegates to injectActivity and drops the
         * returned instance.
         */
        @Override
        public void inject(AggregationAskForAdditionalInfoActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Delays reading the main thread executor until get is called and reads it again on every
         * call; a null result raises NullPointerException.
         */
        public static final class AdditionalInfoMainComponentProvider
                implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public AdditionalInfoMainComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Collects the module and main component for one component; the main component setter returns
     * the builder for chaining.
     */
    public static final class AggregationAskForAdditionalInfoComponentBuilder {
        public AdditionalParamsModule additionalParamsModule;
        public MainComponent mainComponent;

        public AggregationAskForAdditionalInfoComponentBuilder() {
        }

        public AggregationAskForAdditionalInfoComponentBuilder(AdditionalInfoPlaceholderAlt placeholder) {
            this();
        }

        /**
         * checkNotNull throws NullPointerException immediately, so a null main component is
         * rejected here rather than in build.
         */
        public AggregationAskForAdditionalInfoComponentBuilder setMainComponent(
                MainComponent mainComponent) {
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public AdditionalInfoActivityInjector build() {
            // A missing module is replaced by a new AdditionalParamsModule, so only the main
            // component can make build fail.
            if (additionalParamsModule == null) {
                this.additionalParamsModule = new AdditionalParamsModule();
            }
            // Throws IllegalStateException naming MainComponent when setMainComponent was never
            // called.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AggregationAskForAdditionalInfoComponentImpl(
                    additionalParamsModule, mainComponent, null);
        }
    }
}
