/*
 * Wires the account screens from one MainComponent. Builder.build() creates an
 * AccountComponentImpl whose initialize() chains Provider objects over MainComponent accessors,
 * each assigned before its first reader. A screen asks the root for its child component, whose
 * inject or setter method fills the screen's fields at once. Children draw on the root in two
 * ways. The create* methods build a new object graph on every call, while ropInteractorProvider
 * and categorySelectionProvider return one instance per root. Children with a view decorator keep
 * it in their own DoubleCheck, built on the root's main-thread executor provider.
 */
package net.norvemex.mescomptes.account;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationBudgetInsightFactory;
import fr.lorveto.aggregationrepository.BudgetInsightGatewayFactory;
import fr.lorveto.aggregationrepository.RopRepositoryProviderFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.BudgetInsightFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.account.CategoryRepositoryFactory;
import fr.lorveto.android.common.account.FlaggedRopRequestDataSourceFactory;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.RopGatewayFactory;
import fr.lorveto.android.common.account.RopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopServiceFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.card.CardExecutorDecoratorFactory;
import fr.lorveto.android.common.account.card.CardFactory;
import fr.lorveto.android.common.account.card.CardMessageListener;
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch;
import fr.lorveto.android.common.account.operation.OperationLabelPresenter;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.android.common.account.operation.category.CategorySelection;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.rop.CelebrusRopModule;
import fr.lorveto.celebrus.rop.RopCachedRepositoryFactory;
import fr.lorveto.celebrus.rop.RopDataSourceFactory;
import fr.lorveto.celebrus.rop.infrastructure.BannerActionHandler;
import fr.lorveto.celebrus.rop.infrastructure.BannerPresenter;
import fr.lorveto.celebrus.rop.interactor.BannerInteractor;
import fr.lorveto.celebrus.rop.interactor.BannerRepositoryListener;
import fr.lorveto.celebrus.rop.repository.LazyItemsHolder;
import fr.lorveto.celebrus.rop.repository.RopResponseTransformer;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.comptes.category.repository.CategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.kyc.KycRepositoryFactory;
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder;
import fr.lorveto.kyc.ipe.IpeGatewayFactory;
import fr.lorveto.kyc.ipe.IpeRepositoryFactory;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;
import fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter;
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.rop.interactors.OperationSorter;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.roprepository.papernesturl.PapernestUrlRepository;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.BnppRopRepository;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.papernesturl.PapernestCollectionNameBrandCodeBuilder;
import fr.lorveto.roprepository.papernesturl.VersioningProviderFactory;
import fr.lorveto.roprepository.papernesturl.PapernestPreferencesRepository;
import fr.lorveto.roprepository.papernesturl.PapernestRepositoryFactory;
import fr.lorveto.roprepository.papernesturl.PapernestApiFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCacheFactory;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.android.common.account.AccountOperationRepositoryFactory;
import fr.lorveto.android.common.account.operation.check.CheckDecoratorFactory;
import fr.lorveto.android.common.account.operation.check.CheckInteractorFactory;
import fr.lorveto.android.common.account.operation.check.CheckPresenterFactory;
import fr.lorveto.android.common.account.operation.check.CheckRepositoryFactory;
import fr.lorveto.android.common.account.operation.check.CheckView;
import fr.lorveto.android.common.account.operation.check.CheckingModule;
import fr.lorveto.android.common.account.operation.donut.pfm.DonutView2;
import fr.lorveto.android.common.account.operation.donut.pfm.PfmDonutPresenter;
import fr.lorveto.android.common.account.operation.donut.pfm.PfmModule;
import fr.lorveto.android.common.account.operation.donut.pfm.PfmViewProviderFactory;
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationInteractorFactory;
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationModule;
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationViewFactory;
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationViewProviderFactory;
import fr.lorveto.android.common.account.operation.multipleCategorization.MultipleCategorizationView;
import fr.lorveto.android.common.account.search.SearchCallbacks;
import fr.lorveto.android.common.account.search.SearchModule;
import fr.lorveto.android.common.account.search.SearchView2;
import fr.lorveto.android.common.account.search.SearchViewExecutorFactory;
import fr.lorveto.android.common.account.search.SearchViewFactory;
import fr.lorveto.rop.interactors.RopCheckingInteractor;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import net.norvemex.mescomptes.account.operations.check.CheckComponent;
import net.norvemex.mescomptes.account.operations.check.CheckOperationPresenter;
import net.norvemex.mescomptes.account.operations.check.OperationsCheckingActivity;
import net.norvemex.mescomptes.account.operations.donut.pfm.PfmCategoryDonutActivity;
import net.norvemex.mescomptes.account.operations.donut.pfm.PfmComponent;
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategoriesActivity;
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategorizationComponent;
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategorizationPresenter;
import net.norvemex.mescomptes.account.operations.search.SearchCategoryOperationsActivity;
import net.norvemex.mescomptes.account.operations.search.SearchCategoryOperationsActivityInjector;
import net.norvemex.mescomptes.account.operations.search.SearchComponent;
import net.norvemex.mescomptes.account.operations.search.SearchOperationsModule;
import net.norvemex.mescomptes.account.operations.search.SearchOperationsProvider;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.rop.interactors.RopDependencies;
import fr.lorveto.rop.interactors.RopInteractorsConstants;
import fr.lorveto.rop.interactors.RopRepositories;
import fr.lorveto.rop.repository.RopCacheKeyBuilder;
import fr.lorveto.roprepository.InstantPositionCheckRepository;
import fr.lorveto.roprepository.PastOperationsMapper;
import fr.lorveto.roprepository.PastOperationsRepository;
import fr.lorveto.roprepository.RopDataRepository;
import fr.lorveto.roprepository.model.RopTransformerHolder;
import net.norvemex.mescomptes.account.future.FutureOperationsFragment;
import net.norvemex.mescomptes.account.future.FutureOperationsFragmentFieldInjector;
import net.norvemex.mescomptes.account.future.FutureOperationsFragmentInjector;
import net.norvemex.mescomptes.account.future.FutureOperationsInteractorFactory;
import net.norvemex.mescomptes.account.future.FutureOperationsModule;
import net.norvemex.mescomptes.account.future.FutureOperationsPresenterFactory;
import net.norvemex.mescomptes.account.future.FutureOperationsViewFactory;
import net.norvemex.mescomptes.account.future.FutureView;
import net.norvemex.mescomptes.account.future.RepositoryAProvider;
import net.norvemex.mescomptes.account.future.RepositoryBProvider;
import net.norvemex.mescomptes.account.future.RepositoryFactory2;
import net.norvemex.mescomptes.account.future.ToggleListener;
import net.norvemex.mescomptes.account.future.ViewHolderFactory;
import net.norvemex.mescomptes.account.operations.donut.CategoryDonutFragment;
import net.norvemex.mescomptes.account.operations.donut.DonutDecoratorFactory;
import net.norvemex.mescomptes.account.operations.donut.DonutFragmentMembersInjector;
import net.norvemex.mescomptes.account.operations.donut.DonutFragmentSetters;
import net.norvemex.mescomptes.account.operations.donut.DonutModule;
import net.norvemex.mescomptes.account.operations.donut.DonutPresenterFactory;
import net.norvemex.mescomptes.account.operations.donut.DonutProvidesFactory;
import net.norvemex.mescomptes.account.operations.donut.InteractorGroupFactory;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationListScreen;
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationProvider;
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmClientInfoPresenter;
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmListPresenter;
import fr.lorveto.profile.pfmcategorisation.interactor.PfmClientInfoInteractor;
import net.norvemex.mescomptes.account.operations.donut.hub.CategoryDonutHubFragment;
import net.norvemex.mescomptes.account.operations.donut.hub.DonutHubCallback;
import net.norvemex.mescomptes.account.operations.donut.hub.DonutHubFactory;
import net.norvemex.mescomptes.account.operations.donut.hub.DonutHubModule;
import net.norvemex.mescomptes.account.operations.donut.hub.DonutHubSetters;
import net.norvemex.mescomptes.account.operations.donut.hub.HubListenerFactory;
import net.norvemex.mescomptes.carbon.AccountOperationModule;
import net.norvemex.mescomptes.newmc.dashboard.carbonfootprint.DaggerCarbonFootprintComponent;
import net.norvemex.mescomptes.account.operations.detail.OperationDetailComponent;
import net.norvemex.mescomptes.account.operations.detail.OperationDetailActivity;
import net.norvemex.mescomptes.account.operations.detail.OperationDetailInjector;
import fr.lorveto.android.common.account.operation.CarbonFootprintTipsBuilder;
import fr.lorveto.android.common.account.operation.OperationExecutorProvider;
import fr.lorveto.android.common.account.operation.OperationModule;
import fr.lorveto.android.common.account.operation.OperationPresenter;
import fr.lorveto.android.common.account.operation.OperationPresenterProvider;
import fr.lorveto.android.common.account.operation.OperationScreenProvider;
import fr.lorveto.android.common.account.operation.OperationView;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.account.card.AccountCardFactory;
import net.norvemex.mescomptes.account.card.AccountCardsFragment;
import net.norvemex.mescomptes.account.card.AccountCardsFragmentInjector;
import net.norvemex.mescomptes.account.card.AccountCardsFragmentSetters;
import net.norvemex.mescomptes.account.card.AccountCardsPresenterFactory;
import net.norvemex.mescomptes.account.operations.AccountOperationsPresenter;
import net.norvemex.mescomptes.account.operations.CelebrusInfrastructureFactory;
import net.norvemex.mescomptes.account.operations.CelebrusRopViewHolder;
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper;
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper;
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;
import net.norvemex.mescomptes.account.operations.OperationsFactory;
import net.norvemex.mescomptes.account.operations.OperationsFragment;
import net.norvemex.mescomptes.account.operations.OperationsFragmentInjector;
import net.norvemex.mescomptes.account.operations.OperationsFragmentInjector2;
import net.norvemex.mescomptes.account.operations.OperationsPresenter;
import net.norvemex.mescomptes.account.operations.OperationsRepositoryFactory;
import net.norvemex.mescomptes.account.operations.OperationsStateFactory;
import net.norvemex.mescomptes.account.operations.categories.CategoryFactory;
import net.norvemex.mescomptes.account.operations.categories.CategoryInteractor;
import net.norvemex.mescomptes.account.operations.categories.CategoryPickerActivityMembersInjector;
import net.norvemex.mescomptes.account.operations.categories.CategoryPickerCallback;
import net.norvemex.mescomptes.account.operations.categories.CategoryPresenter;
import net.norvemex.mescomptes.account.operations.categories.CategoryPresenterFactory;
import net.norvemex.mescomptes.account.operations.categories.CategoryPresenterFactory2;
import net.norvemex.mescomptes.account.operations.categories.CategoryViewWrapper;
import net.norvemex.mescomptes.account.operations.categories.OperationCategoryController;
import net.norvemex.mescomptes.account.operations.categories.OperationCategoryPickerActivity;
import net.norvemex.mescomptes.account.operations.categories.OperationFactory;
import net.norvemex.mescomptes.account.operations.categories.subcategories.ActivityInjector;
import net.norvemex.mescomptes.account.operations.categories.subcategories.OperationSubCategoryPickerActivity;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryController;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryInteractor;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryPickerActivityMembersInjector;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryPresenter;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryPresenterFactory;
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryViewHolder;
import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Hand-written component behind AccountComponent2: one root per account scope, built from the
 * MainComponent, that holds the ROP interactor and the category selection shared by the account
 * screens, and creates one child component per screen from the modules the screen passes in.
 */
