/*
 * Builds the dependencies of the contract-characteristic screen from a MainComponent and writes
 * them into a CharacteristicContractInfoActivity. A caller sets the MainComponent on the builder,
 * calls build, and then passes each activity to onAction, which forwards to
 * injectContractInfoActivity. App-wide services are read from MainComponent getters on every
 * injection. The screen's view model is put together here from two repositories, a contract
 * mapper, a characteristic mapper and string, date and currency helpers. No provide method caches
 * its result, so each call, even a repeated one within the same injection, constructs new objects.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.lifeinsurance.LifeInsuranceFormattedRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceFormatterRepositoryFactory;
import fr.lorveto.lifeinsurance.infrastructure.CharacteristicMapper;
import fr.lorveto.lifeinsurance.infrastructure.LifeInsuranceCharacteristicViewModel;
import fr.lorveto.lifeinsurance.interactor.ContractProfileMapper;
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository;
import fr.lorveto.lifeinsurance.repository.ContractRepository;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.util.ResourceStringProvider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCharacteristicComponent {
    /**
     * Returns a new, empty builder on each call; setApplication must be called on it before build.
     */
    public static CharacteristicComponentBuilder builder() {
        return new CharacteristicComponentBuilder();
    }

    public static final class CharacteristicComponentBuilder {
        /**
         * Holds the MainComponent until build runs, and stays null if setApplication is never
         * called.
         */
        public MainComponent application;

        public CharacteristicComponentBuilder() {
        }

        /**
         * Rejects null at once with a NullPointerException from checkNotNull, and returns the
         * builder so calls can be chained; a second call replaces the earlier component.
         */
        public CharacteristicComponentBuilder setApplication(MainComponent application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public ContractInfoCallback build() {
            // Throws IllegalStateException naming MainComponent when setApplication was skipped,
            // so no component is built without its parent.
            Preconditions.checkBuilderRequirement(this.application, MainComponent.class);
            return new CharacteristicComponentImpl(application);
        }
    }

    /**
     * Holds only the parent MainComponent, and builds every object it hands out on demand from
     * that component's getters.
     */
    public static final class CharacteristicComponentImpl implements ContractInfoCallback {
        public final CharacteristicComponentImpl self = this;

        public final MainComponent applicationComponent;

        public CharacteristicComponentImpl(MainComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void onAction(CharacteristicContractInfoActivity target) {
            injectContractInfoActivity(target);
        }

        /**
         * Fills base-class fields first, then the authenticated, themed and green layers, and the
         * screen's own view model last. Every provided dependency is non-null, because each getter
         * result passes through Preconditions.checkNotNullFromComponent.
         */
        public final CharacteristicContractInfoActivity injectContractInfoActivity(CharacteristicContractInfoActivity instance) {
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
            // Calls provideBatchHelper a second time, so the green layer receives a BatchManager
            // separate from the one given to the base layer at the top of this method.
            GreenActivityInjector.injectBatchClient(instance, provideBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLoginFeature()));
            // provideInfrastructureGateway builds a fresh view model chain on each injection, so
            // two activities injected by this component get separate view models and repositories.
            CharacteristicContractInfoActivityInjector.injectInfoHelper(instance, provideInfrastructureGateway());
            return instance;
        }

        /**
         * Passes the ContractRepository first and the ClientProfileRepository second, following
         * the constructor's positional order; both are rebuilt on each call, each with its own
         * DateFormatter.
         */
        public final ContractProfileMapper provideContractInteractor() {
            return new ContractProfileMapper(provideLocalRepository(), provideRemoteRepository());
        }

        /**
         * Wraps the Android Resources taken from MainComponent; if getResources returns null,
         * checkNotNullFromComponent throws a NullPointerException.
         */
        public final ResourceStringProvider provideUtilHelper() {
            return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(applicationComponent.getResources()));
        }

        /**
         * Combines a new CurrencyFormatter, a new ResourceStringProvider and a new DateFormatter,
         * in the constructor's order: currency, then strings, then dates.
         */
        public final CharacteristicMapper provideInfrastructureService() {
            return new CharacteristicMapper(new CurrencyFormatter(), provideUtilHelper(), new DateFormatter());
        }

        /**
         * Calls provideUtilHelper directly and again through provideInfrastructureService, so the
         * view model and its mapper hold two separate ResourceStringProvider instances over the
         * same Resources.
         */
        public final LifeInsuranceCharacteristicViewModel provideInfrastructureGateway() {
            return new LifeInsuranceCharacteristicViewModel(Preconditions.checkNotNullFromComponent(applicationComponent.getCoroutineScope()), provideContractInteractor(), provideUtilHelper(), provideInfrastructureService());
        }

        /**
         * Uses LifeInsuranceFormatterRepositoryFactory, whose name differs by one letter from the
         * factory in provideLocalRepository. Here the life-insurance data source comes before the
         * error reporter, and isFeatureEnabled is passed without a null check.
         */
        public final ClientProfileRepository provideRemoteRepository() {
            return LifeInsuranceFormatterRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager()),
                    new DateFormatter()
            );
        }

        /**
         * Takes the same kinds of value as provideRemoteRepository in a different order, with the
         * error reporter and API URL placed before the data source; each call must keep the order
         * of its own factory.
         */
        public final ContractRepository provideLocalRepository() {
            return LifeInsuranceFormattedRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager()),
                    new DateFormatter()
            );
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values are
         * passed on exactly as MainComponent returns them.
         */
        public final BatchManager provideBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()), applicationComponent.getAppCode(), applicationComponent.getMaxCacheSize(), applicationComponent.getRetryCount(), applicationComponent.getMaxRetries());
        }

        /**
         * Takes the data source factory first and MainComponent's endpoint resolver second, and
         * both must be non-null; the result goes to the base layer's BellaRen injection.
         */
        public final EndPointResolver provideBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(applicationComponent.getEndpointResolver()));
        }

        /**
         * Pairs the notation tag repository with the save repository from MainComponent; only
         * provideNotationHelper uses it.
         */
        public final NotationInteractor provideNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a new NotationInteractor on each call and pairs it with two executors and the
         * feature flipper, read from the same getter as the flipper injected into the green layer.
         */
        public final RatingPresenter provideNotationHelper() {
            return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(applicationComponent.getExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
        }
    }
}
