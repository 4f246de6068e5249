/*
 * Wires the Paylib activation screen. A Builder takes the app-wide MainComponent, fills in any
 * missing modules with defaults and creates PaylibActivationComponentImpl. In that class, each
 * create method builds a new object graph from app component values and the three modules. The one
 * exception is the EligibilityState, which comes from a memoized provider and so is shared within
 * a component instance. onActivate passes a PaylibActivity to injectPaylibActivity, which fills
 * its inherited fields and its three view models.
 */
package net.norvemex.mescomptes.paylib.activation;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.bellaren.paylib.activation.ActivationDataSourceFactory;
import fr.lorveto.bellaren.paylib.activation.AskAfRepositoryFactory;
import fr.lorveto.bellaren.paylib.activation.CreateWalletRepositoryFactory;
import fr.lorveto.bellaren.paylib.activation.SessionRepositoryFactory;
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibPersonalInformationsViewModel;
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibTermsAndConditionsViewModel;
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibViewModel;
import fr.lorveto.bellaren.paylib.activation.interactor.AccountListInteractor;
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationDataInteractor;
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationStateInteractor;
import fr.lorveto.bellaren.paylib.activation.interactor.SupportAccountInteractor;
import fr.lorveto.bellaren.paylib.activation.repository.ActivationRepositoryFactory;
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState;
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository;
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfRepository;
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFRepository;
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.CreateWalletRepository;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.util.TempPdfWriter;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerPaylibActivationComponent {
  /**
   * The null argument selects the constructor that takes the ActivationModule marker, which just
   * delegates to the no-arg one.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder {
    public ActivationDataSourceFactory activationModule;

    public KeypassRewriteModule rewriteModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public MainComponent appComponent;

    public Builder() {
    }

    public Builder(ActivationModule marker) {
      this();
    }

    /**
     * checkNotNull throws a NullPointerException right away on null, before build() is reached.
     */
    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Module fields still null here get new default instances, so a builder with only
     * setAppComponent called still builds.
     */
    public PaylibActivationListener build() {
      if (activationModule == null) {
        this.activationModule = new ActivationDataSourceFactory();
      }
      if (rewriteModule == null) {
        this.rewriteModule = new KeypassRewriteModule();
      }
      if (profileModule == null) {
        this.profileModule = new KeyPassStatusRepositoryFactory();
      }
      // If setAppComponent was never called, checkBuilderRequirement throws an
      // IllegalStateException naming MainComponent.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The trailing null picks the constructor that takes the ActivationFactoryModule marker,
      // which forwards to the four-argument one.
      return new PaylibActivationComponentImpl(activationModule, rewriteModule, profileModule, appComponent, null);
    }
  }

  public static final class PaylibActivationComponentImpl implements PaylibActivationListener {
    public final MainComponent appComponent;

    public final ActivationDataSourceFactory activationModule;

    public final KeyPassStatusRepositoryFactory profileModule;

    public final KeypassRewriteModule rewriteModule;

    public final PaylibActivationComponentImpl self = this;

    /**
     * Assigned once in initialize() during construction. Every create method that calls get() on
     * it depends on that having happened.
     */
    public Provider<EligibilityState> repositoryProvider;

    public PaylibActivationComponentImpl(ActivationDataSourceFactory activationModule,
        KeypassRewriteModule rewriteModule, KeyPassStatusRepositoryFactory profileModule,
        MainComponent appComponent) {

      this.appComponent = appComponent;
      this.activationModule = activationModule;
      this.profileModule = profileModule;
      this.rewriteModule = rewriteModule;
      // Fields are assigned before initialize(), though initialize itself only sets
      // repositoryProvider.
      initialize(activationModule, rewriteModule, profileModule, appComponent);
    }

    public PaylibActivationComponentImpl(ActivationDataSourceFactory activationModule,
        KeypassRewriteModule rewriteModule, KeyPassStatusRepositoryFactory profileModule,
        MainComponent appComponent, ActivationFactoryModule marker) {
      this(activationModule, rewriteModule, profileModule, appComponent);
    }

    public final BatchManager createBatchFactory() {
      // Only the batch client is passed through checkNotNullFromComponent(); the other four app component values go in
      // unchecked.
      return new BatchManager(checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Built again on every call, so each StatusRepository gets its own data source.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> createStatusDataSource() {
      return KeyPassStatusSourceFactory.provideSource(profileModule, checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * A new repository on every call. createStatusInteractor ends up with two: one passed
     * directly, and one inside the KeyPassStatusChecker built by createKeyPassStatusInteractor.
     */
    public final StatusRepository createStatusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, createStatusDataSource(), checkNotNullFromComponent(appComponent.getCacheManager()), checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Each store gets a new SharedPreferences lookup through the rewrite module and a Gson from
     * GsonFactory.
     */
    public final PreferencesStorage createSharedPreferencesStore() {
      return new PreferencesStorage(createSharedPreferences(), GsonFactory.provideGson(rewriteModule));
    }

    public final ProfileInteractor createSharedPrefsDelegate() {
      return new ProfileInteractor(createSharedPreferencesStore());
    }

    public final KeyPassStatusChecker createKeyPassStatusInteractor() {
      return new KeyPassStatusChecker(createStatusRepository(), checkNotNullFromComponent(appComponent.getKeyPassStore()));
    }

    public final SharedPreferences createSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(rewriteModule, checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * This one call builds two StatusRepository instances, two status data sources, one
     * ProfileInteractor chain and one KeyPassStatusChecker, and checks seven app component values
     * for null.
     */
    public final StatusChecker createStatusInteractor() {
      return new StatusChecker(checkNotNullFromComponent(appComponent.getNavigation()), checkNotNullFromComponent(appComponent.getKeyPassStore()), createStatusRepository(), createSharedPrefsDelegate(), checkNotNullFromComponent(appComponent.getSdkConfig()), checkNotNullFromComponent(appComponent.getDeviceInfoManager()), checkNotNullFromComponent(appComponent.getFeatureFlipper()), createKeyPassStatusInteractor());
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(checkNotNullFromComponent(appComponent.getNotationTagRepository()), checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Builds a new NotationInteractor from the two notation repositories, then passes it along
     * with the two executors and the feature flipper.
     */
    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationInteractor(), checkNotNullFromComponent(appComponent.getExecutor()), checkNotNullFromComponent(appComponent.getAppExecutor()), checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * This method and the next two pass the same six app values in the same order, each to its own
     * factory. Only isFeatureEnabled() goes in without a null check.
     */
    public final JsonPaylibAskAFRepository createAskAfRepository() {
      return AskAfRepositoryFactory.create(activationModule, appComponent.isFeatureEnabled(), checkNotNullFromComponent(appComponent.getCacheManager()), checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getErrorReporter()), checkNotNullFromComponent(appComponent.getApimDataSource()), checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    public final CreateWalletRepository createCreateWalletRepository() {
      return CreateWalletRepositoryFactory.create(activationModule, appComponent.isFeatureEnabled(), checkNotNullFromComponent(appComponent.getCacheManager()), checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getErrorReporter()), checkNotNullFromComponent(appComponent.getApimDataSource()), checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    public final PaylibEligibilityRepository createWalletRepository() {
      return fr.lorveto.bellaren.paylib.activation.ActivationRepositoryFactory.create(activationModule, appComponent.isFeatureEnabled(), checkNotNullFromComponent(appComponent.getCacheManager()), checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getErrorReporter()), checkNotNullFromComponent(appComponent.getApimDataSource()), checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    public final void initialize(final ActivationDataSourceFactory activationModule,
        final KeypassRewriteModule rewriteModule, final KeyPassStatusRepositoryFactory profileModule,
        final MainComponent appComponent) {
      // DoubleCheck.provider memoizes the first get(). Every repositoryProvider.get() on this
      // component instance returns the same EligibilityState, so the wallet, account-list and
      // support interactors all share one.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(ActivationRepositoryFactory.getInstance());
    }

    public final ActivationStateInteractor createWalletInteractor() {
      // Both this interactor and createServiceInteractor receive the shared EligibilityState,
      // while each call builds its own wallet repository and status checker.
      return new ActivationStateInteractor(createWalletRepository(), createStatusInteractor(), checkNotNullFromComponent(appComponent.getFeatureFlipper()), repositoryProvider.get());
    }

    public final AccountListInteractor createWalletInteractorImpl() {
      return new AccountListInteractor(repositoryProvider.get());
    }

    public final PaylibPersonalInformationsViewModel createWalletInfrastructure() {
      return new PaylibPersonalInformationsViewModel(checkNotNullFromComponent(appComponent.getCoroutineScope()), createWalletInteractorImpl());
    }

    public final TermsPdfRepository createWalletRepositoryFactory() {
      // Unlike the three activation repositories above, this factory takes the data source factory
      // and URL first. It also takes a TempPdfWriter and the versioning value.
      return SessionRepositoryFactory.create(activationModule, checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), checkNotNullFromComponent(appComponent.getCacheManager()), checkNotNullFromComponent(appComponent.getErrorReporter()), createUtilHelper(), checkNotNullFromComponent(appComponent.getVersioning()));
    }

    public final TempPdfWriter createUtilHelper() {
      return new TempPdfWriter(checkNotNullFromComponent(appComponent.getContext()));
    }

    public final ActivationDataInteractor createWalletInteractorFactory() {
      return new ActivationDataInteractor(createWalletRepositoryFactory());
    }

    public final SupportAccountInteractor createServiceInteractor() {
      return new SupportAccountInteractor(checkNotNullFromComponent(appComponent.getFeatureFlipper()), createAskAfRepository(), createCreateWalletRepository(), createWalletRepository(), repositoryProvider.get());
    }

    public final PaylibTermsAndConditionsViewModel createServiceInfrastructure() {
      // Combines the support interactor, which holds three repositories plus the shared
      // EligibilityState, with the terms data interactor built from createWalletRepositoryFactory.
      return new PaylibTermsAndConditionsViewModel(checkNotNullFromComponent(appComponent.getCoroutineScope()), createServiceInteractor(), createWalletInteractorFactory());
    }

    public final PaylibViewModel createInfrastructure() {
      return new PaylibViewModel(checkNotNullFromComponent(appComponent.getCoroutineScope()), createWalletInteractor());
    }

    /**
     * Assignments follow the class hierarchy's injectors, from base through authenticated and
     * green to the Paylib fields. Each create method builds new objects, so the two
     * createBatchFactory calls produce two separate BatchManager instances.
     */
    public final PaylibActivity injectPaylibActivity(PaylibActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchFactory());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(appComponent.getNavigator()));
      // This is a second BatchManager, distinct from the one given to injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, createBatchFactory());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(appComponent.getLoginFeature()));
      // The three view models are assigned last. All of them share one coroutine scope from the
      // app component and, through their interactors, one EligibilityState.
      PaylibActivityInjector.injectInfrastructure(instance, createInfrastructure());
      PaylibActivityInjector.injectWalletInfrastructure(instance, createWalletInfrastructure());
      PaylibActivityInjector.injectServiceInfrastructure(instance, createServiceInfrastructure());
      return instance;
    }

    @Override
    public void onActivate(PaylibActivity instance) {
      injectPaylibActivity(instance);
    }
  }
}