public final class DaggerAccountComponent {
    /**
     * Starts the only construction path of the root: the caller must set mainComponent on the
     * returned Builder before build(), which otherwise throws. Each call gives an independent
     * Builder, so two roots built from the same MainComponent still hold separate DoubleCheck
     * instances, and therefore separate ROP interactors and separate category selections.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Root of the account screens. ropInteractorProvider and categorySelectionProvider are wrapped
     * by DoubleCheck, so every screen created from one root shares the same ROP interactor and the
     * same category picked in the category, subcategory and detail screens.
     */
    public static final class AccountComponentImpl implements AccountComponent2 {
      /**
       * Read by four factories in initialize: the shared account repository, the account screens'
       * interactor, the home accounts interactor and the ROP interactor.
       */
      public Provider<SessionStore> sessionProvider;

      /**
       * The account repository provider. The account screens' interactor and the home accounts
       * interactor both take it, while createSharedRepository builds further repositories of this
       * kind outside the graph.
       */
      public Provider<AccountRepository> provideSharedRepositoryProvider;

      /**
       * Quick actions configuration built by this package's InteractorFactory from the feature
       * flipper; only the account screens' interactor reads it.
       */
      public Provider<QuickActionsConfig> provideQuickActionsConfigProvider;

      /**
       * Accounts interactor of the account screens, built from the shared repository, the terms
       * repository, the session and the quick actions config. The ROP interactor factory takes it
       * as its second argument.
       */
      public Provider<RepositorySwitchInteractor> accountInteractorProvider;

      /**
       * WeatherComputer from MainComponent. Like userRepositoryProvider just below, its only
       * reader is the home accounts interactor.
       */
      public Provider<WeatherComputer> offlineManagerProvider;

      public Provider<UserRepository> userRepositoryProvider;

      /**
       * Aggregation data repository of the home module, built from the data source factory,
       * request factory, cache and error reporter; its only reader is the home accounts
       * interactor.
       */
      public Provider<ConnectionIdsRepository> provideAggregationDataRepositoryProvider;

      /**
       * Home accounts interactor built from six providers. It goes to the ROP interactor factory
       * as the third argument, after the combined repository and the account screens' interactor.
       */
      public Provider<AccountsInteractor> homeAccountsInteractorProvider;

      /**
       * Authentication repository built from the auth module. Besides the ROP interactor factory,
       * the PFM hub child calls get() on it for its client info interactor. It is not wrapped in
       * DoubleCheck, so that get() goes back to the factory each time.
       */
      public Provider<AuthenticationRepository> authenticationRepositoryProvider;

      /**
       * Feature switch read by both Papernest sources, the cache one and the network one.
       */
      public Provider<Boolean> featureEnabledProvider;

      /**
       * Carries MainComponent.getApiUrl() to both Papernest sources through StringProvider.
       */
      public Provider<String> configStringProvider;

      /**
       * Papernest source built by PapernestCacheFactory; only papernestUrlRepositoryProvider wraps
       * it.
       */
      public Provider<PapernestUrlRepository> papernestUrlDataSourceProvider;

      /**
       * Typed RopOperationRepository, but built by the papernesturl RopRepositoryProviderFactory
       * over the Papernest cache source; it is the ROP interactor factory's sixth argument.
       */
      public Provider<RopOperationRepository> papernestUrlRepositoryProvider;

      /**
       * APIM header generator from MainComponent; only the Papernest network source takes it.
       */
      public Provider<MediaHeaderGenerator> apimDataSourceProvider;

      /**
       * Built from versioningProvider by VersioningProviderFactory; only the Papernest network
       * source takes it.
       */
      public Provider<PapernestCollectionNameBrandCodeBuilder> collectionNameBrandCodeBuilderProvider;

      /**
       * Papernest source built by PapernestApiFactory from eight arguments;
       * ropOperationsRepositoryProvider wraps it.
       */
      public Provider<PapernestPreferencesRepository> papernestNetworkSource;

      /**
       * Typed ConsentRepository, but built by the papernesturl RopRepositoryFactory over the
       * Papernest network source; it is the ROP interactor factory's seventh argument.
       */
      public Provider<ConsentRepository> ropOperationsRepositoryProvider;

      /**
       * Read by the operations, check, detail, search, multiple categorization, PFM, donut, future
       * and PFM hub children. The card, category and subcategory children never call it.
       */
      public Provider<RopInteractor> ropInteractorProvider;

      /**
       * The data source factory reaches both ROP request data sources, the ROP gateway, the terms,
       * shared, home aggregation and authentication repositories, and both Papernest sources.
       */
      public Provider<DataSourceFactory> dataSourceFactoryProvider;

      /**
       * Read by the flagged ROP data source, the ROP service, the ROP data repository, the quick
       * actions config and the category OperationFactory.
       */
      public Provider<FeatureFlipper> featureFlipperProvider;

      /**
       * First data source of the ROP data repository. createBudgetDataSource builds the same kind
       * outside this graph for createRopRepository and the future child.
       */
      public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> provideFlaggedRopRequestDataSourceProvider;

      /**
       * Second data source of the ROP data repository; createBudgetCacheSource is its counterpart
       * outside the graph.
       */
      public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> provideRopRequestDataSourceProvider;

      /**
       * Cache manager for the ROP gateway and data repository, the terms, BudgetInsight, shared,
       * home aggregation and authentication repositories, and both Papernest sources.
       */
      public Provider<CacheManager> networkCacheProvider;

      /**
       * Resources only for the operation label provider and the BudgetInsight operation mapper.
       * The create* methods and the children call MainComponent.getResources() directly instead.
       */
      public Provider<Resources> resourcesProvider;

      /**
       * Operation label provider made from resources by AccountOperationsFactory; its only reader
       * is the ROP service.
       */
      public Provider<OperationLabelProvider> provideOperationProvider;

      /**
       * LocalDateConverter read by the ROP service and by the BudgetInsight account transformer.
       */
      public Provider<LocalDateConverter> networkHelpersProvider;

      /**
       * Typed RopDataMapper, built by RopServiceFactory from the label provider, the date
       * converter and the feature flipper; the ROP data repository takes it.
       */
      public Provider<RopDataMapper> provideRopServiceProvider;

      /**
       * Error reporter for the ROP gateway and data repository, the terms, BudgetInsight, shared,
       * home aggregation and authentication repositories, and both Papernest sources.
       */
      public Provider<ErrorReporter> networkExceptionHandlerProvider;

      /**
       * Typed InfosClientRepository and built by RopGatewayFactory. The ROP data repository takes
       * it, and createRopGateway builds another gateway outside the graph.
       */
      public Provider<InfosClientRepository> provideRopGatewayProvider;

      /**
       * ApplicationName from MainComponent.getVersioning(); read by the ROP data repository and by
       * the Papernest brand-code builder.
       */
      public Provider<ApplicationName> versioningProvider;

      /**
       * ThreeTen clock; its only reader in initialize is the ROP data repository.
       */
      public Provider<org.threeten.bp.Clock> clockProvider;

      /**
       * Built from the aggregation module; its only reader is the combined ROP repository.
       */
      public Provider<fr.lorveto.roprepository.RopRepository> provideRopDataRepositoryProvider;

      /**
       * Yields MainComponent's RequestFactory; read by the terms repository, the BudgetInsight
       * gateway and the home aggregation repository.
       */
      public Provider<RequestFactory> aggregationRepositoryProvider;

      /**
       * BudgetInsight account mapper built from the repository module and the date converter; its
       * only reader is the terms repository.
       */
      public Provider<BudgetInsightAccountMapper> provideTransformerProvider;

      public Provider<TermsRepository> provideTermsRepositoryProvider;

      /**
       * BudgetInsight operation mapper built from resources; only the BudgetInsight gateway reads
       * it.
       */
      public Provider<BudgetInsightOperationMapper> provideBudgetInsightProvider;

      /**
       * Typed BudgetInsightPastRopRepository. It is read by the combined ROP repository and also,
       * directly, by the ROP interactor factory.
       */
      public Provider<BudgetInsightPastRopRepository> provideBudgetInsightGatewayProvider;

