/*
 * Builds the object graph for the two card upgrade screens on top of an app-wide MainComponent,
 * then fills each screen's activity fields when asked. The Builder takes the app component,
 * supplies default module objects and returns a parent component. That parent hands out a fresh
 * step-one or step-two subcomponent per request, and each subcomponent keeps its own module
 * instances and a reference back to the parent. Most objects are assembled on demand by chained
 * create methods and are new on every call. Only the parent's two upgrade interactors and each
 * subcomponent's view decorators are memoized through DoubleCheck.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardUpgradeDataSourceFactory;
import fr.lorveto.android.common.card.CardUpgradeRepositoryFactory;
import fr.lorveto.android.common.card.CardUpgradeStatusFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardUpgradeTransformFactory;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.CardLabelMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfPresenter;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfPresenterFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfPresenterProvider;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.CardUpgradeStep1Activity;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.Step1ActivityFieldSetters;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.PdfDecoratorFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.PdfViewFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.PromoView;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.SecondDecoratorFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.SecondViewFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.Step1ActivityInjector;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.Step1Module;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.ThirdDecoratorFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.ThirdViewFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.UpgradeStep1Actions;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.UpgradeStep1View;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeConfirmationMapper;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2Activity;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2Injector;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeViewDecoratorFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeViewFactory;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2MembersInjector;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2Module;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.UpgradeStep2Actions;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.UpgradeStep2View;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger component wiring the two card upgrade screens and their dependencies.
 */
@SuppressWarnings("unchecked")
public final class DaggerCardUpgradeComponent {

  /**
   * Entry point for callers. The returned Builder must receive appComponent(...) before build(),
   * or build() fails its builder requirement check.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent graph returned by build(). It keeps the modules and the app component so subcomponents
   * can reach them through their cardUpgradeComponentImpl field, and it owns the providers that
   * must outlive a single screen.
   */
  private static final class CardUpgradeComponentImpl implements UpgradeComponent {
    private final AccountInteractorModule accountModule;

    private final fr.lorveto.aggregationrepository.DataSourceRepositoryFactory aggregationRepository;

    private final UpgradeRepositoryFactory cardUpgradeModule;

    private final MainComponent appComponent;

    /**
     * Self reference handed to every subcomponent this class creates. Subcomponents read
     * appComponent, the providers and the package-visible create methods through it.
     */
    private final CardUpgradeComponentImpl cardUpgradeComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the app component again. The decorator
     * factories of both screens receive whatever the app component returns at that moment.
     */
    private Provider<MainThreadExecutor> mainThreadExecutorProvider;

    /**
     * Wrapped in DoubleCheck by initialize, so one UpgradeConfiguration exists per parent
     * component. It is shared by every step-one and step-two subcomponent made from that parent.
     */
    private Provider<UpgradeConfiguration> upgradeFirstInteractorProvider;

    /**
     * Memoized the same way as the configuration provider. Among the shown code, only the step-two
     * upgrade interactor reads it.
     */
    private Provider<UpgradeConfirmation> upgradeSecondInteractorProvider;

    /**
     * Fields are assigned before initialize runs. The arguments arrive in the order Builder.build
     * passes them. The interactors module is used only by initialize and is not kept as a field.
     */
    private CardUpgradeComponentImpl(UpgradeInteractorsModule upgradeInteractorsModule, AccountInteractorModule accountModule, fr.lorveto.aggregationrepository.DataSourceRepositoryFactory aggregationRepository, UpgradeRepositoryFactory cardUpgradeModule, MainComponent appComponent) {

      this.appComponent = appComponent;
      this.cardUpgradeModule = cardUpgradeModule;
      this.aggregationRepository = aggregationRepository;
      this.accountModule = accountModule;
      initialize(upgradeInteractorsModule, accountModule, aggregationRepository, cardUpgradeModule, appComponent);
    }

