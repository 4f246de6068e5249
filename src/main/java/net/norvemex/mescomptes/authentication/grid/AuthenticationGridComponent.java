/*
 * Builds the object graphs for the password-grid authentication screens on top of a MainComponent,
 * using Dagger's provider helpers. A Builder fills every module it was not given with a fresh
 * default instance and creates GridComponentImpl. That component hands out four subcomponents,
 * which inject ChangePasswordActivity, VerifyPasswordActivity, KeypassVerifyPasswordActivity and
 * KeypassRewriteValidateTransactionActivity. Every private factory method builds its objects again
 * on each call and reads app-wide services from MainComponent getters, null-checking most of them
 * on the way in. Only DoubleCheck-wrapped providers keep one value: the PinBuffer and GridTimer
 * for the whole component, plus, in the grid subcomponents, the executor-wrapped view holders.
 * Subcomponents read the parent's fields and private methods directly, so the parent must be fully
 * constructed before any of them is created.
 */
package net.norvemex.mescomptes.authentication.grid;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.login.ComptesInteractorFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthenticationRepositoryModule;
import fr.lorveto.android.common.authentication.login.AuthenticationInteractorFactory;
import fr.lorveto.android.common.authentication.login.LoginAuthenticationInteractorFactory;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.android.common.authentication.login.LoginEntityFactory;
import fr.lorveto.android.common.authentication.login.LoginFactory;
import fr.lorveto.android.common.authentication.login.LoginInteractorFactory;
import fr.lorveto.android.common.authentication.login.LoginModule;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordInteractorFactory;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordModule;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenter;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenterFactory;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordRepositoryFactory;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordView;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordViewDelegateFactory;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordViewFactory;
import fr.lorveto.android.common.fingerprint.FingerprintChecker;
import fr.lorveto.android.common.grid.ClockPresenterFactory;
import fr.lorveto.android.common.grid.ExecutorDecoratorFactory;
import fr.lorveto.android.common.grid.GridFactory;
import fr.lorveto.android.common.grid.GridProvider;
import fr.lorveto.android.common.grid.GridViewFactory;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;
import fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory2;
import fr.lorveto.android.common.grid.GridProvider;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileCacheRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileDataRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherConstants;
import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationLocalSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.android.common.user.UserInteractorFactory;
import fr.lorveto.android.common.user.UserInteractorModule;
import fr.lorveto.authentication.GridRepositoryFactory;
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi;
import fr.lorveto.authentication.PasswordGridInteractorFactory;
import fr.lorveto.authentication.interactor.PasswordGridInteractor;
import fr.lorveto.authentication.caserror.AuthenticationErrorRepositoryFactory;
import fr.lorveto.authentication.caserror.CaseErrorRepositoryFactory;
import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository;
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoderFactory;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.authentication.interactor.SessionInfosInteractor;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.authentication.interactor.PostLoginInteractor;
import fr.lorveto.authentication.keypassrewrite.KeypassRewriteGridPasswordViewModel;
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassAuthInteractor;
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassRewriteLoginInteractor;
import fr.lorveto.authentication.rpim.interactor.RpimGridInteractor;
import fr.lorveto.authentication.rpim.keypass.MockRpimKeypassRepository;
import fr.lorveto.authentication.rpim.keypass.repository.Base64Encoder;
import fr.lorveto.authentication.rpim.keypass.KeypassRepositoryFactory;
import fr.lorveto.authentication.rpim.keypass.RpimInitRepositoryProvider;
import fr.lorveto.authentication.rpim.keypass.RpimLoginRepositoryFactory;
import fr.lorveto.authentication.rpim.keypass.interactor.GridLoginInteractor;
import fr.lorveto.authentication.rpim.login.repository.AuthenticationStatusMapper;
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepository;
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRequestTransformer;
import fr.lorveto.shared.repository.SegmentMapper;
import fr.lorveto.authentication.rpim.login.repository.LclfTransformer;
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import fr.lorveto.authentication.rpim.repository.grid.GridDataSourceFactory;
import fr.lorveto.authentication.rpim.repository.grid.GridDataSourceFactory2;
import fr.lorveto.authentication.rpim.repository.grid.GridRepository;
import fr.lorveto.authentication.rpim.repository.grid.GridRequest;
import fr.lorveto.authentication.rpim.repository.grid.GridUrlBuilder;
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateDataSourceFactory;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfDataSourceProvider;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRepository;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRequest;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfUrlBuilder;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordController;
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordErrorPresenter;
import fr.lorveto.changepassword.green.interactor.ChangePasswordInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.bellaren.network.transformer.WeatherMapper;
import fr.lorveto.core.repository.PasswordChangeRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor;
import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.core.repository.VerifyPasswordRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import net.norvemex.mescomptes.authentication.grid.ResizingGridView;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteAcceptTransactionViewModel;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.AntiFraudAdviceInteractor;
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.AntiFraudAdviceRepository;
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.AntiFraudAdviceRepositoryFactory;
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.AntiFraudAdviceRepositoryProviderFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository;
import fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice.AntiFraudAdviceViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateMessageProvider;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionErrorTransformer;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteRetrieveContextViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteAcceptTransactionViewModel;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.darkmode.AppDelegateWrapper;
import fr.lorveto.shared.android.darkmode.DarkModeController;
import fr.lorveto.shared.android.darkmode.DarkModeFollowSystemResolver;
import fr.lorveto.shared.android.darkmode.WebSettingsWrapper;
import fr.lorveto.shared.android.darkmode.repository.DarkModeRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.apim.ApimApiServiceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory;
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import fr.lorveto.shared.entity.UserChangeListener;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.shared.presenter.PresenterLifecycle;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.SegmentMapper;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRepository;

import java.io.InputStream;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity;
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivityInjector;
import net.norvemex.mescomptes.authentication.password.ChangePasswordInjector;
import net.norvemex.mescomptes.authentication.password.ChangePasswordModule;
import net.norvemex.mescomptes.authentication.password.ChangePasswordViewModelFactory;
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity;
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivityCallback;
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivityInjector;
import net.norvemex.mescomptes.fingerprint.PasswordGridFactory;
import net.norvemex.mescomptes.fingerprint.PasswordGridTypeProvider;
import net.norvemex.mescomptes.keypass.operations.detail.KeypassVerifyPasswordActivity;
import net.norvemex.mescomptes.keypass.operations.detail.KeypassVerifyPasswordActivityInjector;
import net.norvemex.mescomptes.keypass.operations.detail.VerifyPasswordListener;
import net.norvemex.mescomptes.keypassrewrite.ValidateActivityVisitor;
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity;
import net.norvemex.mescomptes.main.MainComponent;

import org.threeten.bp.Clock;

/**
 * Holds the builder and the component implementations; outside code reaches them only through
 * builder(), since every nested type other than Builder is private.
 */
public final class AuthenticationGridComponent {
  /**
   * Each call returns an independent Builder, so module instances are never shared between two
   * components built from different builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for GridComponentImpl. Only mainComponent has a setter in this class, so
   * every module field below is still null when build runs, and build replaces it with a new
   * instance made by the module's no-argument constructor.
   */
  public static final class Builder {
    /**
     * Read only by build, which passes it to GridComponentImpl's constructor. That constructor
     * hands it to initialize and does not keep it as a field.
     */
    private GridProvider gridProvider;

    private UserInteractorModule userModule;

    private AccountModule accountModule;

    private AuthenticationRepositoryModule authenticationRepositoryModule;

    private RecommendationRepositoryFactory recommendationRepositoryFactory;

    private ProfileModule profileModule;

    private GridRepositoryFactory gridRepositoryFactory;

    private PasswordGridTypeProvider passwordGridTypeProvider;

    private AccountInteractorModule accountInteractorModule;

    private DataSourceRepositoryFactory dataSourceRepositoryFactory;

    private AuthenticationErrorRepositoryFactory authenticationErrorRepositoryFactory;

    private LoginModule loginModule;

    private HomeInteractorModule homeInteractorModule;

    private RecommendationsModule recommendationsModule;

    private AuthRepositoryProvider authRepositoryProvider;

    private ApimTokenProviderFactory apimTokenProviderFactory;

    private KeypassRewriteModule keypassRewriteModule;

    private PasswordGridInteractorFactory passwordGridInteractorFactory;

    /**
     * Required input: build refuses to continue while this is null. It is the source of every
     * app-wide service the graphs use.
     */
    private MainComponent mainComponent;

