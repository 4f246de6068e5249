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
         * The base classes' members come from the main component (injectGreenActivity), then the
         * activity's own push field.
         */
        public final DigitizedPinActivity injectDigitizedPinActivity(DigitizedPinActivity activity) {
            mainComponent.injectGreenActivity(activity);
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