      /**
       * Typed InstantPositionRepository; it joins the ROP data repository and the BudgetInsight
       * gateway and is the ROP interactor factory's first argument.
       */
      public Provider<InstantPositionRepository> provideCombinedRopRepositoryProvider;

      public Provider<Resources> categoryResourcesProvider;

      public Provider<CategorySelection> categorySelectionProvider;

      /**
       * The root itself, handed to each child as parent; the children reach the root's providers
       * and create* methods through it.
       */
      public final AccountComponentImpl self = this;

      /**
       * Shared with the children, which call its accessors through parent.mainComponent on each
       * use. No accessor result is stored in a field of this class.
       */
      public final MainComponent mainComponent;

      /**
       * Kept for the create* methods and read by the search and PFM hub children; initialize
       * receives the same module as a parameter.
       */
      public final AccountModule accountModule;

      /**
       * Only createBudgetInsightClient reads this field.
       */
      public final AggregationModule aggregationModule;

      /**
       * Read by createAggregationRepository and createTransformer.
       */
      public final DataSourceRepositoryFactory aggregationRepositoryModule;

      public final HomeModule homeModule;

      /**
       * Read only by createQuickActionsConfig.
       */
      public final AccountInteractorModule accountInteractorModule;

      public final CategoryPresenterFactory categoryModule;

      /**
       * Stores the modules the create* methods need, then builds the provider graph.
       * authRepositoryProviderParam and paperNestModuleParam are not kept as fields; only the
       * providers built in initialize hold on to them.
       */
      public AccountComponentImpl(AccountModule accountModuleParam, HomeModule homeModuleParam,
              AccountInteractorModule accountInteractorModuleParam, AuthRepositoryProvider authRepositoryProviderParam,
              AggregationModule aggregationModuleParam, PapernestRepositoryFactory paperNestModuleParam,
              DataSourceRepositoryFactory aggregationRepositoryModuleParam, CategoryPresenterFactory categoryModuleParam,
              MainComponent mainComponentParam) {
        // The module fields and mainComponent are assigned before initialize runs. So
        // mainComponent is already set whenever the anonymous category providers built there call
        // back into createOldCategoryMapper or createPfmOperationMapper.
        this.mainComponent = mainComponentParam;
        this.accountModule = accountModuleParam;
        this.aggregationModule = aggregationModuleParam;
        this.aggregationRepositoryModule = aggregationRepositoryModuleParam;
        this.homeModule = homeModuleParam;
        this.accountInteractorModule = accountInteractorModuleParam;
        this.categoryModule = categoryModuleParam;
        initialize(accountModuleParam, homeModuleParam, accountInteractorModuleParam, authRepositoryProviderParam,
                aggregationModuleParam, paperNestModuleParam, aggregationRepositoryModuleParam, categoryModuleParam,
                mainComponentParam);
      }