    /**
     * Private, so instances come only from AuthenticationGridComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fills each null module with a default, then checks mainComponent. If mainComponent(...) was
     * never called, checkBuilderRequirement throws IllegalStateException naming MainComponent,
     * after the defaults have already been created. A second build on the same Builder reuses the
     * module objects from the first call, because those fields are no longer null, so the two
     * components would share their modules.
     */
    public AuthenticationComponent build() {
      if (gridProvider == null) {
        this.gridProvider = new GridProvider();
      }
      if (userModule == null) {
        this.userModule = new UserInteractorModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (authenticationRepositoryModule == null) {
        this.authenticationRepositoryModule = new AuthenticationRepositoryModule();
      }
      if (recommendationRepositoryFactory == null) {
        this.recommendationRepositoryFactory = new RecommendationRepositoryFactory();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (gridRepositoryFactory == null) {
        this.gridRepositoryFactory = new GridRepositoryFactory();
      }
      if (passwordGridTypeProvider == null) {
        this.passwordGridTypeProvider = new PasswordGridTypeProvider();
      }
      if (accountInteractorModule == null) {
        this.accountInteractorModule = new AccountInteractorModule();
      }
      if (dataSourceRepositoryFactory == null) {
        this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
      }
      if (authenticationErrorRepositoryFactory == null) {
        this.authenticationErrorRepositoryFactory = new AuthenticationErrorRepositoryFactory();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (homeInteractorModule == null) {
        this.homeInteractorModule = new HomeInteractorModule();
      }
      if (recommendationsModule == null) {
        this.recommendationsModule = new RecommendationsModule();
      }
      if (authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      if (apimTokenProviderFactory == null) {
        this.apimTokenProviderFactory = new ApimTokenProviderFactory();
      }
      if (keypassRewriteModule == null) {
        this.keypassRewriteModule = new KeypassRewriteModule();
      }
      if (passwordGridInteractorFactory == null) {
        this.passwordGridInteractorFactory = new PasswordGridInteractorFactory();
      }
      // Comes after the defaults on purpose only in the sense that nothing before it can fail; a
      // missing MainComponent is the one input with no default.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Arguments go in positionally in the constructor's parameter order. The returned object is
      // typed as AuthenticationComponent, the interface GridComponentImpl implements.
      return new GridComponentImpl(gridProvider, userModule, accountModule, authenticationRepositoryModule, recommendationRepositoryFactory, profileModule, gridRepositoryFactory, passwordGridTypeProvider, accountInteractorModule, dataSourceRepositoryFactory, authenticationErrorRepositoryFactory, loginModule, homeInteractorModule, recommendationsModule, authRepositoryProvider, apimTokenProviderFactory, keypassRewriteModule, passwordGridInteractorFactory, mainComponent);
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so build
     * never sees a null passed here. Returns this so the call can be chained before build.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Root component. It keeps the modules under names that differ from the Builder's: loginModule
   * becomes loginFactory, gridRepositoryFactory becomes authenticationHttpFactory,
   * dataSourceRepositoryFactory becomes aggregationRepositoryFactory and passwordGridTypeProvider
   * becomes fingerprintFactory. Subcomponents read these fields and mainComponent directly, and
   * they call the private factory methods.
   */
  private static final class GridComponentImpl implements AuthenticationComponent {
    /**
     * Read at each factory call rather than once at construction, so every object built here
     * receives whatever the getters return at that moment.
     */
    private final MainComponent mainComponent;

    /**
     * Self reference passed to each subcomponent constructor. Through it the subcomponents reach
     * this instance's private fields, its providers and its factory methods.
     */
    private final GridComponentImpl component = this;

    /**
     * A LoginModule, despite the field name. The change-password subcomponent has its own
     * unrelated loginFactory of type LoginFactory, and it reaches this one as
     * component.loginFactory.
     */
    private final LoginModule loginFactory;

    private final HomeInteractorModule homeFactory;

    private final AccountModule accountFactory;

    /**
     * Used for the TermsRepository and its BudgetInsightAccountMapper transformer.
     */
    private final DataSourceRepositoryFactory aggregationRepositoryFactory;

    private final AccountInteractorModule accountInteractorFactory;

    private final ProfileModule profileFactory;

    private final KeypassRewriteModule keypassRewriteFactory;

    /**
     * Supplies the info-client AuthenticationRepository that the change-password subcomponent
     * builds in createAuthenticationRepository.
     */
    private final AuthRepositoryProvider authenticationFactory;

    private final RecommendationsModule recommendationsFactory;

    private final RecommendationRepositoryFactory recommendationsRepositoryFactory;

    /**
     * Read only by createApimTokenProvider in the change-password subcomponent.
     */
    private final ApimTokenProviderFactory apimDataSourceFactory;

    private final AuthenticationRepositoryModule authenticationRepositoryFactory;

    /**
     * The PasswordGridInteractorFactory behind authenticationInteractor().
     */
    private final PasswordGridInteractorFactory authenticationInteractorFactory;

    /**
     * The GridRepositoryFactory that produces the PasswordGridApi used by
     * authenticationInteractor().
     */
    private final GridRepositoryFactory authenticationHttpFactory;

    /**
     * Every PasswordGridType built in the subcomponents comes from this provider, together with
     * the device info manager.
     */
    private final PasswordGridTypeProvider fingerprintFactory;

    private final UserInteractorModule userFactory;

    /**
     * Read only by caseErrorRepository().
     */
    private final AuthenticationErrorRepositoryFactory caseErrorFactory;

    /**
     * Unscoped. Each get() asks mainComponent again for its MainThreadExecutor, and the
     * DoubleCheck-wrapped view-holder providers in the subcomponents take it as their executor
     * source.
     */
    private Provider<MainThreadExecutor> sharedAndroidProvider;

    /**
     * Scoped by DoubleCheck. The first get() builds the PinBuffer, and every later get() on this
     * component returns that same object, so the grid interactors built by any subcomponent all
     * hold one buffer.
     */
    private Provider<PinBuffer> passwordGridProvider;

    /**
     * Unscoped lookup of the Clock, handed as a Provider to the GridTimer factory in initialize.
     */
    private Provider<Clock> clockProvider;

    /**
     * Scoped by DoubleCheck, so every ResizingGridView built from this component, across all
     * subcomponents, receives the same GridTimer instance.
     */
    private Provider<GridTimer> presenterProvider;

    /**
     * Copies the modules and mainComponent into fields, then calls initialize to set the four
     * provider fields. After the constructor returns, no field changes again.
     */
    private GridComponentImpl(GridProvider gridProviderParam, UserInteractorModule userModuleParam, AccountModule accountModuleParam, AuthenticationRepositoryModule authenticationRepositoryModuleParam, RecommendationRepositoryFactory recommendationRepositoryFactoryParam, ProfileModule profileModuleParam, GridRepositoryFactory gridRepositoryFactoryParam, PasswordGridTypeProvider passwordGridTypeProviderParam, AccountInteractorModule accountInteractorModuleParam, DataSourceRepositoryFactory dataSourceRepositoryFactoryParam, AuthenticationErrorRepositoryFactory authenticationErrorRepositoryFactoryParam, LoginModule loginModuleParam, HomeInteractorModule homeInteractorModuleParam, RecommendationsModule recommendationsModuleParam, AuthRepositoryProvider authRepositoryProviderParam, ApimTokenProviderFactory apimTokenProviderFactoryParam, KeypassRewriteModule keypassRewriteModuleParam, PasswordGridInteractorFactory passwordGridInteractorFactoryParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.loginFactory = loginModuleParam;
      this.homeFactory = homeInteractorModuleParam;
      this.accountFactory = accountModuleParam;
      this.aggregationRepositoryFactory = dataSourceRepositoryFactoryParam;
      this.accountInteractorFactory = accountInteractorModuleParam;
      this.profileFactory = profileModuleParam;
      this.keypassRewriteFactory = keypassRewriteModuleParam;
      this.authenticationFactory = authRepositoryProviderParam;
      this.recommendationsFactory = recommendationsModuleParam;
      this.recommendationsRepositoryFactory = recommendationRepositoryFactoryParam;
      this.apimDataSourceFactory = apimTokenProviderFactoryParam;
      this.authenticationRepositoryFactory = authenticationRepositoryModuleParam;
      this.authenticationInteractorFactory = passwordGridInteractorFactoryParam;
      this.authenticationHttpFactory = gridRepositoryFactoryParam;
      this.fingerprintFactory = passwordGridTypeProviderParam;
      this.userFactory = userModuleParam;
      this.caseErrorFactory = authenticationErrorRepositoryFactoryParam;
      initialize(gridProviderParam, userModuleParam, accountModuleParam, authenticationRepositoryModuleParam, recommendationRepositoryFactoryParam, profileModuleParam, gridRepositoryFactoryParam, passwordGridTypeProviderParam, accountInteractorModuleParam, dataSourceRepositoryFactoryParam, authenticationErrorRepositoryFactoryParam, loginModuleParam, homeInteractorModuleParam, recommendationsModuleParam, authRepositoryProviderParam, apimTokenProviderFactoryParam, keypassRewriteModuleParam, passwordGridInteractorFactoryParam, mainComponentParam);
    }

    /**
     * Reads only gridProviderParam and mainComponentParam. clockProvider must be assigned before
     * presenterProvider: ClockPresenterFactory.create receives the field's current value, so
     * swapping the two lines would hand it null.
     */
    private void initialize(final GridProvider gridProviderParam, final UserInteractorModule userModuleParam, final AccountModule accountModuleParam, final AuthenticationRepositoryModule authenticationRepositoryModuleParam, final RecommendationRepositoryFactory recommendationRepositoryFactoryParam, final ProfileModule profileModuleParam, final GridRepositoryFactory gridRepositoryFactoryParam, final PasswordGridTypeProvider passwordGridTypeProviderParam, final AccountInteractorModule accountInteractorModuleParam, final DataSourceRepositoryFactory dataSourceRepositoryFactoryParam, final AuthenticationErrorRepositoryFactory authenticationErrorRepositoryFactoryParam, final LoginModule loginModuleParam, final HomeInteractorModule homeInteractorModuleParam, final RecommendationsModule recommendationsModuleParam, final AuthRepositoryProvider authRepositoryProviderParam, final ApimTokenProviderFactory apimTokenProviderFactoryParam, final KeypassRewriteModule keypassRewriteModuleParam, final PasswordGridInteractorFactory passwordGridInteractorFactoryParam, final MainComponent mainComponentParam) {
      this.sharedAndroidProvider = new SharedAndroidProvider(mainComponentParam);
      // Uses the fully qualified PasswordGridFactory from the grid package, which builds the
      // PinBuffer. It is a different class from the imported fingerprint PasswordGridFactory,
      // which builds PasswordGridType in the subcomponents.
      this.passwordGridProvider = DoubleCheck.provider(fr.lorveto.android.common.grid.PasswordGridFactory.create(gridProviderParam));
      this.clockProvider = new ClockProvider(mainComponentParam);
      this.presenterProvider = DoubleCheck.provider(ClockPresenterFactory.create(gridProviderParam, clockProvider));
    }

    /**
     * Rejects a null module with NullPointerException, then returns a new subcomponent. Each call
     * gets its own cached GridView holder, so two change-password screens never share one.
     */
    @Override
    public ChangePasswordInjector createPasswordComponent(
        ChangePasswordModule changePasswordModuleParam) {
      Preconditions.checkNotNull(changePasswordModuleParam);
      return new ChangePasswordSubcomponentImpl(component, changePasswordModuleParam);
    }

    /**
     * Builds a new TermsRepository from the module, four null-checked MainComponent services and a
     * fresh transformer. createAccountsInteractor calls this each time it runs, so every
     * AccountsInteractor2 gets its own repository.
     */
    private TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationRepositoryFactory, checkNotNullFromProvides(mainComponent.getRequestFactory()), checkNotNullFromProvides(mainComponent.getCacheManager()), aggregationTransformer(), checkNotNullFromProvides(mainComponent.getDataSourceFactory()), checkNotNullFromProvides(mainComponent.getErrorReporter()));
    }

    /**
     * A new checker for each call, built on the context from mainComponent. It is consumed by the
     * change-password subcomponent's UserChangeListener.
     */
    private FingerprintChecker fingerprintChecker() {
      return new FingerprintChecker(checkNotNullFromProvides(mainComponent.getContext()));
    }

    /**
     * Builds the error-message repository. It is reached only from keypassRewriteInteractor in the
     * validate-transaction subcomponent.
     */
    private ErrorMessageRepository caseErrorRepository() {
      return CaseErrorRepositoryFactory.provideRepository(caseErrorFactory, checkNotNullFromProvides(mainComponent.getDataSourceFactory()), checkNotNullFromProvides(mainComponent.getCacheManager()), checkNotNullFromProvides(mainComponent.getErrorReporter()));
    }

    /**
     * Both the date converter and the transformer returned by createTransformer are null-checked,
     * so a null fails here with NullPointerException rather than later inside the TermsRepository.
     */
    private BudgetInsightAccountMapper aggregationTransformer() {
      return checkNotNullFromProvides(aggregationRepositoryFactory.createTransformer(checkNotNullFromProvides(mainComponent.getLocalDateConverter())));
    }

    /**
     * Returns a QuickActionsConfig built from the account interactor module and the feature
     * flipper. The change-password subcomponent passes it to the account details interactor.
     */
    private QuickActionsConfig userInteractor() {
      return InteractorFactory.provideInteractor(accountInteractorFactory, checkNotNullFromProvides(mainComponent.getFeatureFlipper()));
    }

    /**
     * Builds a new grid interactor and a new PasswordGridApi on each call, but always with the
     * component's single cached PinBuffer. All three grid presenters and the keypass rewrite flow
     * therefore work against one buffer.
     */
    private PasswordGridInteractor authenticationInteractor() {
      return checkNotNullFromProvides(authenticationInteractorFactory.createPasswordGridInteractor( gridRepository(), passwordGridProvider.get()));
    }

    /**
     * Builds the PasswordGridApi through createOldGridRepository from the data source factory,
     * cache manager and error reporter. The result is null-checked.
     */
    private PasswordGridApi gridRepository() {
      return checkNotNullFromProvides(authenticationHttpFactory.createOldGridRepository(checkNotNullFromProvides(mainComponent.getDataSourceFactory()), checkNotNullFromProvides(mainComponent.getCacheManager()), checkNotNullFromProvides(mainComponent.getErrorReporter())));
    }

    /**
     * A UserInteractor over the app's user repository. The verify-password interactors in three of
     * the subcomponents each receive a new one.
     */
    private UserInteractor coreInteractor() {
      return UserInteractorFactory.provideUserInteractor(userFactory, checkNotNullFromProvides(mainComponent.getUserRepository()));
    }

    /**
     * The three weather factories take the same seven inputs. The flag, data source factory and
     * API URL come in a different order here and in weatherConfigurationRepository than in
     * weatherPreferencesRepository, so an edit must follow each factory's own order. The feature
     * flag is passed unchecked and the rest are null-checked.
     */
    private WeatherRepository weatherRepository() {
      return WeatherRepositoryFactory2.provideRepository(mainComponent.isFeatureEnabled(), checkNotNullFromProvides(mainComponent.getDataSourceFactory()), checkNotNullFromProvides(mainComponent.getApiUrl()), checkNotNullFromProvides(mainComponent.getErrorReporter()), checkNotNullFromProvides(mainComponent.getCacheManager()), WeatherConstants.INSTANCE.getCode(), checkNotNullFromProvides(mainComponent.getNotificationDataSource()));
    }

    /**
     * The only weather factory that also takes a WeatherMapper, created new on each call.
     */
    private WeatherCache weatherPreferencesRepository() {
      return WeatherServiceFactory.provideWeatherCache(checkNotNullFromProvides(mainComponent.getApiUrl()), checkNotNullFromProvides(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(), checkNotNullFromProvides(mainComponent.getErrorReporter()), checkNotNullFromProvides(mainComponent.getCacheManager()), new WeatherMapper(), WeatherConstants.INSTANCE.getCode(), checkNotNullFromProvides(mainComponent.getNotificationDataSource()));
    }

    /**
     * Returns a WeatherRemoteSource, obtained from WeatherCacheRepositoryFactory. All three
     * weather objects end up in createLoginDataInteractor.
     */
    private WeatherRemoteSource weatherConfigurationRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(mainComponent.isFeatureEnabled(), checkNotNullFromProvides(mainComponent.getDataSourceFactory()), checkNotNullFromProvides(mainComponent.getApiUrl()), checkNotNullFromProvides(mainComponent.getErrorReporter()), checkNotNullFromProvides(mainComponent.getCacheManager()), WeatherConstants.INSTANCE.getCode(), checkNotNullFromProvides(mainComponent.getNotificationDataSource()));
    }

    /**
     * Returns a new subcomponent on each call. Injection happens only later, when onAttachedTo is
     * called with the activity.
     */
    @Override
    public VerifyPasswordActivityCallback getVerifyPasswordComponent() {
      return new VerifyPasswordAuthSubcomponentImpl(component);
    }

    /**
     * New subcomponent for KeypassVerifyPasswordActivity, which injects when onVerifyRequested
     * runs.
     */
    @Override
    public VerifyPasswordListener getKeypassDetail() {
      return new VerifyPasswordSubcomponentImpl(component);
    }

    /**
     * New subcomponent for the keypass rewrite validate-transaction screen. None of its own
     * providers are cached.
     */
    @Override
    public ValidateActivityVisitor getKeypassRewrite() {
      return new ValidateTransactionSubcomponentImpl(component);
    }

    /**
     * Adapts getMainThreadExecutor to a javax.inject Provider so DoubleCheck-wrapped factories can
     * depend on it. A null executor surfaces as NullPointerException at get() time, not when the
     * provider is created.
     */
    private static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      SharedAndroidProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return checkNotNullFromProvides(mainComponent.getMainThreadExecutor());
      }
    }

    /**
     * The same adaptation for the Clock. A null from getClock throws on get(), which first happens
     * when the cached GridTimer is built.
     */
    private static final class ClockProvider implements Provider<Clock> {
      private final MainComponent mainComponent;

      ClockProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Clock get() {
        return checkNotNullFromProvides(mainComponent.getClock());
      }
    }
  }

  /**
   * Injects ChangePasswordActivity with two graphs. One is a change-password controller whose
   * interactor pulls in post-login, recommendation, account, analytics and keypass status
   * services. The other is a grid presenter backed by the parent's PinBuffer and GridTimer. Module
   * objects created in the constructor live as long as this subcomponent.
   */
  private static final class ChangePasswordSubcomponentImpl implements ChangePasswordInjector {
    private final ChangePasswordSubcomponentImpl self = this;

    private final GridComponentImpl component;

    /**
     * A LoginFactory owned by this subcomponent, used only for the core change-password
     * interactor. It is not the parent's loginFactory, which is a LoginModule.
     */
    private final LoginFactory loginFactory;

    /**
     * Supplied by the caller of createPasswordComponent. Its view is read through
     * ChangePasswordViewModelFactory.proxyGetView when the error presenter is built.
     */
    private final ChangePasswordModule changePasswordModule;

    /**
     * Passed to GridPresenterFactory to produce the ResizingGridView.
     */
    private final GridViewCreator presenterFactory;

    /**
     * Written fully qualified because the imported VerifyPasswordPresenterFactory, from the
     * authentication.verifypassword package, is a different class.
     */
    private final fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory gridVerifyPasswordFactory;

    private final GridFactory gridFactory;

    /**
     * Cached per subcomponent by DoubleCheck, so createGridHelper and the activity's grid view
     * decorator receive the same ValueHolder instance.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<GridView>> gridExecutorProvider;

    /**
     * Creates the module objects before initialize runs, because initialize passes gridFactory to
     * ExecutorDecoratorFactory and would otherwise pass null.
     */
    private ChangePasswordSubcomponentImpl(GridComponentImpl component,
        ChangePasswordModule changePasswordModuleParam) {
      this.component = component;
      this.loginFactory = new LoginFactory();
      this.changePasswordModule = changePasswordModuleParam;
      this.presenterFactory = new GridViewCreator();
      this.gridVerifyPasswordFactory = new fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory();
      this.gridFactory = new GridFactory();
      initialize(changePasswordModuleParam);
    }

    /**
     * Builds the cached holder provider from gridFactory and the parent's main-thread executor
     * provider.
     */
    private void initialize(final ChangePasswordModule changePasswordModuleParam) {
      this.gridExecutorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(gridFactory, component.sharedAndroidProvider));
    }

    /**
     * Entry point with the activity; all the work is in injectActivity.
     */
    @Override
    public void inject(ChangePasswordActivity activity) {
      injectActivity(activity);
    }

    /**
     * SharedPreferences from the keypass rewrite module and the app context, consumed only through
     * createSharedPreferencesAdapter.
     */
    private SharedPreferences createSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(component.keypassRewriteFactory, checkNotNullFromProvides(component.mainComponent.getContext()));
    }

