/*
 * Builds the objects that OnePrevRiskActivitiesActivity needs. A Builder collects a required
 * MainComponent and an optional RiskActivitiesModule, then yields a RiskActivitiesComponentImpl.
 * Its inject call fills the activity's fields through the injector helpers in a fixed order and
 * stores the view model last. Every provider method constructs new instances on each call and
 * caches nothing, so each injection gets its own objects. The view model chain runs view model,
 * then interactor, then repository, and the module's factory builds the repository from
 * MainComponent values.
 */
package net.norvemex.mescomptes.gedeo.oneprev.riskactivities;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRepository;
import fr.lorveto.oneprev.oneprevsolution.riskactivities.di.RiskActivitiesModule;
import fr.lorveto.oneprev.oneprevsolution.riskactivities.di.RiskActivitiesRepositoryFactory;
import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.RiskActivitiesInteractor;
import fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation.OnePrevRiskActivitiesViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class RiskActivitiesComponent {

    /**
     * Passes null to the marker constructor, so the result is an empty Builder;
     * setMainDependencies must still be called before build.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class Builder {
        /**
         * The builder has no setter for this field, so unless it is assigned directly it stays
         * null and build supplies a default module.
         */
        public RiskActivitiesModule riskActivitiesModule;
        public MainComponent mainDependencies;

        public Builder() {
        }

        // Marker constructor used by the enclosing component.
        public Builder(RiskActivitiesUtils ignored) {
            this();
        }

        public Builder setMainDependencies(MainComponent mainDependencies) {
            // Rejects null at once with a NullPointerException, instead of failing later inside
            // build.
            this.mainDependencies = dagger.internal.Preconditions.checkNotNull(mainDependencies);
            return this;
        }

        public RiskActivitiesComponentApi build() {
            // A missing module is replaced by one from its no-argument constructor, so callers
            // never need to supply it.
            if (this.riskActivitiesModule == null) {
                this.riskActivitiesModule = new RiskActivitiesModule();
            }
            // Throws IllegalStateException when setMainDependencies was never called, because
            // MainComponent has no default.
            dagger.internal.Preconditions.checkBuilderRequirement(this.mainDependencies, MainComponent.class);
            // The trailing null selects the marker constructor, which delegates to the
            // two-argument one.
            return new RiskActivitiesComponentImpl(riskActivitiesModule, mainDependencies, null);
        }
    }

    /**
     * Keeps only the module and the MainComponent; every other dependency is rebuilt from them
     * each time it is requested.
     */
    public static final class RiskActivitiesComponentImpl implements RiskActivitiesComponentApi {
        public final RiskActivitiesComponentImpl self = this;
        public final RiskActivitiesModule riskActivitiesModule;
        public final MainComponent mainDependencies;

        public RiskActivitiesComponentImpl(RiskActivitiesModule riskActivitiesModuleParam, MainComponent mainDependenciesParam) {
            this.mainDependencies = mainDependenciesParam;
            this.riskActivitiesModule = riskActivitiesModuleParam;

        }

        // Marker constructor used by the builder.
        public RiskActivitiesComponentImpl(RiskActivitiesModule riskActivitiesModuleParam, MainComponent mainDependenciesParam, RiskActivitiesConstants ignored) {
            this(riskActivitiesModuleParam, mainDependenciesParam);
        }

        @Override
        public void inject(OnePrevRiskActivitiesActivity activity) {
            injectActivity(activity);
        }

        /**
         * Field order follows the activity's class chain, base injectors first, then the green
         * ones, then the presenter. Values pulled from mainDependencies through Preconditions.checkNotNullFromComponent
         * are expected to be non-null.
         */
        public final OnePrevRiskActivitiesActivity injectActivity(OnePrevRiskActivitiesActivity instance) {
            // Values built by helper methods are new on each call; the others come straight from
            // mainDependencies, and checkNotNullFromComponent throws NullPointerException if a
            // getter returns null.
            BaseActivityInjector.injectBatch(instance, batchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getRepository()));
            BaseActivityInjector.injectNotation(instance, notationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getThemeSource()));
            // batchService runs a second time here, and each call constructs a separate
            // BatchManager, so the two injections receive distinct instances.
            GreenActivityInjector.injectBatchClient(instance, batchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getErrorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getPrehomeLogin()));
            // Building the view model also builds its interactor and repository, so a failure in
            // those provider calls surfaces at this step, after the base fields are already set.
            RiskActivitiesPresenterInjector.setPresenter(instance, riskActivitiesPresenter());


            return instance;
        }

        public final BatchManager batchService() {
            // Only the environment is null-checked; the app code, cache size and retry values
            // reach the constructor unchecked.
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getEnvironment()), mainDependencies.getAppCode(), mainDependencies.getMaxCacheSize(), mainDependencies.getRetryCount(), mainDependencies.getMaxRetries());

        }

        public final RatingPresenter notationHelper() {
            // Gets a fresh NotationInteractor from notationInteractor. The feature flipper is
            // looked up again here, separately from the lookup injected into the activity.
            return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getRatingStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getRatingDialogFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getFeatureFlipper()));

        }

        public final OnePrevRiskActivitiesViewModel riskActivitiesPresenter() {
            // Wraps a newly built interactor with the coroutine scope and dispatchers from
            // MainComponent; this is the object later assigned to the activity.
            return new OnePrevRiskActivitiesViewModel(riskActivitiesUseCase(), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getCoroutineScope()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getDispatchers()));

        }

        public final EndPointResolver bellaRenHelper() {
            // Fetches the network configuration on its own; riskActivitiesRepository fetches it
            // again through a separate call.
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getNetworkConfiguration()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getEndPointConfiguration()));

        }

        public final RiskActivitiesInteractor riskActivitiesUseCase() {
            return new RiskActivitiesInteractor(riskActivitiesRepository());

        }

        public final RiskActivitiesRepository riskActivitiesRepository() {
            // Delegates to the module's factory; isFeatureEnabled is passed without the null check
            // the other MainComponent values get.
            return RiskActivitiesRepositoryFactory.provideRiskActivitiesRepository(riskActivitiesModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getNetworkConfiguration()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getApiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getRequestCache()), mainDependencies.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getNetworkErrorMapper()));

        }

        public final NotationInteractor notationInteractor() {
            // Both inputs are null-checked, and a new interactor is made for each RatingPresenter
            // built.
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainDependencies.getNotationCache()));

        }


    }
}
