/*
 * Builds the object graph that injects a PhoneNumberConfirmationActivity from a MainComponent. A
 * builder takes the MainComponent, rejecting a null or missing one, and produces a
 * PhoneNumberComponentImpl. Calling inject runs a fixed sequence of static setters from several
 * base-activity injectors. Each setter gets either a MainComponent value passed through a not-null
 * check or a newly built service. Nothing is cached between injections, so each one builds new
 * BatchManager, RatingPresenter, NotationInteractor and EndPointResolver instances.
 */
package net.norvemex.mescomptes.phonenumber;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger Component for phone number features.
 */
public final class PhoneNumberComponent {

    /**
     * Returns an empty builder, and setMainComponent must be called before build.
     */
    public static PhoneNumberComponentBuilder newBuilder() {
        return new PhoneNumberComponentBuilder();
    }

    public static final class PhoneNumberComponentImpl implements PhoneNumberInjector {
        public final PhoneNumberComponentImpl self = this;
        /**
         * The source of every shared dependency; its getters are called again on each injection
         * rather than their results being stored here.
         */
        public final MainComponent mainComponent;

        public PhoneNumberComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public void inject(PhoneNumberConfirmationActivity activity) {
            injectConfirmationActivity(activity);
        }

        /**
         * Fills the activity's fields in a fixed order: BaseActivityInjector, then
         * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
         * GreenThemedActivityInjector and GreenActivityInjector. Any getter wrapped in
         * checkNotNullFromComponent throws if the MainComponent returns null, so a missing binding
         * fails here rather than later inside the activity. Returns the same instance it was
         * given.
         */
        public final PhoneNumberConfirmationActivity injectConfirmationActivity(PhoneNumberConfirmationActivity instance) {
            BaseActivityInjector.injectBatch(instance, newBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, newBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, newNotationService());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // newBatchService runs a second time here, so the batch client is a separate
            // BatchManager from the one given to injectBatch at the top.
            GreenActivityInjector.injectBatchClient(instance, newBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            return instance;
        }

        /**
         * Creates a new BatchManager on each call from the null-checked environment plus four
         * further MainComponent values, which are passed through unchecked.
         */
        public final BatchManager newBatchService() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Builds a RatingPresenter over a new NotationInteractor, two executors and the feature
         * flipper, with every MainComponent value null-checked.
         */
        public final RatingPresenter newNotationService() {
            return new RatingPresenter(
                    newNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Combines the notation tag and save repositories into a new NotationInteractor.
         */
        public final NotationInteractor newNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Creates the EndPointResolver handed to injectBellaRen from the data source factory and
         * the MainComponent endpoint resolver.
         */
        public final EndPointResolver newBellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Builder for {@link net.norvemex.mescomptes.phonenumber.PhoneNumberComponent}.
     */
    public static final class PhoneNumberComponentBuilder {
        public MainComponent mainComponent;

        public PhoneNumberComponentBuilder() {
        }

        public PhoneNumberComponentBuilder setMainComponent(MainComponent mainComponent) {
            // checkNotNull throws on a null argument right away, so a bad value is caught at this
            // call rather than in build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public PhoneNumberInjector build() {
            // Throws when setMainComponent was never called, because the builder cannot create a
            // MainComponent itself.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PhoneNumberComponentImpl(mainComponent);
        }
    }
}
