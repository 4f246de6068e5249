package net.norvemex.mescomptes.transfer;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.NotationManager;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryProvider;
import fr.lorveto.android.common.phonenumber.PhoneNumberDataRepositoryProvider;
import fr.lorveto.android.common.phonenumber.PhoneNumberDependencyProvider;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryProvider;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository;
import fr.lorveto.beneficiaries.keypass.KeyPassScreen;
import fr.lorveto.beneficiaries.keypass.KeyPassViewProvider;
import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassPresenter;
import fr.lorveto.beneficiaries.keypass.infrastructure.KeypassInfrastructure;
import fr.lorveto.beneficiaries.keypass.interactor.KeyPassInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.bellaren.BellaRen;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.KeypassRewriteModuleProvider;
import fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesRepository;
import fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesStorage;
import fr.lorveto.keypass.rewrite.status.KeyPassRewriteStatusRepository;
import fr.lorveto.keypass.rewrite.status.KeyPassStatusInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneCodeRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberDataRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.transfer.ErrorModule;
import fr.lorveto.transfer.TransferModule;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.configuration.TransferInitDataSourceProvider;
import fr.lorveto.transfer.configuration.TransferRouteDataSourceProvider;
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorHolder;
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorViewProvider;
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorInfrastructure;
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter;
import fr.lorveto.transfer.configuration.accountselector.interactor.AccountSelectorInteractor;
import fr.lorveto.transfer.configuration.accountselector.interactor.BeneficiaryActivationInteractor;
import fr.lorveto.transfer.configuration.common.CommonConfiguration;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;
import fr.lorveto.transfer.configuration.infrastructure.TransferAdditionalDataMapper;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteConfigurationRepository;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository;
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider;
import fr.lorveto.transfer.configuration.paylib.PaylibFromAccountSelectorViewHolder;
import fr.lorveto.transfer.configuration.paylib.PaylibViewProvider;
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibInfrastructure;
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibPresenter;
import fr.lorveto.transfer.configuration.paylib.interactor.PaylibInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionRepositoryFactory;
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker;
import fr.lorveto.transfer.shared.additionaldata.AdditionalDataFieldMapper;
import fr.lorveto.transfer.shared.additionaldata.AdditionalDataRepository;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryModule;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.transfer.AccountSelectorComponent;
import net.norvemex.mescomptes.transfer.accountselector.AccountSelectorProviderImpl;
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity;
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorInjector;

// Dependency wiring of the transfer feature: the account selector screen and the component builder.
public final class TransferComponent2 {

  // Builds and injects the dependencies of the transfer account selector screen.
  public static final class AccountSelectorComponentImpl implements AccountSelectorComponent {
    /**
     * Refers to this same instance, so code that reads this field reaches the component itself.
     */
    public final AccountSelectorComponentImpl accountSelectorComponent = this;

    public final TransferComponentImpl transferComponentImpl;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final AccountSelectorHolder accountSelectorHolder;

    public final KeyPassScreen keyPassScreen;

    public final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;

    public final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;

    public final PaylibFromAccountSelectorViewHolder paylibFromAccountSelectorViewHolder;

    /**
     * The three view holders are stored as given and only wrapped later by the view providers,
     * each time an infrastructure object is built. The factories are made once here and reused by
     * every data source and repository this component creates.
     */
    public AccountSelectorComponentImpl(
        TransferComponentImpl transferComponentImpl,
        AccountSelectorHolder accountSelectorHolder,
        KeyPassScreen keyPassScreen,
        PaylibFromAccountSelectorViewHolder paylibFromAccountSelectorViewHolder) {
      this.transferComponentImpl = transferComponentImpl;
      // There is one factory per component, shared by the route and init data sources. Both of
      // those data sources are still rebuilt on every call.
      transferDataSourceFactory = new TransferDataSourceFactory();
      this.accountSelectorHolder = accountSelectorHolder;
      this.keyPassScreen = keyPassScreen;
      phoneCodeRepositoryFactory = new PhoneCodeRepositoryFactory();
      phoneNumberRepositoryFactory2 = new PhoneNumberRepositoryFactory2();
      this.paylibFromAccountSelectorViewHolder = paylibFromAccountSelectorViewHolder;
    }

