/*
 * Builds the object graph for AccountNewSpecificationActivity. Builder collects module instances
 * and two required values, the app's account module and MainComponent, and build() creates a
 * default for every other module left unset. ComponentImpl stores the modules and sets up three
 * providers when it is constructed; only the view holder and the view are cached, and they last as
 * long as the component. inject() fills the activity's fields group by group, taking shared
 * objects from MainComponent with null checks. All other collaborators come from create methods
 * that build new objects on every call.
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BudgetInsightGatewayFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RopRepositoryFactory;
import fr.lorveto.aggregationrepository.RopRepositoryProviderFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.BudgetInsightFactory;
import fr.lorveto.android.common.account.FlaggedRopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopGatewayFactory;
import fr.lorveto.android.common.account.RopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopServiceFactory;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.specification.AccountDisplayMapper;
import fr.lorveto.android.common.specification.AccountSpecification;
import fr.lorveto.android.common.specification.SpecificationInfrastructureFactory;
import fr.lorveto.android.common.specification.SpecificationInteractorsFactory;
import fr.lorveto.android.common.specification.SpecificationRepositoryFactoryProvider;
import fr.lorveto.android.common.specification.SpecificationRepositoryModule;
import fr.lorveto.android.common.specification.SpecificationValueFormatter;
import fr.lorveto.android.common.specification.SpecificationView;
import fr.lorveto.android.common.specification.infrastructure.AccountSpecificationPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource;
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor;
import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.comptes.specification.repository.infrastructure.ApiVersionConfig;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopRepository;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.papernesturl.PapernestApiFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCacheFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCollectionNameBrandCodeBuilder;
import fr.lorveto.roprepository.papernesturl.PapernestPreferencesRepository;
import fr.lorveto.roprepository.papernesturl.PapernestRepositoryFactory;
import fr.lorveto.roprepository.papernesturl.PapernestUrlRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorFactory;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class AccountNewSpecificationComponent {
    /**
     * Passes null to the marker overload, which ignores it and calls the no-argument constructor,
     * so every field of the returned builder starts as null.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Fields are public, so a caller can assign any module directly as well as using the two
     * setters. build() keeps an assigned module and replaces an unassigned one with a new default
     * instance.
     */
    public static final class Builder {
        /**
         * Has the same simple name as the accountModule field's type but comes from the app's own
         * account package. Unlike that module it has no default and must be set.
         */
        public net.norvemex.mescomptes.account.AccountModule accountComponentModule;
        public AccountModule accountModule;
        public SpecificationRepositoryModule repositoryModule;
        public AccountInteractorModule comptesModule;
        public AuthRepositoryProvider authenticationModule;
        public SpecificationModule specificationProviderModule;
        public fr.lorveto.android.common.specification.SpecificationFactory specificationModule;
        public HomeModule homeModule;
        public AggregationModule aggregationRepositoryModule;
        public PapernestRepositoryFactory paperNestUrlModule;
        public DataSourceRepositoryFactory aggregationDataModule;
        /**
         * MainComponent is read again on every inject and create call instead of having its values
         * copied, so it has to be set before build() and stays referenced by the component.
         */
        public MainComponent mainComponent;

        public Builder() {
        }

        public AccountNewSpecificationInjectable build() {
            // Checked before any default module is created. If both required values are missing,
            // this is the one reported.
            Preconditions.checkBuilderRequirement(accountComponentModule, net.norvemex.mescomptes.account.AccountModule.class);
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new SpecificationRepositoryModule();
            }
            if (comptesModule == null) {
                this.comptesModule = new AccountInteractorModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            if (specificationProviderModule == null) {
                this.specificationProviderModule = new SpecificationModule();
            }
            if (specificationModule == null) {
                this.specificationModule = new fr.lorveto.android.common.specification.SpecificationFactory();
            }
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            if (aggregationRepositoryModule == null) {
                this.aggregationRepositoryModule = new AggregationModule();
            }
            if (paperNestUrlModule == null) {
                this.paperNestUrlModule = new PapernestRepositoryFactory();
            }
            if (aggregationDataModule == null) {
                this.aggregationDataModule = new DataSourceRepositoryFactory();
            }
            // Checked only after the defaults are filled in, so a missing main component is
            // reported only when accountComponentModule has been set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);

            // The trailing null selects the marker overload of the ComponentImpl constructor,
            // which passes the other twelve arguments on unchanged.
            return new ComponentImpl(accountComponentModule, accountModule, repositoryModule, comptesModule, authenticationModule,
                    specificationProviderModule, specificationModule, homeModule, aggregationRepositoryModule,
                    paperNestUrlModule, aggregationDataModule, mainComponent, null);
        }

        // Overload taking an unused marker argument.
        public Builder(EmptyModuleB marker) {
            this();
        }

        public Builder accountComponentModule(net.norvemex.mescomptes.account.AccountModule accountComponentModule) {
            // Dagger's checkNotNull throws a NullPointerException as soon as null is passed, so
            // the failure happens at this call and not later in build().
            this.accountComponentModule = Preconditions.checkNotNull(accountComponentModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

    /**
     * Module fields are final and set once in the constructor. The three provider fields are
     * assigned only in initSpecificationProviders, which the constructor calls last.
     * specificationProviderModule is not kept as a field; it is reachable only through the two
     * factories created from it.
     */
    public static final class ComponentImpl implements AccountNewSpecificationInjectable {
        public final ComponentImpl selfReference = this;
        /**
         * Not cached: every get() asks the main component again. The caching happens one level up,
         * in executorProvider, which wraps this provider.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * DoubleCheck makes this produce one decorated holder per ComponentImpl. The activity
         * listener and specificationProvider both read from it.
         */
        public Provider<ValueHolder<SpecificationView>> executorProvider;
        /**
         * Cached view taken out of the executorProvider holder and given to every presenter that
         * createSpecificationInfrastructure builds.
         */
        public Provider<SpecificationView> specificationProvider;
        public final AggregationModule aggregationRepositoryModule;
        public final net.norvemex.mescomptes.account.AccountModule accountComponentModule;
        public final DataSourceRepositoryFactory aggregationDataModule;
        public final PapernestRepositoryFactory paperNestUrlModule;
        public final HomeModule homeModule;
        public final fr.lorveto.android.common.specification.SpecificationFactory specificationModule;
        public final AuthRepositoryProvider authenticationModule;
        public final AccountInteractorModule comptesModule;
        public final SpecificationRepositoryModule repositoryModule;
        public final AccountModule accountModule;
        public final MainComponent mainComponent;

        public ComponentImpl(net.norvemex.mescomptes.account.AccountModule accountComponentModule, AccountModule accountModule,
                              SpecificationRepositoryModule repositoryModule, AccountInteractorModule comptesModule,
                              AuthRepositoryProvider authenticationModule, SpecificationModule specificationProviderModule,
                              fr.lorveto.android.common.specification.SpecificationFactory specificationModule, HomeModule homeModule,
                              AggregationModule aggregationRepositoryModule, PapernestRepositoryFactory paperNestUrlModule,
                              DataSourceRepositoryFactory aggregationDataModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;

            this.specificationModule = specificationModule;
            this.aggregationRepositoryModule = aggregationRepositoryModule;
            this.accountModule = accountModule;
            this.aggregationDataModule = aggregationDataModule;
            this.accountComponentModule = accountComponentModule;
            this.comptesModule = comptesModule;
            this.homeModule = homeModule;
            this.repositoryModule = repositoryModule;
            this.authenticationModule = authenticationModule;
            this.paperNestUrlModule = paperNestUrlModule;

            // Runs after every field is set. The providers only store references to the modules
            // and the main component, and nothing is created until get() is first called.
            initSpecificationProviders(accountComponentModule, accountModule, repositoryModule,
                    comptesModule, authenticationModule, specificationProviderModule, specificationModule,
                    homeModule, aggregationRepositoryModule, paperNestUrlModule, aggregationDataModule,
                    mainComponent);
        }

        public final void initSpecificationProviders(net.norvemex.mescomptes.account.AccountModule accountComponentModule,
                                                AccountModule accountModule, SpecificationRepositoryModule repositoryModule,
                                                AccountInteractorModule comptesModule, AuthRepositoryProvider authenticationModule,
                                                SpecificationModule specificationProviderModule,
                                                fr.lorveto.android.common.specification.SpecificationFactory specificationModule, HomeModule homeModule,
                                                AggregationModule aggregationRepositoryModule,
                                                PapernestRepositoryFactory paperNestUrlModule,
                                                DataSourceRepositoryFactory aggregationDataModule, MainComponent mainComponent) {
            // Assigned first because DecoratedSpecificationFactory.create reads this field's value
            // when it is called. If the order were reversed, that factory would hold null and its
            // get() would fail.
            this.sharedProvider = new SharedInstanceProvider(mainComponent);
            // This is wrapped by DoubleCheck.provider, which the component relies on to memoise the
            // result. The activity listener and the view given to the presenter then come from one
            // decorated instance.
            this.executorProvider = dagger.internal.DoubleCheck.provider(DecoratedSpecificationFactory.create(specificationProviderModule,
                    sharedProvider));

            // Must follow the executorProvider assignment for the same reason. Because the view
            // comes from the holder, the first specificationProvider.get() forces executorProvider
            // to create that holder, and every later executorProvider.get() returns the same
            // object.
            this.specificationProvider = dagger.internal.DoubleCheck.provider(SpecificationFactory.create(specificationProviderModule,
                    executorProvider));
        }

        // Overload taking an unused marker argument.
        public ComponentImpl(net.norvemex.mescomptes.account.AccountModule accountComponentModule, AccountModule accountModule,
                              SpecificationRepositoryModule repositoryModule, AccountInteractorModule comptesModule,
                              AuthRepositoryProvider authenticationModule, SpecificationModule specificationProviderModule,
                              fr.lorveto.android.common.specification.SpecificationFactory specificationModule, HomeModule homeModule,
                              AggregationModule aggregationRepositoryModule, PapernestRepositoryFactory paperNestUrlModule,
                              DataSourceRepositoryFactory aggregationDataModule, MainComponent mainComponent,
                              EmptyModuleA marker) {
            this(accountComponentModule, accountModule, repositoryModule, comptesModule, authenticationModule,
                    specificationProviderModule, specificationModule, homeModule, aggregationRepositoryModule,
                    paperNestUrlModule, aggregationDataModule, mainComponent);
        }

        @Override
        public void inject(AccountNewSpecificationActivity activity) {
            injectSpecificationActivity(activity);
        }

        /**
         * Fills the activity group by group, through the base, authenticated, green-themed and
         * green injectors, and sets the two specification members last. A null from any checked
         * MainComponent getter stops injection partway through, with the earlier fields already
         * set. Returns the instance it was given.
         */
        public final AccountNewSpecificationActivity injectSpecificationActivity(AccountNewSpecificationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // createBatchHelper runs a second time here, so this field receives a different
            // BatchManager from the one injected at the start of the method.
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the presenter calls specificationProvider.get(), which on the first inject
            // also creates the cached holder. It also builds the whole interactor graph, with
            // every part new.
            AccountNewSpecificationInjector.injectSpecificationRepository(instance, createSpecificationInfrastructure());
            // Returns the holder that was already created while the presenter was built just
            // above, so the listener and the presenter's view share one holder.
            AccountNewSpecificationInjector.injectSpecificationListener(instance, this.executorProvider.get());
            return instance;
        }

        /**
         * Both DataSource builders use the same data-source factory, and only this one also
         * receives the feature flipper. Each call creates a new source, and createRopRepository
         * takes one from each builder.
         */
        public final DataSource<BnppNewRopRequestBody, RopResponse> buildRopRemoteSource() {
            return FlaggedRopRequestDataSourceFactory.provideFlaggedRopRequestDataSource(this.accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final DataSource<BnppNewRopRequestBody, RopResponse> buildRopLocalSource() {
            return RopRequestDataSourceFactory.provideRopRequestDataSource(this.accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Combines a new RopRepository with a new past-rop repository.
         * createSpecificationInteractor also calls createBudgetInsightRepository directly, so the
         * interactor graph ends up holding two separate past-rop repositories.
         */
        public final InstantPositionRepository createAggregationRepository() {
            return RopRepositoryProviderFactory.provideInstantPositionRepository(this.aggregationRepositoryModule,
                    createRopRepository(), createBudgetInsightRepository());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call creates a new NotationInteractor. The two executors from the main component
         * are passed in the order getExecutor, then getAppExecutor.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final PapernestCollectionNameBrandCodeBuilder createPaperNestUrlResolver() {
            return new PapernestCollectionNameBrandCodeBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * The fully qualified RopRepositoryFactory used here is a different class from the
         * imported one in the aggregationrepository package that createRopRepository uses.
         * Likewise, createPaperNestRemote uses the papernesturl RopRepositoryProviderFactory, not
         * the imported one.
         */
        public final ConsentRepository createPaperNestRepository() {
            return fr.lorveto.roprepository.papernesturl.RopRepositoryFactory.provideInstance(this.paperNestUrlModule, createPaperNestLoader());
        }

        public final RopOperationRepository createPaperNestRemote() {
            return fr.lorveto.roprepository.papernesturl.RopRepositoryProviderFactory.provideInstance(this.paperNestUrlModule, createPaperNestSource());
        }

        /**
         * Builds a new mapper on each call from a new operation-label provider.
         * createRopRepository is its only caller.
         */
        public final RopDataMapper createAccountRopRepository() {
            return RopServiceFactory.provideRopService(this.accountModule, createAccountSource(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final OperationLabelProvider createAccountSource() {
            return AccountOperationsFactory.provideOperation(this.accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * AccountSpecification.SpecificationFactory is a nested type and has nothing to do with
         * this package's SpecificationFactory. Each call creates new currency and date formatters.
         */
        public final AccountSpecification.SpecificationFactory createSpecificationFormatter() {
            return new AccountSpecification.SpecificationFactory(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    new CurrencyFormatter(), new DateFormatter());
        }

        public final AccountsInteractor createHomeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(this.homeModule, createAccountRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()),
                    createAggregationSource(), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
                    createHomeAggregation());
        }

        /**
         * Takes its own createAccountRepository() and createAggregationSource() results, just as
         * createHomeInteractor does. The two interactors therefore never share a repository
         * instance, even though both repositories are built from the same main-component objects.
         */
        public final AccountsInteractor2 createAccountInteractor() {
            return AccountInteractorFactory.provideAccountInteractor(this.accountComponentModule,
                    createAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    createAggregationSource(), createAccountSession());
        }

        /**
         * Built from four checked main-component values. Every call returns a new repository,
         * including the two made while one specification interactor is created.
         */
        public final AccountRepository createAccountRepository() {
            return AccountRepositoryFactory.provideRepository(this.accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final SpecificationValueFormatter createFormatterSet() {
            return new SpecificationValueFormatter(new CurrencyFormatter(), new DateFormatter(),
                    new PercentFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Calls createFormatterSet, and createSpecificationInfrastructure calls it again directly.
         * Each presenter therefore ends up with two SpecificationValueFormatter instances: one
         * inside this display mapper and one passed to it separately.
         */
        public final AccountDisplayMapper createSpecificationDisplay() {
            return new AccountDisplayMapper(createFormatterSet(), createSpecificationFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
                    new CurrencyFormatter());
        }

        /**
         * Builds the largest subgraph, and every create call in it produces new objects. Tracing
         * one call gives createAggregationSource four times (once through each past-rop repository
         * and once through each account interactor), two account repositories and two past-rop
         * repositories.
         */
        public final AccountSpecificationsInteractor createSpecificationInteractor() {
            return SpecificationInteractorsFactory.provideInteractors(specificationModule,
                    createAggregationRepository(), createAccountInteractor(), createHomeInteractor(),
                    createSpecificationStore(), createSpecificationRepositoryInfra(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAccountEligibility()),
                    createBudgetInsightRepository(), createAuthRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createPaperNestRemote(),
                    createPaperNestRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * The only shared part is specificationProvider.get(); everything else is built new.
         * inject() calls this method once per activity, so each activity gets its own presenter
         * tied to the component's single view.
         */
        public final AccountSpecificationPresenter createSpecificationInfrastructure() {
            return new AccountSpecificationPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    this.specificationProvider.get(), createSpecificationDisplay(),
                    createFormatterSet(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSpecificationLabelProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    createSpecificationInteractor());
        }

        /**
         * Uses the same data-source factory, cache manager and error reporter as
         * createSpecificationStore, and adds a new ApiVersionConfig and resources. The two are
         * passed separately to the interactor.
         */
        public final AccountSpecificationSource createSpecificationRepositoryInfra() {
            return SpecificationInfrastructureFactory.provideInfrastructure(specificationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIbanMapper()), createStoreAdapter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }


        /**
         * Uses the same main-component objects as createSpecificationRepositoryInfra minus
         * resources, but passes the IBAN mapper first. Argument order must match
         * provideRepositoryFactory.
         */
        public final SpecificationRepository.RepositoryProvider createSpecificationStore() {
            return SpecificationRepositoryFactoryProvider.provideRepositoryFactory(this.repositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getIbanMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Every call also builds a new account mapper through createTransformer. Callers are both
         * account interactors and createBudgetInsightRepository.
         */
        public final TermsRepository createAggregationSource() {
            return AggregationRepositoryFactory.provideTermsRepository(this.aggregationDataModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    createTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The fully qualified factory comes from the home package and is not the imported
         * aggregationrepository AggregationRepositoryFactory used by createAggregationSource.
         */
        public final ConnectionIdsRepository createHomeAggregation() {
            return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(this.homeModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Only getEnvironment is null-checked. The other four values are passed exactly as the
         * main component returns them.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Receives a new remote and a new local DataSource, a new mapper and a new account
         * gateway. If any checked main-component getter returns null, this fails before the
         * factory method is entered.
         */
        public final RopRepository createRopRepository() {
            return RopRepositoryFactory.provideRopRepository(this.aggregationRepositoryModule,
                    buildRopRemoteSource(), buildRopLocalSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    createAccountRopRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    createRopAccountSource(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
        }

        /**
         * Shares its first five inputs with createPaperNestSource, including the unchecked
         * isFeatureEnabled() value. It also receives the apim data source and a new URL resolver.
         */
        public final PapernestPreferencesRepository createPaperNestLoader() {
            return PapernestApiFactory.provideInstance(this.paperNestUrlModule,
                    mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    createPaperNestUrlResolver());
        }

        /**
         * Called only through createPaperNestRemote. Unlike the loader, it gets no apim data
         * source and no URL resolver.
         */
        public final PapernestUrlRepository createPaperNestSource() {
            return PapernestCacheFactory.provideInstance(this.paperNestUrlModule,
                    mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final InfosClientRepository createRopAccountSource() {
            return RopGatewayFactory.provideRopGateway(this.accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final BudgetInsightAccountMapper createTransformer() {
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(this.aggregationDataModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Builds a new terms repository and a new operation mapper each time, so the two calls
         * made while one interactor is created do not share them.
         */
        public final BudgetInsightPastRopRepository createBudgetInsightRepository() {
            return BudgetInsightGatewayFactory.providePastRopRepository(aggregationRepositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), createAggregationSource(),
                    createBudgetInsightSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final BudgetInsightOperationMapper createBudgetInsightSource() {
            return BudgetInsightFactory.provideBudgetInsight(this.accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * The only method that uses comptesModule. Its only input from the main component is the
         * feature flipper.
         */
        public final QuickActionsConfig createAccountSession() {
            return InteractorFactory.provideInteractor(this.comptesModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final AuthenticationRepository createAuthRepository() {
            return fr.lorveto.android.common.authentication.AggregationRepositoryFactory.provideAggregationRepository(this.authenticationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Each call wraps the main component's versioning object in a new ApiVersionConfig.
         * createSpecificationRepositoryInfra is the only consumer.
         */
        public final ApiVersionConfig createStoreAdapter() {
            return new ApiVersionConfig(Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * Keeps only the main component reference, so every get() returns whatever
         * getMainThreadExecutor() gives at that moment, with null rejected.
         */
        public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedInstanceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
