/*
 * Builds the dependency graph for PaylibEditKnowMoreActivity from a KnowMoreDataProvider and a
 * MainComponent. The builder checks that both are present and hands them to EditKnowMoreInjector,
 * which keeps them in final fields. Each provider method builds a new object on every call and
 * pulls leaf values from the main component, so knowMoreInfrastructure yields a fresh chain of
 * data source, repository, presenter, interactor and controller. inject fills the activity's
 * inherited fields first and sets its controller last through EditKnowMoreWiring.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.knowmore.KnowMoreDataProvider;
import fr.lorveto.agpaylib.knowmore.KnowMoreDataSourceFactory;
import fr.lorveto.agpaylib.knowmore.KnowMoreRepositoryFactory;
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreController;
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMorePresenter;
import fr.lorveto.agpaylib.knowmore.interactor.KnowMoreInteractor;
import fr.lorveto.agpaylib.knowmore.repository.JsonKnowMoreResponse;
import fr.lorveto.agpaylib.knowmore.repository.KnowMoreRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.DataSource;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EditKnowMoreComponent {

    /**
     * The null goes to the marker-typed constructor, which only delegates to the no-argument one,
     * so both modules must still be set before build.
     */
    public static EditKnowMoreComponentBuilder builder() {
        return new EditKnowMoreComponentBuilder(null);
    }

    /**
     * Nothing is cached: two calls to the same provider method return two distinct objects built
     * from the same two modules.
     */
    public static final class EditKnowMoreInjector implements KnowMoreInjector {
        public final EditKnowMoreInjector self = this;

        public final MainComponent mainModule;

        public final KnowMoreDataProvider knowMoreModule;

        /**
         * Stores the modules without checking them; the null checks live in the builder's setters
         * and build.
         */
        public EditKnowMoreInjector(KnowMoreDataProvider knowMoreModuleParam, MainComponent mainModuleParam) {
            this.mainModule = mainModuleParam;
            this.knowMoreModule = knowMoreModuleParam;
        }

        /**
         * Only the environment is null-checked; app code, cache size, retry count and max retries
         * reach BatchManager exactly as the main component returns them.
         */
        public final BatchManager batchModule() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainModule.getEnvironment()), this.mainModule.getAppCode(), this.mainModule.getMaxCacheSize(), this.mainModule.getRetryCount(), this.mainModule.getMaxRetries());
        }

        /**
         * A null data source factory from the main component throws before
         * KnowMoreDataSourceFactory is called.
         */
        public final DataSource<kotlin.Unit, JsonKnowMoreResponse> knowMoreDataSource() {
            return KnowMoreDataSourceFactory.provideKnowMoreDataSource(knowMoreModule, Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()));
        }

        /**
         * Builds a new data source through knowMoreDataSource and wraps it with the main
         * component's cache manager and error reporter, either of which throws if null.
         */
        public final KnowMoreRepository knowMoreRepository() {
            return new KnowMoreRepository(knowMoreDataSource(), Preconditions.checkNotNullFromComponent(this.mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainModule.getErrorReporter()));
        }

        /**
         * The presenter is fed from the know-more module through KnowMoreRepositoryFactory,
         * independently of knowMoreRepository().
         */
        public final KnowMorePresenter knowMoreGateway() {
            return new KnowMorePresenter(KnowMoreRepositoryFactory.provideKnowMoreRepository(knowMoreModule));
        }

        /**
         * Each call creates a new presenter through knowMoreGateway and a new repository chain
         * through knowMoreRepository.
         */
        public final KnowMoreInteractor knowMoreInteractor() {
            return new KnowMoreInteractor(knowMoreGateway(), knowMoreRepository());
        }

        /**
         * One call builds the whole chain: controller, interactor, presenter, repository and data
         * source.
         */
        public final KnowMoreController knowMoreInfrastructure() {
            return new KnowMoreController(knowMoreInteractor());
        }

        /**
         * Both notation repositories come from the main component and must be non-null.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainModule.getNotationSaveRepository()));
        }

        /**
         * Builds its own NotationInteractor on each call and adds two executors and the feature
         * flipper from the main component.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(this.mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainModule.getFeatureFlipper()));
        }

        /**
         * Uses the main component's data source factory and endpoint resolver; a null from either
         * throws NullPointerException.
         */
        public final EndPointResolver bellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainModule.getEndpointResolver()));
        }

        /**
         * Same injection order as the edit-subscription screen; any dependency the main component
         * returns as null fails at its Preconditions.checkNotNullFromComponent call.
         */
        public final PaylibEditKnowMoreActivity injectKnowMoreActivity(PaylibEditKnowMoreActivity instance) {
            // batchModule() runs here and again for injectBatchClient, so the activity receives
            // two separate BatchManager instances.
            BaseActivityInjector.injectBatch(instance, batchModule());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchModule());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getLoginFeature()));
            // Reached only after every earlier lookup succeeded, so a failing dependency leaves
            // the controller unassigned.
            EditKnowMoreWiring.injectInfrastructure(instance, knowMoreInfrastructure());
            return instance;
        }

        /**
         * Discards the instance returned by injectKnowMoreActivity; only the field assignments on
         * the activity matter.
         */
        @Override
        public void inject(PaylibEditKnowMoreActivity activity) {
            injectKnowMoreActivity(activity);
        }

        /* synthetic */ public EditKnowMoreInjector(KnowMoreDataProvider knowMoreModuleParam, MainComponent mainModuleParam, AgpaylibFactory accessMarker) {
            this(knowMoreModuleParam, mainModuleParam);
        }
    }

    /**
     * Both fields start null and build rejects either one left unset.
     */
    public static final class EditKnowMoreComponentBuilder {
        public KnowMoreDataProvider knowMoreModule;

        public MainComponent mainModule;

        public EditKnowMoreComponentBuilder() {
        }

        /**
         * Rejects null at once with NullPointerException, so a missing module fails at the setter
         * call rather than in build.
         */
        public EditKnowMoreComponentBuilder setKnowMoreModule(KnowMoreDataProvider module) {
            this.knowMoreModule = Preconditions.checkNotNull(module);
            return this;
        }

        public EditKnowMoreComponentBuilder setMainModule(MainComponent module) {
            this.mainModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class; the
         * know-more module is checked first, so with both unset the error names
         * KnowMoreDataProvider.
         */
        public KnowMoreInjector build() {
            Preconditions.checkBuilderRequirement(this.knowMoreModule, KnowMoreDataProvider.class);
            Preconditions.checkBuilderRequirement(this.mainModule, MainComponent.class);
            return new EditKnowMoreInjector(this.knowMoreModule, this.mainModule, null);
        }

        /* synthetic */ public EditKnowMoreComponentBuilder(AgpaylibConfig accessMarker) {
            this();
        }
    }
}