    /**
     * Builds a new TermsRepository on every call from the aggregation module, the app's request,
     * cache, data source and error services, and a new BudgetInsightAccountMapper. Each accounts
     * interactor in either screen calls it, so each gets its own repository.
     */
    private TermsRepository createAggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationRepository, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), createBudgetInsightAccountMapper(), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * New mapper per call, fed the aggregation module and the app's date converter. Every call to
     * createAggregationRepository triggers one.
     */
    private BudgetInsightAccountMapper createBudgetInsightAccountMapper() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationRepository, Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
    }

    /**
     * Builds the cryptogram repository from the repository module. Both screens' upgrade
     * interactors call it, and each call gives a new instance.
     */
    private CardUpgradeCryptogramRepository createData() {
      return UpgradeRepositoryFactory2.createRepository(cardUpgradeModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Quick actions config built from the account module and the feature flipper. It is rebuilt
     * for every accounts interactor that asks for it.
     */
    private QuickActionsConfig createInteractor() {
      return InteractorFactory.provideInteractor(accountModule, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Runs once, from the constructor. The main thread executor provider must exist before any
     * subcomponent is built, because each subcomponent's own initialize passes it to its decorator
     * factories.
     */
    private void initialize(final UpgradeInteractorsModule upgradeInteractorsModule, final AccountInteractorModule accountModule, final fr.lorveto.aggregationrepository.DataSourceRepositoryFactory aggregationRepository, final UpgradeRepositoryFactory cardUpgradeModule, final MainComponent appComponent) {
      mainThreadExecutorProvider = new MainThreadExecutorProvider(appComponent);
      this.upgradeFirstInteractorProvider = DoubleCheck.provider(UpgradeFirstInteractorFactory.create(upgradeInteractorsModule));
      this.upgradeSecondInteractorProvider = DoubleCheck.provider(UpgradeSecondInteractorFactory.create(upgradeInteractorsModule));
    }

    /**
     * Throws NullPointerException on a null module before anything is built, then returns a new
     * step-two subcomponent. Calling twice gives two subcomponents with separate decorator caches
     * but the same parent interactors.
     */
    @Override
    public CardUpgradeStep2MembersInjector provideStep2Presenter(CardUpgradeStep2Module step2Module) {
      Preconditions.checkNotNull(step2Module);
      return new Step2ComponentImpl(cardUpgradeComponentImpl, step2Module);
    }

    /**
     * Same contract as the step-two method. A null module is rejected first, and each call returns
     * a new subcomponent sharing this parent's UpgradeConfiguration.
     */
    @Override
    public Step1ActivityInjector provideStep1Presenter(Step1Module step1Module) {
      Preconditions.checkNotNull(step1Module);
      return new Step1ComponentImpl(cardUpgradeComponentImpl, step1Module);
    }

    /**
     * Adapts the app component's getter to a Provider. get() throws NullPointerException when the
     * app component returns null, so the failure surfaces when a decorator is first created.
     */
    private static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      private final MainComponent appComponent;

      MainThreadExecutorProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Subcomponent for the first upgrade screen. On each injection it builds a new presenter, PDF
   * delegate and repository chain. Its three view decorators are created once per subcomponent and
   * then reused.
   */
  private static final class Step1ComponentImpl implements Step1ActivityInjector {
    private final CardUpgradeComponentImpl cardUpgradeComponentImpl;

    private final Step1Module step1Module;

    private final CardInteractorModule cardInteractorFactory;

    private final HomeInteractorModule homeInteractorFactory;

    private final AccountModule accountLoader;

    private final CardRepositoryModule cardRepository;

    private final CardRepositoryProvider cardNetworkService;

    private final PdfPresenterFactory pdfPresenter;

    private final Step1ComponentImpl step1ComponentImpl = this;

    /**
     * These three providers are wrapped in DoubleCheck in initialize. As a result, the decorator
     * set on the activity and the one wrapped into the matching view are the same object.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<UpgradeStep1View>> thirdDecoratorProvider;

    private Provider<com.elnovex.executordecorator.ValueHolder<PromoView>> secondDecoratorProvider;

    private Provider<com.elnovex.executordecorator.ValueHolder<PdfView>> pdfViewDecoratorProvider;

    /**
     * Each subcomponent builds its own module instances here rather than sharing the parent's.
     * initialize comes last because it needs step1Module and the parent's executor provider, both
     * available by then.
     */
    private Step1ComponentImpl(CardUpgradeComponentImpl cardUpgradeComponentImpl, Step1Module step1Module) {

      this.cardUpgradeComponentImpl = cardUpgradeComponentImpl;
      this.step1Module = step1Module;
      this.cardInteractorFactory = new CardInteractorModule();
      this.homeInteractorFactory = new HomeInteractorModule();
      this.accountLoader = new AccountModule();
      this.cardRepository = new CardRepositoryModule();
      this.cardNetworkService = new CardRepositoryProvider();
      this.pdfPresenter = new PdfPresenterFactory();
      initialize(step1Module);
    }

    /**
     * Returns an AccountsInteractor2 built from a new account repository, the session store, and
     * the parent's terms repository and quick actions config. createData below consumes it.
     */
    private AccountsInteractor2 createCardInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorFactory, createCardRepository(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), cardUpgradeComponentImpl.createAggregationRepository(), cardUpgradeComponentImpl.createInteractor());
    }

    /**
     * New account repository per call, built from this subcomponent's AccountModule and the app's
     * data source, session, cache and error services.
     */
    private AccountRepository createCardRepository() {
      return AccountRepositoryFactory.provideRepository(accountLoader, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * A new BatchManager on each call. Injection calls it twice, so the activity's batch and batch
     * client fields receive two distinct instances. Only the environment is null-checked; the
     * other four values are passed as the app component returns them.
     */
    private BatchManager createBatchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getEnvironment()), cardUpgradeComponentImpl.appComponent.getAppCode(), cardUpgradeComponentImpl.appComponent.getMaxCacheSize(), cardUpgradeComponentImpl.appComponent.getRetryCount(), cardUpgradeComponentImpl.appComponent.getMaxRetries());
    }

    /**
     * Assembles the card interactor from the accounts interactor, the three card repositories, a
     * new DelayManager and the session store. Each call rebuilds that whole chain.
     */
    private CardInteractor createData() {
      return CardInteractorFactory.provideCardInteractor(cardInteractorFactory, createCardInteractor(), createCardDataRepository(), createCardStateRepository(), createCardUpgradeStatusRepository(), new DelayManager(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()));
    }

    /**
     * The card list source also takes a local repository made from cardNetworkService, alongside
     * the data source factory, cache, error reporter and feature flipper.
     */
    private CardListSource createCardDataRepository() {
      return CardRepositoryFactory.provide(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardNetworkService));
    }

    /**
     * Session-aware source that also needs app resources. Like its neighbours, it is built from
     * the shared cardRepository module of this subcomponent.
     */
    private OppositionListSource createCardStateRepository() {
      return CardSessionRepositoryFactory.provide(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResources()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * Differs from the session-backed source above by also taking the app clock.
     */
    private OppositionService createCardUpgradeStatusRepository() {
      return CardClockRepositoryFactory.provide(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getClock()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * Combines the step-one module, a new card interactor, the options, requester and text
     * repositories, a new cryptogram repository and the shared UpgradeConfiguration. Injection
     * runs it once for the presenter and once for the PDF presenter. The two therefore hold
     * different interactors and repositories but the same UpgradeConfiguration.
     */
    private fr.lorveto.core.interactors.card.CardUpgradeInteractor createCardUpgradeInteractor() {
      return net.norvemex.mescomptes.accountlist.cards.upgrade.step1.CardUpgradeInteractorFactory.provideCardUpgradeInteractor(step1Module, createData(), createData2(), createData4(), createData3(), cardUpgradeComponentImpl.createData(), cardUpgradeComponentImpl.upgradeFirstInteractorProvider.get());
    }

    /**
     * Options repository over the data source, cache and error reporter. A new CardLabelMapper is
     * made per call.
     */
    private CardUpgradeOptionsRepository createData2() {
      return CardUpgradeRepositoryFactory.create(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Builds the PDF presenter that the activity stores as its PDF delegate. Its PdfView wraps the
     * cached PDF decorator, so view calls go through the same decorator instance the activity
     * holds.
     */
    private PdfPresenter createUpgradePresenter() {
      return PdfPresenterProvider.providePresenter(pdfPresenter, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getExecutor()), createDataSource(), createCardUpgradeInteractor(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorProvider()));
    }

    /**
     * Text repository; unlike the other card upgrade repositories, it takes only the data source
     * factory.
     */
    private CardUpgradeTextRepository createData3() {
      return CardUpgradeDataSourceFactory.create(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()));
    }

    /**
     * Returns the PdfView built around the memoized PDF decorator. Repeated calls yield new views
     * over the same decorator.
     */
    private PdfView createDataSource() {
      return PdfViewFactory.providePdfView(step1Module, pdfViewDecoratorProvider.get());
    }

    /**
     * Requester built like the options repository, with its own new CardLabelMapper.
     */
    private CardUpgradeRequester createData4() {
      return CardUpgradeTransformFactory.create(cardRepository, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Step-one presenter. It receives the main view and the promo view, each wrapped around a
     * cached decorator, plus a fresh upgrade interactor, the app resources, new formatter and
     * drawable mapper instances, and the feature flipper.
     */
    private UpgradeStep1Actions createPresenter() {
      return net.norvemex.mescomptes.accountlist.cards.upgrade.step1.CardUpgradePresenterFactory.providePresenter(step1Module, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getExecutor()), createView(), createView2(), createCardUpgradeInteractor(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResources()), new CurrencyFormatter(), new CardTypeDrawableMapper(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()));
    }

    /**
     * Promo view over the cached second decorator, the same instance the activity receives.
     */
    private PromoView createView2() {
      return SecondViewFactory.provideSecondView(step1Module, secondDecoratorProvider.get());
    }

    /**
     * Main step-one view over the cached third decorator, the same instance the activity receives.
     */
    private UpgradeStep1View createView() {
      return ThirdViewFactory.provideThirdView(step1Module, thirdDecoratorProvider.get());
    }

    /**
     * Notation interactor for the rating presenter, built from the app's tag and save repositories
     * on each call.
     */
    private NotationInteractor createDelegate() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNotationSaveRepository()));
    }

    /**
     * Rating presenter injected into the activity's notation field. It is built anew per injection
     * with a new notation interactor.
     */
    private RatingPresenter createOpposeCardPresenter() {
      return new RatingPresenter(createDelegate(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()));
    }

    /**
     * Builds the EndPointResolver placed in the activity's BellaRen field from the data source
     * factory and the app's endpoint resolver.
     */
    private EndPointResolver createOpposeCardView() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getEndpointResolver()));
    }

    /**
     * Runs once, from the constructor. Each decorator factory gets the parent's main-thread
     * executor provider, and DoubleCheck caches each decorator for the life of this subcomponent.
     * A second injectMembers call on the same subcomponent therefore reuses the same three
     * decorators.
     */
    private void initialize(final Step1Module step1Module) {
      this.thirdDecoratorProvider = DoubleCheck.provider(ThirdDecoratorFactory.create(step1Module, cardUpgradeComponentImpl.mainThreadExecutorProvider));
      this.secondDecoratorProvider = DoubleCheck.provider(SecondDecoratorFactory.create(step1Module, cardUpgradeComponentImpl.mainThreadExecutorProvider));
      this.pdfViewDecoratorProvider = DoubleCheck.provider(PdfDecoratorFactory.create(step1Module, cardUpgradeComponentImpl.mainThreadExecutorProvider));
    }

    /**
     * Sets the base, authenticated and themed activity fields first, then the screen fields. The
     * decorators are set before the presenter and PDF delegate are built around those same cached
     * decorators. A null from any checked getter aborts with NullPointerException, possibly after
     * earlier fields were already set.
     */
    private CardUpgradeStep1Activity injectCardUpgradeStep1Activity(CardUpgradeStep1Activity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createOpposeCardView());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createOpposeCardPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getLoginFeature()));
      Step1ActivityFieldSetters.setThirdDecorator(instance, thirdDecoratorProvider.get());
      Step1ActivityFieldSetters.setSecondDecorator(instance, secondDecoratorProvider.get());
      Step1ActivityFieldSetters.setPdfViewDecorator(instance, pdfViewDecoratorProvider.get());
      Step1ActivityFieldSetters.setPresenter(instance, createPresenter());
      Step1ActivityFieldSetters.setPdfDelegate(instance, createUpgradePresenter());
      return instance;
    }

    /**
     * Fills the activity in place. The helper's return value is dropped.
     */
    @Override
    public void injectMembers(CardUpgradeStep1Activity instance) {
      injectCardUpgradeStep1Activity(instance);
    }
  }

  /**
   * Subcomponent for the second upgrade screen. It is built like the step-one subcomponent, but it
   * caches a single view decorator, and its interactor also needs the shared UpgradeConfirmation.
   */
  private static final class Step2ComponentImpl implements CardUpgradeStep2MembersInjector {
    private final CardUpgradeComponentImpl cardUpgradeComponentImpl;

    /**
     * Match these module fields by type when editing. cardData is the card repository module,
     * homeHelper the card interactor module, accountApi the home interactor module,
     * cardNetworkService the account module, and cardLoader the card repository provider.
     */
    private final CardRepositoryModule cardData;

    private final CardInteractorModule homeHelper;

    private final HomeInteractorModule accountApi;

    private final AccountModule cardNetworkService;

    private final CardRepositoryProvider cardLoader;

    private final CardUpgradeStep2Module step2Module;

    private final Step2ComponentImpl step2ComponentImpl = this;

    /**
     * Caches the step-two view decorator. Injection sets it on the activity, and createView wraps
     * the same instance.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<UpgradeStep2View>> presenterProvider;

    /**
     * New module instances per subcomponent. initialize must follow the field assignments because
     * it reads the parent's executor provider.
     */
    private Step2ComponentImpl(CardUpgradeComponentImpl cardUpgradeComponentImpl, CardUpgradeStep2Module step2Module) {

      this.cardUpgradeComponentImpl = cardUpgradeComponentImpl;
      this.step2Module = step2Module;
      this.cardData = new CardRepositoryModule();
      this.homeHelper = new CardInteractorModule();
      this.accountApi = new HomeInteractorModule();
      this.cardNetworkService = new AccountModule();
      this.cardLoader = new CardRepositoryProvider();
      initialize(step2Module);
    }

    /**
     * Accounts interactor for step two, built the same way as in step one from this subcomponent's
     * home interactor module.
     */
    private AccountsInteractor2 createAccountsInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(accountApi, createAccountRepository(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), cardUpgradeComponentImpl.createAggregationRepository(), cardUpgradeComponentImpl.createInteractor());
    }

    private AccountRepository createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(cardNetworkService, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * Card interactor built from a new accounts interactor, the three card repositories, a new
     * DelayManager and the session store.
     */
    private CardInteractor createAccountDetailsInteractor() {
      return CardInteractorFactory.provideCardInteractor(homeHelper, createAccountsInteractor(), createCardDataRepository(), createCardStateRepository(), createCardUpgradeStatusRepository(), new DelayManager(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()));
    }

    private CardListSource createCardDataRepository() {
      return CardRepositoryFactory.provide(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardLoader));
    }

    private OppositionListSource createCardStateRepository() {
      return CardSessionRepositoryFactory.provide(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResources()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    private OppositionService createCardUpgradeStatusRepository() {
      return CardClockRepositoryFactory.provide(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getClock()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * Builds the step-two upgrade interactor from the confirmer, a new card interactor, the
     * options repository, the requester, both shared parent interactors and a new cryptogram
     * repository. When both subcomponents come from one parent, the UpgradeConfiguration passed
     * here is the one step one received.
     */
    private CardUpgradeInteractor createAccountDetailsInteractor2() {
      return net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeInteractorFactory.provideInteractor(step2Module, createOpposeCardView(), createAccountDetailsInteractor(), createData3(), createFormatter(), cardUpgradeComponentImpl.upgradeFirstInteractorProvider.get(), cardUpgradeComponentImpl.createData(), cardUpgradeComponentImpl.upgradeSecondInteractorProvider.get());
    }

    /**
     * Options repository, with a new CardLabelMapper per call.
     */
    private CardUpgradeOptionsRepository createData3() {
      return CardUpgradeRepositoryFactory.create(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Returns the card upgrade requester, built like the options repository.
     */
    private CardUpgradeRequester createFormatter() {
      return CardUpgradeTransformFactory.create(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Confirmation mapper that the presenter receives, built from a new CurrencyFormatter and the
     * app resources.
     */
    private CardUpgradeConfirmationMapper createDelegate() {
      return new CardUpgradeConfirmationMapper(new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResources()));
    }

    /**
     * Step-two presenter. It gets the executor, the view over the cached decorator, a new upgrade
     * interactor, the error provider and a new confirmation mapper, and it is built once per
     * injection.
     */
    private UpgradeStep2Actions createOpposeCardPresenter() {
      return net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradePresenterFactory.providePresenter(step2Module, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getExecutor()), createView(), createAccountDetailsInteractor2(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorProvider()), createDelegate());
    }

    /**
     * View over the memoized decorator, so repeated calls wrap the same decorator.
     */
    private UpgradeStep2View createView() {
      return CardUpgradeViewFactory.provideView(step2Module, presenterProvider.get());
    }

    /**
     * Confirmer that the step-two upgrade interactor receives, built on the card repository module
     * with no label mapper.
     */
    private CardUpgradeConfirmer createOpposeCardView() {
      return CardUpgradeStatusFactory.create(cardData, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorReporter()));
    }

    /**
     * New BatchManager per call. Injection calls it twice, giving the batch and batch client
     * fields distinct instances.
     */
    private BatchManager createUpgradeNetworkRepository() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getEnvironment()), cardUpgradeComponentImpl.appComponent.getAppCode(), cardUpgradeComponentImpl.appComponent.getMaxCacheSize(), cardUpgradeComponentImpl.appComponent.getRetryCount(), cardUpgradeComponentImpl.appComponent.getMaxRetries());
    }

    private NotationInteractor createOpposeCardRepository() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNotationSaveRepository()));
    }

    /**
     * Rating presenter for the notation field, rebuilt with a new notation interactor on each
     * injection.
     */
    private RatingPresenter createUpgradeTextRepository() {
      return new RatingPresenter(createOpposeCardRepository(), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()));
    }

    /**
     * EndPointResolver for the activity's BellaRen field, built as in step one.
     */
    private EndPointResolver createOpposeCardRepository2() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getEndpointResolver()));
    }

    /**
     * Runs once, from the constructor. DoubleCheck keeps one decorator per subcomponent, built
     * with the parent's main-thread executor provider.
     */
    private void initialize(final CardUpgradeStep2Module step2Module) {
      this.presenterProvider = DoubleCheck.provider(CardUpgradeViewDecoratorFactory.create(step2Module, cardUpgradeComponentImpl.mainThreadExecutorProvider));
    }

    /**
     * Fills the same base activity fields as step one. The decorator is set before the presenter
     * that wraps it, and the scope manager is set last. A null from any checked getter stops
     * injection midway with NullPointerException.
     */
    private CardUpgradeStep2Activity injectCardUpgradeStep2Activity(CardUpgradeStep2Activity instance) {
      BaseActivityInjector.injectBatch(instance, createUpgradeNetworkRepository());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createOpposeCardRepository2());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createUpgradeTextRepository());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createUpgradeNetworkRepository());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getLoginFeature()));
      CardUpgradeStep2Injector.injectPresenterDecorator(instance, presenterProvider.get());
      CardUpgradeStep2Injector.injectPresenter(instance, createOpposeCardPresenter());
      CardUpgradeStep2Injector.injectManager(instance, Preconditions.checkNotNullFromComponent(cardUpgradeComponentImpl.appComponent.getScopeManager()));
      return instance;
    }

    /**
     * Fills the activity in place. The helper's return value is dropped.
     */
    @Override
    public void injectMembers(CardUpgradeStep2Activity instance) {
      injectCardUpgradeStep2Activity(instance);
    }
  }

  /**
   * Only the app component can be set from outside. The four module fields have no setters, so
   * build() supplies default instances for them.
   */
  public static final class Builder {
    private MainComponent appComponent;

    private UpgradeInteractorsModule cardUpgradeModule;

    private AccountInteractorModule accountModule;

    private fr.lorveto.aggregationrepository.DataSourceRepositoryFactory aggregationRepository;

    private UpgradeRepositoryFactory cardUpgradeModule2;

    private Builder() {
    }

    /**
     * Fills in missing modules, then calls checkBuilderRequirement, which fails if
     * appComponent(...) was never called. Each build() makes a new parent, so the memoized upgrade
     * interactors are not shared across builds. A second build() on the same Builder reuses the
     * module objects created by the first.
     */
    public UpgradeComponent build() {
      if (cardUpgradeModule == null) {
        this.cardUpgradeModule = new UpgradeInteractorsModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountInteractorModule();
      }
      if (aggregationRepository == null) {
        this.aggregationRepository = new fr.lorveto.aggregationrepository.DataSourceRepositoryFactory();
      }
      if (cardUpgradeModule2 == null) {
        this.cardUpgradeModule2 = new UpgradeRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new CardUpgradeComponentImpl(cardUpgradeModule, accountModule, aggregationRepository, cardUpgradeModule2, appComponent);
    }

    /**
     * Rejects null immediately with NullPointerException. Calling it again replaces the earlier
     * value, and the last value set before build() is used.
     */
    public Builder appComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
