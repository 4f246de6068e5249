/*
 * Builds the dependencies for the confirmation screen from a required MainComponent and a
 * ConfirmationModule, which is created with its default constructor when none is set. build
 * returns a ConfirmComponentImpl, and its inject fills the base-class fields of the activity, then
 * the presenter and the view holder. Most objects come from MainComponent getters, checked for
 * null, or are built fresh on each call. The view holder is the exception: DoubleCheck keeps it as
 * one shared instance per component. A presenter built here therefore reports through the same
 * holder the activity fills in onStart.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationDecoratorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationModule;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationPresenterFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationView;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationViewFactory;
import fr.lorveto.aggregation.interactor.connection.internal.InternalConnectionInteractor;
import fr.lorveto.aggregation.repository.Synchronizable;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerConfirmComponent {

    public static ConfirmComponentBuilder builder() {
        return new ConfirmComponentBuilder();
    }

    public static final class ConfirmComponentBuilder {

        /**
         * Left null unless set; build then falls back to a new ConfirmationModule.
         */
        public ConfirmationModule module;

        public MainComponent mainComponent;

        public ConfirmComponentBuilder() {
        }

        public ConfirmInternalAccountActivityInjector build() {
            if (module == null) {
                module = new ConfirmationModule();
            }
            // Throws IllegalStateException when setMainComponent was never called, because nothing
            // here can supply a default MainComponent.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ConfirmComponentImpl(module, mainComponent);
        }

        public ConfirmComponentBuilder setMainComponent(MainComponent mainComponent) {
            // A null argument throws NullPointerException here, at the call, rather than later
            // inside build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

    /**
     * Each instance owns its own memoized view holder, so two activities built from two components
     * do not share a holder.
     */
    public static final class ConfirmComponentImpl implements ConfirmInternalAccountActivityInjector {

        public final ConfirmComponentImpl componentInstance = this;

        public final MainComponent mainComponent;

        public final ConfirmationModule module;

        /**
         * Each get asks MainComponent for its MainThreadExecutor again; nothing is cached at this
         * level.
         */
        public Provider<MainThreadExecutor> mainComponentProvider;

        /**
         * Wrapped in DoubleCheck during initialize, so every get returns the instance created by
         * the first get.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> presenterProvider;

        public ConfirmComponentImpl(ConfirmationModule module, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.module = module;
            initialize(module, mainComponent);
        }

        public final void initialize(final ConfirmationModule module, final MainComponent mainComponent) {
            this.mainComponentProvider = new ConfirmComponentImpl.MainComponentProvider(mainComponent);
            // DoubleCheck builds the holder on the first get and returns that same holder from
            // then on, even when get is called from several threads.
            this.presenterProvider = DoubleCheck.provider(ConfirmationDecoratorFactory.create(module, this.mainComponentProvider));
        }

        @Override
        public void inject(AggregationConfirmInternalAccountActivity activity) {
            injectActivity(activity);
        }

        /**
         * Every checkNotNullFromComponent throws NullPointerException if the MainComponent getter
         * returns null, so one missing binding stops the whole injection before the screen fields
         * are set.
         */
        public final AggregationConfirmInternalAccountActivity injectActivity(AggregationConfirmInternalAccountActivity instance) {
            // Each createBatchHelper call builds a new BatchManager, so this field and the one set
            // by injectBatchClient below get separate instances.
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            // createPresenter and the next line both read presenterProvider, so the presenter's
            // view and the activity's executorPresenter wrap the same holder.
            ConfirmActivityInjector.injectPresenter(instance, this.createPresenter());
            ConfirmActivityInjector.injectExecutorPresenter(instance, this.presenterProvider.get());
            return instance;
        }

        public final InternalConnectionInteractor createInteractor() {
            // Builds the repository first and hands it to the module's interactor factory; the
            // interactor then goes into createPresenter.
            return ConfirmationInteractorFactory.create(module, this.createRepository());
        }

        public final Synchronizable createRepository() {
            // The repository gets the data source factory, the cache manager and the error
            // reporter, each checked for null.
            return ConfirmationRepositoryFactory.create(module, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final ConfirmationPresenter createPresenter() {
            // Every call builds a new presenter, view, interactor, repository and DateFormatter;
            // only the holder inside the view is shared.
            return ConfirmationPresenterFactory.create(module, this.createView(), new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()), this.createInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        public final ConfirmationView createView() {
            // The view given to the presenter comes from the shared holder, so its content depends
            // on what the activity sets in onStart and clears in onStop.
            return ConfirmationViewFactory.create(module, this.presenterProvider.get());
        }

        public final BatchManager createBatchHelper() {
            // Only the environment is null-checked; the other four BatchManager arguments are
            // passed on as MainComponent returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            // Builds the interactor from the tag repository and the save repository;
            // createNotationPresenter below calls this once for each presenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationPresenter() {
            // The rating presenter gets a fresh notation interactor, two executors and the feature
            // flipper from MainComponent.
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRen() {
            // Combines the data source factory with MainComponent's endpoint resolver into a new
            // EndPointResolver for injectBellaRen.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        /**
         * Adapts MainComponent's executor getter to the Provider interface that
         * ConfirmationDecoratorFactory expects.
         */
        public static final class MainComponentProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public MainComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Fetched at each get rather than once at construction, so any caching is left to
                // MainComponent.
                return Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
            }
        }
    }
}
