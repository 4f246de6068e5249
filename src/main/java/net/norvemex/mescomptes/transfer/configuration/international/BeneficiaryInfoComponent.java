/*
 * Wires a UnitInternationalTransferBeneficiaryInfoActivity from a MainComponent and an
 * InfoNoFeesScreen. A Builder collects both, and build() checks that they are set before returning
 * a BeneficiaryInfoListenerImpl. Calling onBeneficiaryInfoReady on that listener fills the
 * activity's fields through the static injector classes. Most values are read from MainComponent
 * at injection time, while the rest come from factory methods that construct new objects on every
 * call, so those objects are never shared between injections.
 */
package net.norvemex.mescomptes.transfer.configuration.international;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.transfer.infonofees.InfoNoFeesInfrastructureFactory;
import fr.lorveto.transfer.infonofees.InfoNoFeesScreen;
import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesController;
import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesPresenter;
import fr.lorveto.transfer.infonofees.interactor.InfoNoFeesInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class BeneficiaryInfoComponent {
    public static Builder newBuilder() {
        // Passes a null marker to the tagged constructor, which ignores it. Both builder fields
        // therefore start null and must be set before build().
        return new Builder(null);
    }

    public static final class BeneficiaryInfoListenerImpl implements BeneficiaryInfoListener {
        public final BeneficiaryInfoListenerImpl beneficiaryInfoListenerImpl = this;
        public final MainComponent mainComponent;
        public final InfoNoFeesScreen infoNoFeesScreen;

        /**
         * Stores both references as given. The null checks live in Builder.build, so code that
         * calls this constructor directly gets no check.
         */
        public BeneficiaryInfoListenerImpl(InfoNoFeesScreen infoNoFeesScreen, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.infoNoFeesScreen = infoNoFeesScreen;
        }

        /**
         * Fills the activity in a fixed order: base-activity fields, then authenticated,
         * green-themed and green fields, and the info-no-fees controller last. A getter wrapped in
         * checkNotNullFromComponent throws a NullPointerException if it returns null, which stops
         * injection with the earlier fields already set. The method returns the same activity it
         * received.
         */
        public final UnitInternationalTransferBeneficiaryInfoActivity injectUnitInternationalTransferBeneficiaryInfoActivity(
                UnitInternationalTransferBeneficiaryInfoActivity activity) {
            // batchManager() builds a new instance on each call, so this object and the one passed
            // to injectBatchClient below are two separate BatchManager objects.
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // Builds a fresh RatingPresenter, which in turn builds its own NotationInteractor.
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Built last through a controller, interactor, presenter and infrastructure chain, all
            // rooted in the InfoNoFeesScreen given to the builder.
            UnitInternationalBeneficiaryInfoActivityInjector.injectInfoNoFeesInfrastructure(activity, infoNoFeesController());
            return activity;
        }

        public BeneficiaryInfoListenerImpl(InfoNoFeesScreen infoNoFeesScreen, MainComponent mainComponent,
                TransferInternationalStub marker) {
            // Ignores the marker and delegates to the two-argument constructor. build() reaches
            // the listener through this constructor, passing a null marker.
            this(infoNoFeesScreen, mainComponent);
        }

        @Override
        public void onBeneficiaryInfoReady(UnitInternationalTransferBeneficiaryInfoActivity activity) {
            // Discards the returned activity, because the fields are set on the object that was
            // passed in.
            injectUnitInternationalTransferBeneficiaryInfoActivity(activity);
        }

        /**
         * Five component values are passed through. Only the application context goes through
         * Preconditions.checkNotNullFromComponent.
         */
        public final BatchManager batchManager() {
            // The checked value is the one from getEnvironment(). The app code, cache size and
            // retry values are read from MainComponent again on every call.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // getFeatureFlipper is called again here, separately from the call made for
            // GreenActivityInjector.
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final InfoNoFeesController infoNoFeesController() {
            return new InfoNoFeesController(infoNoFeesInteractor());
        }

        public final InfoNoFeesInteractor infoNoFeesInteractor() {
            return new InfoNoFeesInteractor(infoNoFeesPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final InfoNoFeesPresenter infoNoFeesPresenter() {
            // Hands the builder's InfoNoFeesScreen to InfoNoFeesInfrastructureFactory, and this is
            // the only place that screen is used.
            return new InfoNoFeesPresenter(InfoNoFeesInfrastructureFactory.provideInfrastructure(infoNoFeesScreen));
        }

        public final EndPointResolver endPointResolver() {
            // Combines the data-source factory and the endpoint resolver from MainComponent into a
            // new EndPointResolver for injectBellaRen.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    public static final class Builder {
        /**
         * These fields are public, so code can assign them directly and skip the setters' null
         * checks. build() still rejects a null value.
         */
        public InfoNoFeesScreen infoNoFeesScreen;
        public MainComponent mainComponent;

        public Builder() {}

        public BeneficiaryInfoListener build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing class
            // when a field is null, and the screen is checked first.
            Preconditions.checkBuilderRequirement(infoNoFeesScreen, InfoNoFeesScreen.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new BeneficiaryInfoListenerImpl(infoNoFeesScreen, mainComponent, null);
        }

        public Builder(TransferInternationalModule marker) {
            this();
        }

        public Builder setMainDependency(MainComponent value) {
            // checkNotNull throws a NullPointerException as soon as a null is set. If a setter is
            // called twice, only the last value is kept.
            mainComponent = Preconditions.checkNotNull(value);
            return this;
        }

        public Builder setInfoNoFees(InfoNoFeesScreen value) {
            infoNoFeesScreen = Preconditions.checkNotNull(value);
            return this;
        }
    }
}
