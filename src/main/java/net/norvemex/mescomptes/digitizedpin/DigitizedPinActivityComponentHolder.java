package net.norvemex.mescomptes.digitizedpin;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.CommonActivityInjector;
import fr.lorveto.android.common.notation.NotationManager;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenService;
import net.norvemex.mescomptes.AppActivityInjector;
import net.norvemex.mescomptes.BatchActivityInjector;
import net.norvemex.mescomptes.DeepLinkActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Builds the injector for DigitizedPinActivity from a MainComponent.
 */
public final class DigitizedPinActivityComponentHolder {

    public static Builder builder() {
        // The null argument picks the marker constructor, which ignores it.
        return new Builder(null);
    }

    public static final class DigitizedPinActivityComponentImpl implements DigitizedPinActivityComponent {
        public final DigitizedPinActivityComponentImpl self = this;
        public final MainComponent mainComponent;

        public DigitizedPinActivityComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * Fills the activity's fields through each injector in turn. The batch manager is set
         * twice, through the base and the batch injector, and each call gets a separate
         * BatchManager instance.
         */
        public final DigitizedPinActivity injectDigitizedPinActivity(DigitizedPinActivity activity) {
            BaseActivityInjector.injectBatch(activity, createBatchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRenService(activity, createBellaRenService());
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            BaseActivityInjector.injectNotationManager(activity, createNotationManager());
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            CommonActivityInjector.injectSecurityManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSecurityManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AppActivityInjector.injectLogoutManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLogoutManager()));
            AppActivityInjector.injectInactivityManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getInactivityManager()));
            DeepLinkActivityInjector.injectDeepLinkManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeepLinkManager()));
            // This BatchManager is a new object, distinct from the one injected in the first step.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, createBatchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            BatchActivityInjector.injectAppConfiguration(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAppConfiguration()));
            BatchActivityInjector.injectRemoteConfig(activity, Preconditions.checkNotNullFromComponent(mainComponent.getRemoteConfig()));
            DigitizedPinActivityPushInjector.injectPushService(activity, Preconditions.checkNotNullFromComponent(mainComponent.getPushManager()));
            return activity;
        }

        public DigitizedPinActivityComponentImpl(MainComponent mainComponent, DigitizedPinModuleBase marker) {
            this(mainComponent);
        }

        @Override
        public void inject(DigitizedPinActivity activity) {
            injectDigitizedPinActivity(activity);
        }

        public final BatchManager createBatchManager() {
            // Only the batch client is null-checked; the user identifier, version, build type and
            // application are passed as the MainComponent returns them, null included.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final NotationManager createNotationManager() {
            return new NotationManager(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getStoreReviewManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSettings()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final BellaRenService createBellaRenService() {
            return new BellaRenService(Preconditions.checkNotNullFromComponent(mainComponent.getServiceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()));
        }
    }

    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {
        }

        public DigitizedPinActivityComponent build() {
            // Throws IllegalStateException when setMainComponent was never called.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DigitizedPinActivityComponentImpl(mainComponent, null);
        }

        public Builder(DigitizedPinActivityModule marker) {
            this();
        }

        public Builder setMainComponent(MainComponent mainComponent) {
            // Rejects null straight away, before build() is reached.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
