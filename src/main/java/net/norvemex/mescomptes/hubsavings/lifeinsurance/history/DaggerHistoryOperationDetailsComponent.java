/*
 * Builds the dependencies of the operation-history details screen from a MainComponent and writes
 * them into a HistoryOperationDetailsActivity. The builder takes the MainComponent, build returns
 * the component, and injectActivity fills an activity through injectHistoryActivity. Operations
 * flow from one cache repository, through an OperationInteractor, into a
 * HistoryOperationsContractViewModel. That view model also receives a transform, an operation
 * builder and string, date, percent and currency helpers. Nothing is cached: each provide call
 * makes new objects, so one injection creates three ResourceStringProvider and three DateFormatter
 * instances for the history chain.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.lifeinsurance.LifeInsuranceFormattedCacheRepositoryFactory;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationBuilder;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractTransform;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel;
import fr.lorveto.lifeinsurance.interactor.OperationInteractor;
import fr.lorveto.lifeinsurance.repository.OperationRepository;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.util.ResourceStringProvider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerHistoryOperationDetailsComponent {
    public static HistoryOperationDetailsComponentBuilder builder() {
        return new HistoryOperationDetailsComponentBuilder();
    }

    public static final class HistoryOperationDetailsComponentBuilder {
        public MainComponent application;

        public HistoryOperationDetailsComponentBuilder() {
        }

        /**
         * Fails fast with a NullPointerException on null; a later call overwrites the stored
         * component.
         */
        public HistoryOperationDetailsComponentBuilder setApplication(MainComponent application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public HistoryOperationDetailsComponent build() {
            // Throws IllegalStateException if setApplication was not called before build.
            Preconditions.checkBuilderRequirement(this.application, MainComponent.class);
            return new HistoryOperationDetailsComponentImpl(application);
        }
    }

    /**
     * Keeps only the parent MainComponent and derives every dependency from it on each call, with
     * no scoped or cached objects.
     */
    public static final class HistoryOperationDetailsComponentImpl implements HistoryOperationDetailsComponent {
        public final HistoryOperationDetailsComponentImpl self = this;

        public final MainComponent applicationComponent;

        public HistoryOperationDetailsComponentImpl(MainComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void injectActivity(HistoryOperationDetailsActivity target) {
            injectHistoryActivity(target);
        }

        public final HistoryOperationDetailsActivity injectHistoryActivity(HistoryOperationDetailsActivity instance) {
            // Gives the base layer its own BatchManager; the green layer below receives a second,
            // separate instance from another provideBatchHelper call.
            BaseActivityInjector.injectBatch(instance, provideBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLoginFeature()));
            // Sets the screen's view model after the shared layers are filled; a new view model
            // chain is built for each injected activity.
            HistoryOperationDetailsActivityInjector.injectHistoryHandler(instance, provideHistoryHandler());
            return instance;
        }

        /**
         * Throws a NullPointerException if MainComponent returns null Resources.
         */
        public final ResourceStringProvider provideUtilHelper() {
            return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(applicationComponent.getResources()));
        }

        /**
         * Combines a new CurrencyFormatter with a new string provider; it is used only as the last
         * argument of the view model.
         */
        public final HistoryOperationBuilder provideHistoryMapper() {
            return new HistoryOperationBuilder(new CurrencyFormatter(), provideUtilHelper());
        }

        /**
         * The DateFormatter comes before the cache manager here, the reverse of the repository
         * factories in the characteristic and payment components, so the order must follow this
         * factory's own parameters.
         */
        public final OperationRepository provideHistoryRepository() {
            return LifeInsuranceFormattedCacheRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager())
            );
        }

        /**
         * Wraps a repository built on the same call, so the interactor and its repository are
         * created anew with each view model.
         */
        public final OperationInteractor provideHistoryInteractor() {
            return new OperationInteractor(provideHistoryRepository());
        }

        /**
         * Only the environment is null-checked; the other four values are passed on unchecked.
         */
        public final BatchManager provideBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()), applicationComponent.getAppCode(), applicationComponent.getMaxCacheSize(), applicationComponent.getRetryCount(), applicationComponent.getMaxRetries());
        }

        /**
         * Takes the data source factory and the endpoint resolver from MainComponent, and both
         * must be non-null.
         */
        public final EndPointResolver provideBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(applicationComponent.getEndpointResolver()));
        }

        public final NotationInteractor provideNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.getNotationSaveRepository()));
        }

        /**
         * Creates a new NotationInteractor for each RatingPresenter, so no interactor instance is
         * shared between injections.
         */
        public final RatingPresenter provideNotationHelper() {
            return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(applicationComponent.getExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
        }

        /**
         * The argument order is strings, dates, then currency, unlike provideHistoryMapper, which
         * puts currency first.
         */
        public final HistoryOperationsContractTransform provideHistoryGateway() {
            return new HistoryOperationsContractTransform(provideUtilHelper(), new DateFormatter(), new CurrencyFormatter());
        }

        /**
         * Seven arguments in constructor order: coroutine scope, interactor, transform, strings, a
         * DateFormatter, a PercentFormatter and the operation builder. The coroutine scope is the
         * only one taken straight from MainComponent.
         */
        public final HistoryOperationsContractViewModel provideHistoryHandler() {
            return new HistoryOperationsContractViewModel(Preconditions.checkNotNullFromComponent(applicationComponent.getCoroutineScope()), provideHistoryInteractor(), provideHistoryGateway(), provideUtilHelper(), new DateFormatter(), new PercentFormatter(), provideHistoryMapper());
        }
    }
}