      /**
       * Builds the provider graph once per root and calls get() on nothing itself. Each factory
       * receives the field values as they stand at that moment. A provider assigned below its
       * first reader would reach that reader as null, which is why the order below follows the
       * dependencies.
       */
      public final void initialize(final AccountModule accountModuleParam, final HomeModule homeModuleParam,
                              final AccountInteractorModule accountInteractorModuleParam, final AuthRepositoryProvider authRepositoryProviderParam,
                              final AggregationModule aggregationModuleParam, final PapernestRepositoryFactory paperNestModuleParam,
                              final DataSourceRepositoryFactory aggregationRepositoryModuleParam, final CategoryPresenterFactory categoryModuleParam,
                              final MainComponent mainComponentParam) {
        // These two base providers come first because the flagged and plain ROP request data
        // sources just below take them.
        this.dataSourceFactoryProvider = new DataSourceProvider(mainComponentParam);
        this.featureFlipperProvider = new FeatureFlipperProvider(mainComponentParam);
        // Both ROP request data sources come from the account module. This flagged one becomes the
        // ROP data repository's first data source, and the plain one below becomes its second.
        this.provideFlaggedRopRequestDataSourceProvider =
            FlaggedRopRequestDataSourceFactory.create(
                accountModuleParam, this.dataSourceFactoryProvider, this.featureFlipperProvider);
        this.provideRopRequestDataSourceProvider =
            RopRequestDataSourceFactory.create(
                accountModuleParam, this.dataSourceFactoryProvider);
        this.networkCacheProvider = new NetworkCacheProvider(mainComponentParam);
        // Must come before AccountOperationsFactory and BudgetInsightFactory, its two readers in
        // this method.
        this.resourcesProvider = new ResourcesProvider(mainComponentParam);
        this.provideOperationProvider =
            AccountOperationsFactory.create(accountModuleParam, this.resourcesProvider);
        this.networkHelpersProvider = new NetworkHelpersProvider(mainComponentParam);
        // provideOperationProvider and networkHelpersProvider must already exist here, so their
        // assignments stay above this one.
        this.provideRopServiceProvider =
            RopServiceFactory.create(
                accountModuleParam,
                this.provideOperationProvider,
                this.networkHelpersProvider,
                this.featureFlipperProvider);
        // Its first reader is the ROP gateway on the next assignment, so it cannot move further
        // down.
        this.networkExceptionHandlerProvider = new NetworkExceptionProvider(mainComponentParam);
        // Needs the data source factory, cache and error providers, all assigned above. In turn,
        // the ROP data repository a few lines below reads it.
        this.provideRopGatewayProvider =
            RopGatewayFactory.create(
                accountModuleParam,
                this.dataSourceFactoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        this.versioningProvider = new VersioningProvider(mainComponentParam);
        this.clockProvider = new ThreeTenClockProvider(mainComponentParam);
        // Takes ten providers assigned above, including the clock and versioning. It must stay
        // after all of them.
        this.provideRopDataRepositoryProvider =
            fr.lorveto.aggregationrepository.RopRepositoryFactory.create(
                aggregationModuleParam,
                this.provideFlaggedRopRequestDataSourceProvider,
                this.provideRopRequestDataSourceProvider,
                this.networkCacheProvider,
                this.provideRopServiceProvider,
                this.networkExceptionHandlerProvider,
                this.provideRopGatewayProvider,
                this.featureFlipperProvider,
                this.versioningProvider,
                this.clockProvider);
        // Besides the terms repository, the BudgetInsight gateway and the home aggregation
        // repository read it later on.
        this.aggregationRepositoryProvider = new AggregationRepositoryProvider(mainComponentParam);
        // Comes from the repository module (aggregationRepositoryModuleParam), as the terms
        // repository does; createTransformer builds the same mapper outside the graph.
        this.provideTransformerProvider =
            BellaRenTransformerFactory.create(aggregationRepositoryModuleParam, this.networkHelpersProvider);
        // The terms repository depends on the transformer built on the line above and on
        // aggregationRepositoryProvider. Both must precede it. It is reused below by the
        // BudgetInsight gateway, the account interactor and the home interactor.
        this.provideTermsRepositoryProvider =
            AggregationRepositoryFactory.create(
                aggregationRepositoryModuleParam,
                this.aggregationRepositoryProvider,
                this.networkCacheProvider,
                this.provideTransformerProvider,
                this.dataSourceFactoryProvider,
                this.networkExceptionHandlerProvider);
        // Only the BudgetInsight gateway on the next assignment reads it, together with the terms
        // repository built before.
        this.provideBudgetInsightProvider =
            BudgetInsightFactory.create(accountModuleParam, this.resourcesProvider);
        // Needs the terms repository and the operation mapper above. Both the combined ROP
        // repository and the ROP interactor factory read this gateway.
        this.provideBudgetInsightGatewayProvider =
            BudgetInsightGatewayFactory.create(
                aggregationModuleParam,
                this.networkCacheProvider,
                this.aggregationRepositoryProvider,
                this.provideTermsRepositoryProvider,
                this.provideBudgetInsightProvider,
                this.networkExceptionHandlerProvider);
        // Combines the ROP data repository and the BudgetInsight gateway, so it must come after
        // both.
        this.provideCombinedRopRepositoryProvider =
            RopRepositoryProviderFactory.create(
                aggregationModuleParam,
                this.provideRopDataRepositoryProvider,
                this.provideBudgetInsightGatewayProvider);
        // sessionProvider is assigned late but before its first reader, the shared repository just
        // below. It must not be read by anything earlier in this method.
        this.sessionProvider = new SessionProvider(mainComponentParam);
        // Reads the session provider assigned on the line above; createSharedRepository builds
        // another repository of this kind on each call.
        this.provideSharedRepositoryProvider =
            AccountRepositoryFactory.create(
                accountModuleParam,
                this.dataSourceFactoryProvider,
                this.sessionProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // Fully qualified because the simple name InteractorFactory refers to the imported
        // net.norvemex.mescomptes.kyc.gsk class in this file.
        this.provideQuickActionsConfigProvider =
            net.norvemex.mescomptes.account.InteractorFactory.create(accountInteractorModuleParam, this.featureFlipperProvider);
        // AccountInteractorFactory2 is not imported, so it is this package's class. It needs the
        // shared repository, the terms repository, the session and the quick actions config, all
        // assigned above; createAccountsInteractor builds the same kind of interactor outside the
        // graph.
        this.accountInteractorProvider =
            AccountInteractorFactory2.create(
                this.provideSharedRepositoryProvider,
                this.provideTermsRepositoryProvider,
                this.sessionProvider,
                this.provideQuickActionsConfigProvider);
        // This provider and the user repository one on the next line are read only by the home
        // accounts interactor, so they only have to come before it.
        this.offlineManagerProvider = new OfflineProvider(mainComponentParam);
        this.userRepositoryProvider = new UserRepositoryProvider(mainComponentParam);
        // This method uses three different AggregationRepositoryFactory classes: the terms one
        // from fr.lorveto.aggregationrepository, this home one, and the authentication one below.
        this.provideAggregationDataRepositoryProvider =
            fr.lorveto.android.common.home.AggregationRepositoryFactory.create(
                homeModuleParam,
                this.dataSourceFactoryProvider,
                this.aggregationRepositoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // Takes six providers; the user repository and home aggregation repository it needs were
        // assigned just above.
        this.homeAccountsInteractorProvider =
            AccountsInteractorFactory.create(
                homeModuleParam,
                this.provideSharedRepositoryProvider,
                this.sessionProvider,
                this.offlineManagerProvider,
                this.provideTermsRepositoryProvider,
                this.userRepositoryProvider,
                this.provideAggregationDataRepositoryProvider);
        // This is the only place the component uses authRepositoryProviderParam.
        this.authenticationRepositoryProvider =
            fr.lorveto.android.common.authentication.AggregationRepositoryFactory.create(
                authRepositoryProviderParam,
                this.dataSourceFactoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        this.featureEnabledProvider = new BooleanProvider(mainComponentParam);
        this.configStringProvider = new StringProvider(mainComponentParam);
        // The URL data source and the network source receive the same featureEnabledProvider and
        // configStringProvider instances. BooleanProvider and StringProvider read mainComponent on
        // every get(), not once here.
        this.papernestUrlDataSourceProvider =
            PapernestCacheFactory.create(
                paperNestModuleParam,
                this.featureEnabledProvider,
                this.dataSourceFactoryProvider,
                this.configStringProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // Wraps the Papernest cache source from the previous assignment; both Papernest
        // repositories come from paperNestModuleParam.
        this.papernestUrlRepositoryProvider =
            fr.lorveto.roprepository.papernesturl.RopRepositoryProviderFactory.create(
                paperNestModuleParam, this.papernestUrlDataSourceProvider);
        // Only the Papernest network source reads this APIM header generator.
        this.apimDataSourceProvider = new ApimClientProvider(mainComponentParam);
        this.collectionNameBrandCodeBuilderProvider =
            VersioningProviderFactory.create(this.versioningProvider);
        // This needs the APIM header provider and the brand-code builder, and the builder reads
        // versioningProvider. Both are assigned just above.
        this.papernestNetworkSource =
            PapernestApiFactory.create(
                paperNestModuleParam,
                this.featureEnabledProvider,
                this.dataSourceFactoryProvider,
                this.configStringProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider,
                this.apimDataSourceProvider,
                this.collectionNameBrandCodeBuilderProvider);
        // Wraps the Papernest network source built just above; the ROP interactor takes the result
        // as its consent repository.
        this.ropOperationsRepositoryProvider =
            fr.lorveto.roprepository.papernesturl.RopRepositoryFactory.create(
                paperNestModuleParam, this.papernestNetworkSource);
        // This is the last assignment because it reads eight providers set earlier. The
        // DoubleCheck.provider wrapper makes every account screen created from this root share
        // the ropInteractorProvider instance that get() returns.
        this.ropInteractorProvider =
            dagger.internal.DoubleCheck.provider(
                RopInteractorFactory.create(
                    this.provideCombinedRopRepositoryProvider,
                    this.accountInteractorProvider,
                    this.homeAccountsInteractorProvider,
                    this.provideBudgetInsightGatewayProvider,
                    this.authenticationRepositoryProvider,
                    this.papernestUrlRepositoryProvider,
                    this.ropOperationsRepositoryProvider,
                    this.sessionProvider));
        // One category selection per root: the category picker writes the chosen category into
        // it and the subcategory picker reads it back, so both must get the same instance.
        this.categorySelectionProvider = DoubleCheck.provider(CategoryFactory.create(categoryModuleParam,
                OperationFactory.create(categoryModuleParam, this.featureFlipperProvider,
                        new Provider<OperationCategoryRepository>() {
                          @Override
                          public OperationCategoryRepository get() {
                            // Runs only when OperationFactory's provider calls get(), never during
                            // initialize. Each call builds a new OperationCategoryMapper from the
                            // current resources and the user that UserFactory provides from the
                            // session store.
                            return createOldCategoryMapper();
                          }
                        },
                        new Provider<OperationCategoryRepository>() {
                          @Override
                          public OperationCategoryRepository get() {
                            // Same deferral for the PFM mapper. OperationFactory receives both
                            // mapper providers together with the feature flipper.
                            return createPfmOperationMapper();
                          }
                        })));
      }

      /**
       * Checks all five modules for null before building anything. The first null one throws
       * NullPointerException, and no child is created.
       */
      @Override
      public OperationsFragmentInjector createOperationsComponent(OperationsPresenter operationsModule,
              CelebrusRopViewHolder celebrusOperationsModule, GlobalSolicitationViewHolder globalSolicitationViewModule,
              InteractorFactory greenGlobalSolicitationsModule, KycRepositoryFactory getCollectIdRepositoryModule) {
        Preconditions.checkNotNull(operationsModule);
        Preconditions.checkNotNull(celebrusOperationsModule);
        Preconditions.checkNotNull(globalSolicitationViewModule);
        Preconditions.checkNotNull(greenGlobalSolicitationsModule);
        Preconditions.checkNotNull(getCollectIdRepositoryModule);
        // Each call makes a new child, so each operations fragment gets its own Celebrus module,
        // KYC module and banner store.
        return new OperationsComponentImpl(self, operationsModule, celebrusOperationsModule, globalSolicitationViewModule,
                greenGlobalSolicitationsModule, getCollectIdRepositoryModule);
      }

      /**
       * Each picker gets a child holding only its view module. The category the two pickers share
       * lives in the root's categorySelectionProvider, not in the children.
       */
      @Override
      public ActivityInjector createSubcategoriesComponent(SubCategoryViewHolder module) {
        Preconditions.checkNotNull(module);
        return new SubcategoriesComponentImpl(self, module);
      }

      @Override
      public CategoryPickerCallback createCategoriesComponent(CategoryViewWrapper module) {
        Preconditions.checkNotNull(module);
        return new CategoriesComponentImpl(self, module);
      }

      /**
       * Takes no module, because the card child creates its own card modules and decorator.
       * Repeated calls therefore give independent card graphs on the same root.
       */
      @Override
      public AccountCardsFragmentInjector createCardComponent() {
        return new CardComponentImpl(self);
      }

      /**
       * A null checking module throws NullPointerException here, before the child is built.
       */
      @Override
      public CheckComponent createCheckComponent(CheckingModule module) {
        Preconditions.checkNotNull(module);
        return new CheckComponentImpl(self, module);
      }

      /**
       * The search, multiple categorization, PFM and donut children take no module; each of their
       * constructors creates its own module and view decorator.
       */
      @Override
      public SearchComponent createSearchComponent() {
        return new SearchComponentImpl(self);
      }

      @Override
      public MultipleCategorizationComponent createMultipleCategorizationComponent() {
        return new MultipleCategorizationComponentImpl(self);
      }

      @Override
      public PfmComponent createPfmComponent() {
        return new PfmComponentImpl(self);
      }

      @Override
      public DonutFragmentMembersInjector createDonutComponent() {
        return new DonutComponentImpl(self);
      }

      /**
       * The future operations module is required; it feeds the presenter, the view holder
       * decorator and the future ROP repository.
       */
      @Override
      public FutureOperationsFragmentInjector createFutureComponent(FutureOperationsModule module) {
        Preconditions.checkNotNull(module);
        return new FutureComponentImpl(self, module);
      }

      /**
       * The categorisation list screen is required; the PFM hub wraps it as the infrastructure of
       * its PfmListPresenter.
       */
      @Override
      public DonutHubCallback createPfmHubComponent(PfmCategorisationListScreen module) {
        Preconditions.checkNotNull(module);
        return new PfmHubComponentImpl(self, module);
      }

      /**
       * Takes no module; the detail child creates its own OperationModule.
       */
      @Override
      public OperationDetailComponent createDetailComponent() {
        return new OperationDetailComponentImpl(self);
      }


      /**
       * Builds the terms repository directly, the same way provideTermsRepositoryProvider does.
       * Each call makes a new instance not tied to the provider graph.
       */
      public final TermsRepository createAggregationRepository() {
        // Reads MainComponent's accessors directly instead of going through the provider fields.
        // Each checkNotNullFromComponent throws NullPointerException when an accessor returns
        // null.
        return AggregationRepositoryFactory.provideTermsRepository(
            aggregationRepositoryModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            createTransformer(),
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * Each call rebuilds its whole dependency chain: two data sources, the gateway, the mapper
       * and the label provider. Nothing here is cached.
       */
      public final BnppRopRepository createRopRepository() {
        // Uses fr.lorveto.android.common.account.RopRepositoryFactory with accountModule. The
        // graph's provideRopDataRepositoryProvider instead uses the aggregationrepository class of
        // the same name and also takes a clock.
        return fr.lorveto.android.common.account.RopRepositoryFactory.provideRopRepository(
            accountModule,
            createBudgetDataSource(),
            createBudgetCacheSource(),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            createNetworkRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
            createRopGateway(),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
      }

      /**
       * Builds a new gateway per call. Its callers are createRopRepository and the future child's
       * instant position check.
       */
      public final InfosClientRepository createRopGateway() {
        return RopGatewayFactory.provideRopGateway(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * createAggregationRepository is its only caller in this class.
       */
      public final BudgetInsightAccountMapper createTransformer() {
        return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
            aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
      }

      /**
       * Depends on a new terms repository and a new mapper on every call.
       */
      public final BudgetInsightRopRepository createBudgetInsightClient() {
        // The future child's repository is the caller. This builds a BudgetInsightRopRepository
        // through AggregationBudgetInsightFactory, not the BudgetInsightPastRopRepository that the
        // graph's gateway provider yields.
        return AggregationBudgetInsightFactory.create(
            aggregationModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
            createAggregationRepository(),
            createBudgetInsightApi(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * Mapper for createBudgetInsightClient, built from resources on each call.
       */
      public final BudgetInsightOperationMapper createBudgetInsightApi() {
        return BudgetInsightFactory.provideBudgetInsight(
            accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }


      /**
       * Built the same way as provideFlaggedRopRequestDataSourceProvider. Unlike the plain variant
       * below, it also takes the feature flipper.
       */
      public final DataSource<BnppNewRopRequestBody, RopResponse> createBudgetDataSource() {
        // Callers are createRopRepository and the future child's ROP operation repository.
        return FlaggedRopRequestDataSourceFactory.provideFlaggedRopRequestDataSource(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final DataSource<BnppNewRopRequestBody, RopResponse> createBudgetCacheSource() {
        // Callers are createRopRepository and the future child's ROP data and past-operations
        // repositories.
        return RopRequestDataSourceFactory.provideRopRequestDataSource(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
      }




      public final RopDataMapper createNetworkRepository() {
        // Builds a new mapper with a new label provider on each call. In the future child, the
        // data, operation and past-operations repositories each get their own.
        return RopServiceFactory.provideRopService(
            accountModule,
            createAccountOperation(),
            Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final OperationLabelProvider createAccountOperation() {
        // Builds a new label provider per call from MainComponent's resources.
        return AccountOperationsFactory.provideOperation(
            accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      /**
       * Each of these small providers wraps one mainComponent accessor, and get() calls it again
       * every time. Results that may be null go through Preconditions.checkNotNullFromComponent.
       */

      /**
       * The accounts interactor of the account screens: switches between the bank's and the
       * aggregated accounts.
       */
      public final RepositorySwitchInteractor createAccountsInteractor() {
        // Each call builds new shared and terms repositories and a new quick actions config.
        // Callers include createOperationDisplayMapper, the card interactor, the PFM screen and
        // the PFM hub presenter.
        return AccountInteractorFactory2.provideInteractor(createSharedRepository(), createAggregationRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createQuickActionsConfig());
      }

      public final AccountRepository createSharedRepository() {
        // Same inputs as provideSharedRepositoryProvider, but read straight from MainComponent.
        return AccountRepositoryFactory.provideRepository(accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      public final QuickActionsConfig createQuickActionsConfig() {
        // Uses the same package-local InteractorFactory as provideQuickActionsConfigProvider,
        // fully qualified for the same reason.
        return net.norvemex.mescomptes.account.InteractorFactory.provideInteractor(accountInteractorModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final NewPfmOperationMapper createPfmOperationMapper() {
        // OperationMapperFactory is not imported, so it is this package's class. The mapper takes
        // the session store, the feature flipper and resources.
        return OperationMapperFactory.provideOperationMapper(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      public final OperationCategoryRepository createOldCategoryMapper() {
        // The user passed here comes from UserFactory.provideUser, which is given the session
        // store. A new mapper is built on each call.
        return new OperationCategoryMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
            UserFactory.provideUser(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore())));
      }

      /**
       * The category repository used by the operation lists: old or PFM categories, as the
       * feature flipper says.
       */
      public final OperationCategoryRepository createOperationCategoryRepository() {
        // Also builds a fresh PFM mapper through createPfmOperationMapper.
        // createOperationDisplayMapper and several children's presenters call this, and each call
        // returns a new repository.
        return BudgetOperationFactory.provideBudgetOperation(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
            UserFactory.provideUser(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore())),
            createPfmOperationMapper());
      }

      public final OperationDisplayMapper createOperationDisplayMapper() {
        // Builds a full display mapper per call, with new date and currency formatters, a new
        // category repository, a label presenter and a new accounts interactor chain.
        return OperationsFactory.newInstance(new DateFormatter(), new CurrencyFormatter(), createOperationCategoryRepository(),
            new OperationLabelPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())),
            createAccountsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      public final CategoryRepository createCategoryRepository() {
        // Builds a new repository per call; its callers are the category picker and the multiple
        // categorization interactor.
        return CategoryRepositoryFactory.provideCategoryRepository(accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      public final BatchManager createBatchManager() {
        // Only the environment goes through the null check; the app code, cache size and retry
        // values are passed on exactly as MainComponent returns them.
        return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
            mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
            mainComponent.getMaxRetries());
      }

      public final RatingPresenter createNotationHelper() {
        // Built anew for each injectGreenActivity call. The notation interactor gets the tag and
        // save repositories, and the presenter gets two executors and the feature flipper.
        return new RatingPresenter(new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())),
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final EndPointResolver createBellaRenHelper() {
        // Same construction as LegalNoticeUrlRepository's resolver, with the data source factory
        // first and the endpoint resolver second.
        return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
      }

      /**
       * Fields of the green activity chain, base injectors first. BatchManager is built twice, so
       * the batch and batch client fields hold separate instances, as in the other components.
       */
      public final void injectGreenActivity(GreenActivity instance) {
        // Called by the category, subcategory, check, detail, search, multiple categorization and
        // PFM children before their own setters.
        BaseActivityInjector.injectBatch(instance, createBatchManager());
        BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
        BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
        BaseActivityInjector.injectNotation(instance, createNotationHelper());
        BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
        BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
        // injectFeatureSettings receives the main-thread executor.
        AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
        AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
        GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
        GreenActivityInjector.injectBatchClient(instance, createBatchManager());
        GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
        GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      }

      /**
       * Fields of the account tabs' fragment base (analytics, password check, Celebrus, batch).
       */
      public final void injectPasswordVerifyingFragment(PasswordVerifyingActivity instance) {
        // The operations, cards, donut, future and PFM hub children call this first in their
        // inject methods.
        AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
        MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
        MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
        // Each call builds its own BatchManager.
        MainActivityInjector.injectBatchClient(instance, createBatchManager());
      }

      public static final class ApimClientProvider implements Provider<MediaHeaderGenerator> {
        public final MainComponent mainComponent;

        public ApimClientProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public MediaHeaderGenerator get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource());
        }
      }

      /**
       * get() returns MainComponent.getApiUrl(), the same value that createIpeRepository in the
       * operations child reads directly.
       */
      public static final class StringProvider implements Provider<String> {
        public final MainComponent mainComponent;

        public StringProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public String get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl());
        }
      }

      /**
       * The operations child's banner repository reads the same isFeatureEnabled() flag directly,
       * once for each repository built.
       */
      public static final class BooleanProvider implements Provider<Boolean> {
        public final MainComponent mainComponent;

        public BooleanProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public Boolean get() {
          // Boolean result returned as is, without the Preconditions.checkNotNullFromComponent check the other providers
          // use.
          return mainComponent.isFeatureEnabled();
        }
      }

      public static final class UserRepositoryProvider implements Provider<UserRepository> {
        public final MainComponent mainComponent;

        public UserRepositoryProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public UserRepository get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository());
        }
      }

      public static final class OfflineProvider implements Provider<WeatherComputer> {
        public final MainComponent mainComponent;

        public OfflineProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public WeatherComputer get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer());
        }
      }

      /**
       * Serves the sessionProvider field; the create* methods and the children call
       * getSessionStore() directly instead.
       */
      public static final class SessionProvider implements Provider<SessionStore> {
        public final MainComponent mainComponent;

        public SessionProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public SessionStore get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
        }
      }

      /**
       * Serves MainComponent's RequestFactory to the aggregationRepositoryProvider field.
       */
      public static final class AggregationRepositoryProvider implements Provider<RequestFactory> {
        public final MainComponent mainComponent;

        public AggregationRepositoryProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public RequestFactory get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
        }
      }

      /**
       * Serves the org.threeten.bp clock to the clockProvider field.
       */
      public static final class ThreeTenClockProvider implements Provider<org.threeten.bp.Clock> {
        public final MainComponent mainComponent;

        public ThreeTenClockProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public org.threeten.bp.Clock get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getClock());
        }
      }

      public static final class VersioningProvider implements Provider<ApplicationName> {
        public final MainComponent mainComponent;

        public VersioningProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public ApplicationName get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getVersioning());
        }
      }

      public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
        public final MainComponent mainComponent;

        public NetworkExceptionProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public ErrorReporter get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
        }
      }

      public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
        public final MainComponent mainComponent;

        public NetworkHelpersProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public LocalDateConverter get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
        }
      }

      public static final class ResourcesProvider implements Provider<Resources> {
        public final MainComponent mainComponent;

        public ResourcesProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public Resources get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        }
      }

      public static final class NetworkCacheProvider implements Provider<CacheManager> {
        public final MainComponent mainComponent;

        public NetworkCacheProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public CacheManager get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
        }
      }

      public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
        public final MainComponent mainComponent;

        public FeatureFlipperProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public FeatureFlipper get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
        }
      }

      public static final class DataSourceProvider implements Provider<DataSourceFactory> {
        public final MainComponent mainComponent;

        public DataSourceProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public DataSourceFactory get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
        }
      }

      /**
       * Returns a new provider object on each call. Each child hands it to its view decorator
       * factory, whose DoubleCheck keeps the first decorator built.
       */
      public final Provider<MainThreadExecutor> sharedMainThreadExecutorProvider() {
        return new MainThreadExecutorProvider(mainComponent);
      }

      public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
        public final MainComponent mainComponent;

        public MainThreadExecutorProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public MainThreadExecutor get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
        }
      }
    }

