/*
 * Wires the carbon footprint dashboard widget. builder() returns a builder that requires a
 * MainComponent and fills any unset module with a default instance; build() then passes everything
 * to CarbonFootprintComponentImpl. getViewModel() is the entry point: it takes a widget interactor
 * and a display mapper from provider methods, which call one another down to factories fed by
 * MainComponent getters. No provider keeps its result, so each getViewModel() call builds a whole
 * new object graph. Every MainComponent value except isFeatureEnabled() goes through
 * checkNotNullFromComponent, so a null getter result throws NullPointerException while the graph
 * is being built.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.FlaggedRopRequestDataSourceFactory;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.RopServiceFactory;
import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter;
import fr.lorveto.budget.budget.BudgetAccountsLoader;
import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor;
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper;
import fr.lorveto.carbonfootprint.consumption.interactor.CarbonFootprintInteractorHelper;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationLabelFactory;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationMessageFactory;
import fr.lorveto.carbonfootprint.validation.OneTrustDashboardRepositoryFactory;
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetInteractor;
import fr.lorveto.newcarbonfootprint.widget.NewCarbonFootprintViewModel;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.rop.repository.RopCacheKeyBuilder;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.PastOperationsMapper;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopOperationRepository;
import fr.lorveto.roprepository.model.RopTransformerHolder;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.carbon.AccountOperationModule;
import net.norvemex.mescomptes.carbon.OperationRepositoryFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCarbonFootprintComponent {
  /**
   * Passes null to the one-argument constructor, which only delegates to the no-argument one, so
   * the builder starts with every field unset.
   */
  public static CarbonFootprintComponentBuilder builder() {
    return new CarbonFootprintComponentBuilder(null);
  }

  /**
   * Holds the five module instances and the parent MainComponent. Providers that use new return a
   * fresh object on each call, and factory-backed providers call their factory again each time, so
   * two calls never share a graph built here.
   */
  public static final class CarbonFootprintComponentImpl implements CarbonFootprintComponent {
    public final fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider validationChecker;

    public final fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper validationAnalyzer;

    public final fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory validationModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final AccountOperationModule carbonModule;

    public final MainComponent mainComponent;

    public final CarbonFootprintComponentImpl carbonFootprintComponentImpl = this;

    /**
     * Stores its arguments as given, without null checks; build() makes sure none of them is null
     * before calling it.
     */
    public CarbonFootprintComponentImpl(
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        AccountOperationModule carbonModuleParam,
        fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory validationModuleParam,
        fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper validationAnalyzerParam,
        fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider validationCheckerParam,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.validationChecker = validationCheckerParam;
      this.validationAnalyzer = validationAnalyzerParam;
      this.validationModule = validationModuleParam;
      this.accountModule = accountModuleParam;
      this.carbonModule = carbonModuleParam;

    }

    // The holder argument is always null; it only selects this constructor.
    public CarbonFootprintComponentImpl(
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        AccountOperationModule carbonModuleParam,
        fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory validationModuleParam,
        fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper validationAnalyzerParam,
        fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider validationCheckerParam,
        MainComponent mainComponent, CarbonFootprintModuleHolder moduleHolder) {
      this(accountModuleParam, carbonModuleParam, validationModuleParam, validationAnalyzerParam, validationCheckerParam, mainComponent);
    }

    /**
     * Builds a new view model on each call. Arguments are evaluated left to right, so a null
     * coroutine scope throws before either sub-graph is built. One call reads getFeatureFlipper()
     * three times (widgetInteractor, ropDataMapper, networkDataSource) and getResources() four
     * times (operationLabelProvider, operationDataSource, operationSource, consumptionSource).
     */
    @Override
    public NewCarbonFootprintViewModel getViewModel() {
      return new NewCarbonFootprintViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), widgetInteractor(), consumptionSource());
    }

    /**
     * Feeds the repository factory with validationModule, the unchecked isFeatureEnabled() flag,
     * five null-checked MainComponent values, and the two keys from consentKey() and
     * marketingKey(). Both keys are recomputed on every call.
     */
    public final PreferencesMarketingRepository preferenceRepository() {
      return OneTrustDashboardRepositoryFactory.provideDashboardRepository(validationModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), consentKey(), marketingKey(), new PreferenceMarketingMapper());
    }

    /**
     * Derives a string from validationChecker and the versioning value. preferenceRepository()
     * passes it right after the consentKey() result.
     */
    public final String marketingKey() {
      return CarbonFootprintValidationLabelFactory.provideValidationLabel(validationChecker, Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    /**
     * Same derivation as marketingKey(), but through validationAnalyzer and the message factory.
     * Its result is the first of the two keys in preferenceRepository().
     */
    public final String consentKey() {
      return CarbonFootprintValidationMessageFactory.provideValidationMessage(validationAnalyzer, Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    /**
     * Only budgetInteractor() calls this. It needs the data source factory, session store, cache
     * manager and error reporter, each checked for null.
     */
    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Combines the mapper chain from ropModelMapper(), the PastOperationsMapper that
     * cacheKeyBuilder() returns, a RopCacheKeyBuilder created inline, the cache manager,
     * networkDataSource() and the error reporter.
     */
    public final RopOperationRepository ropRepository() {
      return new RopOperationRepository(ropModelMapper(), cacheKeyBuilder(), new RopCacheKeyBuilder(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), networkDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Wraps ropDataMapper(), so each call also builds a new data mapper and label provider
     * underneath.
     */
    public final RopTransformerHolder ropModelMapper() {
      return new RopTransformerHolder(ropDataMapper());
    }

    /**
     * Reads getLocalDateConverter() here, and cacheKeyBuilder() reads it again, so one
     * ropRepository() call queries it twice.
     */
    public final RopDataMapper ropDataMapper() {
      return RopServiceFactory.provideRopService(accountModule, operationLabelProvider(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final OperationLabelProvider operationLabelProvider() {
      return AccountOperationsFactory.provideOperation(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final PastOperationsMapper cacheKeyBuilder() {
      return new PastOperationsMapper(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final DataSource<BnppNewRopRequestBody, RopResponse> networkDataSource() {
      return FlaggedRopRequestDataSourceFactory.provideFlaggedRopRequestDataSource(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Only consumptionSource() uses this; it wraps resources in a new MonthFormatter.
     */
    public final MonthFormatter operationDataSource() {
      return new MonthFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * The only provider that reads carbonModule. The presenter it returns goes to
     * consumptionSource().
     */
    public final AbstractCategoryPresenter operationSource() {
      return OperationRepositoryFactory.provideOperationRepository(carbonModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Built from operationDataSource(), operationSource() and resources, so a single call reads
     * getResources() three times.
     */
    public final CarbonDisplayMapper consumptionSource() {
      return new CarbonDisplayMapper(operationDataSource(), operationSource(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Wraps accountRepository(), so a new repository is built on every call.
     */
    public final BudgetAccountsLoader budgetInteractor() {
      return new BudgetAccountsLoader(accountRepository());
    }

    /**
     * Evaluates its arguments left to right: the consent graph, the feature flipper, the budget
     * loader, the ROP repository, a new helper, then the clock. A null MainComponent getter in an
     * earlier graph throws before the later ones are built.
     */
    public final CarbonFootprintWidgetInteractor widgetInteractor() {
      return new CarbonFootprintWidgetInteractor(consentInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), budgetInteractor(), ropRepository(), new CarbonFootprintInteractorHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
    }

    /**
     * Reached only through widgetInteractor(). It pairs a new preference repository with the
     * session store.
     */
    public final CarbonConsentInteractor consentInteractor() {
      return new CarbonConsentInteractor(preferenceRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }
  }

  /**
   * Collects modules in public fields. Only mainComponent has a setter; the module fields can be
   * assigned directly before build().
   */
  public static final class CarbonFootprintComponentBuilder {
    public fr.lorveto.android.common.account.AccountModule accountModule;

    public AccountOperationModule carbonModule;

    public fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory validationModule;

    public fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper validationAnalyzer;

    public fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider validationChecker;

    public MainComponent mainComponent;

    public CarbonFootprintComponentBuilder() {
    }

    // The holder argument is always null; it only selects this constructor.
    public CarbonFootprintComponentBuilder(CarbonFootprintHolder holder) {
      this();
    }

    /**
     * A null argument throws NullPointerException here. If this is never called, the failure comes
     * later, in build().
     */
    public CarbonFootprintComponentBuilder setMainModule(
        MainComponent mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }

    /**
     * Fills each unset module with a default-constructed instance, then throws
     * IllegalStateException if mainComponent was never set. The trailing null selects the
     * constructor that takes the holder.
     */
    public CarbonFootprintComponent build() {
      if (accountModule == null) {
        this.accountModule = new fr.lorveto.android.common.account.AccountModule();
      }
      if (carbonModule == null) {
        this.carbonModule = new AccountOperationModule();
      }
      if (validationModule == null) {
        this.validationModule = new fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory();
      }
      if (validationAnalyzer == null) {
        this.validationAnalyzer = new fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper();
      }
      if (validationChecker == null) {
        this.validationChecker = new fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CarbonFootprintComponentImpl(accountModule, carbonModule, validationModule, validationAnalyzer, validationChecker, mainComponent, null);
    }
  }
}
