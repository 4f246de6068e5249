/*
 * Builds the aggregation screens' dependency graphs on top of a MainComponent. Builder checks that
 * a MainComponent was supplied, and AggregationComponentImpl wraps it. Each of its factory methods
 * null-checks its module arguments and returns a new subcomponent for one activity or fragment. A
 * subcomponent keeps a reference back to AggregationComponentImpl. When its inject, attach, visit
 * or injectMembers method runs, it builds a fresh object graph through private create methods that
 * pull services from MainComponent. Across subcomponents, only the CredentialsState behind
 * dsp2CredentialsProvider is shared; within one, only values behind DoubleCheck providers are
 * reused.
 */
package net.norvemex.mescomptes.aggregation;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.AccountBatchRepositoryFactory;
import fr.lorveto.aggregation.AggregationInfrastructureFactory;
import fr.lorveto.aggregation.AnotherModeInfrastructureFactory;
import fr.lorveto.aggregation.ConfirmationPresenter;
import fr.lorveto.aggregation.ConnectionModule;
import fr.lorveto.aggregation.BudgetInsightAccountsRepositoryFactory;
import fr.lorveto.aggregation.ConsentRepositoryFactory;
import fr.lorveto.aggregation.DecoupledCredentialsFactory;
import fr.lorveto.aggregation.DecoupledCredentialsFactory2;
import fr.lorveto.aggregation.DecoupledValidationRepositoryFactory;
import fr.lorveto.aggregation.AnotherModeDecoupledFactory;
import fr.lorveto.aggregation.EmbeddedCredentialsFactory;
import fr.lorveto.aggregation.EmbeddedCredentialsFactory2;
import fr.lorveto.aggregation.AnotherModeEmbeddedFactory;
import fr.lorveto.aggregation.ConnectionConfirmationFactory;
import fr.lorveto.aggregation.ConnectionInfrastructureFactory;
import fr.lorveto.aggregation.AccountAggregationRepositoryFactory;
import fr.lorveto.aggregation.PriorConsentFactory;
import fr.lorveto.aggregation.RedirectModeInfrastructureFactory;
import fr.lorveto.aggregation.RedirectRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;
import fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpClientFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpServiceFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BudgetInsightInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CachedAggregationRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguStorageFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguLocalRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule2;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguRemoteRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.SharedRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.CguUpdateModule;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.CguUpdateRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.UpdateBnpHttpClientFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.UpdateHttpClientFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.UpdateHttpServiceFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.UpdateInfrastructureFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateController;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdatePresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.interactor.CguUpdateInteractor;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.BudgetInsightRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankModule;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenter;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankView;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.SpecificBankModule;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeDispatcher;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeConnector;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModePresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledController;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedConnector;
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationViewDelegate;
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeController;
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModePresenter;
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentResponseHandler;
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentPresenter;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory2;
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenter;
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenterFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenterFactory2;
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListRepositoryFactory;
import fr.lorveto.aggregation.interactor.ConnectionInteractor;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightBankLoader;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenResolver;
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor;
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor;
import fr.lorveto.aggregation.interactor.connection.anotherMode.AnotherModeConnectionInteractor;
import fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled.DecoupledConnectionInteractor;
import fr.lorveto.aggregation.interactor.connection.anotherMode.embedded.EmbeddedConnectionInteractor;
import fr.lorveto.aggregation.interactor.connection.confirmation.ConfirmationInteractor;
import fr.lorveto.aggregation.interactor.connection.redirectMode.RedirectModeInteractor;
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentInteractor;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.aggregation.repository.AccountBatchRepository;
import fr.lorveto.aggregation.repository.AddAccountRepository;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.ConnectionsRepository;
import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository;
import fr.lorveto.aggregation.repository.DeleteAccountRepository;
import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.aggregation.repository.AccountAggregationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.aggregation.repository.cgu.CguAcceptor;
import fr.lorveto.aggregation.repository.cgu.CguFetcher;
import fr.lorveto.aggregation.repository.cgu.CguRefresher;
import fr.lorveto.aggregation.repository.cgu.CguVersionProvider;
import fr.lorveto.aggregationrepository.ComptesRepositoryFactory;
import fr.lorveto.aggregationrepository.ProfileRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.BudgetInsightHttpFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.DeleteAccountRepositoryFactory;
import fr.lorveto.aggregationrepository.DeleteBankRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.HiddenAccountsRepositoryFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.UpdatePasswordRepositoryFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightAccountRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.Dsp2CredentialsFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.name.AccountNameModule;
import fr.lorveto.android.common.account.name.AccountNamePresenter;
import fr.lorveto.android.common.account.name.AccountNamePresenterFactory;
import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.android.common.account.name.AccountNameViewDecoratorFactory;
import fr.lorveto.android.common.account.name.AccountNameViewFactory;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewControllerFactory;
import fr.lorveto.android.common.account.name.UpdateAccountNameInteractorFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.udc.UdcDomainRepositoryFactory;
import fr.lorveto.celebrus.udc.UdcRepositoryFactory;
import fr.lorveto.celebrus.udc.UdcServiceFactory;
import fr.lorveto.celebrus.udc.UdcRepositoryModule;
import fr.lorveto.celebrus.udc.UdcRepositoryProvider;
import fr.lorveto.celebrus.udc.infrastructure.BannerActions;
import fr.lorveto.celebrus.udc.infrastructure.BannerPresenter;
import fr.lorveto.celebrus.udc.interactor.UdcBannerInteractor;
import fr.lorveto.celebrus.udc.interactor.UdcInteractorDelegate;
import fr.lorveto.celebrus.udc.repository.CelebrusUdcMapper;
import fr.lorveto.celebrus.udc.repository.ContentsProvider;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory2;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.repository.AccountUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.helper.AppBrand;
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.BudgetInsightGetSpecificBankRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimApiServiceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.TokenRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorFactory;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.detail.AccountLabelResolver;
import net.norvemex.mescomptes.accountlist.detail.AccountListTrackerFactory;
import net.norvemex.mescomptes.accountlist.detail.AccountListDetailPresenter;
import net.norvemex.mescomptes.accountlist.detail.AccountListFragment;
import net.norvemex.mescomptes.accountlist.detail.AccountListFragmentInjector;
import net.norvemex.mescomptes.accountlist.detail.AccountListInjector;
import net.norvemex.mescomptes.accountlist.detail.AccountListInteractorFacade;
import net.norvemex.mescomptes.accountlist.detail.AccountListModule;
import net.norvemex.mescomptes.accountlist.detail.AccountListViewStateFactory;
import net.norvemex.mescomptes.accountlist.detail.AccountListStoreFactory;
import net.norvemex.mescomptes.accountlist.detail.AccountTabTypeResolver;
import net.norvemex.mescomptes.accountlist.detail.AccountListUseCaseFactory;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankInjector;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankModule;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionActivity;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionInjector;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionMembersInjector;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled.DecoupledConnectionActivity;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled.DecoupledConnectionInjector;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled.DecoupledConnectionMembersInjector;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded.EmbeddedActivityListener;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded.EmbeddedConnectionActivity;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded.EmbeddedConnectionInjector;
import net.norvemex.mescomptes.aggregation.connection.confirmation.AggregationErrorsConfirmationActivity;
import net.norvemex.mescomptes.aggregation.connection.confirmation.AggregationErrorsConfirmationInjector;
import net.norvemex.mescomptes.aggregation.connection.confirmation.ConfirmationListener;
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivity;
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivityInjector;
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivityInjector2;
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectActivityVisitor;
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivity;
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.aggregation.accountlist.AccountListActivityInjector;
import net.norvemex.mescomptes.profile.aggregation.accountlist.AccountListComponent;
import net.norvemex.mescomptes.profile.aggregation.accountlist.AggregationProfileBankActivity;

/**
 * Holds no state of its own. Callers obtain a Builder, set the MainComponent and call build to get
 * an AggregationComponent; every other type in this file is private and reached only through that
 * component.
 */
public final class AggregationComponent2 {
    /**
     * Returns a new, empty Builder on each call, so a MainComponent set on one builder never leaks
     * into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Parent of every screen subcomponent below. The provider fields are written once by
     * initialize during construction and never reassigned afterwards. Subcomponents read
     * mainComponent and dsp2CredentialsProvider through the reference they receive as self, so all
     * of them built from one instance see the same cached CredentialsState.
     */
    private static final class AggregationComponentImpl implements AggregationComponent {
        /**
         * Cached for the lifetime of this component, so one CredentialsState instance reaches
         * seven subcomponents: the redirect, embedded, decoupled, another-mode and prior-consent
         * interactors, the choose-bank presenter and the account-list-detail presenter. Only the
         * errors-confirmation and profile subcomponents never read it.
         */
        private Provider<CredentialsState> dsp2CredentialsProvider;
        /**
         * The adapter providers in this group are read only by
         * AccountListProfileSubcomponent.initialize and, for androidProvider, also by
         * ChooseBankSubcomponent.initialize. Every other subcomponent calls MainComponent getters
         * directly instead of going through these fields.
         */
        private Provider<DataSourceFactory> datasourceProvider;
        private Provider<SessionStore> sessionProvider;
        private Provider<CacheManager> cacheProvider;
        private Provider<ErrorReporter> exceptionProvider;
        /**
         * Supplies the RequestFactory from MainComponent.getRequestFactory. The profile
         * subcomponent passes it to AggregationRepositoryFactory.create and
         * BudgetInsightHttpFactory.create.
         */
        private Provider<RequestFactory> aggregationRepositoryProvider;
        /**
         * Supplies the LocalDateConverter. BellaRenTransformerFactory.create consumes it to build
         * the BudgetInsightAccountMapper provider in the profile subcomponent.
         */
        private Provider<LocalDateConverter> networkHelperProvider;
        private Provider<FeatureFlipper> featureFlipperProvider;
        /**
         * Supplies the value of MainComponent.isFeatureEnabled() on each get().
         * ComptesRepositoryFactory.create in the profile subcomponent is its only consumer.
         */
        private Provider<Boolean> booleanProvider;
        /**
         * Supplies the MainThreadExecutor. Both cached view-holder providers take it: the
         * choose-bank ChooseBankView holder and the profile AccountNameView holder.
         */
        private Provider<MainThreadExecutor> androidProvider;
        /**
         * Refers to this very instance and is handed to every subcomponent constructor. Through it
         * a subcomponent reaches mainComponent and the shared providers.
         */
        private final AggregationComponentImpl self;
        private final MainComponent mainComponent;