    /**
     * Operations tab: the list presenter, the Celebrus banners under the list and the KYC
     * solicitation check, each built from the modules the fragment passes in.
     */
    public static final class OperationsComponentImpl implements OperationsFragmentInjector {
      public final AccountComponentImpl parent;

      /**
       * The five modules the fragment passes to createOperationsComponent, kept for the create*
       * methods below.
       */
      public final OperationsPresenter operationsModule;

      public final CelebrusRopViewHolder celebrusOperationsModule;

      public final GlobalSolicitationViewHolder globalSolicitationViewModule;

      public final InteractorFactory greenGlobalSolicitationsModule;

      public final KycRepositoryFactory getCollectIdRepositoryModule;

      /**
       * Created by the constructor, not passed in; the banner store and both banner repository
       * factories take this one module.
       */
      public final CelebrusRopModule celebrusRopModule;

      /**
       * Created by the constructor; this KYC RepositoryFactory builds the solicitations repository
       * in createIpeRepository.
       */
      public final RepositoryFactory kycIpeModule;

      /**
       * One banner store per fragment: the banner interactor and its repository listener must see
       * the same banners.
       */
      public final LazyItemsHolder bannerStore;

      public OperationsComponentImpl(AccountComponentImpl parent, OperationsPresenter operationsModule,
              CelebrusRopViewHolder celebrusOperationsModule, GlobalSolicitationViewHolder globalSolicitationViewModule,
              InteractorFactory greenGlobalSolicitationsModule, KycRepositoryFactory getCollectIdRepositoryModule) {
        this.parent = parent;
        this.operationsModule = operationsModule;
        this.celebrusOperationsModule = celebrusOperationsModule;
        this.globalSolicitationViewModule = globalSolicitationViewModule;
        this.greenGlobalSolicitationsModule = greenGlobalSolicitationsModule;
        this.getCollectIdRepositoryModule = getCollectIdRepositoryModule;
        this.celebrusRopModule = new CelebrusRopModule();
        this.kycIpeModule = new RepositoryFactory();
        // Must follow the assignment of celebrusRopModule, because that module builds the store.
        this.bannerStore = celebrusRopModule.createInMemoryRepository();
      }