    /**
     * Built from the notation tag and save repositories, both null-checked. It feeds only the
     * RatingPresenter.
     */
    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(checkNotNullFromProvides(component.mainComponent.getNotationTagRepository()), checkNotNullFromProvides(component.mainComponent.getNotationSaveRepository()));
    }

    /**
     * RatingPresenter with a new NotationInteractor, two executors and the feature flipper. It is
     * injected into the activity through injectNotation.
     */
    private RatingPresenter createNotationHelper() {
      return new RatingPresenter(createNotationInteractor(), checkNotNullFromProvides(component.mainComponent.getExecutor()), checkNotNullFromProvides(component.mainComponent.getAppExecutor()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
    }

    /**
     * Returns a PasswordChangeRepository from AuthenticationRepositoryFactory. Only
     * createLoginInteractor uses it.
     */
    private PasswordChangeRepository createLoginHelper4() {
      return AuthenticationRepositoryFactory.provideAuthenticationRepository(component.authenticationRepositoryFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Returns the core ChangePasswordInteractor. It is a different type from the imported green
     * ChangePasswordInteractor that createChangePasswordInteractor builds, which takes this one as
     * an argument.
     */
    private fr.lorveto.core.interactors.ChangePasswordInteractor createLoginInteractor() {
      return LoginInteractorFactory.provideChangePasswordInteractor(loginFactory, createLoginHelper4());
    }

    /**
     * Assembles the post-login interactor from the session store and six newly built
     * collaborators. createAccountsInteractor runs here and again inside
     * createLoginDataInteractor, so this graph holds two separate AccountsInteractor2 objects,
     * each with its own AccountRepository and TermsRepository.
     */
    private PostLoginInteractor createPostLoginInteractor() {
      return AuthenticationInteractorFactory.provideInteractor(component.loginFactory, checkNotNullFromProvides(component.mainComponent.getSessionStore()), createAccountsInteractor(), createLoginDataInteractor(), createUserChangeListener(), createAuthenticationInteractor(), createRecommendationsInteractor(), createApimTokenProvider());
    }

    /**
     * Combines the remote recommendation repository and the local configuration store, both built
     * fresh.
     */
    private RecommendationInteractor createRecommendationsInteractor() {
      return RecommendationInteractorFactory.provideRecommendationInteractor(component.recommendationsFactory, createRecommendationsRepository(), createRecommendationConfigurationStore());
    }

    /**
     * The remote repository and the configuration store below come from different static factories
     * over the same module and the same three services.
     */
    private RecommendationRepository createRecommendationsRepository() {
      return RecommendationRemoteSourceFactory.createRecommendationRepository(component.recommendationsRepositoryFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Built from the data source factory and the endpoint resolver, and injected into the activity
     * through injectBellaRen.
     */
    private EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    private RecommendationConfigurationStore createRecommendationConfigurationStore() {
      return RecommendationLocalSourceFactory.createPostRecommendationRepository(component.recommendationsRepositoryFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Uses a new AccountRepository, the session store, a new TermsRepository from the parent and
     * the parent's QuickActionsConfig.
     */
    private AccountsInteractor2 createAccountsInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(component.homeFactory, createAccountRepository(), checkNotNullFromProvides(component.mainComponent.getSessionStore()), component.aggregationRepository(), component.userInteractor());
    }

    /**
     * Takes the session store in addition to the usual data source factory, cache manager and
     * error reporter.
     */
    private AccountRepository createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(component.accountFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getSessionStore()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Returns a WeatherPrefInteractor from provideAccountSituationInteractor. Its last three
     * arguments are the parent's weather cache, weather repository and weather remote source, in
     * that order.
     */
    private WeatherPrefInteractor createLoginDataInteractor() {
      return ComptesInteractorFactory.provideAccountSituationInteractor(component.loginFactory, createAccountsInteractor(), createConfigurationRepository(), checkNotNullFromProvides(component.mainComponent.getSessionStore()), checkNotNullFromProvides(component.mainComponent.getUserRepository()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()), createDeviceRepository(), checkNotNullFromProvides(component.mainComponent.getUserCredentialsRepository()), component.weatherPreferencesRepository(), component.weatherRepository(), component.weatherConfigurationRepository());
    }

    /**
     * Pulls in the whole keypass status chain through createKeypassRewriteStatus, a BatchManager
     * of its own and the parent's fingerprint checker. Building it therefore reads many
     * MainComponent getters, including the OneTrust one.
     */
    private UserChangeListener createUserChangeListener() {
      return LoginEntityFactory.provideAnalyticsManager(component.loginFactory, checkNotNullFromProvides(component.mainComponent.getContext()), checkNotNullFromProvides(component.mainComponent.getAnalytics()), createKeypassRewriteStatus(), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), createBatchHelper(), checkNotNullFromProvides(component.mainComponent.getOneTrust()), component.fingerprintChecker());
    }

    /**
     * Only the environment is null-checked. The app code and the cache size, retry count and max
     * retries values pass through exactly as MainComponent returns them.
     */
    private BatchManager createBatchHelper() {
      return new BatchManager(checkNotNullFromProvides(component.mainComponent.getEnvironment()), component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(), component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
    }

    /**
     * An ApimTokenProvider from ApimApiServiceFactory, built on the repository, the session store
     * and the network client.
     */
    private ApimTokenProvider createApimTokenProvider() {
      return ApimApiServiceFactory.provideApiService(component.apimDataSourceFactory, checkNotNullFromProvides(component.mainComponent.getRepository()), checkNotNullFromProvides(component.mainComponent.getSessionStore()), checkNotNullFromProvides(component.mainComponent.getNetworkClient()));
    }

    /**
     * The only profile factory here that also takes a new DateFormatter.
     */
    private DeviceRepository createDeviceRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(component.profileFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Returns the ConfigurationRepository passed into the account situation interactor.
     */
    private ConfigurationRepository createConfigurationRepository() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(component.profileFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * A DataSource whose request type is Unit, so it is called with no request data, and which
     * yields JsonKeyPassStatusResponse. Each StatusRepository gets its own.
     */
    private DataSource<Unit, JsonKeyPassStatusResponse> createKeyPassStatusDataSource() {
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(component.profileFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()));
    }

    /**
     * Wraps a new green ChangePasswordInteractor; the activity receives it through
     * injectController.
     */
    private ChangePasswordController createChangePasswordController() {
      return new ChangePasswordController(createChangePasswordInteractor());
    }

    /**
     * Combines the device info manager, the post-login interactor, the core change-password
     * interactor and the error presenter. Together they form the deepest graph this subcomponent
     * builds.
     */
    private ChangePasswordInteractor createChangePasswordInteractor() {
      return new ChangePasswordInteractor(checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), createPostLoginInteractor(), createLoginInteractor(), createChangePasswordErrorPresenter());
    }

    /**
     * Pairs the error provider with the view exposed by the caller's ChangePasswordModule.
     */
    private ChangePasswordErrorPresenter createChangePasswordErrorPresenter() {
      return new ChangePasswordErrorPresenter(checkNotNullFromProvides(component.mainComponent.getErrorProvider()), ChangePasswordViewModelFactory.proxyGetView(changePasswordModule));
    }

    /**
     * Builds the ResizingGridView from this subcomponent's grid presenter, new layout ids and the
     * parent's single GridTimer.
     */
    private ResizingGridView createPresenter() {
      return GridPresenterFactory.provideGridPresenter(presenterFactory, createLoginPresenter(), new GridLayoutIds(), component.presenterProvider.get());
    }

    /**
     * Returns a PasswordGridType, built by the imported fingerprint PasswordGridFactory from the
     * device info manager.
     */
    private PasswordGridType createNotationPresenter() {
      return PasswordGridFactory.provideInstance(component.fingerprintFactory, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
    }

    /**
     * Wraps the cached holder, so every GridView made here shares one ValueHolder with the
     * activity.
     */
    private GridView createGridHelper() {
      return GridViewFactory.create(gridFactory, gridExecutorProvider.get());
    }

    /**
     * A SessionInfosInteractor over the session store and a new info-client repository.
     */
    private SessionInfosInteractor createAuthenticationInteractor() {
      return LoginAuthenticationInteractorFactory.provideInfoClientInteractor(component.loginFactory, checkNotNullFromProvides(component.mainComponent.getSessionStore()), createAuthenticationRepository());
    }

    /**
     * The repository returned by createInfoClientRepository is null-checked, as are its three
     * inputs.
     */
    private AuthenticationRepository createAuthenticationRepository() {
      return checkNotNullFromProvides(component.authenticationFactory.createInfoClientRepository(checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter())));
    }

    /**
     * Each call builds a new StatusRepository over a new status data source.
     * createKeypassRewriteStatus ends up with two of them: one passed directly and one inside its
     * KeyPassStatusChecker.
     */
    private StatusRepository createStatusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(component.profileFactory, createKeyPassStatusDataSource(), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Pairs the SharedPreferences with a Gson from the same keypass rewrite module.
     */
    private PreferencesStorage createSharedPreferencesAdapter() {
      return new PreferencesStorage(createSharedPreferences(), GsonFactory.provideGson(component.keypassRewriteFactory));
    }

    /**
     * Takes eight inputs, among them two new StatusRepository chains, the preferences wrapper, the
     * SDK config and a KeyPassStatusChecker.
     */
    private StatusChecker createKeypassRewriteStatus() {
      return new StatusChecker(checkNotNullFromProvides(component.mainComponent.getNavigation()), checkNotNullFromProvides(component.mainComponent.getKeyPassStore()), createStatusRepository(), createSharedPreferencesWrapper(), checkNotNullFromProvides(component.mainComponent.getSdkConfig()), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()), createKeyPassStatusChecker());
    }

    /**
     * Wraps the preferences adapter; each call also creates a new SharedPreferences lookup and a
     * new Gson.
     */
    private ProfileInteractor createSharedPreferencesWrapper() {
      return new ProfileInteractor(createSharedPreferencesAdapter());
    }

    /**
     * Gets its own StatusRepository, separate from the one StatusChecker receives directly, plus
     * the key pass store.
     */
    private KeyPassStatusChecker createKeyPassStatusChecker() {
      return new KeyPassStatusChecker(createStatusRepository(), checkNotNullFromProvides(component.mainComponent.getKeyPassStore()));
    }

    /**
     * Produces the grid verify-password PresenterLifecycle from the executor, a GridView over the
     * cached holder, the parent's grid interactor with the shared PinBuffer, the device info
     * manager, a new bitmap decoder, the error mapper and a PasswordGridType.
     */
    private PresenterLifecycle createLoginPresenter() {
      return VerifyPasswordPresenterFactory2.providePresenter(gridVerifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getExecutor()), createGridHelper(), component.authenticationInteractor(), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), GridBitmapDecoderFactory.newGridBitmapDecoder(), checkNotNullFromProvides(component.mainComponent.getErrorMapper()), createNotationPresenter());
    }

    /**
     * Fills the activity field by field. createBatchHelper runs twice, for injectBatch and
     * injectBatchClient, so the activity receives two distinct BatchManager objects. Any null from
     * a checked getter throws NullPointerException at that call and leaves the earlier fields
     * already set.
     */
    private void injectActivity(ChangePasswordActivity activity) {
      BaseActivityInjector.injectBatch(activity, createBatchHelper());
      BaseActivityInjector.injectAnalytics(activity, checkNotNullFromProvides(component.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, createBellaRenHelper());
      BaseActivityInjector.injectRepository(activity, checkNotNullFromProvides(component.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, createNotationHelper());
      BaseActivityInjector.injectCelebrus(activity, checkNotNullFromProvides(component.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, checkNotNullFromProvides(component.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, checkNotNullFromProvides(component.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, checkNotNullFromProvides(component.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, checkNotNullFromProvides(component.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(activity, checkNotNullFromProvides(component.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(activity, createBatchHelper());
      GreenActivityInjector.injectFeatureFlipper(activity, checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(activity, checkNotNullFromProvides(component.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(activity, checkNotNullFromProvides(component.mainComponent.getLoginFeature()));
      // The controller graph is the largest one built here. A null from any of its many
      // MainComponent getters stops injection at this point.
      ChangePasswordActivityInjector.injectController(activity, createChangePasswordController());
      ChangePasswordActivityInjector.injectGridViewController(activity, createPresenter());
      // The same cached ValueHolder the presenter's GridView was built with in createPresenter, so
      // the activity and the GridView share one holder.
      ChangePasswordActivityInjector.injectGridViewDecorator(activity, gridExecutorProvider.get());
    }
  }

  /**
   * Injects VerifyPasswordActivity with a grid presenter, built like the change-password one, and
   * a VerifyPasswordPresenter whose view lives in a second cached, executor-wrapped holder.
   */
  private static final class VerifyPasswordAuthSubcomponentImpl implements VerifyPasswordActivityCallback {
    private final VerifyPasswordAuthSubcomponentImpl self = this;

    private final GridComponentImpl component;

    private final GridViewCreator presenterFactory;

    private final fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory gridVerifyPasswordFactory;

    private final GridFactory gridFactory;

    /**
     * One module instance shared by the verify interactor, presenter, repository and view
     * factories, and by the view-holder provider.
     */
    private final VerifyPasswordModule verifyPasswordFactory;

    /**
     * Cached per subcomponent, so createGridHelper and injectGridFactory receive the same
     * ValueHolder<GridView>.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<GridView>> gridExecutorProvider;

    /**
     * Cached per subcomponent, so createVerifyViewModel and injectVerifierFactory receive the same
     * ValueHolder<VerifyPasswordView>.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<VerifyPasswordView>> verifyExecutorProvider;

    /**
     * The modules must exist before initializeProviders, which passes gridFactory and
     * verifyPasswordFactory into the holder factories.
     */
    private VerifyPasswordAuthSubcomponentImpl(GridComponentImpl component) {
      this.component = component;
      this.presenterFactory = new GridViewCreator();
      this.gridVerifyPasswordFactory = new fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory();
      this.gridFactory = new GridFactory();
      this.verifyPasswordFactory = new VerifyPasswordModule();
      initializeProviders();
    }

    /**
     * Both holders draw on the parent's main-thread executor provider. DoubleCheck keeps one value
     * of each for the life of this subcomponent.
     */
    private void initializeProviders() {
      this.gridExecutorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(gridFactory, component.sharedAndroidProvider));
      this.verifyExecutorProvider = DoubleCheck.provider(VerifyPasswordViewDelegateFactory.create(verifyPasswordFactory, component.sharedAndroidProvider));
    }

    /**
     * Injection is triggered by this callback, using the activity it is given.
     */
    @Override
    public void onAttachedTo(VerifyPasswordActivity activity) {
      injectActivity(activity);
    }

    /**
     * As in the other subcomponents, only the environment is null-checked.
     */
    private BatchManager createBatchHelper() {
      return new BatchManager(checkNotNullFromProvides(component.mainComponent.getEnvironment()), component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(), component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
    }

    /**
     * Uses the parent's cached GridTimer, which is the same timer the change-password screen gets.
     */
    private ResizingGridView createPresenter() {
      return GridPresenterFactory.provideGridPresenter(presenterFactory, createGridPresenter(), new GridLayoutIds(), component.presenterProvider.get());
    }

    private PasswordGridType createNotationPresenter() {
      return PasswordGridFactory.provideInstance(component.fingerprintFactory, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
    }

    private GridView createGridHelper() {
      return GridViewFactory.create(gridFactory, gridExecutorProvider.get());
    }

    /**
     * Identical wiring to the change-password grid presenter. It carries the parent's shared
     * PinBuffer through authenticationInteractor().
     */
    private PresenterLifecycle createGridPresenter() {
      return VerifyPasswordPresenterFactory2.providePresenter(gridVerifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getExecutor()), createGridHelper(), component.authenticationInteractor(), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), GridBitmapDecoderFactory.newGridBitmapDecoder(), checkNotNullFromProvides(component.mainComponent.getErrorMapper()), createNotationPresenter());
    }

    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(checkNotNullFromProvides(component.mainComponent.getNotationTagRepository()), checkNotNullFromProvides(component.mainComponent.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationHelper() {
      return new RatingPresenter(createNotationInteractor(), checkNotNullFromProvides(component.mainComponent.getExecutor()), checkNotNullFromProvides(component.mainComponent.getAppExecutor()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
    }

    /**
     * EndPointResolver injected through injectBellaRen.
     */
    private EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    /**
     * Wires the session store, a new verify repository, the credentials repository, a new
     * UserInteractor from the parent and the user repository.
     */
    private VerifyPasswordInteractor createVerifyInteractor() {
      return VerifyPasswordInteractorFactory.proxyProvideInteractor(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getSessionStore()), createVerifyRepository(), checkNotNullFromProvides(component.mainComponent.getUserCredentialsRepository()), component.coreInteractor(), checkNotNullFromProvides(component.mainComponent.getUserRepository()));
    }

    /**
     * The view passed in comes from the cached holder, so this presenter and the activity's
     * injected verifier factory work on one holder.
     */
    private VerifyPasswordPresenter createVerifyPasswordHelper() {
      return VerifyPasswordPresenterFactory.proxyProvidePresenter(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getExecutor()), createVerifyViewModel(), createVerifyInteractor(), checkNotNullFromProvides(component.mainComponent.getErrorProvider()));
    }

    private VerifyPasswordRepository createVerifyRepository() {
      return VerifyPasswordRepositoryFactory.proxyProvideRepository(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Passes the cached holder rather than a new one, which keeps the view tied to the instance
     * given to the activity.
     */
    private VerifyPasswordView createVerifyViewModel() {
      return VerifyPasswordViewFactory.proxyProvideView(verifyPasswordFactory, verifyExecutorProvider.get());
    }

    /**
     * Unlike the change-password activity, this one gets no Green injections and no controller.
     * The last five calls supply the grid presenter, both cached holders, the verify-password
     * presenter and the navigator.
     */
    private void injectActivity(VerifyPasswordActivity activity) {
      BaseActivityInjector.injectBatch(activity, createBatchHelper());
      BaseActivityInjector.injectAnalytics(activity, checkNotNullFromProvides(component.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, createBellaRenHelper());
      BaseActivityInjector.injectRepository(activity, checkNotNullFromProvides(component.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, createNotationHelper());
      BaseActivityInjector.injectCelebrus(activity, checkNotNullFromProvides(component.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, checkNotNullFromProvides(component.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, checkNotNullFromProvides(component.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, checkNotNullFromProvides(component.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, checkNotNullFromProvides(component.mainComponent.getMainThreadExecutor()));
      VerifyPasswordActivityInjector.injectGrid(activity, createPresenter());
      VerifyPasswordActivityInjector.injectGridFactory(activity, gridExecutorProvider.get());
      VerifyPasswordActivityInjector.injectVerifierFactory(activity, verifyExecutorProvider.get());
      VerifyPasswordActivityInjector.injectVerifier(activity, createVerifyPasswordHelper());
      VerifyPasswordActivityInjector.injectNavigator(activity, checkNotNullFromProvides(component.mainComponent.getNavigator()));
    }
  }

  /**
   * Builds the same graph as VerifyPasswordAuthSubcomponentImpl, for
   * KeypassVerifyPasswordActivity. Its factory methods match that class's line for line, so the
   * two screens stay wired alike only if both are edited together.
   */
  private static final class VerifyPasswordSubcomponentImpl implements VerifyPasswordListener {
    private final VerifyPasswordSubcomponentImpl self = this;

    private final GridComponentImpl component;

    private final GridViewCreator presenterFactory;

    private final fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory gridVerifyPasswordFactory;

    private final GridFactory gridFactory;

    private final VerifyPasswordModule verifyPasswordFactory;

    /**
     * Cached per subcomponent and shared between createGridHelper and the activity.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<GridView>> gridExecutorProvider;

    /**
     * Cached per subcomponent and shared between createVerifyViewModel and the activity.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<VerifyPasswordView>> verifyExecutorProvider;

    private VerifyPasswordSubcomponentImpl(GridComponentImpl component) {
      this.component = component;
      this.presenterFactory = new GridViewCreator();
      this.gridVerifyPasswordFactory = new fr.lorveto.android.common.grid.verifypassword.VerifyPasswordPresenterFactory();
      this.gridFactory = new GridFactory();
      this.verifyPasswordFactory = new VerifyPasswordModule();
      initializeProviders();
    }

    /**
     * Same holder setup as the other verify-password subcomponent, over the parent's main-thread
     * executor provider.
     */
    private void initializeProviders() {
      this.gridExecutorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(gridFactory, component.sharedAndroidProvider));
      this.verifyExecutorProvider = DoubleCheck.provider(VerifyPasswordViewDelegateFactory.create(verifyPasswordFactory, component.sharedAndroidProvider));
    }

    /**
     * Injection runs when this callback delivers the activity.
     */
    @Override
    public void onVerifyRequested(KeypassVerifyPasswordActivity activity) {
      injectActivity(activity);
    }

    private BatchManager createBatchHelper() {
      return new BatchManager(checkNotNullFromProvides(component.mainComponent.getEnvironment()), component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(), component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
    }

    private ResizingGridView createPresenter() {
      return GridPresenterFactory.provideGridPresenter(presenterFactory, createGridPresenter(), new GridLayoutIds(), component.presenterProvider.get());
    }

    private PasswordGridType createNotationPresenter() {
      return PasswordGridFactory.provideInstance(component.fingerprintFactory, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
    }

    private GridView createGridHelper() {
      return GridViewFactory.create(gridFactory, gridExecutorProvider.get());
    }

    /**
     * Shares the parent's PinBuffer through authenticationInteractor(), like every grid presenter
     * here.
     */
    private PresenterLifecycle createGridPresenter() {
      return VerifyPasswordPresenterFactory2.providePresenter(gridVerifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getExecutor()), createGridHelper(), component.authenticationInteractor(), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), GridBitmapDecoderFactory.newGridBitmapDecoder(), checkNotNullFromProvides(component.mainComponent.getErrorMapper()), createNotationPresenter());
    }

    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(checkNotNullFromProvides(component.mainComponent.getNotationTagRepository()), checkNotNullFromProvides(component.mainComponent.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationHelper() {
      return new RatingPresenter(createNotationInteractor(), checkNotNullFromProvides(component.mainComponent.getExecutor()), checkNotNullFromProvides(component.mainComponent.getAppExecutor()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
    }

    private EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    /**
     * Same five-argument wiring as in the other verify-password subcomponent.
     */
    private VerifyPasswordInteractor createVerifyInteractor() {
      return VerifyPasswordInteractorFactory.proxyProvideInteractor(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getSessionStore()), createVerifyRepository(), checkNotNullFromProvides(component.mainComponent.getUserCredentialsRepository()), component.coreInteractor(), checkNotNullFromProvides(component.mainComponent.getUserRepository()));
    }

    private VerifyPasswordPresenter createVerifyPasswordHelper() {
      return VerifyPasswordPresenterFactory.proxyProvidePresenter(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getExecutor()), createVerifyViewModel(), createVerifyInteractor(), checkNotNullFromProvides(component.mainComponent.getErrorProvider()));
    }

    private VerifyPasswordRepository createVerifyRepository() {
      return VerifyPasswordRepositoryFactory.proxyProvideRepository(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    private VerifyPasswordView createVerifyViewModel() {
      return VerifyPasswordViewFactory.proxyProvideView(verifyPasswordFactory, verifyExecutorProvider.get());
    }

    /**
     * Skips the authenticated and Green injectors and uses GreenLockedActivityInjector for the
     * device info manager instead. injectFeatureFlipperProvider receives the cached GridView
     * holder and injectViewModelProvider receives the cached VerifyPasswordView holder.
     */
    private void injectActivity(KeypassVerifyPasswordActivity activity) {
      BaseActivityInjector.injectBatch(activity, createBatchHelper());
      BaseActivityInjector.injectAnalytics(activity, checkNotNullFromProvides(component.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, createBellaRenHelper());
      BaseActivityInjector.injectRepository(activity, checkNotNullFromProvides(component.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, createNotationHelper());
      BaseActivityInjector.injectCelebrus(activity, checkNotNullFromProvides(component.mainComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(activity, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
      KeypassVerifyPasswordActivityInjector.injectGrid(activity, createPresenter());
      KeypassVerifyPasswordActivityInjector.injectFeatureFlipperProvider(activity, gridExecutorProvider.get());
      KeypassVerifyPasswordActivityInjector.injectViewModelProvider(activity, verifyExecutorProvider.get());
      KeypassVerifyPasswordActivityInjector.injectVerifyPasswordHandler(activity, createVerifyPasswordHelper());
      KeypassVerifyPasswordActivityInjector.injectNavigator(activity, checkNotNullFromProvides(component.mainComponent.getNavigator()));
    }
  }

  /**
   * Injects KeypassRewriteValidateTransactionActivity with four view models. Every factory here is
   * unscoped, so each view model gets its own interactors, repositories and data sources. Apart
   * from MainComponent services, the only object shared with the rest of the component is the
   * parent's PinBuffer.
   */
  private static final class ValidateTransactionSubcomponentImpl implements ValidateActivityVisitor {
    private final ValidateTransactionSubcomponentImpl self = this;

    private final GridComponentImpl component;

    /**
     * Module shared by the TA SDK client, the transaction data source and the profile data source
     * factories.
     */
    private final TaDataSourceFactory tasdkWrapper;

    private final AntiFraudAdviceRepositoryFactory antiFraudAdviceRepository;

    /**
     * Used only by rpimInitRepository.
     */
    private final RpimInitRepositoryProvider keypassAdviceFactory;

    /**
     * Passed to GridDataSourceFactory2 to build the grid stream data source.
     */
    private final GridDataSourceFactory gridRepositoryFactory;

    /**
     * Passed to TemplateDataSourceFactory for the template data source.
     */
    private final TemplateLclfDataSourceProvider templateRepositoryFactory;

    private final VerifyPasswordModule verifyPasswordFactory;

    /**
     * Supplies the KeypassRepository through createLoginRepository in rpimInteractor.
     */
    private final RpimLoginRepositoryFactory keypassDomainFactory;

    /**
     * Only creates module objects; there are no cached providers to set up.
     */
    private ValidateTransactionSubcomponentImpl(GridComponentImpl component) {
      this.component = component;
      this.tasdkWrapper = new TaDataSourceFactory();
      this.antiFraudAdviceRepository = new AntiFraudAdviceRepositoryFactory();
      this.keypassAdviceFactory = new RpimInitRepositoryProvider();
      this.gridRepositoryFactory = new GridDataSourceFactory();
      this.templateRepositoryFactory = new TemplateLclfDataSourceProvider();
      this.verifyPasswordFactory = new VerifyPasswordModule();
      this.keypassDomainFactory = new RpimLoginRepositoryFactory();
    }

    /**
     * Runs the shared base injectors, then assigns the activity's fields directly. Because the
     * activity class is in another package, those fields must be public for these assignments to
     * compile.
     */
    private void injectValidateActivity(KeypassRewriteValidateTransactionActivity activity) {
      BaseActivityInjector.injectBatch(activity, createBatchHelper());
      BaseActivityInjector.injectAnalytics(activity, checkNotNullFromProvides(component.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, createBellaRenHelper());
      BaseActivityInjector.injectRepository(activity, checkNotNullFromProvides(component.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, createNotationHelper());
      BaseActivityInjector.injectCelebrus(activity, checkNotNullFromProvides(component.mainComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(activity, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
      // The retrieve-context and accept view models each call transactionInteractor, so they work
      // on separate TransactionInteractor, repository and data source objects.
      activity.retrieveContextViewModel = validateViewModel();
      activity.acceptViewModel = validateTransactionViewModel();
      activity.antiFraudAdviceViewModel = antiFraudViewModel();
      // This view model's graph holds four references to the parent's one PinBuffer. They come
      // from authenticationInteractor and keypassInitInteractor, both inside
      // keypassAuthInteractor, from rpimInterpreter inside keypassInitInteractor, and from
      // keypassGridInteractor inside keypassRewriteInteractor.
      activity.gridPasswordViewModel = keypassRewriteViewModel();
      activity.pushNotificationAnalyzer = checkNotNullFromProvides(component.mainComponent.getPushManager());
      activity.themePicker = checkNotNullFromProvides(component.mainComponent.getNavigator());
    }

    /**
     * Pairs a new profile data source with a new TaSdkLogFormatter.
     */
    private ProfileRepository transactionProfileRepository() {
      return new ProfileRepository(profileDataSource(), new TaSdkLogFormatter());
    }

    /**
     * Calls tasdkClient for its own client, and profileDataSource does the same. One
     * TransactionInteractor therefore makes two provideWtaClient calls, and the two transaction
     * view models together make four.
     */
    private TransactionDataSource transactionDataSource() {
      return TransactionDataSourceFactory.provideTransactionDataSource(tasdkWrapper, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), tasdkClient());
    }

    /**
     * Combines a new transaction repository with a new TaProfileInteractor.
     */
    private TransactionInteractor transactionInteractor() {
      return new TransactionInteractor(transactionRepository(), profileInteractor());
    }

    private TransactionRepository transactionRepository() {
      return new TransactionRepository(transactionDataSource(), new TaSdkLogFormatter());
    }

    /**
     * Login interactor for the rewrite grid, built from the verify-password interactor, the rpim
     * KeypassAuthInteractor, the parent's error-message repository and the SDK config.
     */
    private KeypassRewriteLoginInteractor keypassRewriteInteractor() {
      return new KeypassRewriteLoginInteractor(verifyPasswordInteractor(), keypassGridInteractor(), component.caseErrorRepository(), checkNotNullFromProvides(component.mainComponent.getSdkConfig()));
    }

    /**
     * The feature flag is passed unchecked; the data source factory, cache manager and error
     * reporter are null-checked.
     */
    private RpimInitRepository rpimInitRepository() {
      return KeypassRepositoryFactory.provideKeypassRepository(keypassAdviceFactory, component.mainComponent.isFeatureEnabled(), checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Comes from the keypass rewrite module and the app context, and is consumed only by
     * sharedPreferencesAdapter.
     */
    private SharedPreferences sharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(component.keypassRewriteFactory, checkNotNullFromProvides(component.mainComponent.getContext()));
    }

    private NotationInteractor notationInteractor() {
      return new NotationInteractor(checkNotNullFromProvides(component.mainComponent.getNotationTagRepository()), checkNotNullFromProvides(component.mainComponent.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationHelper() {
      return new RatingPresenter(notationInteractor(), checkNotNullFromProvides(component.mainComponent.getExecutor()), checkNotNullFromProvides(component.mainComponent.getAppExecutor()), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
    }

    /**
     * Each call creates a new provider, so the error transformer and the template message provider
     * each get their own.
     */
    private ResourceStringProvider shareUtil() {
      return new ResourceStringProvider(checkNotNullFromProvides(component.mainComponent.getResources()));
    }

    /**
     * Returns the rpim GridRepository over the grid stream data source. It shares only its name
     * with the parent's gridRepository, which returns a PasswordGridApi.
     */
    private GridRepository gridRepository() {
      return new GridRepository(gridDataSource(), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Builds URLs from the endpoint resolver; only gridDataSource uses it.
     */
    private GridUrlBuilder gridRepositoryIndex() {
      return new GridUrlBuilder(checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    /**
     * Returns the rpim KeypassAuthInteractor, written fully qualified because the imported
     * KeypassAuthInteractor, built by keypassAuthInteractor below, is a different class. It
     * receives the shared PinBuffer and a new PasswordGridType.
     */
    private fr.lorveto.authentication.rpim.keypass.interactor.KeypassAuthInteractor keypassGridInteractor() {
      return new fr.lorveto.authentication.rpim.keypass.interactor.KeypassAuthInteractor(rpimInteractor(), checkNotNullFromProvides(component.mainComponent.getAuthRepository()), component.passwordGridProvider.get(), checkNotNullFromProvides(component.mainComponent.getDeviceInformationList()), fingerprintPasswordGrid(), checkNotNullFromProvides(component.mainComponent.getSessionStore()));
    }

    /**
     * Returns a KeypassRepository. createLoginRepository receives the unchecked feature flag, the
     * data source factory, the request transformer, the response mapper and a new
     * MockRpimKeypassRepository, and its result is null-checked.
     */
    private KeypassRepository rpimInteractor() {
      return checkNotNullFromProvides(keypassDomainFactory.createLoginRepository(component.mainComponent.isFeatureEnabled(), checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), keypassRequestFactory(), loginResponseParser(), new MockRpimKeypassRepository()));
    }

    /**
     * Pairs a new LclfTransformer with a new Base64Encoder.
     */
    private KeypassRequestTransformer keypassRequestFactory() {
      return new KeypassRequestTransformer(lclfRewriteTransformer(), new Base64Encoder());
    }

    /**
     * Combines a new SegmentMapper and a new AuthenticationStatusMapper.
     */
    private LoginResponseMapper loginResponseParser() {
      return new LoginResponseMapper(new SegmentMapper(), new AuthenticationStatusMapper());
    }

    /**
     * Wraps the template data source with the cache manager and error reporter.
     */
    private TemplateLclfRepository templateRepository() {
      return new TemplateLclfRepository(templateDataSource(), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    private TemplateLclfUrlBuilder templateUrlBuilder() {
      return new TemplateLclfUrlBuilder(checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    /**
     * Built on the object mapper and the user credentials repository.
     */
    private LclfTransformer lclfRewriteTransformer() {
      return new LclfTransformer(checkNotNullFromProvides(component.mainComponent.getObjectMapper()), checkNotNullFromProvides(component.mainComponent.getUserCredentialsRepository()));
    }

    /**
     * Maps transaction errors using its own string provider and the versioning service.
     */
    private TransactionErrorTransformer transactionErrorTransformer() {
      return new TransactionErrorTransformer(shareUtil(), checkNotNullFromProvides(component.mainComponent.getVersioning()));
    }

    private TemplateMessageProvider templateMessageProvider() {
      return new TemplateMessageProvider(shareUtil());
    }

    /**
     * Needs a DarkModeController, so every builder gets a new dark mode chain together with
     * versioning, a log formatter and the context.
     */
    private TransactionContextHtmlBuilder transactionContextHtmlBuilder() {
      return new TransactionContextHtmlBuilder(checkNotNullFromProvides(component.mainComponent.getVersioning()), new TaSdkLogFormatter(), createDarkModeManager(), checkNotNullFromProvides(component.mainComponent.getContext()));
    }

    private EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getEndpointResolver()));
    }

    private VerifyPasswordInteractor verifyPasswordInteractor() {
      return VerifyPasswordInteractorFactory.proxyProvideInteractor(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getSessionStore()), verifyPasswordRepository(), checkNotNullFromProvides(component.mainComponent.getUserCredentialsRepository()), component.coreInteractor(), checkNotNullFromProvides(component.mainComponent.getUserRepository()));
    }

    private VerifyPasswordRepository verifyPasswordRepository() {
      return VerifyPasswordRepositoryFactory.proxyProvideRepository(verifyPasswordFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()));
    }

    /**
     * Each call asks WtaClientFactory again. Whether the same client comes back depends on
     * provideWtaClient.
     */
    private com.alremex.bfi.activation.high.TrustSdk tasdkClient() {
      return WtaClientFactory.provideWtaClient(tasdkWrapper, checkNotNullFromProvides(component.mainComponent.getContext()));
    }

    /**
     * Entry point; all the work is in injectValidateActivity.
     */
    @Override
    public void inject(KeypassRewriteValidateTransactionActivity activity) {
      injectValidateActivity(activity);
    }

    private BatchManager createBatchHelper() {
      return new BatchManager(checkNotNullFromProvides(component.mainComponent.getEnvironment()), component.mainComponent.getAppCode(), component.mainComponent.getMaxCacheSize(), component.mainComponent.getRetryCount(), component.mainComponent.getMaxRetries());
    }

    /**
     * Resolves the follow-system dark mode setting from the app resources.
     */
    private DarkModeFollowSystemResolver createDarkModeHelper() {
      return new DarkModeFollowSystemResolver(checkNotNullFromProvides(component.mainComponent.getResources()));
    }

    /**
     * Backed by the app preferences from MainComponent.
     */
    private DarkModeRepository createDarkModeRepository() {
      return new DarkModeRepository(checkNotNullFromProvides(component.mainComponent.getPreferences()));
    }

    /**
     * Builds new wrappers and a new repository on each call.
     */
    private DarkModeController createDarkModeManager() {
      return new DarkModeController(createDarkModeRepository(), new AppDelegateWrapper(), new WebSettingsWrapper(), createDarkModeHelper());
    }

    /**
     * A DataSource from GridRequest to InputStream, built with versioning, context, data source
     * factory and a new URL builder.
     */
    private DataSource<GridRequest, InputStream> gridDataSource() {
      return GridDataSourceFactory2.newInstance(gridRepositoryFactory, checkNotNullFromProvides(component.mainComponent.getVersioning()), checkNotNullFromProvides(component.mainComponent.getContext()), checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), gridRepositoryIndex());
    }

    /**
     * A DataSource from TemplateLclfRequest to JsonCASSecurityResponse, built on the data source
     * factory and a new URL builder.
     */
    private DataSource<TemplateLclfRequest, JsonCASSecurityResponse> templateDataSource() {
      return TemplateDataSourceFactory.newInstance(templateRepositoryFactory, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), templateUrlBuilder());
    }

    /**
     * Takes the resources, its own AnalyticsInteractor and the analytics tracker.
     * validateTransactionViewModel therefore holds two AnalyticsLabels: one it gets directly and
     * one inside this mapper's interactor.
     */
    private TaErrorMessageMapper analyticsInteractorHelper() {
      return new TaErrorMessageMapper(checkNotNullFromProvides(component.mainComponent.getResources()), analyticsInteractor(), checkNotNullFromProvides(component.mainComponent.getAnalyticsTracker()));
    }

    /**
     * Uses the auth repository, a new rpim GridRepository, the shared PinBuffer and a new template
     * repository.
     */
    private RpimGridInteractor rpimInterpreter() {
      return new RpimGridInteractor(checkNotNullFromProvides(component.mainComponent.getAuthRepository()), gridRepository(), component.passwordGridProvider.get(), templateRepository());
    }

    /**
     * Called twice per rewrite view model, once directly and once through keypassGridInteractor,
     * which yields two separate PasswordGridType objects.
     */
    private PasswordGridType fingerprintPasswordGrid() {
      return PasswordGridFactory.provideInstance(component.fingerprintFactory, checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()));
    }

    /**
     * A GridLoginInteractor over the init repository, the auth repository, the shared PinBuffer
     * and a new RpimGridInteractor.
     */
    private GridLoginInteractor keypassInitInteractor() {
      return new GridLoginInteractor(rpimInitRepository(), checkNotNullFromProvides(component.mainComponent.getAuthRepository()), component.passwordGridProvider.get(), rpimInterpreter());
    }

    /**
     * Called by both validateViewModel and antiFraudViewModel, so the activity holds two
     * independent anti-fraud interactor chains.
     */
    private AntiFraudAdviceInteractor antiFraudInteractor() {
      return new AntiFraudAdviceInteractor(antiFraudRepository());
    }

    /**
     * The feature flag is passed unchecked between the data source factory and the cache manager.
     * The API URL and resources come last.
     */
    private AntiFraudAdviceRepository antiFraudRepository() {
      return AntiFraudAdviceRepositoryProviderFactory.provideAntiFraudAdviceRepository(antiFraudAdviceRepository, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), component.mainComponent.isFeatureEnabled(), checkNotNullFromProvides(component.mainComponent.getCacheManager()), checkNotNullFromProvides(component.mainComponent.getErrorReporter()), checkNotNullFromProvides(component.mainComponent.getApiUrl()), checkNotNullFromProvides(component.mainComponent.getResources()));
    }

    /**
     * Built from a transaction interactor, analytics, labels, the error message mapper, the error
     * transformer and the IO dispatcher.
     */
    private KeypassRewriteAcceptTransactionViewModel validateTransactionViewModel() {
      return new KeypassRewriteAcceptTransactionViewModel(transactionInteractor(), checkNotNullFromProvides(component.mainComponent.getAnalytics()), analyticsDomain(), analyticsInteractorHelper(), transactionErrorTransformer(), checkNotNullFromProvides(component.mainComponent.getIoDispatcher()));
    }

    /**
     * Created anew for each caller from the navigation service.
     */
    private AnalyticsLabels analyticsDomain() {
      return new AnalyticsLabels(checkNotNullFromProvides(component.mainComponent.getNavigation()));
    }

    private AnalyticsInteractor analyticsInteractor() {
      return new AnalyticsInteractor(analyticsDomain(), analyticsRepository());
    }

    private AnalyticsRepository analyticsRepository() {
      return new AnalyticsRepository(checkNotNullFromProvides(component.mainComponent.getAnalytics()));
    }

    /**
     * Runs on the coroutine scope from MainComponent and uses its own anti-fraud interactor.
     */
    private AntiFraudAdviceViewModel antiFraudViewModel() {
      return new AntiFraudAdviceViewModel(antiFraudInteractor(), checkNotNullFromProvides(component.mainComponent.getCoroutineScope()));
    }

    /**
     * The keypassrewrite KeypassAuthInteractor, combining the parent's grid interactor, a
     * GridLoginInteractor and the feature flipper.
     */
    private KeypassAuthInteractor keypassAuthInteractor() {
      return new KeypassAuthInteractor(component.authenticationInteractor(), keypassInitInteractor(), checkNotNullFromProvides(component.mainComponent.getFeatureFlipper()));
    }

    /**
     * Takes nine inputs. Two of them carry the shared PinBuffer chains described at the activity
     * assignment, and a new bitmap decoder is created each call.
     */
    private KeypassRewriteGridPasswordViewModel keypassRewriteViewModel() {
      return new KeypassRewriteGridPasswordViewModel(keypassAuthInteractor(), keypassRewriteInteractor(), fingerprintPasswordGrid(), checkNotNullFromProvides(component.mainComponent.getResources()), checkNotNullFromProvides(component.mainComponent.getDeviceInfoManager()), GridBitmapDecoderFactory.newGridBitmapDecoder(), checkNotNullFromProvides(component.mainComponent.getVersioning()), checkNotNullFromProvides(component.mainComponent.getAnalytics()), checkNotNullFromProvides(component.mainComponent.getIoDispatcher()));
    }

    /**
     * Uses its own transaction and anti-fraud interactors, navigation, labels, the HTML builder,
     * the template message provider, analytics and the IO dispatcher.
     */
    private KeypassRewriteRetrieveContextViewModel validateViewModel() {
      return new KeypassRewriteRetrieveContextViewModel(transactionInteractor(), antiFraudInteractor(), checkNotNullFromProvides(component.mainComponent.getNavigation()), analyticsDomain(), transactionContextHtmlBuilder(), templateMessageProvider(), checkNotNullFromProvides(component.mainComponent.getAnalytics()), checkNotNullFromProvides(component.mainComponent.getIoDispatcher()));
    }

    /**
     * Pairs the keypass rewrite SharedPreferences with a Gson from the same module.
     */
    private PreferencesStorage sharedPreferencesAdapter() {
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(component.keypassRewriteFactory));
    }

    private ProfileInteractor sharedPreferencesWrapper() {
      return new ProfileInteractor(sharedPreferencesAdapter());
    }

    /**
     * Like transactionDataSource, requests its own TA SDK client through tasdkClient.
     */
    private ProfileDataSource profileDataSource() {
      return ProfileDataSourceFactory.provideProfileDataSource(tasdkWrapper, checkNotNullFromProvides(component.mainComponent.getDataSourceFactory()), tasdkClient());
    }

    /**
     * Uses a new profile repository, a new preferences wrapper, a new log formatter and the
     * analytics tracker.
     */
    private TaProfileInteractor profileInteractor() {
      return new TaProfileInteractor(transactionProfileRepository(), sharedPreferencesWrapper(), new TaSdkLogFormatter(), checkNotNullFromProvides(component.mainComponent.getAnalyticsTracker()));
    }
  }
}