        /**
         * Private, so only Builder.build creates instances, and only after its MainComponent
         * requirement check. The constructor assigns mainComponent and then runs initialize
         * exactly once. Until initialize returns the provider fields are null, but no subcomponent
         * can exist yet because the factory methods need a finished instance.
         */
        private AggregationComponentImpl(MainComponent mainComponent1) {
            self = this;
            this.mainComponent = mainComponent1;

            initialize(mainComponent1);
        }

        @Override
        public AggregationChooseBankInjector chooseBankComponent(AggregationChooseBankModule chooseBankModule) {
            // A null module fails here with NullPointerException, before any subcomponent exists.
            // Such a failure therefore surfaces at the factory call, not later when the activity
            // is injected.
            Preconditions.checkNotNull(chooseBankModule);
            // Each call yields a distinct ChooseBankSubcomponent with its own cached view holder.
            // Two activities injected through separate calls never share a ChooseBankView wrapper.
            return new ChooseBankSubcomponent(self, chooseBankModule);
        }

        @Override
        public AnotherModeConnectionMembersInjector anotherModeComponent(ConnectionModule module) {
            // The ConnectionModule becomes the source of the another-mode DSP2 provider, error
            // mapper and infrastructure view. Null is rejected before the subcomponent is built.
            Preconditions.checkNotNull(module);
            return new AnotherModeSubcomponent(self, module);
        }

        /**
         * All three modules are passed through Preconditions.checkNotNull before use. Only
         * accountListPresenterFactory and accountsModule are stored or used by the subcomponent;
         * aggregationModule is used only while its providers are wired.
         */
        @Override
        public AccountListComponent profileAccountListComponent(
                AccountListPresenterFactory accountListPresenterFactory, net.norvemex.mescomptes.account.AccountModule accountsModule,
                AggregationModule aggregationModule) {
            Preconditions.checkNotNull(accountListPresenterFactory);
            Preconditions.checkNotNull(accountsModule);
            Preconditions.checkNotNull(aggregationModule);
            // The three arguments go to the constructor, which immediately wires the provider
            // graph. Any factory create call that fails during that wiring therefore fails inside
            // this method.
            return new AccountListProfileSubcomponent(self, accountListPresenterFactory, accountsModule,
                    aggregationModule);
        }

        @Override
        public EmbeddedActivityListener embeddedComponent(EmbeddedCredentialsFactory embeddedCredentialsFactory) {
            // The embedded factory is used twice by the subcomponent: once for the credentials
            // repository and once for the presenter's view. A null is rejected here.
            Preconditions.checkNotNull(embeddedCredentialsFactory);
            return new EmbeddedSubcomponent(self, embeddedCredentialsFactory);
        }

        @Override
        public RedirectActivityVisitor redirectModeComponent(RedirectRepositoryFactory redirectRepositoryFactory) {
            // Rejects a null factory up front. The RedirectModeSubcomponent keeps this factory for
            // its redirect TokenRepository and its presenter view.
            Preconditions.checkNotNull(redirectRepositoryFactory);
            return new RedirectModeSubcomponent(self, redirectRepositoryFactory);
        }

        @Override
        public PriorConsentActivityInjector2 priorConsentComponent(ConsentRepositoryFactory priorConsentRepositoryFactory) {
            // The ConsentRepositoryFactory argument becomes the single module from which
            // PriorConsentSubcomponent builds all three account repositories, the connection
            // dispatcher and the response handler.
            Preconditions.checkNotNull(priorConsentRepositoryFactory);
            return new PriorConsentSubcomponent(self, priorConsentRepositoryFactory);
        }

        @Override
        public AccountListInjector accountListDetailComponent(AccountListModule module,
                                                              CguUpdateModule cguUpdateModule) {
            // Both modules are required. AccountListModule feeds the list presenter, the banner
            // tracker view and the view-state factories; CguUpdateModule feeds the CGU update
            // presenter and its HTTP clients.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(cguUpdateModule);
            return new AccountListDetailSubcomponent(self, module, cguUpdateModule);
        }

        @Override
        public ConfirmationListener errorsConfirmationComponent(ConfirmationPresenter presenter) {
            // This presenter has the imported type fr.lorveto.aggregation.ConfirmationPresenter.
            // It serves only to build the ConfirmationViewDelegate, and is a different class from
            // the confirmation presenter injected into the activity.
            Preconditions.checkNotNull(presenter);
            return new ErrorsConfirmationSubcomponent(self, presenter);
        }

        @Override
        public DecoupledConnectionMembersInjector anotherModeDecoupledComponent(
                DecoupledCredentialsFactory decoupledCredentialsFactory) {
            // Rejects a null factory. The decoupled subcomponent uses it three times: validation
            // repository, credentials repository and presenter view.
            Preconditions.checkNotNull(decoupledCredentialsFactory);
            return new DecoupledSubcomponent(self, decoupledCredentialsFactory);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainComponent mainComponent1) {
            // This is the only provider in this method wrapped in DoubleCheck.provider. The others
            // simply forward to MainComponent on every get().
            this.dsp2CredentialsProvider = dagger.internal.DoubleCheck.provider(Dsp2CredentialsFactory.getInstance());
            // Each adapter captures the MainComponent reference, not its current values. Every
            // get() therefore returns whatever MainComponent hands out at that moment.
            this.datasourceProvider = new DataSourceFactoryProvider(mainComponent1);
            this.sessionProvider = new SessionStoreProvider(mainComponent1);
            this.cacheProvider = new CacheManagerProvider(mainComponent1);
            this.exceptionProvider = new ErrorReporterProvider(mainComponent1);
            this.aggregationRepositoryProvider = new RequestFactoryProvider(mainComponent1);
            this.networkHelperProvider = new LocalDateConverterProvider(mainComponent1);
            this.featureFlipperProvider = new FeatureFlipperProvider(mainComponent1);
            this.booleanProvider = new BooleanProvider(mainComponent1);
            this.androidProvider = new MainThreadExecutorProvider(mainComponent1);
        }

        /**
         * Holds only the MainComponent. get() wraps the getter in checkNotNullFromComponent, so a
         * null DataSourceFactory raises NullPointerException when the value is requested rather
         * than when the provider is built.
         */
        private static final class DataSourceFactoryProvider implements Provider<DataSourceFactory> {
            private final MainComponent mainComponent;

            DataSourceFactoryProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
            }
        }

        /**
         * Forwards to getSessionStore on each call. The profile subcomponent's account repository
         * and accounts interactor providers depend on it.
         */
        private static final class SessionStoreProvider implements Provider<SessionStore> {
            private final MainComponent mainComponent;

            SessionStoreProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
            }
        }

        /**
         * Forwards to getCacheManager. In the profile wiring this is the provider most widely
         * consumed, reaching five of the factory create calls.
         */
        private static final class CacheManagerProvider implements Provider<CacheManager> {
            private final MainComponent mainComponent;

            CacheManagerProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
            }
        }

        /**
         * Forwards to getErrorReporter, null-checked on every call. Four profile provider
         * factories receive it.
         */
        private static final class ErrorReporterProvider implements Provider<ErrorReporter> {
            private final MainComponent mainComponent;

            ErrorReporterProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
            }
        }

        /**
         * Forwards to getRequestFactory. It is stored in the field named
         * aggregationRepositoryProvider.
         */
        private static final class RequestFactoryProvider implements Provider<RequestFactory> {
            private final MainComponent mainComponent;

            RequestFactoryProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public RequestFactory get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
            }
        }

        /**
         * Forwards to getLocalDateConverter. The profile subcomponent's BudgetInsightAccountMapper
         * provider is its only consumer.
         */
        private static final class LocalDateConverterProvider implements Provider<LocalDateConverter> {
            private final MainComponent mainComponent;

            LocalDateConverterProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public LocalDateConverter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
            }
        }

        /**
         * Forwards to getFeatureFlipper. InteractorFactory.create receives it to build the
         * QuickActionsConfig provider.
         */
        private static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            private final MainComponent mainComponent;

            FeatureFlipperProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public FeatureFlipper get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
            }
        }

        /**
         * Unlike the other adapters, this one returns isMockEnabled() directly without
         * Preconditions.checkNotNullFromComponent, because the value comes from a primitive accessor.
         */
        private static final class BooleanProvider implements Provider<Boolean> {
            private final MainComponent mainComponent;

            BooleanProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public Boolean get() {
                // isFeatureEnabled is read anew on every get(), so this provider holds no value of
                // its own.
                return mainComponent.isFeatureEnabled();
            }
        }

        /**
         * Forwards to getMainThreadExecutor. Both view-holder DoubleCheck providers call it only
         * once, on their first get().
         */
        private static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            private final MainComponent mainComponent;

            MainThreadExecutorProvider(MainComponent mainComponent1) {
                this.mainComponent = mainComponent1;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Injects the aggregation errors-confirmation activity. Its screen-specific member is a
     * confirmation presenter over a ConfirmationInteractor, which joins a TermsRepository and a
     * view delegate derived from the caller's presenter.
     */
    private static final class ErrorsConfirmationSubcomponent implements ConfirmationListener {
        private final ErrorsConfirmationSubcomponent self;
        private final AggregationComponentImpl component;
        /**
         * One DataSourceRepositoryFactory per subcomponent, shared by createRepository and
         * createTransformer. The terms repository and its account mapper therefore come from the
         * same module instance.
         */
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        /**
         * The caller's presenter. createConfirmationGateway is the only place that reads it.
         */
        private final ConfirmationPresenter presenter;

        private ErrorsConfirmationSubcomponent(AggregationComponentImpl component, ConfirmationPresenter presenter) {
            this.self = this;
            this.component = component;
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.presenter = presenter;
        }

        /**
         * Fills the activity in layers: BaseActivityInjector members first, then
         * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
         * GreenThemedActivityInjector, GreenActivityInjector, and last the screen's own
         * controller. A null from any checked MainComponent getter stops injection midway with
         * NullPointerException, and members after it stay unset.
         */
        private AggregationErrorsConfirmationActivity injectErrorsConfirmationActivity(
                AggregationErrorsConfirmationActivity instance) {
            // createBatchHelper runs here and again for injectBatchClient. Each call constructs a
            // separate BatchManager, so those two members hold distinct instances.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // Builds the whole confirmation chain anew on every attach: infrastructure
            // ConfirmationPresenter, then ConfirmationInteractor, then a TermsRepository with its
            // own mapper plus a ConfirmationViewDelegate.
            AggregationErrorsConfirmationInjector.inject(instance, createConfirmationController());
            return instance;
        }

        @Override
        public void attach(AggregationErrorsConfirmationActivity activity) {
            // This is the subcomponent's only entry point. Injection mutates the passed activity
            // in place, and nothing is returned to the caller.
            injectErrorsConfirmationActivity(activity);
        }

        private TermsRepository createRepository() {
            // Argument order follows AggregationRepositoryFactory.provideTermsRepository: module,
            // RequestFactory, CacheManager, a freshly made mapper, then DataSourceFactory and
            // ErrorReporter. The four MainComponent services are each null-checked.
            return AggregationRepositoryFactory.provideTermsRepository(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()), createTransformer(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationPresenter createConfirmationController() {
            // Written with its full name because the imported ConfirmationPresenter is a different
            // type, the argument of errorsConfirmationComponent.
            return new fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationPresenter(createConnectionHelper());
        }

        private ConfirmationInteractor createConnectionHelper() {
            // The interactor pairs the terms repository with the view delegate. Both are new
            // objects on every call.
            return new ConfirmationInteractor(createRepository(), createConfirmationGateway());
        }

        private ConfirmationViewDelegate createConfirmationGateway() {
            // Wraps whatever ConnectionConfirmationFactory derives from the presenter given at
            // construction. That presenter is the only caller-supplied state that reaches the
            // injected controller.
            return new ConfirmationViewDelegate(ConnectionConfirmationFactory.provideConfirmation(presenter));
        }

        /**
         * Batch keys, the enabled flag and the application context are read from MainComponent
         * without Preconditions.checkNotNullFromComponent. Only batchClient goes through it.
         */
        private BatchManager createBatchHelper() {
            // Only getEnvironment passes through checkNotNullFromComponent. getAppCode,
            // getMaxCacheSize, getRetryCount and getMaxRetries go straight to the constructor, in
            // that order.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private BudgetInsightAccountMapper createTransformer() {
            // The mapper shares dataSourceRepositoryFactory with the terms repository. A new one
            // is built each time createRepository runs.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getLocalDateConverter()));
        }

        private NotationInteractor createNotationInteractor() {
            // Combines the notation tag and save repositories. It is rebuilt for every
            // RatingPresenter, so no notation state carries over between injections.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // RatingPresenter receives, in order, the notation interactor, getExecutor,
            // getAppExecutor and the FeatureFlipper. It becomes the activity's notation member.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // Built from the DataSourceFactory and MainComponent's endpoint resolver. The result
            // is what injectBellaRen sets on the activity.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the redirect-mode connection activity. Its controller rests on
     * RedirectModeInteractor, which combines the versioning URL repository, a BudgetInsight token
     * resolver, a presenter, a full CGU interactor, the shared CredentialsState and the clock.
     */
    private static final class RedirectModeSubcomponent implements RedirectActivityVisitor {
        private final RedirectModeSubcomponent self;
        private final AggregationComponentImpl component;
        private final RedirectRepositoryFactory redirectRepositoryFactory;
        /**
         * cguModule, cguUpdateRepositoryFactory, cguModule2 and apimTokenProviderFactory are
         * created once per subcomponent and reused by every create method that needs them. Only
         * redirectRepositoryFactory comes from the caller.
         */
        private final CguModule cguModule;
        private final CguUpdateRepositoryFactory cguUpdateRepositoryFactory;
        private final CguModule2 cguModule2;
        private final ApimTokenProviderFactory apimTokenProviderFactory;

        private RedirectModeSubcomponent(AggregationComponentImpl component,
                                         RedirectRepositoryFactory redirectRepositoryFactory1) {
            self = this;
            this.component = component;
            this.redirectRepositoryFactory = redirectRepositoryFactory1;
            this.cguModule = new CguModule();
            this.cguUpdateRepositoryFactory = new CguUpdateRepositoryFactory();
            // cguModule2 is a separate module used only by createCguStorage. All other CGU
            // factories in this subcomponent take cguModule.
            this.cguModule2 = new CguModule2();
            this.apimTokenProviderFactory = new ApimTokenProviderFactory();
        }

        private RedirectModeConnectionActivity injectRedirectModeConnectionActivity(
                RedirectModeConnectionActivity instance) {
            // Follows the same layered order as the other activity subcomponents and ends with the
            // redirect-mode controller. As elsewhere, createBatchHelper yields two distinct
            // BatchManager objects for the two batch members.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // createRedirectModeController triggers the deepest build here. The CGU interactor
            // inside it alone pulls ten collaborators, each with its own repositories.
            RedirectModeConnectionActivityInjector.injectRedirectModeService(instance, createRedirectModeController());
            return instance;
        }

        @Override
        public void visit(RedirectModeConnectionActivity activity) {
            // The single entry point. Each visit builds a completely new controller graph for the
            // given activity.
            injectRedirectModeConnectionActivity(activity);
        }

        private LastBnpCguVersionProvider createHttpRepository() {
            // This runs twice per CGU interactor: once directly for the interactor's fifth
            // argument and once inside createBnpHttpRepository. Each injection therefore holds two
            // separate LastBnpCguVersionProvider instances.
            return UpdateHttpServiceFactory.provideUpdateHttpService(cguUpdateRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private CguVersionProvider createCguRepository() {
            // The CGU version provider takes cguModule, DataSourceFactory, RequestFactory,
            // CacheManager, ErrorReporter and an AppBrand built from MainComponent versioning.
            return CguRepositoryFactory.provideCguRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()), createBellaRenNetworkHelper());
        }

        private AggregationCguInteractor createCguInteractor() {
            // Argument order matters because several parameters play related roles. The interactor
            // takes the URL provider, version provider, CGU repository, last-version provider,
            // acceptor, session, APIM token provider, BudgetInsight token provider and the
            // clean-user-data repository.
            return CguInteractorFactory.provideCguInteractor(cguModule, createBnpHttpRepository(), createCguRepository(),
                    createCguRepositoryTwo(), createHttpRepository(), createCguRepositoryBnp(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createApimDatasource(),
                    createBudgetInsightInteractor(), createCguUpdateRepository());
        }

        private CguAcceptor createCguRepositoryBnp() {
            // Besides cguModule the acceptor takes ten values. Among them is the CguFetcher from
            // createCguStorage, which alone is built with cguModule2, while the rest are
            // MainComponent services.
            return CguLocalRepositoryFactory.provideCguLocalRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()), createCguStorage(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getClock()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private CguUrlProvider createBnpHttpRepository() {
            // The URL provider gets its own LastBnpCguVersionProvider by calling
            // createHttpRepository again, independent of the one passed directly to the
            // interactor.
            return BnpHttpServiceFactory.provideBnpHttpService(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createHttpRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()));
        }

        private TokenRepository createSharedRepository() {
            // Uses fr.lorveto.aggregation.SharedRepositoryFactory with redirectRepositoryFactory.
            // createSharedRepositoryTwo uses the imported cgu SharedRepositoryFactory with
            // cguModule, so the two TokenRepository instances come from different factories
            // despite identical MainComponent arguments.
            return fr.lorveto.aggregation.SharedRepositoryFactory.provideRepository(redirectRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiKey()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private BatchManager createBatchHelper() {
            // Same construction as the other subcomponents. The environment is checked for null,
            // while the four numeric or code values pass through unchecked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private AggregationCguRepository createCguRepositoryTwo() {
            // DataSourceFactory is requested twice, for the second and the fourth parameters, with
            // the API URL between them. CacheManager, ErrorReporter and the APIM data source
            // follow.
            return BnpHttpClientFactory.provideBnpHttpClient(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private ApimTokenProvider createApimDatasource() {
            // Builds the APIM token provider from this subcomponent's ApimTokenProviderFactory
            // plus MainComponent's repository, session store and network client.
            return ApimApiServiceFactory.provideApiService(apimTokenProviderFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private BudgetInsightTokenProvider createBudgetInsightInteractor() {
            // The BudgetInsight token provider handed to the CGU interactor. Its TokenRepository
            // is the cgu-package one from createSharedRepositoryTwo.
            return BudgetInsightInteractorFactory.provideBudgetInsightInteractor(cguModule, createSharedRepositoryTwo(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private BudgetInsightTokenResolver createBudgetInsightOpenIdDataInteractor() {
            // Builds the token resolver given to RedirectModeInteractor. Its inputs match
            // createBudgetInsightInteractor, except that the TokenRepository is the
            // redirect-factory one from createSharedRepository.
            return new BudgetInsightTokenResolver(createSharedRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private AppBrand createBellaRenNetworkHelper() {
            // AppBrand wraps only MainComponent versioning. It is built anew for each CGU version
            // provider.
            return new AppBrand(Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()));
        }

        private CleanUserDataRepository createCguUpdateRepository() {
            // Builds the clean-user-data repository from cguModule. It is the CGU interactor's
            // last argument.
            return CachedAggregationRepositoryFactory.provideCachedAggregationRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private TokenRepository createSharedRepositoryTwo() {
            // The cgu-package token repository, which reaches only createBudgetInsightInteractor.
            // Its argument list matches createSharedRepository apart from the module and factory
            // class.
            return SharedRepositoryFactory.provideSharedRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiKey()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private NotationInteractor createNotationInteractor() {
            // A new NotationInteractor per RatingPresenter. The tag repository comes before the
            // save repository.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Same RatingPresenter recipe as the other subcomponents, rebuilt on every visit.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private RedirectModeController createRedirectModeController() {
            // The controller set through injectRedirectModeService. One is built per visit,
            // wrapping a fresh interactor.
            return new RedirectModeController(createRedirectModeInteractor());
        }

        private RedirectModeInteractor createRedirectModeInteractor() {
            // Takes the CredentialsState from the parent component's cached provider rather than
            // building one. The redirect flow therefore holds the same instance that the other
            // aggregation screens of this component receive.
            return new RedirectModeInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()),
                    createBudgetInsightOpenIdDataInteractor(), createRedirectModeGateway(), createCguInteractor(),
                    component.dsp2CredentialsProvider.get(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getClock()));
        }

        private RedirectModePresenter createRedirectModeGateway() {
            // The presenter pairs the view obtained from redirectRepositoryFactory with
            // MainComponent resources.
            return new RedirectModePresenter(RedirectModeInfrastructureFactory.provideRedirectMode(redirectRepositoryFactory),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private EndPointResolver createBellaRenHelper() {
            // Becomes the activity's BellaRen member. Its inputs are the DataSourceFactory and the
            // endpoint resolver.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }

        private CguFetcher createCguStorage() {
            // The only method that uses cguModule2. The resulting fetcher is the fifth argument of
            // the CGU acceptor.
            return CguStorageFactory.provideCguStorage(cguModule2, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }
    }

    /**
     * Injects the embedded connection activity. Its screen member is an EmbeddedConnector over an
     * interactor built from a credentials repository, a presenter and the shared CredentialsState.
     */
    private static final class EmbeddedSubcomponent implements EmbeddedActivityListener {
        private final EmbeddedSubcomponent self;
        private final AggregationComponentImpl component;
        /**
         * The caller's EmbeddedCredentialsFactory. It yields both the credentials repository and
         * the presenter's view.
         */
        private final EmbeddedCredentialsFactory factory;

        private EmbeddedSubcomponent(AggregationComponentImpl component, EmbeddedCredentialsFactory factory) {
            this.self = this;
            this.component = component;
            this.factory = factory;
        }

        private EmbeddedConnectionActivity injectEmbeddedConnectionActivity(
                EmbeddedConnectionActivity instance) {
            // Same layered injection as the other activities, finishing with
            // EmbeddedConnectionInjector. A null from any checked getter aborts midway.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // The connector is built last, after every base member is set. Its build touches the
            // caller's factory twice.
            EmbeddedConnectionInjector.inject(instance, createConnectionHelper());
            return instance;
        }

        @Override
        public void attach(EmbeddedConnectionActivity activity) {
            // The only entry point. It injects the passed activity in place and keeps no reference
            // to it.
            injectEmbeddedConnectionActivity(activity);
        }

        private BatchManager createBatchHelper() {
            // Constructs a new BatchManager per call. Only the environment is null-checked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private EmbeddedConnector createConnectionHelper() {
            // Wraps a new EmbeddedConnectionInteractor on each call.
            return new EmbeddedConnector(createInteractor());
        }

        private EmbeddedConnectionInteractor createInteractor() {
            // Arguments in order: credentials repository, presenter, then the CredentialsState
            // cached by the parent component.
            return new EmbeddedConnectionInteractor(createRepository(), createGateway(),
                    component.dsp2CredentialsProvider.get());
        }

        private EmbeddedPresenter createGateway() {
            // EmbeddedPresenter gets the view from AnotherModeEmbeddedFactory plus MainComponent
            // resources.
            return new EmbeddedPresenter(AnotherModeEmbeddedFactory.provideEmbedded(factory),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private Dsp2CredentialsRepository createRepository() {
            // After the factory come DataSourceFactory, CacheManager, versioning URL repository,
            // RequestFactory and ErrorReporter. DecoupledSubcomponent.createRepository passes the
            // same sequence.
            return EmbeddedCredentialsFactory2.provideEmbeddedCredentials(factory, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private NotationInteractor createNotationInteractor() {
            // Notation interactor for this activity's RatingPresenter, rebuilt each injection.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // The RatingPresenter combines the notation interactor, two executors and the
            // FeatureFlipper.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for injectBellaRen, built from the DataSourceFactory and the
            // endpoint resolver.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the decoupled connection activity. Like the embedded variant it reuses the caller's
     * factory for both repositories and the view. It builds two repositories, a validation one and
     * a credentials one.
     */
    private static final class DecoupledSubcomponent implements DecoupledConnectionMembersInjector {
        private final DecoupledSubcomponent self;
        private final AggregationComponentImpl component;
        private final DecoupledCredentialsFactory factory;

        private DecoupledSubcomponent(AggregationComponentImpl component, DecoupledCredentialsFactory factory) {
            this.self = this;
            this.component = component;
            this.factory = factory;
        }

        private DecoupledConnectionActivity injectDecoupledConnectionActivity(
                DecoupledConnectionActivity instance) {
            // Standard layered injection, ending with DecoupledConnectionInjector. The two batch
            // members receive different BatchManager instances.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // The controller build is the only step here that touches the caller's factory, and it
            // does so three times.
            DecoupledConnectionInjector.inject(instance, createConnectionHelper());
            return instance;
        }

        @Override
        public void injectMembers(DecoupledConnectionActivity instance) {
            // The single entry point. It delegates to the private injection routine and discards
            // the returned instance.
            injectDecoupledConnectionActivity(instance);
        }

        private BatchManager createBatchHelper() {
            // The environment is null-checked; the remaining four values pass through unchecked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private DecoupledRepository createRepository() {
            // The credentials repository. It is the second argument of
            // DecoupledConnectionInteractor.
            return DecoupledCredentialsFactory2.provideDecoupledCredentials(factory, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private DecoupledController createConnectionHelper() {
            // Wraps a fresh interactor per call.
            return new DecoupledController(createInteractor());
        }

        private DecoupledConnectionInteractor createInteractor() {
            // The validation repository comes first and the credentials repository second,
            // followed by the presenter and the shared CredentialsState.
            return new DecoupledConnectionInteractor(createRepositoryTwo(), createRepository(), createGateway(),
                    component.dsp2CredentialsProvider.get());
        }

        private DecoupledPresenter createGateway() {
            // Unlike EmbeddedPresenter, DecoupledPresenter receives no resources, only the view
            // from AnotherModeDecoupledFactory.
            return new DecoupledPresenter(AnotherModeDecoupledFactory.provideDecoupled(factory));
        }

        private DecoupledValidationRepository createRepositoryTwo() {
            // Here the order is DataSourceFactory, CacheManager, RequestFactory, then the
            // versioning URL repository. In createRepository the versioning URL repository comes
            // before RequestFactory.
            return DecoupledValidationRepositoryFactory.provideDecoupledValidationRepository(factory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private NotationInteractor createNotationInteractor() {
            // Rebuilt per RatingPresenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Standard RatingPresenter inputs.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for the activity's BellaRen member.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the connection activity for the other, non-redirect mode. Its interactor combines a
     * DSP2 credentials provider, a presenter with an error mapper, the shared CredentialsState and
     * a full CGU interactor. That CGU interactor is assembled the same way as in
     * RedirectModeSubcomponent.
     */
    private static final class AnotherModeSubcomponent implements AnotherModeConnectionMembersInjector {
        private final AnotherModeSubcomponent self;
        private final AggregationComponentImpl component;
        /**
         * The caller's ConnectionModule. It is the source of the DSP2 provider, the error mapper
         * and the infrastructure view.
         */
        private final ConnectionModule connectionModule;
        private final CguModule cguModule;
        private final CguUpdateRepositoryFactory cguUpdateRepositoryFactory;
        private final CguModule2 cguModule2;
        private final ApimTokenProviderFactory apimTokenProviderFactory;

        private AnotherModeSubcomponent(AggregationComponentImpl component, ConnectionModule module) {
            self = this;
            this.component = component;
            this.connectionModule = module;
            // The CGU modules and the APIM factory are made once per subcomponent and shared by
            // its create methods. cguModule2 serves only createCguFetcherTransform.
            this.cguModule = new CguModule();
            this.cguUpdateRepositoryFactory = new CguUpdateRepositoryFactory();
            this.cguModule2 = new CguModule2();
            this.apimTokenProviderFactory = new ApimTokenProviderFactory();
        }

        private AnotherModeConnectionActivity injectAnotherModeConnectionActivity(
                AnotherModeConnectionActivity instance) {
            // Standard layered injection, ending with the another-mode connector. As elsewhere,
            // two separate BatchManager objects are created.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // Building the connector builds a complete CGU interactor as well, so each injection
            // creates its full set of CGU repositories.
            AnotherModeConnectionInjector.inject(instance, createAnotherModeConnectionHelper());
            return instance;
        }

        @Override
        public void injectMembers(AnotherModeConnectionActivity instance) {
            // Entry point. Each call builds a new graph for the given activity.
            injectAnotherModeConnectionActivity(instance);
        }

        private LastBnpCguVersionProvider createHttpRepository() {
            // Runs twice per CGU interactor, once directly and once inside createCguBnpRepository,
            // producing two LastBnpCguVersionProvider instances.
            return UpdateHttpServiceFactory.provideUpdateHttpService(cguUpdateRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private CguVersionProvider createCguRepository() {
            // The version provider takes an AppBrand built anew from MainComponent versioning.
            return CguRepositoryFactory.provideCguRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()), createBellaRenNetworkHelper());
        }

        private AggregationCguInteractor createCguInteractor() {
            // Same argument positions as RedirectModeSubcomponent.createCguInteractor; only the
            // helper method names differ. Keep the two in step when the interactor's signature
            // changes.
            return CguInteractorFactory.provideCguInteractor(cguModule, createCguBnpRepository(), createCguRepository(),
                    createCguBnpHelper(), createHttpRepository(), createCguAcceptorRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createApimDatasource(),
                    createBudgetInsightInteractor(), createCguUpdateRepository());
        }

        private CguAcceptor createCguAcceptorRepository() {
            // Besides cguModule the acceptor takes ten values. The fourth is the CguFetcher from
            // createCguFetcherTransform, built with cguModule2.
            return CguLocalRepositoryFactory.provideCguLocalRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()), createCguFetcherTransform(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getClock()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private CguUrlProvider createCguBnpRepository() {
            // The URL provider takes its own LastBnpCguVersionProvider from a second
            // createHttpRepository call.
            return BnpHttpServiceFactory.provideBnpHttpService(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createHttpRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()));
        }

        private AnotherModeConnector createAnotherModeConnectionHelper() {
            // Wraps a fresh AnotherModeConnectionInteractor on each call.
            return new AnotherModeConnector(createConnectionInteractor());
        }

        private AnotherModeConnectionInteractor createConnectionInteractor() {
            // Arguments: DSP2 provider, presenter, shared CredentialsState, CGU interactor. A new
            // CGU interactor, with all of its nested repositories, is built on every call.
            return new AnotherModeConnectionInteractor(createDsp2Provider(), createAnotherModePresenter(),
                    component.dsp2CredentialsProvider.get(), createCguInteractor());
        }

        private AnotherModePresenter createAnotherModePresenter() {
            // The presenter combines the error mapper, the view that
            // AnotherModeInfrastructureFactory draws from the connection module, and MainComponent
            // resources.
            return new AnotherModePresenter(createErrorMapper(), AnotherModeInfrastructureFactory.provideInfrastructure(connectionModule),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private AggregationErrorMapper createErrorMapper() {
            // The error mapper is built from the connection module, the MainComponent context and
            // resources. Only the presenter uses it.
            return AggregationInfrastructureFactory.provideInfrastructure(connectionModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private BatchManager createBatchHelper() {
            // The environment is null-checked; the remaining four values go straight to the
            // BatchManager.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private AggregationCguRepository createCguBnpHelper() {
            // The CGU repository requests DataSourceFactory for both the second and the fourth
            // parameters, with the API URL between them.
            return BnpHttpClientFactory.provideBnpHttpClient(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private ApimTokenProvider createApimDatasource() {
            // Builds the APIM token provider from apimTokenProviderFactory and MainComponent's
            // repository, session and network client.
            return ApimApiServiceFactory.provideApiService(apimTokenProviderFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private DSP2CredentialsProvider createDsp2Provider() {
            // Called by its full name because a different Dsp2CredentialsFactory, in
            // fr.lorveto.aggregationrepository, is imported and backs the shared CredentialsState
            // provider.
            return fr.lorveto.aggregation.Dsp2CredentialsFactory.provideDsp2Credentials(connectionModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private BudgetInsightTokenProvider createBudgetInsightInteractor() {
            // BudgetInsight token provider for the CGU interactor, built over the cgu-package
            // token repository.
            return BudgetInsightInteractorFactory.provideBudgetInsightInteractor(cguModule, createBudgetInsightSharedRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private AppBrand createBellaRenNetworkHelper() {
            // AppBrand around MainComponent versioning, used only by the version provider.
            return new AppBrand(Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioning()));
        }

        private CleanUserDataRepository createCguUpdateRepository() {
            // Clean-user-data repository, the last argument of the CGU interactor.
            return CachedAggregationRepositoryFactory.provideCachedAggregationRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private TokenRepository createBudgetInsightSharedRepository() {
            // The token repository comes from the cgu-package SharedRepositoryFactory with
            // cguModule, and is fed DataSourceFactory, CacheManager, API URL, API key and
            // ErrorReporter.
            return SharedRepositoryFactory.provideSharedRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiKey()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private NotationInteractor createNotationInteractor() {
            // Fresh notation interactor per RatingPresenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Standard RatingPresenter recipe.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for the BellaRen member.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }

        private CguFetcher createCguFetcherTransform() {
            // The only consumer of cguModule2 in this subcomponent. Its fetcher feeds
            // createCguAcceptorRepository.
            return CguStorageFactory.provideCguStorage(cguModule2, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }
    }

    /**
     * Injects the prior-consent activity. All three account repositories, the connection
     * dispatcher and the response handler derive from the single ConsentRepositoryFactory given by
     * the caller, and the interactor also takes the shared CredentialsState.
     */
    private static final class PriorConsentSubcomponent implements PriorConsentActivityInjector2 {
        private final PriorConsentSubcomponent self;
        private final AggregationComponentImpl component;
        /**
         * The caller's ConsentRepositoryFactory. Six create methods in this subcomponent read it.
         */
        private final ConsentRepositoryFactory module;

        private PriorConsentSubcomponent(AggregationComponentImpl component, ConsentRepositoryFactory module) {
            self = this;
            this.component = component;
            this.module = module;
        }

        private PriorConsentActivity injectPriorConsentActivity(PriorConsentActivity instance) {
            // Standard layered injection. Unlike the connection-mode subcomponents, this one
            // builds no CGU graph.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // Set last through injectPriorConsentService. It is a PriorConsentPresenter over a
            // newly assembled PriorConsentInteractor.
            PriorConsentActivityInjector.injectPriorConsentService(instance, createPriorConsentController());
            return instance;
        }

        @Override
        public void inject(PriorConsentActivity activity) {
            // Entry point. A new presenter and interactor graph is created for each activity
            // injected.
            injectPriorConsentActivity(activity);
        }

        private BatchManager createBatchHelper() {
            // Two separate instances per injection, one for each batch member. Only the
            // environment is null-checked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private AccountAggregationRepository createPriorConsentRepository() {
            // This repository, AccountBatchRepository and BudgetInsightAccountsRepository all take
            // the same arguments in the same order: module, CacheManager, DataSourceFactory,
            // RequestFactory, ErrorReporter, versioning URL repository.
            return AccountAggregationRepositoryFactory.provideRepository(module, Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
        }

        private AccountBatchRepository createAccountBatchRepository() {
            // Account batch repository, the third argument of PriorConsentInteractor.
            return AccountBatchRepositoryFactory.provideRepository(module, Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
        }

        private BudgetInsightAccountsRepository createConsentRefusalRepository() {
            // Returns the BudgetInsightAccountsRepository that PriorConsentInteractor takes as its
            // first argument.
            return BudgetInsightAccountsRepositoryFactory.provideRepository(module, Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
        }

        private ConnectionInteractor createConnectionInteractor() {
            // ConnectionInteractor delegates to a ConnectionModeDispatcher. Here the dispatcher's
            // view comes from ConnectionInfrastructureFactory, whereas ChooseBankSubcomponent
            // takes it from module.provideConnectionView.
            return new ConnectionInteractor(createConnectionHelper());
        }

        private ConnectionModeDispatcher createConnectionHelper() {
            // The dispatcher is built from the view that ConnectionInfrastructureFactory derives
            // from the consent module.
            return new ConnectionModeDispatcher(ConnectionInfrastructureFactory.provideConnection(module));
        }

        private NotationInteractor createNotationInteractor() {
            // Fresh notation interactor for each RatingPresenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Standard RatingPresenter inputs.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private PriorConsentPresenter createPriorConsentController() {
            // The presenter injected into the activity. It wraps a new interactor on each call.
            return new PriorConsentPresenter(createPriorConsentInteractor());
        }

        private PriorConsentInteractor createPriorConsentInteractor() {
            // Argument order: BudgetInsight accounts repository, account aggregation repository,
            // account batch repository, response handler, shared CredentialsState, connection
            // interactor.
            return new PriorConsentInteractor(createConsentRefusalRepository(), createPriorConsentRepository(),
                    createAccountBatchRepository(), createPriorConsentPresenter(),
                    component.dsp2CredentialsProvider.get(), createConnectionInteractor());
        }

        private PriorConsentResponseHandler createPriorConsentPresenter() {
            // The response handler wraps the view that PriorConsentFactory derives from the
            // consent module.
            return new PriorConsentResponseHandler(PriorConsentFactory.providePriorConsent(module));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for injectBellaRen.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the choose-bank activity by assigning its presenter and viewDecorator fields
     * directly. A single ValueHolder of ChooseBankView, cached per subcomponent, serves both as
     * the activity's decorator and as the source of the view the presenter talks to.
     */
    private static final class ChooseBankSubcomponent implements AggregationChooseBankInjector {
        /**
         * Assigned in initialize. It stays null until the constructor finishes, which is why
         * initialize is called from the constructor.
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<ChooseBankView>> chooseBankViewHolderProvider;
        private final ChooseBankSubcomponent self;
        private final AggregationComponentImpl component;
        /**
         * The caller's module supplies the presenter, view, view decorator and connection view.
         * chooseBankModule is made locally and feeds only the repository and interactor factories.
         */
        private final AggregationChooseBankModule module;
        private final ChooseBankModule chooseBankModule;

        private ChooseBankSubcomponent(AggregationComponentImpl component,
                                       AggregationChooseBankModule aggregationChooseBankModule) {
            self = this;
            this.component = component;
            this.module = aggregationChooseBankModule;
            this.chooseBankModule = new ChooseBankModule();

            // initialize only stores a lazy provider. Nothing is read from MainComponent until the
            // first injection calls get().
            initialize(aggregationChooseBankModule);
        }

        private AggregationChooseBankActivity injectChooseBankActivity(AggregationChooseBankActivity instance) {
            // Standard layered base injection, before the two choose-bank fields are assigned.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // The presenter is built first, and its createExecutor call creates the cached holder.
            // The next line receives that same holder, so the presenter's view and the activity's
            // decorator share one ChooseBankView wrapper.
            instance.presenter = createPresenter();
            instance.viewDecorator = chooseBankViewHolderProvider.get();
            return instance;
        }

        @Override
        public void inject(AggregationChooseBankActivity activity) {
            // Entry point. Repeated calls on one subcomponent build new presenters but reuse the
            // cached view holder.
            injectChooseBankActivity(activity);
        }

        private ConnectionsRepository createRepository() {
            // The connections repository is built from the local ChooseBankModule plus
            // MainComponent's DataSourceFactory, endpoint resolver, API URL, CacheManager and
            // ErrorReporter.
            return ChooseBankRepositoryFactory.create(chooseBankModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    "",
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private ChooseBankInteractor createInteractor() {
            // Builds the interactor over a fresh connections repository, using the local module.
            return ChooseBankInteractorFactory.create(chooseBankModule, createRepository());
        }

        private ChooseBankPresenter createPresenter() {
            // Presenter arguments in order: interactor, session, view, error mapper, resources,
            // executor, connection interactor, shared CredentialsState. The caller's module
            // decides how they are combined.
            return module.providePresenter(createInteractor(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createExecutor(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()), createInteractorTwo(),
                    component.dsp2CredentialsProvider.get());
        }

        private ChooseBankView createExecutor() {
            // Returns the ChooseBankView that module.provideView derives from the cached holder.
            // Repeated calls pass the same holder.
            return module.provideView(chooseBankViewHolderProvider.get());
        }

        private BatchManager createBatchHelper() {
            // A separate BatchManager per call; only the environment is null-checked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private ConnectionInteractor createInteractorTwo() {
            // A connection interactor around a dispatcher whose view comes from the caller's
            // module.
            return new ConnectionInteractor(createConnectionHelper());
        }

        private ConnectionModeDispatcher createConnectionHelper() {
            // The dispatcher view is obtained from module.provideConnectionView, not from an
            // infrastructure factory.
            return new ConnectionModeDispatcher(module.provideConnectionView());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AggregationChooseBankModule aggregationChooseBankModule) {
            // DoubleCheck around a lambda. The first get() calls provideViewDecorator with a
            // MainThreadExecutor fetched at that moment, and later calls return that same
            // ValueHolder. DoubleCheck synchronizes the first computation, so concurrent first
            // calls still produce one holder.
            this.chooseBankViewHolderProvider = dagger.internal.DoubleCheck.provider(
                    (Provider<com.elnovex.executordecorator.ValueHolder<ChooseBankView>>) () -> aggregationChooseBankModule.provideViewDecorator(component.androidProvider.get()));
        }

        private NotationInteractor createNotationInteractor() {
            // Fresh notation interactor per RatingPresenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Standard RatingPresenter inputs.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for the BellaRen member.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the profile bank activity with an account-list presenter and an account-name
     * controller. Unlike the other subcomponents it wires a Provider graph in initialize, feeding
     * the adapters from AggregationComponentImpl into factory create methods. Two of these
     * providers are cached with DoubleCheck; the rest resolve anew whenever something calls get.
     */
    private static final class AccountListProfileSubcomponent implements AccountListComponent {
        /**
         * The provider fields are assigned in a fixed order in initialize. Each provider passed as
         * an argument must already be set, otherwise the factory would receive null.
         */
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<BudgetInsightAccountMapper> budgetInsightAccountMapperProvider;
        private Provider<TermsRepository> termsRepositoryProvider;
        private Provider<QuickActionsConfig> quickActionsConfigProvider;
        private Provider<AccountsInteractor2> accountsInteractor2Provider;
        private Provider<BudgetInsightAccountRepository> budgetInsightAccountRepositoryProvider;
        private Provider<ModifyAccountNameRepository> modifyAccountNameRepositoryProvider;
        private Provider<AccountUpdateRepository> accountUpdateRepositoryProvider;
        private Provider<AccountDetailsInteractor> updateAccountNameInteractorProvider;
        private Provider<com.elnovex.executordecorator.ValueHolder<AccountNameView>> accountNameViewHolderProvider;
        private final AccountListProfileSubcomponent self;
        private final AggregationComponentImpl component;
        private final AccountListPresenterFactory accountListPresenterFactory;
        private final ProfileInteractorFactory profileInteractorFactory;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final CguModule cguModule;
        private final ApimTokenProviderFactory apimTokenProviderFactory;
        private final AccountNameModule accountNameModule;
        /**
         * This is the fr.lorveto.android.common.account AccountModule. The
         * net.norvemex.mescomptes.account.AccountModule from the caller is a different class and
         * reaches only AccountInteractorFactory.
         */
        private final AccountModule accountModule;
        private final AccountInteractorModule accountInteractorModule;
        private final ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory;

        private AccountListProfileSubcomponent(AggregationComponentImpl component,
                AccountListPresenterFactory accountListPresenterFactory1, net.norvemex.mescomptes.account.AccountModule accountsModule,
                AggregationModule module) {
            self = this;
            this.component = component;
            this.accountListPresenterFactory = accountListPresenterFactory1;
            this.profileInteractorFactory = new ProfileInteractorFactory();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.cguModule = new CguModule();
            this.apimTokenProviderFactory = new ApimTokenProviderFactory();
            this.accountNameModule = new AccountNameModule();
            this.accountModule = new AccountModule();
            this.accountInteractorModule = new AccountInteractorModule();
            this.modifyAccountNameRepositoryFactory = new ModifyAccountNameRepositoryFactory();

            // Must follow the module assignments above. initialize reads accountModule,
            // dataSourceRepositoryFactory, accountInteractorModule,
            // modifyAccountNameRepositoryFactory and accountNameModule, and would see null if
            // called earlier.
            initialize(accountListPresenterFactory1, accountsModule, module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AccountListPresenterFactory accountListPresenterFactory1,
                                final net.norvemex.mescomptes.account.AccountModule accountsModule, final AggregationModule module) {
            // Account repository provider over the datasource, session, cache and error adapters.
            // Each get() returns whatever the factory yields with values fetched from
            // MainComponent at that moment.
            this.accountRepositoryProvider = AccountRepositoryFactory.create(accountModule,
                    component.datasourceProvider, component.sessionProvider, component.cacheProvider,
                    component.exceptionProvider);
            // Mapper provider over the local dataSourceRepositoryFactory and the
            // LocalDateConverter adapter. termsRepositoryProvider needs it, so it is assigned
            // first.
            this.budgetInsightAccountMapperProvider = BellaRenTransformerFactory.create(
                    dataSourceRepositoryFactory, component.networkHelperProvider);
            // termsRepositoryProvider depends on budgetInsightAccountMapperProvider. Reordering
            // these two assignments would pass a null provider to
            // AggregationRepositoryFactory.create.
            this.termsRepositoryProvider = AggregationRepositoryFactory.create(dataSourceRepositoryFactory,
                    component.aggregationRepositoryProvider, component.cacheProvider, budgetInsightAccountMapperProvider,
                    component.datasourceProvider, component.exceptionProvider);
            // The quick-actions config provider reads only the FeatureFlipper adapter. It is one
            // of accountsInteractor2Provider's inputs.
            this.quickActionsConfigProvider = InteractorFactory.create(accountInteractorModule,
                    component.featureFlipperProvider);
            // Joins the account repository, session, terms repository and quick-actions config
            // providers. None of them is cached, so each get() resolves all of them anew.
            this.accountsInteractor2Provider = AccountInteractorFactory.create(accountsModule, accountRepositoryProvider,
                    component.sessionProvider, termsRepositoryProvider, quickActionsConfigProvider);
            // aggregationModule is used here and by ComptesRepositoryFactory.create; the
            // subcomponent does not store it.
            this.budgetInsightAccountRepositoryProvider = BudgetInsightHttpFactory.create(module,
                    component.cacheProvider, component.aggregationRepositoryProvider, component.exceptionProvider);
            // The modify-account-name repository provider, built from the local factory with the
            // datasource, cache and error adapters.
            this.modifyAccountNameRepositoryProvider = ModifyAccountNameRepositoryFactory2.create(
                    modifyAccountNameRepositoryFactory, component.datasourceProvider, component.cacheProvider,
                    component.exceptionProvider);
            // The account update repository provider combines booleanProvider with the
            // BudgetInsight account repository and modify-account-name repository providers.
            this.accountUpdateRepositoryProvider = ComptesRepositoryFactory.create(module,
                    component.booleanProvider, budgetInsightAccountRepositoryProvider,
                    modifyAccountNameRepositoryProvider);
            // Wrapped in DoubleCheck.provider. createModifyAccountNameHelperFactory reads this
            // provider on every injection.
            this.updateAccountNameInteractorProvider = dagger.internal.DoubleCheck.provider(UpdateAccountNameInteractorFactory.create(
                    accountNameModule, accountsInteractor2Provider, accountUpdateRepositoryProvider));
            // Cached view holder used both by createModifyAccountNameExecutorViewFactory and by
            // createModifyAccountNameController. The AccountNameView and the controller therefore
            // wrap one ValueHolder per subcomponent.
            this.accountNameViewHolderProvider = dagger.internal.DoubleCheck.provider(
                    AccountNameViewDecoratorFactory.create(accountNameModule, component.androidProvider));
        }

        private AggregationProfileBankActivity injectProfileBankActivity(
                AggregationProfileBankActivity instance) {
            // Standard layered base injection, followed by the two profile-specific members.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getLoginFeature()));
            // The account-list presenter is built from scratch on each injection. Its interactor
            // alone needs eleven collaborators.
            AccountListActivityInjector.injectAccountListPresenter(instance, createAccountListHelper());
            // The account-name controller shares the cached view holder and the cached update
            // interactor with every earlier injection through this subcomponent.
            AccountListActivityInjector.injectModifyAccountNameViewController(instance,
                    createModifyAccountNameController());
            return instance;
        }

        @Override
        public void inject(AggregationProfileBankActivity activity) {
            // Entry point. Only the two DoubleCheck providers keep their values between calls.
            injectProfileBankActivity(activity);
        }

        private AddAccountRepository createRepository() {
            // AddAccountRepository from ProfileRepositoryFactory, with the arguments module,
            // RequestFactory, CacheManager, DataSourceFactory and ErrorReporter.
            return ProfileRepositoryFactory.create(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private DeleteAccountRepository createRepositoryTwo() {
            // Delete-account repository. Its argument layout matches createRepository.
            return DeleteAccountRepositoryFactory.create(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private DeleteBankRepository createRepositoryThree() {
            // Delete-bank repository, again with the same five-argument layout.
            return DeleteBankRepositoryFactory.create(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private HiddenAccountsRepository createRepositoryFour() {
            // HiddenAccountsRepository adds a newly built mapper after the CacheManager; otherwise
            // its layout matches the other account repositories.
            return HiddenAccountsRepositoryFactory.create(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()), createTransformer(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private AccountListPresenter createAccountListHelper() {
            AccountListPresenterFactory accountListPresenterFactory = this.accountListPresenterFactory;
            // accountListPresenterFactory serves twice: as the module for
            // AccountListPresenterFactory2 and as input to AccountListRepositoryFactory.create,
            // which supplies the second argument.
            return AccountListPresenterFactory2.create(accountListPresenterFactory,
                    AccountListRepositoryFactory.create(accountListPresenterFactory),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorMapper()), createInteractor(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getMaskedNumberFormatter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private AggregationProfileInteractor createInteractor() {
            // Argument order: hidden accounts, update password, CGU HTTP repository, session,
            // clean-user-data, delete bank, delete account, add account, CGU refresher, APIM token
            // provider, BudgetInsight token provider.
            return ProfileInteractorFactory2.provide(profileInteractorFactory, createRepositoryFour(),
                    createRepositoryFive(), createCguHttpRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createCguRepositoryTwoX(),
                    createRepositoryThree(), createRepositoryTwo(), createRepository(), createCguRepository2(),
                    createApimDatasource(), createBudgetInsightInteractor());
        }

        private UpdatePasswordRepository createRepositoryFive() {
            // Update-password repository, with the same layout as the other account repositories.
            return UpdatePasswordRepositoryFactory.create(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private BatchManager createBatchHelper() {
            // Two instances per injection, one for each batch member.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private AggregationCguRepository createCguHttpRepository() {
            // The CGU HTTP repository requests DataSourceFactory twice, with the API URL between
            // them, then CacheManager, ErrorReporter and the APIM data source.
            return BnpHttpClientFactory.provideBnpHttpClient(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private ApimTokenProvider createApimDatasource() {
            // APIM token provider built from the local factory and MainComponent's repository,
            // session and network client.
            return ApimApiServiceFactory.provideApiService(apimTokenProviderFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private BudgetInsightAccountMapper createTransformer() {
            // A new mapper for each HiddenAccountsRepository. The provider-based mapper in
            // initialize is a separate instance.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getLocalDateConverter()));
        }

        private BudgetInsightTokenProvider createBudgetInsightInteractor() {
            // BudgetInsight token provider over the cgu-package shared token repository.
            return BudgetInsightInteractorFactory.provideBudgetInsightInteractor(cguModule, createBudgetInsightSharedRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNetworkClient()));
        }

        private CguRefresher createCguRepository2() {
            // CguRefresher, the only CGU component in this subcomponent that takes the clock.
            return CguRemoteRepositoryFactory.provideCguRemoteRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getClock()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private ModifyAccountNameViewController injectModifyAccountNameViewController(
                ModifyAccountNameViewController instance) {
            // Adds Analytics by member injection after the factory has built the controller, which
            // already received Analytics as a constructor argument. Both values come from
            // MainComponent.getAnalytics.
            fr.lorveto.android.common.account.name.AnalyticsInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            return instance;
        }

        private AccountNamePresenter createModifyAccountNameHelperFactory() {
            // The account-name presenter takes the executor, the cached update interactor, a view
            // over the cached holder, the error provider and a string list from MainComponent.
            return AccountNamePresenterFactory.providePresenter(accountNameModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()), updateAccountNameInteractorProvider.get(),
                    createModifyAccountNameExecutorViewFactory(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getUniqueStringList()));
        }

        private AccountNameView createModifyAccountNameExecutorViewFactory() {
            // Each call yields a view, but all of them wrap the same cached ValueHolder.
            return AccountNameViewFactory.provideView(accountNameModule, accountNameViewHolderProvider.get());
        }

        private ModifyAccountNameViewController createModifyAccountNameController() {
            // Java evaluates the presenter argument, which touches the cached holder, before
            // reading the holder again for the controller. Because the provider is DoubleCheck,
            // both reads return the same object.
            return injectModifyAccountNameViewController(
                    ModifyAccountNameViewControllerFactory.create(createModifyAccountNameHelperFactory(),
                            accountNameViewHolderProvider.get(), Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics())));
        }

        private CleanUserDataRepository createCguRepositoryTwoX() {
            // Clean-user-data repository for the profile interactor, built with cguModule.
            return CachedAggregationRepositoryFactory.provideCachedAggregationRepository(cguModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private TokenRepository createBudgetInsightSharedRepository() {
            // Token repository behind createBudgetInsightInteractor, from the cgu-package factory.
            return SharedRepositoryFactory.provideSharedRepository(cguModule, Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiKey()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private NotationInteractor createNotationInteractor() {
            // Fresh notation interactor per RatingPresenter.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNotationSaveRepository()));
        }

        private RatingPresenter createNotationHelper() {
            // Standard RatingPresenter inputs.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver for the BellaRen member.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Injects the account-list fragment rather than an activity. Besides the list presenter it
     * wires a CGU update controller and a UDC banner chain. Its only cached object is the
     * ContentsProvider, shared by every UDC interactor built in this subcomponent.
     */
    private static final class AccountListDetailSubcomponent implements AccountListInjector {
        /**
         * Cached for the subcomponent's lifetime. The banner interactor and each
         * UdcInteractorDelegate all receive this same ContentsProvider.
         */
        private Provider<ContentsProvider> contentsProvider;
        private final AccountListDetailSubcomponent self;
        private final AggregationComponentImpl component;
        private final AccountListModule module;
        private final HomeModule homeModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        /**
         * The local modules are all created by the constructor. Only module and cguUpdateModule
         * come from the caller.
         */
        private final AuthRepositoryProvider authRepositoryProvider;
        private final SpecificBankModule specificBankModule;
        private final UdcRepositoryModule udcRepositoryModule;
        private final UdcRepositoryProvider udcRepositoryProvider;
        private final CguUpdateModule cguUpdateModule;
        private final CguUpdateRepositoryFactory cguUpdateRepositoryFactory;

        private AccountListDetailSubcomponent(AggregationComponentImpl component,
                AccountListModule accountListModule,
                CguUpdateModule cguUpdateModule1) {
            self = this;
            this.component = component;
            this.module = accountListModule;
            this.homeModule = new HomeModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.authRepositoryProvider = new AuthRepositoryProvider();
            this.specificBankModule = new SpecificBankModule();
            this.udcRepositoryModule = new UdcRepositoryModule();
            this.udcRepositoryProvider = new UdcRepositoryProvider();
            this.cguUpdateModule = cguUpdateModule1;
            this.cguUpdateRepositoryFactory = new CguUpdateRepositoryFactory();

            // Sets up the cached contents provider. It runs after every module field is assigned.
            initialize(accountListModule, cguUpdateModule1);
        }

        private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
            // The fragment receives members from the shared-android AnalyticsInjector and from
            // MainActivityInjector, not from the activity injector chain. There is therefore one
            // BatchManager here, not two.
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, createBatchHelper());
            // The listener is an AccountListInteractorFacade over the detail presenter. Building
            // it creates three AccountsInteractor instances.
            AccountListFragmentInjector.setListener(instance, createAccountListPresenter());
            AccountListFragmentInjector.setFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
            // The banner actions build the UDC chain. That chain contains three BannerPresenters,
            // two UdcInteractorDelegates and two CelebrusUdcMappers, all sharing one
            // ContentsProvider.
            AccountListFragmentInjector.setUdcInteractor(instance, createBannerActions());
            // The CGU update controller is built last. It holds yet another AccountsInteractor
            // through its interactor.
            AccountListFragmentInjector.setCguUpdateInteractor(instance, createCguUpdateController());
            return instance;
        }

        private BannerPresenter createBannerPresenter() {
            // Each call creates a new BannerPresenter with its own HtmlColorTransformer and
            // ColorStringParser. The view comes from AccountListTrackerFactory and the caller's
            // module.
            return new BannerPresenter(AccountListTrackerFactory.provideCelebrusUdcView(module), new HtmlColorTransformer(),
                    new ColorStringParser());
        }

        private CelebrusUdcMapper createCelebrusUdcMapper() {
            // The mapper wraps MainComponent's ObjectMapper and is rebuilt on each call.
            return new CelebrusUdcMapper(Preconditions.checkNotNullFromComponent(component.mainComponent.getObjectMapper()));
        }

        private AccountListDetailPresenter createAccountListInteractor() {
            // createAccountsInteractor is called for two consecutive arguments, producing two
            // separate AccountsInteractor instances; createAccountListFactory adds a third. The
            // shared CredentialsState and a TradingAppInstalledChecker complete the arguments.
            return new AccountListDetailPresenter(createAccountListFactory(), createAccountsInteractor(),
                    createAccountsInteractor(), createAuthenticationRepository(), createChooseBankInteractor(),
                    component.dsp2CredentialsProvider.get(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()), createBourseHelper());
        }

        private AuthenticationRepository createAuthenticationRepository() {
            // Called by its full name because the imported AggregationRepositoryFactory belongs to
            // aggregationrepository. This one, from the authentication package, takes
            // authRepositoryProvider.
            return fr.lorveto.android.common.authentication.AggregationRepositoryFactory.provideAggregationRepository(authRepositoryProvider,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AccountListModule accountListModule,
                                final CguUpdateModule cguUpdateModule1) {
            // DoubleCheck makes the ContentsProvider from UdcRepositoryFactory a single instance
            // for this subcomponent.
            this.contentsProvider = dagger.internal.DoubleCheck.provider(UdcRepositoryFactory.create(udcRepositoryProvider));
        }

        private EndPointResolver createBellaRenHelper() {
            // EndPointResolver. Here it serves the TradingAppInstalledChecker, not an activity
            // member.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()));
        }

        @Override
        public void inject(AccountListFragment fragment) {
            // Entry point for the fragment. Every call except the cached contents provider builds
            // a new graph.
            injectAccountListFragment(fragment);
        }

        private AccountListInteractorFacade createAccountListPresenter() {
            // The facade wraps a newly built AccountListDetailPresenter.
            return new AccountListInteractorFacade(createAccountListInteractor());
        }

        private AccountsInteractor createAccountsInteractor() {
            // The AccountsInteractor takes the account repository, session, a value from
            // getWeatherComputer, the terms repository, the user repository and the connection ids
            // repository.
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, createAccountRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getWeatherComputer()), createTermsRepository(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getUserRepository()), createHomeRepository());
        }

        private net.norvemex.mescomptes.accountlist.detail.AccountListPresenter createAccountListFactory() {
            AccountListModule module = this.module;
            // The caller's module feeds three inputs: the presenter module itself, the detail view
            // from AccountListStoreFactory and the view state from AccountListViewStateFactory.
            // New CurrencyFormatter and DateFormatter objects are made per call.
            return net.norvemex.mescomptes.accountlist.detail.AccountListPresenterFactory.provideAccountListPresenter(module, AccountListStoreFactory.provideAccountListDetailView(module),
                    AccountListViewStateFactory.provideAggregationAccountListDetailView(this.module), createAccountsInteractor(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorProvider()), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getNavigator()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getMaskedNumberFormatter()), new DateFormatter(),
                    createAccountLabelResolver(), Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()));
        }

        private AccountRepository createAccountRepository() {
            // Account repository from the local AccountModule with the DataSourceFactory, session,
            // cache and error reporter.
            return AccountRepositoryFactory.provideRepository(accountModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private AccountTabTypeResolver createAccountListHelper() {
            return AccountListUseCaseFactory.provideAccountTabTypeResolver(module, createAccountsInteractor(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()));
        }

        private AccountLabelResolver createAccountLabelResolver() {
            // The label resolver needs only MainComponent resources.
            return new AccountLabelResolver(Preconditions.checkNotNullFromComponent(component.mainComponent.getResources()));
        }

        private TermsRepository createTermsRepository() {
            // Same recipe as ErrorsConfirmationSubcomponent.createRepository, using this
            // subcomponent's own DataSourceRepositoryFactory.
            return AggregationRepositoryFactory.provideTermsRepository(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()), createTransformer(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private LastBnpCguVersionProvider createHttpRepository() {
            // The LastBnpCguVersionProvider for the CGU update interactor, built from the local
            // cguUpdateRepositoryFactory.
            return UpdateHttpServiceFactory.provideUpdateHttpService(cguUpdateRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private CguUpdateController createCguUpdateController() {
            // The controller set through setCguUpdateInteractor, wrapping a fresh
            // CguUpdateInteractor.
            return new CguUpdateController(createCguUpdateInteractor());
        }

        private CguUpdateInteractor createCguUpdateInteractor() {
            // Argument order: presenter, user-config provider, session, last-version provider, CGU
            // repository, FeatureFlipper, then an AccountsInteractor built just for this
            // interactor.
            return new CguUpdateInteractor(createCguUpdatePresenter(), createCguUpdateHttpService(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getSessionStore()), createHttpRepository(),
                    createCguUpdateHttpRepository(), Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()),
                    createAccountsInteractor());
        }

        private CguUpdatePresenter createCguUpdatePresenter() {
            // The CGU update presenter wraps the view UpdateInfrastructureFactory obtains from the
            // caller's CguUpdateModule.
            return new CguUpdatePresenter(UpdateInfrastructureFactory.provideUpdateInfrastructure(cguUpdateModule));
        }

        private ConnectionIdsRepository createHomeRepository() {
            // Called by its full name because it is the home-package AggregationRepositoryFactory,
            // taking homeModule. It returns the ConnectionIdsRepository used by each
            // AccountsInteractor.
            return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(homeModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private CguUserConfigProvider createCguUpdateHttpService() {
            // The user-config provider comes from the caller's CguUpdateModule. Its argument list
            // starts with RequestFactory, unlike most repositories here.
            return UpdateHttpClientFactory.provideUpdateHttpClient(cguUpdateModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        /**
         * Takes the mock flag directly from MainComponent, with no Preconditions.checkNotNullFromComponent. It combines
         * the Celebrus client, mapper, mock preferences and response callback.
         */
        private AsynchronousRepository<Banner> createUdcRepositoryThree() {
            // The banner domain repository gets isFeatureEnabled directly plus a CelebrusUdcMapper
            // of its own. createUdcRepositoryFour builds a second mapper for the response
            // callback.
            return UdcDomainRepositoryFactory.provideUdcDomainRepository(udcRepositoryModule, component.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCelebrus()), createCelebrusUdcMapper(),
                    createUdcRepositoryThree2(), createUdcRepositoryFour());
        }

        private BatchManager createBatchHelper() {
            // One BatchManager per fragment injection. Only the environment is null-checked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainComponent.getEnvironment()),
                    component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(),
                    component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
        }

        private AggregationCguRepository createCguUpdateHttpRepository() {
            // The CGU update repository from the caller's CguUpdateModule, requesting
            // DataSourceFactory for both the second and the fourth parameters.
            return UpdateBnpHttpClientFactory.provideUpdateBnpHttpClient(cguUpdateModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        private BudgetInsightAccountMapper createTransformer() {
            // A fresh mapper for each terms repository.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getLocalDateConverter()));
        }

        private BudgetInsightGetSpecificBankRepository createChooseBankRepository() {
            // The specific-bank repository from the local SpecificBankModule and MainComponent's
            // network services.
            return BudgetInsightRepositoryFactory.create(specificBankModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        private BudgetInsightBankLoader createChooseBankInteractor() {
            // Called by its full name because this BudgetInsightInteractorFactory lives in the
            // chooseBank package. The cgu one is imported in this file.
            return fr.lorveto.aggregation.infrastructure.android.chooseBank.BudgetInsightInteractorFactory.create(specificBankModule, createChooseBankRepository());
        }

        private TradingAppInstalledChecker createBourseHelper() {
            // The checker combines the MainComponent context with a new EndPointResolver.
            return new TradingAppInstalledChecker(Preconditions.checkNotNullFromComponent(component.mainComponent.getContext()),
                    createBellaRenHelper());
        }

        private MockJsonPreferences createUdcRepositoryThree2() {
            // Mock JSON preferences wrap MainComponent preferences. They are built once per banner
            // repository.
            return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(component.mainComponent.getPreferences()));
        }

        private CelebrusResponseCallback createUdcRepositoryFour() {
            // The response callback takes its own UdcInteractorDelegate and CelebrusUdcMapper.
            // Each of those creates further objects, but the delegate still shares the cached
            // ContentsProvider.
            return UdcServiceFactory.provideUdcService(udcRepositoryModule, createUdcInteractorTwo(),
                    createCelebrusUdcMapper());
        }

        private BannerActions createBannerActions() {
            // The banner actions pair the UDC banner interactor with a new CelebrusContentMapper.
            return new BannerActions(createUdcInteractor(), new CelebrusContentMapper());
        }

        private UdcBannerInteractor createUdcInteractor() {
            // Trace of one call: the domain repository builds one delegate with a BannerPresenter,
            // the second argument builds another delegate with a second presenter, and the last
            // argument adds a third presenter. contentsProvider.get() returns the same instance
            // every time.
            return new UdcBannerInteractor(createUdcRepositoryThree(), createUdcInteractorTwo(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getFeatureFlipper()), contentsProvider.get(),
                    createBannerPresenter());
        }

        private UdcInteractorDelegate createUdcInteractorTwo() {
            // Each delegate gets a new BannerPresenter but the cached ContentsProvider.
            return new UdcInteractorDelegate(createBannerPresenter(), contentsProvider.get());
        }
    }

    /**
     * Collects the one required dependency before building. It keeps nothing after build apart
     * from the stored MainComponent, so calling build again yields another independent component.
     */
    public static final class Builder {
        private MainComponent mainComponent;

        private Builder() {
        }

        public AggregationComponent build() {
            // checkBuilderRequirement throws IllegalStateException when mainComponent was never
            // set. Each successful build creates a new AggregationComponentImpl, and with it a new
            // CredentialsState cache.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AggregationComponentImpl(mainComponent);
        }

        /**
         * The value passes through Preconditions.checkNotNull before being stored. A later call replaces the
         * earlier value.
         */
        public Builder mainComponent(MainComponent mainComponent1) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent1);
            // Returns this builder so calls can be chained before build.
            return this;
        }
    }
}
