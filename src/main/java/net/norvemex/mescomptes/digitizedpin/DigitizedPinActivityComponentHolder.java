/*
 * Assembles the digitized PIN activity's dependencies from a main component. A builder takes the
 * main component, and the resulting component injects the activity in two steps: first its
 * inherited members through the main component, then its push field. The component also has
 * factory methods that build a batch manager, a rating presenter with its notation interactor, and
 * an endpoint resolver. Each of these is built new on every call from values the main component
 * supplies.
 */
package net.norvemex.mescomptes.digitizedpin;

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

public final class DigitizedPinActivityComponentHolder {

    public static Builder builder() {
        // Passing null selects the constructor that takes the marker type, which ignores its
        // argument and behaves like the no-argument one.
        return new Builder(null);
    }

    public static final class DigitizedPinActivityComponentImpl implements DigitizedPinActivityComponent {
        public final DigitizedPinActivityComponentImpl self = this;
        /**
         * This is the only state held; every method reads its dependencies from it on demand, so
         * nothing is cached between calls.
         */
        public final MainComponent mainComponent;

        public DigitizedPinActivityComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * The base classes' members come from the main component (injectGreenActivity), then the
         * activity's own push field.
         */
        public final DigitizedPinActivity injectDigitizedPinActivity(DigitizedPinActivity activity) {
            mainComponent.injectGreenActivity(activity);
            // The push manager is null-checked here, so a null result throws NullPointerException
            // after the inherited members have already been injected.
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
            // Only the environment is null-checked; the app code, cache size, retry count and max
            // retries are passed on exactly as the main component returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationManager() {
            // Each call builds a new NotationInteractor through createNotationInteractor, so two
            // rating presenters from this component never share one.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenService() {
            // Both the data source factory and the endpoint resolver must be non-null, or
            // NullPointerException is thrown.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    public static final class Builder {
        /**
         * The field is public, so it can be assigned directly and skip the null check in
         * setMainComponent; build() still rejects a null value.
         */
        public MainComponent mainComponent;

        public Builder() {
        }

        public DigitizedPinActivityComponent build() {
            // Throws IllegalStateException if the main component was never set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DigitizedPinActivityComponentImpl(mainComponent, null);
        }

        public Builder(DigitizedPinActivityModule marker) {
            this();
        }

        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
