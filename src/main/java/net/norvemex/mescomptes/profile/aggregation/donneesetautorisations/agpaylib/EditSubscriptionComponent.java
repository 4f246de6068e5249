/*
 * Builds the dependency graph for PaylibEditStep1Activity from four modules: an accounts data
 * source provider, subscription-control and general-conditions factories, and a MainComponent. The
 * builder requires the accounts provider and the main component, creates default instances of the
 * other two when they are unset, and passes all four to EditSubscriptionStep1Injector. Provider
 * methods build new objects on every call by combining a module with leaf values from the main
 * component. editSubscriptionInfrastructure assembles three data source and repository pairs, a
 * presenter, an interactor and an IbanInputHandler; inject sets inherited fields first and the
 * handler last through EditStep1Wiring.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.editsubscription.AccountsDataSourceFactory;
import fr.lorveto.agpaylib.editsubscription.AccountsDataSourceProvider;
import fr.lorveto.agpaylib.editsubscription.EditSubscriptionFactory;
import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionPresenter;
import fr.lorveto.agpaylib.editsubscription.infrastructure.IbanInputHandler;
import fr.lorveto.agpaylib.editsubscription.interactor.EditSubscriptionInteractor;
import fr.lorveto.agpaylib.editsubscription.repository.AccountsRepository;
import fr.lorveto.agpaylib.editsubscription.repository.JsonAccountsResponse;
import fr.lorveto.agpaylib.generalconditions.GeneralConditionsDataSourceFactory;
import fr.lorveto.agpaylib.generalconditions.GeneralConditionsDataSourceProvider;
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository;
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory2;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.DataSource;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EditSubscriptionComponent {
    /**
     * The null goes to the marker-typed constructor, which only calls the no-argument one.
     */
    public static EditSubscriptionComponentBuilder builder() {
        return new EditSubscriptionComponentBuilder(null);
    }

    /**
     * Besides a self reference, keeps only the four modules and caches nothing, so each method
     * call constructs a fresh object graph.
     */
    public static final class EditSubscriptionStep1Injector implements Step1Injector {
        public final EditSubscriptionStep1Injector self = this;

        public final MainComponent mainModule;

        public final AccountsDataSourceProvider editSubscriptionModule;

        public final SubscriptionControlDataSourceFactory subscriptionControlModule;

        public final GeneralConditionsDataSourceProvider generalConditionsModule;

        /**
         * Assigns without null checks; the builder ensures non-null values, including defaults for
         * the two optional modules.
         */
        public EditSubscriptionStep1Injector(AccountsDataSourceProvider editSubscriptionModuleParam, SubscriptionControlDataSourceFactory subscriptionControlModuleParam, GeneralConditionsDataSourceProvider generalConditionsModuleParam, MainComponent mainModuleParam) {
            this.mainModule = mainModuleParam;
            this.editSubscriptionModule = editSubscriptionModuleParam;
            this.subscriptionControlModule = subscriptionControlModuleParam;
            this.generalConditionsModule = generalConditionsModuleParam;
        }

        /**
         * Only the environment goes through a null check; the other four BatchManager arguments
         * come straight from the main component.
         */
        public final BatchManager batchModule() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainModule.getEnvironment()), this.mainModule.getAppCode(), this.mainModule.getMaxCacheSize(), this.mainModule.getRetryCount(), this.mainModule.getMaxRetries());
        }

        /**
         * Pairs the accounts provider with the main component's data source factory through
         * AccountsDataSourceFactory.
         */
        public final DataSource<kotlin.Unit, JsonAccountsResponse> editSubscriptionDataSource() {
            return AccountsDataSourceFactory.provideAccountsDataSource(this.editSubscriptionModule, Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()));
        }

        /**
         * Each call builds a new accounts data source and wraps it with the cache manager and
         * error reporter; the subscription-control and general-conditions repositories follow the
         * same pattern.
         */
        public final AccountsRepository editSubscriptionRepository() {
            return new AccountsRepository(editSubscriptionDataSource(), Preconditions.checkNotNullFromComponent(this.mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainModule.getErrorReporter()));
        }

        public final DataSource<Unit, JsonSubscriptionControlResponse> subscriptionControlDataSource() {
            // Unlike the accounts source, this one also takes the feature flag, the API URL and
            // the APIM data source; the flag passes unchecked, while a null URL or APIM source
            // throws.
            return SubscriptionControlDataSourceFactory2.provideSubscriptionControlDataSource(this.subscriptionControlModule, Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()), this.mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(this.mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(this.mainModule.getApimDataSource()));
        }

        public final SubscriptionControlRepository subscriptionControlRepository() {
            return new SubscriptionControlRepository(subscriptionControlDataSource(), Preconditions.checkNotNullFromComponent(this.mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainModule.getErrorReporter()));
        }

        /**
         * The type parameters are the reverse of the other two sources, taking a
         * JsonGeneralConditionRequest and yielding Unit; it receives the same flag, URL and APIM
         * source as the subscription-control source.
         */
        public final DataSource<JsonGeneralConditionRequest, Unit> generalConditionsDataSource() {
            return GeneralConditionsDataSourceFactory.provideGeneralConditionsDataSource(this.generalConditionsModule, Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()), this.mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(this.mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(this.mainModule.getApimDataSource()));
        }

        /**
         * Arguments are evaluated left to right, so the data source is built before a null cache
         * manager or error reporter throws.
         */
        public final GeneralConditionsRepository generalConditionsRepository() {
            return new GeneralConditionsRepository(generalConditionsDataSource(), Preconditions.checkNotNullFromComponent(this.mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainModule.getErrorReporter()));
        }

        /**
         * The presenter gets the accounts provider through EditSubscriptionFactory plus the main
         * component's resources, which must be non-null.
         */
        public final EditSubscriptionPresenter editSubscriptionGateway() {
            return new EditSubscriptionPresenter(EditSubscriptionFactory.provideEditSubscription(editSubscriptionModule), Preconditions.checkNotNullFromComponent(this.mainModule.getResources()));
        }

        /**
         * Builds the three repositories and the presenter in argument order, each one new for this
         * interactor.
         */
        public final EditSubscriptionInteractor editSubscriptionInteractor() {
            return new EditSubscriptionInteractor(editSubscriptionRepository(), subscriptionControlRepository(), generalConditionsRepository(), editSubscriptionGateway());
        }

        /**
         * One call creates the whole chain: the handler, the interactor, its four collaborators
         * and three data sources.
         */
        public final IbanInputHandler editSubscriptionInfrastructure() {
            return new IbanInputHandler(editSubscriptionInteractor());
        }

        /**
         * Needs both notation repositories from the main component.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainModule.getNotationSaveRepository()));
        }

        /**
         * Each call creates its own NotationInteractor; the executors and feature flipper come
         * from the main component.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(this.mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainModule.getFeatureFlipper()));
        }

        /**
         * Built from the main component's data source factory and endpoint resolver.
         */
        public final EndPointResolver bellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainModule.getEndpointResolver()));
        }

        /**
         * Order follows the activity hierarchy, base injectors first, then authenticated, themed
         * and green ones, and the screen's own controller last; each Preconditions.checkNotNullFromComponent call fails if
         * the main component returns null for that dependency.
         */
        public final PaylibEditStep1Activity injectStep1Activity(PaylibEditStep1Activity instance) {
            // batchModule() runs again at injectBatchClient, so this activity holds two separate
            // BatchManager objects.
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
            // Reached only when every earlier lookup passed, so a failing dependency leaves the
            // controller unset.
            EditStep1Wiring.injectInfrastructure(instance, editSubscriptionInfrastructure());
            return instance;
        }

        /**
         * Returns nothing; the instance returned by injectStep1Activity is discarded.
         */
        @Override
        public void inject(PaylibEditStep1Activity activity) {
            injectStep1Activity(activity);
        }

        /* synthetic */ public EditSubscriptionStep1Injector(AccountsDataSourceProvider editSubscriptionModuleParam, SubscriptionControlDataSourceFactory subscriptionControlModuleParam, GeneralConditionsDataSourceProvider generalConditionsModuleParam, MainComponent mainModuleParam, AgpaylibRegistry accessMarker) {
            this(editSubscriptionModuleParam, subscriptionControlModuleParam, generalConditionsModuleParam, mainModuleParam);
        }
    }

    /**
     * The two optional modules have no setter; they stay null unless their public fields are
     * assigned, and build then creates defaults.
     */
    public static final class EditSubscriptionComponentBuilder {
        public AccountsDataSourceProvider editSubscriptionModule;

        public SubscriptionControlDataSourceFactory subscriptionControlModule;

        public GeneralConditionsDataSourceProvider generalConditionsModule;

        public MainComponent mainModule;

        public EditSubscriptionComponentBuilder() {
        }

        public EditSubscriptionComponentBuilder setEditSubscriptionModule(AccountsDataSourceProvider module) {
            // Preconditions.checkNotNull rejects a null module at set time rather than at build time.
            this.editSubscriptionModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Also rejects null at once, before build runs its requirement checks.
         */
        public EditSubscriptionComponentBuilder setMainModule(MainComponent module) {
            this.mainModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks run in this order: accounts provider, defaults, main component. With nothing set,
         * the IllegalStateException names AccountsDataSourceProvider; with only the accounts
         * provider set, the defaults are created before the MainComponent check fails.
         */
        public Step1Injector build() {
            Preconditions.checkBuilderRequirement(this.editSubscriptionModule, AccountsDataSourceProvider.class);
            // The default is written back to the builder field, so a later build call reuses this
            // same object instead of creating another.
            if (this.subscriptionControlModule == null) {
                this.subscriptionControlModule = new SubscriptionControlDataSourceFactory();
            }
            // Same write-back for the general-conditions provider.
            if (this.generalConditionsModule == null) {
                this.generalConditionsModule = new GeneralConditionsDataSourceProvider();
            }
            Preconditions.checkBuilderRequirement(this.mainModule, MainComponent.class);
            return new EditSubscriptionStep1Injector(this.editSubscriptionModule, this.subscriptionControlModule, this.generalConditionsModule, this.mainModule, null);
        }

        /* synthetic */ public EditSubscriptionComponentBuilder(AgpaylibUtils accessMarker) {
            this();
        }
    }
}