    /**
     * Fills the activity's fields from the most general injector to the most specific: base
     * activity, authenticated activity, green-themed activity, then the screen's own presenters.
     * Each call sets a separate field, so the order only matters for keeping related steps
     * together.
     */
    public final TransferAccountSelectorActivity injectAccountSelectorActivity(
        TransferAccountSelectorActivity instance) {
      // Each call to batchManager() builds a new instance, so the batch field and the batch client
      // field get two separate managers.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRen());
      BaseActivityInjector.injectRepository(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRepository()));
      BaseActivityInjector.injectNotation(instance, notationManager());
      BaseActivityInjector.injectCelebrus(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSession()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCoreCommon()));
      AuthenticatedActivityInjector.injectManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getNavigator()));
      // Creates a second BatchManager, separate from the one given to the base injector above. To
      // share one instance, keep it in a local variable first.
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(
          instance,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getLoginFeature()));
      // Each presenter builds its own object graph on every call. The account selector, key pass
      // and paylib presenters therefore share no interactors or repositories with each other.
      TransferAccountSelectorInjector.setAccountSelectorPresenter(instance, accountSelectorPresenter());
      TransferAccountSelectorInjector.setKeyPassPresenter(instance, keyPassPresenter());
      TransferAccountSelectorInjector.setPaylibPresenter(instance, paylibPresenter());
      return instance;
    }

    /**
     * Builds a new repository on every call. The dependency bundle comes from
     * PhoneNumberDependencyProvider and not from the main component.
     */
    public final PhoneNumberRepository phoneNumberRepository() {
      return PhoneNumberRepositoryProvider.provide(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()),
          PhoneNumberDependencyProvider.provide(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getApimAuthDataSource()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()));
    }

    /**
     * Reuses the factory created in the constructor. The Retrofit, mapper and executor come from
     * the main component on each call.
     */
    public final PhoneNumberDataRepository phoneNumberDataRepository() {
      return PhoneNumberDataRepositoryProvider.provide(
          phoneNumberRepositoryFactory2,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()));
    }

    /**
     * Builds its own account selector infrastructure. That is a different instance from the one
     * passed to AccountSelectorInteractor, even though both wrap the same holder.
     */
    public final BeneficiaryActivationInteractor beneficiaryActivationInteractor() {
      return new BeneficiaryActivationInteractor(
          accountSelectorInfrastructure(),
          TransferComponentImpl.getBeneficiaryRepository(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()),
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          keyPassStatusInteractor());
    }

    /**
     * The common configuration is taken from the transfer component's provider on each call and
     * cast to CommonConfiguration. The init repository is built twice in this graph: once here and
     * once inside accountListProvider().
     */
    public final AccountSelectorInteractor accountSelectorInteractor() {
      return new AccountSelectorInteractor(
          transferInitRepository(),
          transferRouteConfigurationRepository(),
          accountListProvider(),
          accountSelectorInfrastructure(),
          (CommonConfiguration)
              TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
          beneficiaryActivationInteractor());
    }

    public final AccountListProvider accountListProvider() {
      return new AccountListProvider(
          transferInitRepository(),
          (CommonConfiguration)
              TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get());
    }

    /**
     * Each call builds a new init data source as well, so repositories created by separate calls
     * share no state.
     */
    public final TransferInitRepository transferInitRepository() {
      return new TransferInitRepository(
          transferInitDataSource(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getApimAuthDataSource()));
    }

    public final PaylibInteractor paylibInteractor() {
      return new PaylibInteractor(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          phoneNumberInteractor(),
          paylibInfrastructure());
    }

    /**
     * Combines route data with additional-data labels. The route repository, the additional-data
     * repository and the mapper are all created new for this instance.
     */
    public final TransferRouteConfigurationRepository transferRouteConfigurationRepository() {
      return new TransferRouteConfigurationRepository(
          transferRouteRepository(),
          additionalDataRepository(),
          transferAdditionalDataMapper());
    }

    public final TransferRouteRepository transferRouteRepository() {
      return new TransferRouteRepository(
          transferRouteDataSource(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()));
    }

    public final TransferAdditionalDataMapper transferAdditionalDataMapper() {
      return new TransferAdditionalDataMapper(new AdditionalDataFieldMapper());
    }

    public final BellaRen bellaRen() {
      return new BellaRen(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getBellaRenSettings()));
    }

    /**
     * This is the entry point used by the activity. It delegates so that the injected instance can
     * also be returned to callers that need it.
     */
    @Override
    public void inject(TransferAccountSelectorActivity instance) {
      injectAccountSelectorActivity(instance);
    }

    public final AccountSelectorPresenter accountSelectorPresenter() {
      return new AccountSelectorPresenter(accountSelectorInteractor());
    }

    /**
     * Wraps the account selector holder in a fresh view for each instance. The formatters and the
     * balance checker are new per call, while the configuration, the device manager and the
     * resources come from the main component.
     */
    public final AccountSelectorInfrastructure accountSelectorInfrastructure() {
      return new AccountSelectorInfrastructure(
          AccountSelectorViewProvider.provide(accountSelectorHolder),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getConfigurationRepository()),
          new CurrencyFormatter(),
          ibanFormatter(),
          new BalanceChecker(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()),
          TransferComponentImpl.getAccountSelectorSettings(transferComponentImpl),
          accountSelectorProviderImpl(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
    }

    public final KeyPassPresenter keyPassPresenter() {
      return new KeyPassPresenter(keyPassInteractor());
    }

    /**
     * Checks the authentication means against a key pass view built from the screen given at
     * construction.
     */
    public final KeyPassInteractor keyPassInteractor() {
      return new KeyPassInteractor(
          authenticationMeansCheckRepository(),
          keypassInfrastructure());
    }

    public final KeypassInfrastructure keypassInfrastructure() {
      return new KeypassInfrastructure(KeyPassViewProvider.provide(keyPassScreen));
    }

    /**
     * The status checker and the rewrite status repository are built here independently. The
     * rewrite repository builds its own status checker too, so two checker instances exist in this
     * graph.
     */
    public final AuthenticationMeansCheckRepository authenticationMeansCheckRepository() {
      return new AuthenticationMeansCheckRepository(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()),
          keyPassStatusChecker(),
          keyPassRewriteStatusRepository());
    }

    /**
     * Every setting is read from the main component. Only the environment goes through the
     * non-null check; the app code, cache size and retry values are passed as returned.
     */
    public final BatchManager batchManager() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getEnvironment()),
          TransferComponentImpl.getAppComponent(transferComponentImpl).getAppCode(),
          TransferComponentImpl.getAppComponent(transferComponentImpl).getMaxCacheSize(),
          TransferComponentImpl.getAppComponent(transferComponentImpl).getRetryCount(),
          TransferComponentImpl.getAppComponent(transferComponentImpl).getMaxRetries());
    }

    public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> transferRouteDataSource() {
      return TransferRouteDataSourceProvider.provide(
          transferDataSourceFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()));
    }

    /**
     * The request type is kotlin.t, so this data source takes no request payload of its own,
     * unlike the route data source.
     */
    public final DataSource<kotlin.t, JsonTransferInitResponse> transferInitDataSource() {
      return TransferInitDataSourceProvider.provide(
          transferDataSourceFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()));
    }

    /**
     * The label data source comes from the transfer component, while the parsing and threading
     * helpers come from the main component.
     */
    public final AdditionalDataRepository additionalDataRepository() {
      return new AdditionalDataRepository(
          TransferComponentImpl.getGmtDataLabelDatasource(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()));
    }

    public final AccountSelectorProviderImpl accountSelectorProviderImpl() {
      return new AccountSelectorProviderImpl(
          statusInteractor(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSession()));
    }

    public final IbanFormatter ibanFormatter() {
      return new IbanFormatter(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSession()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
    }

    public final StatusInteractor statusInteractor() {
      return new StatusInteractor(TransferComponentImpl.getStatusRepository(transferComponentImpl));
    }

    public final KeyPassStatusInteractor keyPassStatusInteractor() {
      return new KeyPassStatusInteractor(keyPassRewriteStatusRepository());
    }

    /**
     * Reads from the transfer component's shared preferences. The rewrite module is turned into
     * its storage dependency by KeypassRewriteModuleProvider.
     */
    public final KeyPassPreferencesStorage keyPassPreferencesStorage() {
      return new KeyPassPreferencesStorage(
          TransferComponentImpl.getSharedPreferences(transferComponentImpl),
          KeypassRewriteModuleProvider.provide(
              TransferComponentImpl.getKeyPassModule(transferComponentImpl)));
    }

    /**
     * Combines the key pass manager and wrapper, the shared status repository, the preferences,
     * configuration, device and feature flags, and a new status checker. Each call creates the
     * whole chain again, preferences storage included.
     */
    public final KeyPassRewriteStatusRepository keyPassRewriteStatusRepository() {
      return new KeyPassRewriteStatusRepository(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassWrapper()),
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          keyPassPreferencesRepository(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassConfiguration()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          keyPassStatusChecker());
    }

    public final KeyPassPreferencesRepository keyPassPreferencesRepository() {
      return new KeyPassPreferencesRepository(keyPassPreferencesStorage());
    }

    public final KeyPassStatusChecker keyPassStatusChecker() {
      return new KeyPassStatusChecker(
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassWrapper()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getNotationRepository()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getNotationPreferences()));
    }

    /**
     * The notation interactor built here is created new for each manager. The review manager, the
     * settings and the feature flags come from the main component.
     */
    public final NotationManager notationManager() {
      return new NotationManager(
          notationInteractor(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getReviewManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getNotationSettingsRepository()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()));
    }

    public final PaylibPresenter paylibPresenter() {
      return new PaylibPresenter(paylibInteractor());
    }

    /**
     * Wraps the paylib view holder given at construction, together with the paylib settings from
     * the main component.
     */
    public final PaylibInfrastructure paylibInfrastructure() {
      return new PaylibInfrastructure(
          PaylibViewProvider.provide(paylibFromAccountSelectorViewHolder),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getPaylibSettings()));
    }

    public final PhoneCodeRepository phoneCodeRepository() {
      return PhoneCodeRepositoryProvider.provide(
          phoneCodeRepositoryFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getRetrofit()));
    }

    /**
     * The repositories for numbers, codes and number data are each created new, so each interactor
     * has its own set.
     */
    public final PhoneNumberInteractor phoneNumberInteractor() {
      return new PhoneNumberInteractor(
          phoneNumberRepository(),
          phoneCodeRepository(),
          phoneNumberDataRepository());
    }
  }

  // Creates the modules that were not supplied and assembles the transfer component.
  public static final class Builder {
    public TransferModule transferModule;

    public ErrorModule transferConfigModule;

    public KeypassRewriteModule keypassRewriteModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public RestitutionRepositoryFactory permanentValidationModule;

    public BeneficiaryModule beneficiaryModule;

    public MainComponent appComponent;

    public Builder() {}

    /**
     * Every module left null is replaced by a fresh default, so callers only need to set the ones
     * they want to override. The main component has no default and must be supplied before this
     * call.
     */
    public TransferComponent3 build() {
      if (transferModule == null) {
        transferModule = new TransferModule();
      }
      if (transferConfigModule == null) {
        transferConfigModule = new ErrorModule();
      }
      if (keypassRewriteModule == null) {
        keypassRewriteModule = new KeypassRewriteModule();
      }
      if (profileModule == null) {
        profileModule = new KeyPassStatusRepositoryFactory();
      }
      if (permanentValidationModule == null) {
        permanentValidationModule = new RestitutionRepositoryFactory();
      }
      if (beneficiaryModule == null) {
        beneficiaryModule = new BeneficiaryModule();
      }
      // Fails here when appComponent was never set, so the missing dependency is reported at build
      // time rather than later, inside a provider method.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new TransferComponentImpl(
          transferModule,
          transferConfigModule,
          keypassRewriteModule,
          profileModule,
          permanentValidationModule,
          beneficiaryModule,
          appComponent);
    }

    public Builder appComponent(MainComponent appComponent) {
      // The argument is checked when it is set, so a null main component is rejected at this call
      // and never stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
