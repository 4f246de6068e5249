package net.norvemex.mescomptes.preferencesmarketing.detail;

import dagger.internal.Preconditions;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.PreferencesMarketingDetailViewModel;

import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MesComptesActivityInjector;
import net.norvemex.mescomptes.SecuredActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

// Wires the preference detail router screen from the main component.
public final class DaggerRouterComponent {
    /**
     * Entry point. Only the main component is required, because this screen takes no modules.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Caches nothing. Each provider method makes a new instance per call.
     */
    public static final class RouterComponentImpl implements RouterComponent {
        public final RouterComponentImpl routerComponentImpl = this;
        public final MainComponent mainComponent;

        public RouterComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * Same base injection as the other preference screens, ending with the view model. A null
         * from a checked main component method throws NullPointerException.
         */
        public final PreferencesMarketingDetailRouterActivity injectPreferencesMarketingDetailRouterActivity(
                PreferencesMarketingDetailRouterActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectCrashReporter(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.crashReporter()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectDeepLinkHandler(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectScreenshotPolicy(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.screenshotPolicy()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            MesComptesActivityInjector.injectAppLifecycle(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.appLifecycle()));
            MesComptesActivityInjector.injectNetworkMonitor(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.networkMonitor()));
            MesComptesActivityInjector.injectThemeProvider(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.themeProvider()));
            SecuredActivityInjector.injectLocaleManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.localeManager()));
            // batchManager() runs again, so this field gets a separate BatchManager from the base
            // one.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenThemedActivityInjector.injectPushNotificationManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.pushNotificationManager()));
            GreenThemedActivityInjector.injectNavigationRouter(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.navigationRouter()));
            // The view model gets its own session store and preferences store references from the
            // main component.
            RouterActivityInjector.injectPresenter(activity, preferencesMarketingDetailViewModel());
            return activity;
        }

        @Override
        public void inject(PreferencesMarketingDetailRouterActivity activity) {
            injectPreferencesMarketingDetailRouterActivity(activity);
        }

        /**
         * Only the internal manager is null-checked. The other four values pass through unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getApiKey()),
                    mainComponent.getAppCode(), mainComponent.batchIdentityStore(),
                    mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * A new view model per call. Both stores must be non-null.
         */
        public final PreferencesMarketingDetailViewModel preferencesMarketingDetailViewModel() {
            return new PreferencesMarketingDetailViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.sessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.marketingPreferencesStore()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * The field is public, so assigning it directly skips the setter's null check.
     */
    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Throws IllegalStateException if the main component was never set.
         */
        public RouterComponent build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new RouterComponentImpl(mainComponent);
        }

        /**
         * Throws NullPointerException on null right away.
         */
        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