      /**
       * Sets the base fields first, then four fragment setters. Each inject call builds a new
       * presenter, banner handler and KYC handler, but reuses this child's banner store.
       */
      @Override
      public void inject(OperationsFragment fragment) {
        parent.injectPasswordVerifyingFragment(fragment);
        OperationsFragmentInjector2.injectOperations(fragment, createPresenter());
        OperationsFragmentInjector2.injectTracker(fragment, createBannerActionHandler());
        OperationsFragmentInjector2.injectKycService(fragment, createScreenOriginHandler());
        OperationsFragmentInjector2.injectFeatureFlipper(fragment, Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
      }

      /**
       * Takes the root's shared ROP interactor and a freshly built display mapper; the state and
       * repository come from the fragment's operations module.
       */
      public final AccountOperationsPresenter createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        return new AccountOperationsPresenter(OperationsStateFactory.provideState(operationsModule),
            parent.ropInteractorProvider.get(), parent.createOperationDisplayMapper(),
            OperationsRepositoryFactory.provideRepository(operationsModule),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new DateFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
      }

      /**
       * The Celebrus infrastructure comes from the fragment's view holder; the HTML color
       * transformer and color parser are new on each call.
       */
      public final BannerPresenter createBannerPresenter() {
        return new BannerPresenter(CelebrusInfrastructureFactory.provideInfrastructure(celebrusOperationsModule),
            new HtmlColorTransformer(), new ColorStringParser());
      }

      /**
       * createBannerRepository calls this twice, so the banner repository and its JSON source each
       * get a separate transformer.
       */
      public final RopResponseTransformer createRopResponseTransformer() {
        return new RopResponseTransformer(Preconditions.checkNotNullFromComponent(parent.mainComponent.getObjectMapper()));
      }

      public final AsynchronousRepository<Banner> createBannerRepository(BannerRepositoryListener listener) {
        MainComponent mainComponent = parent.mainComponent;
        // The feature flag is read once, when the repository is built. The listener goes to the
        // JSON source made by RopDataSourceFactory.
        return RopCachedRepositoryFactory.proxyProvideBannerRepository(celebrusRopModule, mainComponent.isFeatureEnabled(),
            Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()), createRopResponseTransformer(),
            new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences())),
            RopDataSourceFactory.proxyProvideRopJsonRepository(celebrusRopModule, listener, createRopResponseTransformer()));
      }

      public final BannerActionHandler createBannerActionHandler() {
        // The listener and the interactor share one banner presenter and the fragment's banner
        // store, so banners received by the listener are the ones the interactor shows.
        BannerPresenter presenter = createBannerPresenter();
        BannerRepositoryListener listener = new BannerRepositoryListener(presenter, bannerStore);
        // This handler is what the fragment receives as its tracker; it pairs the interactor with
        // a new CelebrusContentMapper.
        return new BannerActionHandler(new BannerInteractor(createBannerRepository(listener), listener, bannerStore, presenter),
            new CelebrusContentMapper());
      }

      public final GlobalSolicitationsRepository createIpeRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // Reads the API URL straight from MainComponent and adds a new response message code
        // transformer.
        return IpeRepositoryFactory.provideRepository(kycIpeModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
            new ResponseMessageCodeTransformer(),
            Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
      }

      public final DefaultScreenOriginHandler createScreenOriginHandler() {
        // The solicitations interactor comes from the module the fragment passed. If
        // createInteractor() returns null, checkNotNullFromProvides throws NullPointerException.
        return new DefaultScreenOriginHandler(new IpeOriginInteractor(createIpeRepository(),
            Preconditions.checkNotNullFromProvides(greenGlobalSolicitationsModule.createInteractor()),
            new PrioritySolicitationPresenter(IpeGatewayFactory.provideGateway(globalSolicitationViewModule)),
            Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper())));
      }
    }

    /**
     * Cards tab: the card list of the account, built like the account list's card screens.
     */
    public static final class CardComponentImpl implements AccountCardsFragmentInjector {
      public final AccountComponentImpl parent;

      /**
       * The constructor creates all the card modules; none comes from the fragment.
       */
      public final CardRepositoryModule cardRepositoryModule;

      public final CardRepositoryProvider cardCacheModule;

      public final CardInteractorModule cardInteractorModule;

      /**
       * Its type is fr.lorveto.android.common.account.card.CardInteractorFactory. That is a
       * different class from the imported fr.lorveto.android.common.account.CardInteractorFactory
       * that createCardInteractor calls.
       */
      public final fr.lorveto.android.common.account.card.CardInteractorFactory cardModule;

      public final AccountCardFactory accountCardModule;

      /**
       * The fragment's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<CardListView2>> cardDecoratorProvider;

      public CardComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.cardRepositoryModule = new CardRepositoryModule();
        this.cardCacheModule = new CardRepositoryProvider();
        this.cardInteractorModule = new CardInteractorModule();
        this.cardModule = new fr.lorveto.android.common.account.card.CardInteractorFactory();
        this.accountCardModule = new AccountCardFactory();
        this.cardDecoratorProvider = DoubleCheck.provider(CardExecutorDecoratorFactory.create(cardModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(AccountCardsFragment fragment) {
        parent.injectPasswordVerifyingFragment(fragment);
        // AccountMenuHelper is not imported, so it is this package's class. Each fragment gets a
        // new one, as in the donut, future and PFM hub children.
        AccountCardsFragmentSetters.setOptionsMenuHandler(fragment, new AccountMenuHelper());
        // cardDecoratorProvider keeps its first instance, so this decorator is the same one that
        // CardFactory receives in createCardsPresenter.
        AccountCardsFragmentSetters.setViewDecorator(fragment, cardDecoratorProvider.get());
        AccountCardsFragmentSetters.setCardsPresenter(fragment, createCardsPresenter());
        AccountCardsFragmentSetters.setSession(fragment, Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()));
      }

      public final CardMessageListener createCardsPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The presenter gets the decorator through CardFactory.provideCard, plus a new card
        // interactor and a new card list mapper with its own date formatter and drawable mapper.
        return AccountCardsPresenterFactory.providePresenter(accountCardModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            CardFactory.provideCard(cardModule, cardDecoratorProvider.get()), createCardInteractor(),
            new CardListMapper(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new CardTypeDrawableMapper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final CardInteractor createCardInteractor() {
        // Each interactor gets a new accounts interactor from the root, new card list and
        // opposition sources, and a new DelayManager.
        return CardInteractorFactory.provideCardInteractor(cardInteractorModule, parent.createAccountsInteractor(),
            createCardListSource(), createOppositionListSource(), createOppositionService(), new DelayManager(),
            Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()));
      }

      public final CardListSource createCardListSource() {
        MainComponent mainComponent = parent.mainComponent;
        // The card list source also takes a local source from the card cache module.
        return CardRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardCacheModule));
      }

      public final OppositionListSource createOppositionListSource() {
        MainComponent mainComponent = parent.mainComponent;
        // Both opposition sources read the session store; the opposition service built next also
        // reads the clock.
        return CardSessionRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      public final OppositionService createOppositionService() {
        MainComponent mainComponent = parent.mainComponent;
        return CardClockRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }
    }

    /**
     * Category picker: reads and writes the root's category selection.
     */
    public static final class CategoriesComponentImpl implements CategoryPickerCallback {
      public final AccountComponentImpl parent;

      public final CategoryViewWrapper module;

      public CategoriesComponentImpl(AccountComponentImpl parent, CategoryViewWrapper module) {
        this.parent = parent;
        this.module = module;
      }

      /**
       * Sets the green activity fields first, then the controller chain: the category presenter
       * from the view wrapper, the root's category selection, resources and a new category
       * repository.
       */
      @Override
      public void setActivity(OperationCategoryPickerActivity activity) {
        parent.injectGreenActivity(activity);
        CategoryPickerActivityMembersInjector.injectPresenter(activity, new OperationCategoryController(new CategoryInteractor(
            new CategoryPresenter(CategoryPresenterFactory2.provideCategoryPresenter(module)),
            parent.categorySelectionProvider.get(),
            Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()),
            parent.createCategoryRepository())));
      }
    }

    /**
     * Subcategory picker: shows the subcategories of the category held by the root's selection.
     */
    public static final class SubcategoriesComponentImpl implements ActivityInjector {
      public final AccountComponentImpl parent;

      public final SubCategoryViewHolder module;

      public SubcategoriesComponentImpl(AccountComponentImpl parent, SubCategoryViewHolder module) {
        this.parent = parent;
        this.module = module;
      }

      @Override
      public void inject(OperationSubCategoryPickerActivity activity) {
        // Sets the green activity fields first. Unlike the category picker's, this controller
        // chain takes no category repository.
        parent.injectGreenActivity(activity);
        SubCategoryPickerActivityMembersInjector.injectPresenter(activity, new SubCategoryController(new SubCategoryInteractor(
            parent.categorySelectionProvider.get(),
            new SubCategoryPresenter(SubCategoryPresenterFactory.provideSubCategoryPresenter(module),
                Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources())))));
      }
    }

    /**
     * Operation checking screen: the checked operations of the account and their balance.
     */
    public static final class CheckComponentImpl implements CheckComponent {
      public final AccountComponentImpl parent;

      public final CheckingModule checkingModule;

      /**
       * The activity's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<CheckView>> checkDecoratorProvider;

      public CheckComponentImpl(AccountComponentImpl parent, CheckingModule checkingModule) {
        this.parent = parent;
        this.checkingModule = checkingModule;
        this.checkDecoratorProvider = DoubleCheck.provider(CheckDecoratorFactory.create(checkingModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(OperationsCheckingActivity activity) {
        // createPresenter fetches the decorator before setViewDecorator does;
        // checkDecoratorProvider returns the same instance both times.
        parent.injectGreenActivity(activity);
        activity.setPresenter(createPresenter());
        activity.setViewDecorator(checkDecoratorProvider.get());
      }

      public final CheckOperationPresenter createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The root's ROP interactor goes to this presenter and, again, to the checking interactor.
        return new CheckOperationPresenter(parent.createOperationDisplayMapper(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            CheckPresenterFactory.provideCheckPresenter(checkingModule, checkDecoratorProvider.get()),
            parent.ropInteractorProvider.get(), createCheckingInteractor(), new CurrencyFormatter(), new DateFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      public final RopCheckingInteractor createCheckingInteractor() {
        MainComponent mainComponent = parent.mainComponent;
        // Besides the data source factory, cache, feature flipper and error reporter, the checking
        // repository also takes MainComponent's request factory.
        return CheckInteractorFactory.provideInteractor(checkingModule,
            CheckRepositoryFactory.provideRepository(checkingModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
            parent.ropInteractorProvider.get());
      }
    }

    /**
     * Operation detail screen: one operation of the account, its category (changed through the
     * category pickers, which share the root's category selection) and its papernest link.
     */
    public static final class OperationDetailComponentImpl implements OperationDetailComponent {
      public final AccountComponentImpl parent;

      public final OperationModule operationModule;

      /**
       * The activity's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<OperationView>> detailDecoratorProvider;

      public OperationDetailComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.operationModule = new OperationModule();
        this.detailDecoratorProvider = DoubleCheck.provider(OperationExecutorProvider.create(operationModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(OperationDetailActivity activity) {
        // The presenter is set before the decorator; both refer to the single decorator held in
        // detailDecoratorProvider.
        parent.injectGreenActivity(activity);
        OperationDetailInjector.setOperation(activity, createPresenter());
        OperationDetailInjector.setDetailDecorator(activity, detailDecoratorProvider.get());
      }

      public final OperationPresenter createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // Resources and the feature flipper are fetched once and reused by several arguments
        // below.
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        FeatureFlipper featureFlipper = Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
        // The carbon footprint tips builder is assembled inline from a new AccountOperationModule,
        // month formatter and display mapper, all built afresh for each presenter.
        return OperationPresenterProvider.providePresenter(operationModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            OperationScreenProvider.provideScreen(operationModule, detailDecoratorProvider.get()),
            parent.ropInteractorProvider.get(), parent.createOperationCategoryRepository(),
            new OperationLabelPresenter(featureFlipper),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            new CurrencyFormatter(), new DateFormatter(), resources, featureFlipper,
            parent.categorySelectionProvider.get(), new CarbonFootprintTipsBuilder(resources, new CarbonDisplayMapper(
                new MonthFormatter(resources), new AccountOperationModule().createAccountOperation(
                Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), featureFlipper, resources),
                resources)));
      }
    }

    /**
     * Operation search screen: searches the account's operations by label and category.
     */
    public static final class SearchComponentImpl implements SearchComponent {
      public final AccountComponentImpl parent;

      public final SearchModule searchModule;

      public final SearchOperationsModule searchOperationsModule;

      /**
       * The activity's view decorator and the search presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<SearchView2>> searchViewProvider;

      public SearchComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.searchModule = new SearchModule();
        this.searchOperationsModule = new SearchOperationsModule();
        this.searchViewProvider = DoubleCheck.provider(SearchViewExecutorFactory.create(searchModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(SearchCategoryOperationsActivity activity) {
        // setPresenter receives the view decorator itself; setSearchService receives the callbacks
        // built around the same decorator.
        parent.injectGreenActivity(activity);
        SearchCategoryOperationsActivityInjector.setPresenter(activity, searchViewProvider.get());
        SearchCategoryOperationsActivityInjector.setSearchService(activity, createSearchService());
      }

      public final SearchCallbacks createSearchService() {
        MainComponent mainComponent = parent.mainComponent;
        // The search interactor runs on an account operation repository built from the root's
        // accountModule and a new category repository.
        return SearchOperationsProvider.provideSearchService(searchOperationsModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            SearchViewFactory.provideSearchView(searchModule, searchViewProvider.get()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new CurrencyFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()), parent.ropInteractorProvider.get(),
            searchModule.provideSearchInteractor(AccountOperationRepositoryFactory.provideAccountOperationRepository(parent.accountModule,
                parent.createOperationCategoryRepository())),
            parent.createOperationDisplayMapper());
      }
    }

    /**
     * Multiple categorization screen: recategorises several operations at once.
     */
    public static final class MultipleCategorizationComponentImpl implements MultipleCategorizationComponent {
      public final AccountComponentImpl parent;

      public final CategorizationModule categorizationModule;

      /**
       * The activity's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView>> viewProvider;

      public MultipleCategorizationComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.categorizationModule = new CategorizationModule();
        this.viewProvider = DoubleCheck.provider(CategorizationViewProviderFactory.create(categorizationModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(MultipleCategoriesActivity activity) {
        parent.injectGreenActivity(activity);
        activity.setPresenter(createPresenter());
        activity.setViewDecorator(viewProvider.get());
      }

      public final MultipleCategorizationPresenter createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The root's ROP interactor goes both to the presenter and to the categorization
        // interactor, so both act on the same instance.
        return new MultipleCategorizationPresenter(parent.createOperationDisplayMapper(), parent.ropInteractorProvider.get(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            CategorizationViewFactory.unwrapView(categorizationModule, viewProvider.get()),
            CategorizationInteractorFactory.provideInteractor(categorizationModule, parent.createCategoryRepository(),
                parent.ropInteractorProvider.get()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }
    }

    /**
     * PFM category donut screen: the account's spending and income by category over a period.
     */
    public static final class PfmComponentImpl implements PfmComponent {
      public final AccountComponentImpl parent;

      public final PfmModule pfmModule;

      /**
       * The activity's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<DonutView2>> viewProvider;

      public PfmComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.pfmModule = new PfmModule();
        this.viewProvider = DoubleCheck.provider(PfmViewProviderFactory.create(pfmModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(PfmCategoryDonutActivity activity) {
        parent.injectGreenActivity(activity);
        activity.setPresenter(createPresenter());
        activity.setDeviceManagerPfm(Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()));
        activity.setViewDecorator(viewProvider.get());
      }

      public final net.norvemex.mescomptes.account.operations.donut.pfm.PfmDonutPresenter createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The view is unwrapped once and the donut interactor is built once. Both go to the outer
        // presenter and to the presenter the module builds.
        DonutView2 view = pfmModule.unwrapView(viewProvider.get());
        DonutInteractor donutInteractor = pfmModule.provideInteractor(parent.ropInteractorProvider.get());
        // createOperationCategoryRepository and createAccountsInteractor are each called twice
        // here, and every call produces a separate instance.
        return new net.norvemex.mescomptes.account.operations.donut.pfm.PfmDonutPresenter(view, donutInteractor,
            pfmModule.providePresenter(view, donutInteractor,
                pfmModule.provideModel(new CurrencyFormatter(), parent.createOperationCategoryRepository(), new PercentFormatter()),
                pfmModule.provideSummary(new CurrencyFormatter()), parent.createOperationDisplayMapper(),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), parent.createAccountsInteractor()),
            parent.createOperationCategoryRepository(), new DateFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()), parent.createAccountsInteractor());
      }
    }

    /**
     * Category donut tab: the account's operations by category over a period.
     */
    public static final class DonutComponentImpl implements DonutFragmentMembersInjector {
      public final AccountComponentImpl parent;

      public final DonutModule donutModule;

      /**
       * The fragment's view decorator and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<DonutView>> donutDecoratorProvider;

      public DonutComponentImpl(AccountComponentImpl parent) {
        this.parent = parent;
        this.donutModule = new DonutModule();
        this.donutDecoratorProvider = DoubleCheck.provider(DonutDecoratorFactory.create(donutModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void injectMembers(CategoryDonutFragment instance) {
        // Sets the base fragment fields, then the menu helper, the presenter, and the decorator
        // that the presenter also holds through DonutProvidesFactory.
        parent.injectPasswordVerifyingFragment(instance);
        DonutFragmentSetters.setAccount(instance, new AccountMenuHelper());
        DonutFragmentSetters.setDonutPresenter(instance, createDonutPresenter());
        DonutFragmentSetters.setDonutPresenterProvider(instance, donutDecoratorProvider.get());
      }

      public final DonutPresenter createDonutPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The interactor group is built from the root's ROP interactor.
        return DonutPresenterFactory.proxyProvideDonutPresenter(donutModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            DonutProvidesFactory.proxyProvideDonut(donutModule, donutDecoratorProvider.get()),
            parent.createOperationCategoryRepository(), new CurrencyFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            InteractorGroupFactory.proxyProvideInteractorGroup(donutModule, parent.ropInteractorProvider.get()),
            parent.createOperationDisplayMapper(), new DateFormatter());
      }
    }

    /**
     * Future operations tab: the operations still to come on the account, built from the module
     * the fragment passes in (bank or aggregated account).
     */
    public static final class FutureComponentImpl implements FutureOperationsFragmentInjector {
      public final AccountComponentImpl parent;

      public final FutureOperationsModule futureModule;

      /**
       * Sort repository module created here; RepositoryAProvider and RepositoryBProvider take it
       * in createRopDependencies.
       */
      public final RepositoryFactory2 sortRepositoryModule;

      /**
       * The fragment's view holder and the presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<FutureView>> viewHolderProvider;

      public FutureComponentImpl(AccountComponentImpl parent, FutureOperationsModule futureModule) {
        this.parent = parent;
        this.futureModule = futureModule;
        this.sortRepositoryModule = new RepositoryFactory2();
        this.viewHolderProvider = DoubleCheck.provider(ViewHolderFactory.create(futureModule, parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(FutureOperationsFragment target) {
        // The view holder is injected before the presenter; both see the decorator memoized in
        // viewHolderProvider.
        parent.injectPasswordVerifyingFragment(target);
        FutureOperationsFragmentFieldInjector.injectMenuHelper(target, new AccountMenuHelper());
        FutureOperationsFragmentFieldInjector.injectViewHolder(target, viewHolderProvider.get());
        FutureOperationsFragmentFieldInjector.injectPresenter(target, createPresenter());
      }

      public final ToggleListener createPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // createFutureRopInteractor() is called for two arguments here and again inside
        // createRopDependencies. Each call builds a separate interactor with its own repository
        // chain.
        return FutureOperationsPresenterFactory.provide(futureModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createRopDependencies(),
            createFutureRopInteractor(), FutureOperationsViewFactory.provide(futureModule, viewHolderProvider.get()),
            createFutureRopInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            new DateFormatter(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      public final FutureRopInteractor createFutureRopInteractor() {
        // Its repository comes from the future package's RepositoryFactory, given a new ROP
        // repository and a new BudgetInsight client. The RepositoryFactory imported at the top of
        // the file is the KYC one.
        return FutureOperationsInteractorFactory.provide(futureModule,
            net.norvemex.mescomptes.account.future.RepositoryFactory.provideRepository(futureModule, parent.createRopRepository(), parent.createBudgetInsightClient()),
            parent.ropInteractorProvider.get());
      }

      /**
       * The ROP graph of the future screen: the sort choices and the past and future operation
       * repositories, each built for this call.
       */
      public final RopDependencies createRopDependencies() {
        MainComponent mainComponent = parent.mainComponent;
        // One instant position check is shared by RopRepositories and RopDataRepository within
        // this graph.
        InstantPositionCheckRepository instantPositionCheck = new InstantPositionCheckRepository(
            Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), parent.createRopGateway());
        return new RopDependencies(createFutureRopInteractor(), parent.ropInteractorProvider.get(),
            RepositoryAProvider.provideRepository(sortRepositoryModule), RepositoryBProvider.provideRepository(sortRepositoryModule),
            new OperationSorter(), new RopInteractorsConstants(),
            new RopRepositories(Preconditions.checkNotNullFromComponent(mainComponent.getRopRepository()), instantPositionCheck,
                createRopOperationRepository(), createPastOperationsRepository()),
            new RopDataRepository(parent.createNetworkRepository(), new RopCacheKeyBuilder(),
                Preconditions.checkNotNullFromComponent(mainComponent.getRopRepository()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), parent.createBudgetCacheSource(),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), instantPositionCheck));
      }

      public final fr.lorveto.roprepository.RopOperationRepository createRopOperationRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // Reads through the flagged data source (createBudgetDataSource), while the
        // past-operations repository reads through the plain one.
        return new fr.lorveto.roprepository.RopOperationRepository(new RopTransformerHolder(parent.createNetworkRepository()),
            new PastOperationsMapper(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter())),
            new RopCacheKeyBuilder(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            parent.createBudgetDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      public final PastOperationsRepository createPastOperationsRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // Also takes the clock, which the operation repository does not. Each of the two
        // repositories gets its own RopTransformerHolder and cache key builder.
        return new PastOperationsRepository(new RopTransformerHolder(parent.createNetworkRepository()), new RopCacheKeyBuilder(),
            Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), parent.createBudgetCacheSource(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }
    }

    /**
     * PFM hub tab: the income and expense donuts, the PFM activation state of the client and the
     * carbon footprint widget.
     */
    public static final class PfmHubComponentImpl implements DonutHubCallback {
      public final AccountComponentImpl parent;

      public final PfmCategorisationListScreen pfmCategorisationModule;

      public final DonutHubModule donutHubModule;

      /**
       * A PfmModule of its own, separate from the PFM child's; it builds the hub's second donut
       * interactor.
       */
      public final PfmModule pfmModule;

      /**
       * The fragment's view decorator and the hub presenter's view share this one decorator.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<DonutHubView>> hubViewProvider;

      public PfmHubComponentImpl(AccountComponentImpl parent, PfmCategorisationListScreen pfmCategorisationModule) {
        this.parent = parent;
        this.pfmCategorisationModule = pfmCategorisationModule;
        this.donutHubModule = new DonutHubModule();
        this.pfmModule = new PfmModule();
        this.hubViewProvider = DoubleCheck.provider(net.norvemex.mescomptes.account.operations.donut.hub.ExecutorDecoratorFactory.create(
            donutHubModule, parent.sharedMainThreadExecutorProvider()));
      }

      /**
       * Fills the hub fragment's fields: the base fields, the hub presenter, the decorator, the
       * PFM client info, the menu helper, the carbon widget and the login listener.
       */
      @Override
      public void onResult(CategoryDonutHubFragment donutHubFragment) {
        MainComponent mainComponent = parent.mainComponent;
        parent.injectPasswordVerifyingFragment(donutHubFragment);
        DonutHubSetters.setHub(donutHubFragment, createHubPresenter());
        DonutHubSetters.setHubListenerProvider(donutHubFragment, hubViewProvider.get());
        // The client info interactor takes a get() from the root's authentication repository
        // provider, which is not a DoubleCheck.
        DonutHubSetters.setCategorisation(donutHubFragment, new PfmClientInfoPresenter(new PfmClientInfoInteractor(
            parent.authenticationRepositoryProvider.get(),
            new PfmListPresenter(PfmCategorisationProvider.provideInfrastructure(pfmCategorisationModule)))));
        DonutHubSetters.setAccountListener(donutHubFragment, new AccountMenuHelper());
        DonutHubSetters.setCarbonWidget(donutHubFragment, createCarbonWidget());
        DonutHubSetters.setLoginListener(donutHubFragment, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      }

      public final DonutHubPresenter createHubPresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // Two interactors come from the root's ROP interactor: the hub one, which also takes the
        // clock, and the PFM one.
        return DonutHubFactory.provideDonutHub(donutHubModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            HubListenerFactory.provideHubListener(donutHubModule, hubViewProvider.get()),
            parent.createOperationCategoryRepository(), new CurrencyFormatter(), new PercentFormatter(),
            net.norvemex.mescomptes.account.operations.donut.hub.InteractorFactory.provideInteractor(donutHubModule,
                parent.ropInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getClock())),
            pfmModule.provideInteractor(parent.ropInteractorProvider.get()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), parent.createAccountsInteractor());
      }

      /**
       * The carbon footprint widget is built by the dashboard's carbon footprint graph, the one
       * that already builds this widget's interactor and display mapper.
       */
      public final CarbonFootprintWidgetViewModel createCarbonWidget() {
        MainComponent mainComponent = parent.mainComponent;
        // A whole carbon footprint component is built for each widget, from this root's
        // accountModule, new instances of the other modules and the same MainComponent. Only its
        // widget interactor and its consumption source are used.
        DaggerCarbonFootprintComponent.CarbonFootprintComponentImpl carbon = new DaggerCarbonFootprintComponent.CarbonFootprintComponentImpl(
            parent.accountModule, new AccountOperationModule(),
            new fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory(),
            new fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper(),
            new fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider(), mainComponent);
        // The view model also takes MainComponent's IO dispatcher and analytics.
        return new CarbonFootprintWidgetViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
            carbon.widgetInteractor(), carbon.consumptionSource(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      }
    }

    /**
     * Only the main component must be set; the modules have no-argument defaults.
     */
    public static final class Builder {
      /**
       * Stays null until mainComponent(...) sets it; build() checks it.
       */
      public MainComponent mainComponent;

      public Builder() {
      }

      public AccountComponent2 build() {
        // Throws IllegalStateException when mainComponent was never set.
        Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
        // Every module is a new default instance, so two builds share no module objects and no
        // DoubleCheck providers.
        return new AccountComponentImpl(new AccountModule(), new HomeModule(), new AccountInteractorModule(),
            new AuthRepositoryProvider(), new AggregationModule(), new PapernestRepositoryFactory(),
            new DataSourceRepositoryFactory(), new CategoryPresenterFactory(), mainComponent);
      }

      public Builder mainComponent(MainComponent mainComponentParam) {
        // A null argument throws NullPointerException here, so build() fails only when this setter
        // was never called.
        this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
        return this;
      }
    }
}
