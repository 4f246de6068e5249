/*
 * Builds the object graph for RibFragment and injects it in one call. The builder requires only
 * MainComponent, and each of its ten module fields gets a default instance when left null. At
 * construction Impl sets up two providers. One reads the main-thread executor from MainComponent
 * on demand. The other is a memoized ValueHolder<RibView> decorator built over the first. Every
 * other method builds a new object per call, so one injection creates the RIB presenter along with
 * a tree of account, aggregation, document and RIB repositories under a DematRibInteractor. The
 * memoized decorator is the one object the fragment and the presenter's RibView share.
 */
package net.norvemex.mescomptes.demat.rib;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.demat.DematDocumentListRepositoryFactory;
import fr.lorveto.android.common.demat.DematBpfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematInteractorFactory;
import fr.lorveto.android.common.demat.DematInteractorFactory2;
import fr.lorveto.android.common.demat.DematInteractorModule;
import fr.lorveto.android.common.demat.DematPdfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematRepositoryModule;
import fr.lorveto.android.common.demat.DematStatementInteractorFactory;
import fr.lorveto.android.common.demat.DematTransformerFactory;
import fr.lorveto.android.common.demat.rib.RibDecoratorFactory;
import fr.lorveto.android.common.demat.rib.RibFactory;
import fr.lorveto.android.common.demat.rib.RibModule;
import fr.lorveto.android.common.demat.rib.RibPresenter;
import fr.lorveto.android.common.demat.rib.RibPresenterFactory;
import fr.lorveto.android.common.demat.rib.RibView;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.android.common.rib.RibRemoteRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.demat.DematRibInteractor;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.rib.RibListRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;
import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerRibComponent {
  public static Builder builder() {
    // Null selects the Builder(RibModuleHolder) overload, which only delegates to Builder().
    return new Builder(null);
  }

  /**
   * The module fields are public with no setters; build() fills any left null, and mainComponent
   * alone must be supplied through its setter.
   */
  public static final class Builder {
    public DematInteractorModule dematDependencies;
    public DematInteractorFactory2 dematFlow;
    public AccountModule accountModule;
    public DematRepositoryModule dematModule;
    public RibDataModule ribModule;
    public HomeInteractorModule homeDataModule;
    public HomeModule homeModule;
    public RibModule ribDematModule;
    public AccountInteractorModule accountFeature;
    public DataSourceRepositoryFactory aggregationModule;
    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder(RibModuleHolder marker) {
      this();
    }

    /**
     * The only setter; it throws NullPointerException at once on null.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Fills each null module with a new default, then requires mainComponent. A builder without it
     * throws IllegalStateException, but by then its module fields have already been defaulted.
     * Example: builder().build() creates all ten defaults, then fails at the final check.
     */
    public RibComponent build() {
      if (dematDependencies == null) {
        this.dematDependencies = new DematInteractorModule();
      }
      if (dematFlow == null) {
        this.dematFlow = new DematInteractorFactory2();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (dematModule == null) {
        this.dematModule = new DematRepositoryModule();
      }
      if (ribModule == null) {
        this.ribModule = new RibDataModule();
      }
      if (homeDataModule == null) {
        this.homeDataModule = new HomeInteractorModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (ribDematModule == null) {
        this.ribDematModule = new RibModule();
      }
      if (accountFeature == null) {
        this.accountFeature = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the twelve-argument constructor, which ignores its marker and
      // delegates to the eleven-argument one.
      return new Impl(dematDependencies, dematFlow, accountModule, dematModule, ribModule, homeDataModule, homeModule, ribDematModule, accountFeature, aggregationModule, mainComponent, null);
    }
  }

  /**
   * Per-instance state is the eleven builder inputs plus the two providers set in initialize;
   * everything else is rebuilt on each call.
   */
  public static final class Impl implements RibComponent {
    public final Impl self = this;

    public final RibModule ribDematModule;

    public final MainComponent mainComponent;

    public final AccountInteractorModule accountFeature;

    public final DataSourceRepositoryFactory aggregationModule;

    public final HomeInteractorModule homeDataModule;

    public final DematInteractorModule dematDependencies;

    public final RibDataModule ribModule;

    public final DematRepositoryModule dematModule;

    public final DematInteractorFactory2 dematFlow;

    public final AccountModule accountModule;

    public final HomeModule homeModule;

    /**
     * Set once in initialize; each get() asks MainComponent for the main-thread executor again.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Memoized per Impl, so a second component built for another fragment gets its own ValueHolder
     * rather than this one.
     */
    public Provider<ValueHolder<RibView>> executorProvider;

    /**
     * Stores the inputs for the provision methods, then runs initialize to set the two providers.
     */
    public Impl(DematInteractorModule dematDependencies, DematInteractorFactory2 dematFlow, AccountModule accountModule, DematRepositoryModule dematModule, RibDataModule ribModule, HomeInteractorModule homeDataModule, HomeModule homeModule, RibModule ribDematModule, AccountInteractorModule accountFeature, DataSourceRepositoryFactory aggregationModule, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.ribDematModule = ribDematModule;
      this.dematDependencies = dematDependencies;
      this.dematModule = dematModule;
      this.homeDataModule = homeDataModule;
      this.accountModule = accountModule;
      this.aggregationModule = aggregationModule;
      this.accountFeature = accountFeature;
      this.homeModule = homeModule;
      this.dematFlow = dematFlow;
      this.ribModule = ribModule;

      // initialize reads its parameters, not the fields just assigned, so the providers do not
      // depend on the assignment order above.
      initialize(dematDependencies, dematFlow, accountModule, dematModule, ribModule, homeDataModule, homeModule, ribDematModule, accountFeature, aggregationModule, mainComponent);

    }

    public Impl(DematInteractorModule dematDependencies, DematInteractorFactory2 dematFlow, AccountModule accountModule, DematRepositoryModule dematModule, RibDataModule ribModule, HomeInteractorModule homeDataModule, HomeModule homeModule, RibModule ribDematModule, AccountInteractorModule accountFeature, DataSourceRepositoryFactory aggregationModule, MainComponent mainComponent, RibComponentsHolder marker) {
      this(dematDependencies, dematFlow, accountModule, dematModule, ribModule, homeDataModule, homeModule, ribDematModule, accountFeature, aggregationModule, mainComponent);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final DematInteractorModule dematDependencies, final DematInteractorFactory2 dematFlow, final AccountModule accountModule, final DematRepositoryModule dematModuleParam, final RibDataModule ribModuleParam, final HomeInteractorModule homeDataModuleParam, final HomeModule homeModuleParam, final RibModule ribDematModuleParam, final AccountInteractorModule accountFeatureParam, final DataSourceRepositoryFactory aggregationModuleParam, final MainComponent mainComponentParam) {
      // Must come first: the next statement passes sharedProvider to RibDecoratorFactory, and
      // reversing the two would pass null.
      this.sharedProvider = new Impl.MainComponentProvider(mainComponentParam);
      // DoubleCheck memoizes the decorator, so injectFragment and ribDematInteractor get the same
      // ValueHolder. That way the view attached through the fragment's executor is the one
      // the presenter's RibView forwards to.
      this.executorProvider = DoubleCheck.provider(RibDecoratorFactory.create(ribDematModuleParam, sharedProvider));

      }

    /**
     * Interface entry point; the fragment returned by injectFragment is discarded.
     */
    @Override
    public void inject(RibFragment ribFragment) {
      injectFragment(ribFragment);
    }

    /**
     * Sets the fragment's fields in order through AnalyticsInjector, MainActivityInjector and
     * RibActivityInjector. On a fresh Impl, the get() for the executor field runs the decorator
     * factory, and the later call inside ribDematInteractor() returns that cached holder. If any
     * MainComponent getter returns null, checkNotNullFromComponent throws and the fields set
     * before it stay set.
     */
    public final RibFragment injectFragment(RibFragment ribFragment) {
      AnalyticsInjector.injectManagers(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(ribFragment, batchScheduler());
      RibActivityInjector.injectExecutor(ribFragment, executorProvider.get());
      RibActivityInjector.injectRibPresenter(ribFragment, ribPresenter());
      RibActivityInjector.injectAnalytics(ribFragment, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      return ribFragment;
    }

    /**
     * Together with bankAccountInteractor(), this builds two account repositories and two terms
     * repositories per injection; the home aggregation repository is built only here.
     */
    public final AccountsInteractor accountsInteractor() {
      return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()), aggregationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), homeRepository());
    }

    /**
     * Takes its quick-actions config from accountsQuery(), which is built from the feature
     * flipper.
     */
    public final AccountsInteractor2 bankAccountInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeDataModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), aggregationRepository(), accountsQuery());
    }

    public final AccountRepository accountRepository() {
      // A new account repository per call, over MainComponent's data source factory, session
      // store, cache manager and error reporter.
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Each call also builds a fresh transformer, so one injection creates two mappers.
     */
    public final TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), transformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final ConnectionIdsRepository homeRepository() {
      // Fully qualified because this AggregationRepositoryFactory, from the home package, is a
      // different class from the imported aggregationrepository one.
      return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BatchManager batchScheduler() {
      // Only the environment is null-checked; the four other MainComponent values pass through
      // unchecked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final BudgetInsightAccountMapper transformer() {
      // Built from the aggregation module and MainComponent's local date converter; consumed only
      // by aggregationRepository().
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final RibListRepository ribRepository() {
      // Its only consumer is dematInteractor().
      return RibRemoteRepositoryFactory.ribListRepository(ribModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final RibView ribDematInteractor() {
      // After the first call, get() returns the cached holder instead of running the decorator
      // factory again.
      return RibFactory.provideRib(ribDematModule, executorProvider.get());
    }

    public final DocumentFileRepository documentRepository() {
      // documentRepository() and dematRepository() take identical arguments but come from the Bpf
      // and Pdf factory methods; both feed only dematFlowInteractor().
      return DematBpfDocumentRepositoryFactory.proxyProvideBpfDocumentRepository(dematModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DocumentArchiveRepository dematRepository() {
      return DematPdfDocumentRepositoryFactory.proxyProvideDocumentPdfRepository(dematModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DocumentListRepository documentRepositoryFactory() {
      // The argument order differs from the two repositories above: the cookie store comes before
      // the data source factory, and a transformer from DematTransformerFactory sits before the
      // error reporter.
      return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(dematModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), DematTransformerFactory.proxyProvideTransformer(dematModule), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DocumentPdfInteractor dematFlowInteractor() {
      // Combines the Pdf and Bpf document repositories; its only caller is dematInteractor().
      return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematFlow, dematRepository(), documentRepository());
    }

    public final DematRibInteractor dematInteractor() {
      // Root of the demat tree. It takes the session store, the document list repository, both
      // account interactors, the statement interactor and the RIB list repository, each built
      // fresh here.
      return DematInteractorFactory.proxyProvideDematInteractor(dematDependencies, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), documentRepositoryFactory(), bankAccountInteractor(), accountsInteractor(), dematFlowInteractor(), ribRepository());
    }

    public final QuickActionsConfig accountsQuery() {
      // Quick-actions config for bankAccountInteractor(), built from the account feature module
      // and the feature flipper.
      return InteractorFactory.provideInteractor(accountFeature, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final RibPresenter ribPresenter() {
      // Its arguments are evaluated here, so the whole demat tree under ribDematInteractor() and
      // dematInteractor() is built once per injectFragment, at injection time.
      return RibPresenterFactory.provideRibPresenter(ribDematModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), ribDematInteractor(), dematInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Adapts MainComponent to Provider so the decorator factory can fetch the executor later
     * rather than at construction.
     */
    public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Re-reads the executor on every call and throws NullPointerException if MainComponent
        // yields null.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
