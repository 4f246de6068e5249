/*
 * Builds the object graph for the marketing-preferences detail router activity and needs nothing
 * but the main component. inject() runs the same base, authenticated, themed and green injectors
 * as the detail screen, then hands the activity a router view model built from the session store
 * and IO dispatcher. Every provider method builds its own objects afresh on each call; only what
 * the main component's getters return can be shared between injections.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail;

import dagger.internal.Preconditions;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.PreferencesMarketingDetailRouterViewModel;

import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

// Wires the preference detail router screen from the main component.
public final class DaggerRouterComponent {
    /**
     * Each call returns an independent Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its only state is the main component; every dependency is derived from that component's
     * getters when a provider method runs.
     */
    public static final class RouterComponentImpl implements RouterComponent {
        public final RouterComponentImpl routerComponentImpl = this;
        public final MainComponent mainComponent;

        /**
         * Stores the component without a check, since build() has already required it.
         */
        public RouterComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * Returns the same activity after setting its fields; a NullPointerException from any
         * checkNotNullFromComponent wrapper stops the sequence with the earlier injections already
         * applied.
         */
        public final PreferencesMarketingDetailRouterActivity injectPreferencesMarketingDetailRouterActivity(
                PreferencesMarketingDetailRouterActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second call to batchManager(), so this BatchManager is a different instance from
            // the one passed to injectBatch.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The view model reads the session's segment on the main component's IO dispatcher.
            RouterActivityInjector.injectPresenter(activity, preferencesMarketingDetailViewModel());
            return activity;
        }

        /**
         * Interface entry point; the activity is changed in place, so the returned reference is
         * dropped.
         */
        @Override
        public void inject(PreferencesMarketingDetailRouterActivity activity) {
            injectPreferencesMarketingDetailRouterActivity(activity);
        }

        /**
         * Only the environment is null-checked; the other four values are passed through exactly
         * as the main component returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Combines the tag and save repositories; only ratingPresenter() in this component uses
         * it.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * A new presenter per call, built on a new notation interactor, two executors and the
         * feature flipper.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Both the session store and the IO dispatcher must be non-null; the view model is new per
         * call and becomes the activity's viewModel field.
         */
        public final PreferencesMarketingDetailRouterViewModel preferencesMarketingDetailViewModel() {
            return new PreferencesMarketingDetailRouterViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        /**
         * A new resolver per call from the main component's data source factory and endpoint
         * resolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Holds the single input the router component needs.
     */
    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * The main component is the sole requirement; build() on a fresh Builder throws
         * IllegalStateException naming MainComponent.
         */
        public RouterComponent build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new RouterComponentImpl(mainComponent);
        }

        /**
         * Rejects null at once with a NullPointerException rather than waiting for build().
         */
        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
