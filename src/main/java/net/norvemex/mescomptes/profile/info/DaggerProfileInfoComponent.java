package net.norvemex.mescomptes.profile.info;

import android.content.SharedPreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.fingerprint.BiometricFingerprintSupport;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.status.StatusSink;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.android.common.profile.info.ProfileHolderModule;
import fr.lorveto.android.common.profile.info.ProfileInfoModule;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationModule;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.demat.cdemat.ConsentInitRepositoryFactory;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer;
import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.JsonKeypassRewriteEnrolmentStatusResponse;
import fr.lorveto.kyc.ipe.DashboardViewHolder;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityViewHolder;
import fr.lorveto.onetrust.mesparametres.SettingsScreen;
import fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentScreenModel;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.keypass.enrolmentStatus.repository.JsonKeyPassEnrolmentStatusResponse;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory;
import net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.MesComptesProfileModule;
import net.norvemex.mescomptes.profile.keyPassStatus.KeyPassStatusModule;

import kotlin.Unit;

/**
 * Component for the profile and parameters screen. It is built only through builder() and exposes
 * a single inject(ProfileAndParametersFragment) entry point through ProfileInfoInjector.
 * Everything the screen needs is either taken from MainComponent or built from the module
 * instances handed over by the Builder.
 */
public final class DaggerProfileInfoComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the module instances and the few memoized providers for one component. Everything not
   * held in a DoubleCheck provider field is rebuilt on every call to its factory method. For
   * example, phoneNumberInteractor() is invoked separately for keyPassStatusController(),
   * phoneNumberStatusController() and anrPresenter(), so one injection yields three distinct
   * PhoneNumberInteractor instances.
   */
  private static final class ProfileInfoComponentImpl implements ProfileInfoInjector {
    /**
     * The fields up to routingViewProvider are assigned in initialize() rather than in the
     * constructor. They stay null until the constructor has called initialize(), so no factory
     * method may run before that point.
     */
    private Provider<MainThreadExecutor> mainThreadExecutorProvider;
    private Provider<com.elnovex.executordecorator.a<fr.lorveto.android.common.profile.ProfileView>> profileViewProvider;
    private Provider<com.elnovex.executordecorator.a<ProfileDisplayModelMapper>> profileDisplayModelMapperProvider;
    private Provider<com.elnovex.executordecorator.a<StatusSink>> statusSinkProvider;
    private Provider<com.elnovex.executordecorator.a<fr.lorveto.android.common.keypass.status.KeyPassStatusView>> keyPassStatusViewProvider;
    private Provider<com.elnovex.executordecorator.a<AccessView>> accessViewProvider;
    private Provider<com.elnovex.executordecorator.a<fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView>> featureAccessViewProvider;
    private Provider<com.elnovex.executordecorator.a<fr.lorveto.demat.routing.infrastructure.RoutingView>> routingViewProvider;
    private final ProfileInfoComponentImpl profileInfoComponentImpl = this;
    private final MainComponent mainComponent;
    private final ProfileInfoModule profileInfoModule;
    private final ProfileNotificationModule profileNotificationModule;
    private final ProfileModule profileModule;
    private final AccountModule accountModule;
    private final MesComptesProfileModule mesComptesProfileModule;
    private final AuthRepositoryProvider authRepositoryProvider;
    private final SettingsFactory settingsFactory;
    private final EmailInformationRepositoryFactory emailInformationRepositoryFactory;
    private final EmailInformationTransformerFactory emailInformationTransformerFactory;
    private final GetUserEmailRepositoryProvider getUserEmailRepositoryProvider;
    private final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
    private final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;
    private final KeyPassStatusModule keyPassStatusModule;
    private final BiometricFingerprintSupport biometricFingerprintSupport;
    private final KeypassRewriteModule keypassRewriteModule;
    private final DataConsentScreenModel dataConsentScreenModel;
    private final InstantTransferAccessModule instantTransferAccessModule;
    private final ConsentInitRepositoryFactory consentInitRepositoryFactory;
    private final SettingsScreen settingsScreen;
    private final CashbackInteractorFactory cashbackInteractorFactory;
    private final EligibilityRepositoryFactory eligibilityRepositoryFactory;
    private final OneTrustRepositoryFactory oneTrustRepositoryFactory;
    private final RepositoryFactory repositoryFactory;
    private final DashboardViewHolder dashboardViewHolder;
    private final InteractorFactory interactorFactory;
    private final ParameterVisibilityViewHolder parameterVisibilityViewHolder;

    /**
     * The parameter order here must match, position by position, the argument list in
     * Builder.build(). Several parameters share no type with their neighbours' names in the
     * Builder, so a swapped pair of the same type would compile and silently wire the wrong
     * instance.
     */
    private ProfileInfoComponentImpl(
        ProfileInfoModule profileInfoModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        ProfileNotificationModule profileNotificationModule,
        AuthRepositoryProvider authRepositoryProvider,
        ProfileHolderModule profileHolderModule,
        MesComptesProfileModule mesComptesProfileModule,
        SettingsFactory settingsFactory,
        EmailInformationRepositoryFactory emailInformationRepositoryFactory,
        EmailInformationTransformerFactory emailInformationTransformerFactory,
        GetUserEmailRepositoryProvider getUserEmailRepositoryProvider,
        PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2,
        BiometricFingerprintSupport biometricFingerprintSupport,
        KeypassRewriteModule keypassRewriteModule,
        KeyPassStatusModule keyPassStatusModule,
        InstantTransferAccessModule instantTransferAccessModule,
        DataConsentScreenModel dataConsentScreenModel,
        SettingsScreen settingsScreen,
        CashbackInteractorFactory cashbackInteractorFactory,
        EligibilityRepositoryFactory eligibilityRepositoryFactory,
        OneTrustRepositoryFactory oneTrustRepositoryFactory,
        ParameterVisibilityViewHolder parameterVisibilityViewHolder,
        DashboardViewHolder dashboardViewHolder,
        RepositoryFactory repositoryFactory,
        InteractorFactory interactorFactory,
        ConsentInitRepositoryFactory consentInitRepositoryFactory,
        MainComponent mainComponentParam) {
      // Every module except profileHolderModule is kept as a field. profileHolderModule is
      // consumed only by the decorator factories in initialize() and is not reachable afterwards.
      this.mainComponent = mainComponentParam;
      this.profileInfoModule = profileInfoModule;
      this.profileNotificationModule = profileNotificationModule;
      this.profileModule = profileModule;
      this.accountModule = accountModule;
      this.mesComptesProfileModule = mesComptesProfileModule;
      this.authRepositoryProvider = authRepositoryProvider;
      this.settingsFactory = settingsFactory;
      this.emailInformationRepositoryFactory = emailInformationRepositoryFactory;
      this.emailInformationTransformerFactory = emailInformationTransformerFactory;
      this.getUserEmailRepositoryProvider = getUserEmailRepositoryProvider;
      this.phoneCodeRepositoryFactory = phoneCodeRepositoryFactory;
      this.phoneNumberRepositoryFactory2 = phoneNumberRepositoryFactory2;
      this.keyPassStatusModule = keyPassStatusModule;
      this.biometricFingerprintSupport = biometricFingerprintSupport;
      this.keypassRewriteModule = keypassRewriteModule;
      this.dataConsentScreenModel = dataConsentScreenModel;
      this.instantTransferAccessModule = instantTransferAccessModule;
      this.consentInitRepositoryFactory = consentInitRepositoryFactory;
      this.settingsScreen = settingsScreen;
      this.cashbackInteractorFactory = cashbackInteractorFactory;
      this.eligibilityRepositoryFactory = eligibilityRepositoryFactory;
      this.oneTrustRepositoryFactory = oneTrustRepositoryFactory;
      this.repositoryFactory = repositoryFactory;
      this.dashboardViewHolder = dashboardViewHolder;
      this.interactorFactory = interactorFactory;
      this.parameterVisibilityViewHolder = parameterVisibilityViewHolder;
      // This must stay the last statement of the constructor. The factory methods reached from
      // inject() read the provider fields that initialize() assigns, and those fields are null
      // until this call returns.
      this.initialize(
          profileInfoModule,
          accountModule,
          profileModule,
          profileNotificationModule,
          authRepositoryProvider,
          profileHolderModule,
          mesComptesProfileModule,
          settingsFactory,
          emailInformationRepositoryFactory,
          emailInformationTransformerFactory,
          getUserEmailRepositoryProvider,
          phoneCodeRepositoryFactory,
          phoneNumberRepositoryFactory2,
          biometricFingerprintSupport,
          keypassRewriteModule,
          keyPassStatusModule,
          instantTransferAccessModule,
          dataConsentScreenModel,
          settingsScreen,
          cashbackInteractorFactory,
          eligibilityRepositoryFactory,
          oneTrustRepositoryFactory,
          parameterVisibilityViewHolder,
          dashboardViewHolder,
          repositoryFactory,
          interactorFactory,
          consentInitRepositoryFactory,
          mainComponentParam);
    }

    /**
     * Wires the memoized decorator providers. mainThreadExecutorProvider is assigned first because
     * every decorator factory below captures it. Reordering these statements would hand a null
     * provider to those factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ProfileInfoModule profileInfoModule,
        final AccountModule accountModule,
        final ProfileModule profileModule,
        final ProfileNotificationModule profileNotificationModule,
        final AuthRepositoryProvider authRepositoryProvider,
        final ProfileHolderModule profileHolderModule,
        final MesComptesProfileModule mesComptesProfileModule,
        final SettingsFactory settingsFactory,
        final EmailInformationRepositoryFactory emailInformationRepositoryFactory,
        final EmailInformationTransformerFactory emailInformationTransformerFactory,
        final GetUserEmailRepositoryProvider getUserEmailRepositoryProvider,
        final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2,
        final BiometricFingerprintSupport biometricFingerprintSupport,
        final KeypassRewriteModule keypassRewriteModule,
        final KeyPassStatusModule keyPassStatusModule,
        final InstantTransferAccessModule instantTransferAccessModule,
        final DataConsentScreenModel dataConsentScreenModel,
        final SettingsScreen settingsScreen,
        final CashbackInteractorFactory cashbackInteractorFactory,
        final EligibilityRepositoryFactory eligibilityRepositoryFactory,
        final OneTrustRepositoryFactory oneTrustRepositoryFactory,
        final ParameterVisibilityViewHolder parameterVisibilityViewHolder,
        final DashboardViewHolder dashboardViewHolder,
        final RepositoryFactory repositoryFactory,
        final InteractorFactory interactorFactory,
        final ConsentInitRepositoryFactory consentInitRepositoryFactory,
        final MainComponent mainComponentParam) {
      // This does not take a snapshot of the executor. MainComponentProvider reads
      // mainComponent.getMainThreadExecutor() on every get(), so each decorator receives whatever
      // MainComponent returns when that decorator is first created.
      this.mainThreadExecutorProvider = new MainComponentProvider(mainComponentParam);
      // DoubleCheck makes this decorator a single instance for the lifetime of this component. The
      // same object is injected into the fragment field and also passed, through profileView(), to
      // the ProfileInfoPresenter. The presenter and the fragment therefore share one decorator.
      // Dropping DoubleCheck would give the presenter a different instance from the one the
      // fragment holds.
      this.profileViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.info.ProfileViewDecoratorFactory.create(
                  profileHolderModule, mainThreadExecutorProvider));
      // This decorator is also memoized so that the fragment field and the mapper handed to
      // ProfileInfoPresenter through profileDisplayModelMapper() are the same instance.
      this.profileDisplayModelMapperProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.info.ProfileDisplayModelMapperDecoratorFactory.create(
                  profileHolderModule, mainThreadExecutorProvider));
      // This is shared between the fragment's status sink field and the StatusSink given to
      // PhoneNumberStatusController through statusSink().
      this.statusSinkProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.phonenumber.status.StatusSinkDecoratorFactory.create(
                  mainThreadExecutorProvider));
      // This is shared between the fragment field and keyPassStatusView(), which feeds
      // KeyPassStatusController.
      this.keyPassStatusViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.keypass.status.KeyPassStatusViewDecoratorFactory.create(
                  biometricFingerprintSupport, mainThreadExecutorProvider));
      // This is shared between the fragment field and accessView(), which feeds
      // InstantTransferAccessInteractor.
      this.accessViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.instanttransfer.access.AccessViewDecoratorFactory.create(
                  instantTransferAccessModule, mainThreadExecutorProvider));
      // This is shared between the fragment field and featureAccessView(), which feeds
      // FeatureAccessPresenter.
      this.featureAccessViewProvider =
          DoubleCheck.provider(
              fr.lorveto.demat.featureaccess.FeatureAccessViewDecoratorFactory.create(mainThreadExecutorProvider));
      // This is shared between the fragment field and routingView(), which feeds RoutingPresenter
      // through RoutingInteractor.
      this.routingViewProvider =
          DoubleCheck.provider(
              fr.lorveto.demat.routing.RoutingViewDecoratorFactory.create(mainThreadExecutorProvider));
    }

    /**
     * Fills the fragment's fields. The base class members come first (analytics, navigator,
     * executor, then router, session manager and batch manager), followed by the fragment's own
     * fields. Each call builds fresh presenters, controllers and interactors. Only the seven
     * decorators are reused across calls on the same component. Every value read from
     * MainComponent goes through checkNotNullFromComponent, which throws NullPointerException if
     * MainComponent returns null. Fields set before the failing one remain assigned.
     */
    private ProfileAndParametersFragment injectProfileAndParametersFragment(ProfileAndParametersFragment instance) {
      fr.lorveto.shared.android.BaseFragment_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      fr.lorveto.shared.android.BaseFragment_MembersInjector.injectNavigator(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      fr.lorveto.shared.android.BaseFragment_MembersInjector.injectMainThreadExecutor(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.BaseMesComptesFragment_MembersInjector.injectFeatureRouter(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureRouter()));
      net.norvemex.mescomptes.BaseMesComptesFragment_MembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionManager()));
      // A new BatchManager is built for every injection. It is not taken from MainComponent.
      net.norvemex.mescomptes.BaseMesComptesFragment_MembersInjector.injectBatchManager(instance, batchManager());
      // Building the presenter walks a large graph: the user profile, notification, account, check
      // scan, authentication and fingerprint objects are all rebuilt on each call. It also calls
      // profileViewProvider.get() indirectly, so the decorator injected on the next line is the
      // same instance the presenter already holds.
      ProfileAndParametersFragment_MembersInjector.injectProfileInfoPresenter(instance, profileInfoPresenter());
      ProfileAndParametersFragment_MembersInjector.injectProfileViewDecorator(instance, profileViewProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectProfileCache(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getProfileCache()));
      ProfileAndParametersFragment_MembersInjector.injectFeatureFlipper(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      ProfileAndParametersFragment_MembersInjector.injectEmailSettingsController(instance, emailSettingsController());
      ProfileAndParametersFragment_MembersInjector.injectPhoneNumberStatusController(
          instance, phoneNumberStatusController());
      ProfileAndParametersFragment_MembersInjector.injectStatusSinkDecorator(instance, statusSinkProvider.get());
      // KeyPassStatusController gets its own PhoneNumberInteractor. It also gets several
      // StatusRepository instances: one directly, one inside KeypassRewriteStatusChecker, and one
      // more inside that checker's KeyPassStatusChecker. These are distinct objects, not shared
      // state.
      ProfileAndParametersFragment_MembersInjector.injectKeyPassStatusController(instance, keyPassStatusController());
      ProfileAndParametersFragment_MembersInjector.injectKeyPassStatusViewDecorator(
          instance, keyPassStatusViewProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectDataConsentController(instance, dataConsentController());
      ProfileAndParametersFragment_MembersInjector.injectProfileDisplayModelMapperDecorator(
          instance, profileDisplayModelMapperProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectInstantTransferAccessController(
          instance, instantTransferAccessController());
      ProfileAndParametersFragment_MembersInjector.injectAccessViewDecorator(instance, accessViewProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectFeatureAccessController(instance, featureAccessController());
      ProfileAndParametersFragment_MembersInjector.injectFeatureAccessViewDecorator(
          instance, featureAccessViewProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectRoutingController(instance, routingController());
      ProfileAndParametersFragment_MembersInjector.injectRoutingViewDecorator(instance, routingViewProvider.get());
      ProfileAndParametersFragment_MembersInjector.injectUserPreferences(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
      ProfileAndParametersFragment_MembersInjector.injectOneTrustSettingsController(
          instance, oneTrustSettingsController());
      ProfileAndParametersFragment_MembersInjector.injectExtraBankingParametersController(
          instance, extraBankingParametersController());
      ProfileAndParametersFragment_MembersInjector.injectKycIpeController(instance, kycIpeController());
      ProfileAndParametersFragment_MembersInjector.injectParameterVisibilityController(
          instance, parameterVisibilityController());
      ProfileAndParametersFragment_MembersInjector.injectLogger(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getLogger()));
      // AnrPresenter receives its own PhoneNumberInteractor and EmailSettingsInteractor. They are
      // separate from the ones held by the phone number and email settings controllers injected
      // above.
      ProfileAndParametersFragment_MembersInjector.injectAnrPresenter(instance, anrPresenter());
      return instance;
    }

    /**
     * Builds a new CashbackInteractor from a fresh eligibility interactor and a fresh OneTrust
     * repository on each call.
     */
    private fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackInteractor cashbackInteractor() {
      return fr.lorveto.extrabankingservices.details.cashback.ProvideCashbackInteractorFactory.provideCashbackInteractor(
          cashbackInteractorFactory, cashbackEligibilityInteractor(), oneTrustRepository());
    }

    private fr.lorveto.demat.cdemat.interactor.CdematInteractor cdematInteractor() {
      return new fr.lorveto.demat.cdemat.interactor.CdematInteractor(cdematRepository());
    }

    private fr.lorveto.extrabankingservices.parameters.ExtraBankingParametersController extraBankingParametersController() {
      // getRemoteConfig() must not return null, or checkNotNullFromComponent throws before the
      // controller is created.
      return new fr.lorveto.extrabankingservices.parameters.ExtraBankingParametersController(
          Preconditions.checkNotNullFromComponent(mainComponent.getRemoteConfig()), extraBankingHubInteractor());
    }

    private ProfileUnderAgeView profileUnderAgeView() {
      // The under-age configuration comes from mesComptesProfileModule. The Builder always creates
      // that module with its no-argument constructor, since no setter for it exists.
      return new ProfileUnderAgeView(
          Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()),
          net.norvemex.mescomptes.profile.ProfileUnderAgeConfigurationFactory.provideProfileUnderAgeConfiguration(
              mesComptesProfileModule));
    }

    private fr.lorveto.profile.fingerprint.FingerprintInteractor fingerprintInteractor() {
      return new fr.lorveto.profile.fingerprint.FingerprintInteractor(
          fingerprintAvailabilityChecker(),
          fingerprintEnrolmentChecker(),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()));
    }

    private UserProfileInteractor userProfileInteractor() {
      // profileNotificationInteractor() is built inline here. Each user profile interactor
      // therefore carries its own notification, account and check scan repositories.
      return fr.lorveto.android.common.profile.info.UserProfileInteractorFactory.provideUserProfileInteractor(
          profileInfoModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserSession()),
          Preconditions.checkNotNullFromComponent(mainComponent.getProfileRepository()),
          profileNotificationInteractor());
    }

    private fr.lorveto.kyc.ipe.repository.KycIpeRepository kycIpeRepository() {
      // A new KycIpeResponseMapper is created for each repository. It has no constructor
      // arguments.
      return fr.lorveto.kyc.ipe.KycIpeRepositoryFactory.provideKycIpeRepository(
          repositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()),
          new fr.lorveto.kyc.ipe.repository.KycIpeResponseMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestHeadersProvider()));
    }

    private fr.lorveto.kyc.ipe.infrastructure.KycIpeController kycIpeController() {
      return new fr.lorveto.kyc.ipe.infrastructure.KycIpeController(kycIpeInteractor());
    }

    private fr.lorveto.kyc.ipe.interactor.KycIpeInteractor kycIpeInteractor() {
      return new fr.lorveto.kyc.ipe.interactor.KycIpeInteractor(
          kycIpeRepository(),
          kycIpePresenter(),
          net.norvemex.mescomptes.kyc.gsk.GskStatusFactory.provideGskStatus(interactorFactory),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()));
    }

    private fr.lorveto.kyc.ipe.infrastructure.KycIpePresenter kycIpePresenter() {
      // The display comes from the DashboardViewHolder, which is mandatory. build() throws if it
      // was never set.
      return new fr.lorveto.kyc.ipe.infrastructure.KycIpePresenter(
          fr.lorveto.kyc.ipe.KycIpeDisplayFactory.provideKycIpeDisplay(dashboardViewHolder));
    }

    private fr.lorveto.fiabilisationemail.common.getuseremail.repository.GetUserEmailRepository getUserEmailRepository() {
      return fr.lorveto.fiabilisationemail.common.getuseremail.ProvideGetUserEmailRepositoryFactory
          .provideGetUserEmailRepository(
              getUserEmailRepositoryProvider,
              Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.extrabankingservices.hub.interactor.ExtraBankingHubInteractor extraBankingHubInteractor() {
      return new fr.lorveto.extrabankingservices.hub.interactor.ExtraBankingHubInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          cashbackInteractor());
    }

    private net.norvemex.mescomptes.profile.ProfileRouter profileRouter() {
      // Navigation comes from the SettingsFactory. This is the one email settings module without
      // which build() refuses to create the component.
      return new net.norvemex.mescomptes.profile.ProfileRouter(
          net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsNavigationFactory.provideSettingsNavigation(
              settingsFactory));
    }

    private AuthenticationRepository authenticationRepository() {
      return fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory.provideAuthenticationRepository(
          authRepositoryProvider,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessController instantTransferAccessController() {
      // instantTransferAccessModule is used twice in this graph: here, and again by accessView()
      // inside the interactor.
      return fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessControllerFactory
          .provideInstantTransferAccessController(
              instantTransferAccessModule,
              Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()),
              instantTransferAccessInteractor());
    }

    private fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessInteractor instantTransferAccessInteractor() {
      return new fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessInteractor(
          accessView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getInstantTransferConfiguration()));
    }

    private AccessView accessView() {
      // This wraps the shared, memoized access decorator. Every AccessView built from this
      // component therefore forwards through the same decorator.
      return fr.lorveto.android.common.profile.instanttransfer.access.AccessViewFactory.provideAccessView(
          instantTransferAccessModule, accessViewProvider.get());
    }

    private fr.lorveto.shared.keypass.enrolmentStatus.interactor.KeyPassEnrolmentStatusInteractor keyPassEnrolmentStatusInteractor() {
      return new fr.lorveto.shared.keypass.enrolmentStatus.interactor.KeyPassEnrolmentStatusInteractor(
          keyPassEnrolmentStatusRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassSdk()));
    }

    private fr.lorveto.shared.keypass.enrolmentStatus.repository.KeyPassEnrolmentStatusRepository keyPassEnrolmentStatusRepository() {
      // Each enrolment status repository gets its own data source from
      // keyPassEnrolmentStatusDataSource().
      return new fr.lorveto.shared.keypass.enrolmentStatus.repository.KeyPassEnrolmentStatusRepository(
          keyPassEnrolmentStatusDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.core.interactors.status.StatusInteractor statusInteractor() {
      return new fr.lorveto.core.interactors.status.StatusInteractor(statusRepository());
    }

    private fr.lorveto.android.common.keypass.status.KeyPassStatusController keyPassStatusController() {
      // Arguments are positional and must stay in the order the factory declares.
      // getKeyPassManager(), getLogger() and getFeatureFlipper() are each read again for this call
      // rather than cached.
      return net.norvemex.mescomptes.profile.keyPassStatus.KeyPassStatusControllerFactory
          .provideKeyPassStatusController(
              keyPassStatusModule,
              Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()),
              keyPassStatusView(),
              statusInteractor(),
              Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()),
              Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
              phoneNumberInteractor(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              keyPassEnrolmentStatusInteractor(),
              keypassConfigSynchronizer(),
              Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassRewriteConfiguration()),
              keypassRewriteStatusChecker());
    }

    private fr.lorveto.core.repository.status.StatusRepository statusRepository() {
      // This is called three times per fragment injection, from statusInteractor(),
      // keypassRewriteStatusChecker() and keyPassStatusChecker(). Each call creates a separate
      // repository and data source.
      return ProfileNotificationFactory.provideStatusRepository(
          profileModule,
          keyPassStatusDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.android.common.keypass.status.KeyPassStatusView keyPassStatusView() {
      // This wraps the shared, memoized KeyPass status decorator, with biometricFingerprintSupport
      // as the module.
      return fr.lorveto.android.common.keypass.status.KeyPassStatusViewFactory.provideKeyPassStatusView(
          biometricFingerprintSupport, keyPassStatusViewProvider.get());
    }

    private KeypassConfigSynchronizer keypassConfigSynchronizer() {
      return new KeypassConfigSynchronizer(
          keypassRewriteEnrolmentStatusRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()));
    }

    private fr.lorveto.keypass.rewrite.repository.enrolmentstatus.KeypassRewriteEnrolmentStatusRepository keypassRewriteEnrolmentStatusRepository() {
      return new fr.lorveto.keypass.rewrite.repository.enrolmentstatus.KeypassRewriteEnrolmentStatusRepository(
          keypassRewriteEnrolmentStatusDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferences keypassRewritePreferences() {
      // The preferences are read through sharedPreferences(), which asks SharedPreferencesFactory
      // each time. The Gson instance comes from keypassRewriteModule.
      return new fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferences(
          sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
    }

    private fr.lorveto.keypass.rewrite.status.KeypassRewriteStatusChecker keypassRewriteStatusChecker() {
      // This checker owns its own StatusRepository, and its KeyPassStatusChecker argument builds
      // yet another. Neither is the one used by statusInteractor().
      return new fr.lorveto.keypass.rewrite.status.KeypassRewriteStatusChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassRewriteConfiguration()),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassManager()),
          statusRepository(),
          keypassRewritePreferencesRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassRewriteSdk()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          keyPassStatusChecker());
    }

    /**
     * The only public entry point. It delegates to the private injector and ignores the returned
     * instance.
     */
    @Override
    public void bindFragment(ProfileAndParametersFragment fragment) {
      injectProfileAndParametersFragment(fragment);
    }

    private fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferencesRepository keypassRewritePreferencesRepository() {
      return new fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferencesRepository(
          keypassRewritePreferences());
    }

    private fr.lorveto.shared.repository.AccountRepository accountRepository() {
      return fr.lorveto.android.common.account.AccountRepositoryFactory.provideAccountRepository(
          accountModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
      return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(
          statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
    }

    private fr.lorveto.android.common.fingerprint.FingerprintAvailabilityChecker fingerprintAvailabilityChecker() {
      return new fr.lorveto.android.common.fingerprint.FingerprintAvailabilityChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    private fr.lorveto.fiabilisationemail.mesparametres.interactor.EmailSettingsInteractor emailSettingsInteractor() {
      return new fr.lorveto.fiabilisationemail.mesparametres.interactor.EmailSettingsInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          emailInformationRepository(),
          getUserEmailRepository());
    }

    private fr.lorveto.android.common.fingerprint.FingerprintEnrolmentChecker fingerprintEnrolmentChecker() {
      return new fr.lorveto.android.common.fingerprint.FingerprintEnrolmentChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    private fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsController emailSettingsController() {
      return net.norvemex.mescomptes.fiabilisationemail.mesparametres.EmailSettingsControllerFactory
          .provideEmailSettingsController(
              settingsFactory,
              emailSettingsInteractor(),
              net.norvemex.mescomptes.fiabilisationemail.mesparametres.EmailSettingsViewFactory
                  .provideEmailSettingsView(settingsFactory),
              Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()));
    }

    private fr.lorveto.anr.interactor.AnrInteractor anrInteractor() {
      return new fr.lorveto.anr.interactor.AnrInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getLogger()));
    }

    private fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentController dataConsentController() {
      return new fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentController(
          fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentViewFactory.provideDataConsentView(
              dataConsentScreenModel),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()));
    }

    private fr.lorveto.anr.presentation.AnrPresenter anrPresenter() {
      return new fr.lorveto.anr.presentation.AnrPresenter(
          anrInteractor(),
          phoneNumberInteractor(),
          emailSettingsInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getRemoteConfig()));
    }

    private fr.lorveto.onetrust.mesparametres.infrastructure.OneTrustSettingsController oneTrustSettingsController() {
      return new fr.lorveto.onetrust.mesparametres.infrastructure.OneTrustSettingsController(oneTrustSettingsInteractor());
    }

    private fr.lorveto.batch.BatchManager batchManager() {
      // Only getBatchConfiguration() is null-checked. Application id, version name, build type and
      // the debug flag are passed through as MainComponent returns them.
      return new fr.lorveto.batch.BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getApiKey()),
          mainComponent.getAppCode(),
          mainComponent.getVersionName(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    private fr.lorveto.onetrust.mesparametres.interactor.OneTrustSettingsInteractor oneTrustSettingsInteractor() {
      return new fr.lorveto.onetrust.mesparametres.interactor.OneTrustSettingsInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()), oneTrustSettingsPresenter());
    }

    private fr.lorveto.cashback.enlisted.eligibility.interactor.CashbackEligibilityInteractor cashbackEligibilityInteractor() {
      return new fr.lorveto.cashback.enlisted.eligibility.interactor.CashbackEligibilityInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()), eligibilityRepository());
    }

    private fr.lorveto.onetrust.mesparametres.infrastructure.OneTrustSettingsPresenter oneTrustSettingsPresenter() {
      return new fr.lorveto.onetrust.mesparametres.infrastructure.OneTrustSettingsPresenter(
          fr.lorveto.onetrust.mesparametres.OneTrustSettingsViewFactory.provideOneTrustSettingsView(settingsScreen));
    }

    private fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository eligibilityRepository() {
      // getApiEnvironment() is passed without a null check, unlike the other MainComponent values
      // here.
      return fr.lorveto.cashback.core.eligibility.ProvideEligibilityRepositoryFactory.provideEligibilityRepository(
          eligibilityRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestHeadersProvider()),
          mainComponent.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCustomerIdProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAuthenticationTokenProvider()));
    }

    private fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController parameterVisibilityController() {
      return new fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController(parameterVisibilityInteractor());
    }

    private fr.lorveto.cashback.core.onetrust.repository.OneTrustRepository oneTrustRepository() {
      // This has the same arguments as eligibilityRepository(), but the order differs: the token
      // provider comes before the customer id provider. Keep each order as its factory declares
      // it.
      return fr.lorveto.cashback.core.onetrust.ProvideOneTrustRepositoryFactory.provideOneTrustRepository(
          oneTrustRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestHeadersProvider()),
          mainComponent.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAuthenticationTokenProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCustomerIdProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityInteractor parameterVisibilityInteractor() {
      return new fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          parameterVisibilityPresenter());
    }

    private fr.lorveto.core.checkscan.repository.CheckScanRepository checkScanRepository() {
      return fr.lorveto.android.common.profile.notification.CheckScanRepositoryFactory.provideCheckScanRepository(
          profileNotificationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityPresenter parameterVisibilityPresenter() {
      return new fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityPresenter(
          fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityViewFactory.provideParameterVisibilityView(
              parameterVisibilityViewHolder));
    }

    private fr.lorveto.shared.android.network.datasource.NetworkDataSource<Unit, JsonKeyPassEnrolmentStatusResponse> keyPassEnrolmentStatusDataSource() {
      // The API environment is passed unchecked. Retrofit is null-checked.
      return fr.lorveto.shared.keypass.enrolmentStatus.KeyPassEnrolmentStatusDataSourceFactory
          .provideEnrolmentStatusDataSource(
              Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()), mainComponent.getApiEnvironment());
    }

    private SharedPreferences sharedPreferences() {
      // The context comes from MainComponent. Each call asks the factory again, so no
      // SharedPreferences reference is held by this component.
      return SharedPreferencesFactory.provideSharedPreferences(
          keypassRewriteModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    private fr.lorveto.shared.android.network.datasource.NetworkDataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
      return fr.lorveto.android.common.profile.KeyPassStatusDataSourceFactory.provideKeyPassStatusDataSource(
          profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()));
    }

    private fr.lorveto.shared.repository.phonenumber.PhoneCodeRepository phoneCodeRepository() {
      return fr.lorveto.android.common.phonenumber.ProvidePhoneCodeRepositoryFactory.providePhoneCodeRepository(
          phoneCodeRepositoryFactory, Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()));
    }

    private fr.lorveto.shared.android.network.datasource.NetworkDataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> keypassRewriteEnrolmentStatusDataSource() {
      return fr.lorveto.keypass.rewrite.KeypassRewriteEnrolmentStatusDataSourceFactory.provideEnrolmentStatusDataSource(
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()), mainComponent.getApiEnvironment());
    }

    private fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor phoneNumberInteractor() {
      // The three repositories are new on every call. None is shared between the several
      // PhoneNumberInteractor instances built per injection.
      return new fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor(
          phoneNumberRepository(), phoneCodeRepository(), phoneNumberStatusRepository());
    }

    private fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessController featureAccessController() {
      return fr.lorveto.demat.featureaccess.FeatureAccessControllerFactory.provideFeatureAccessController(
          Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()), featureAccessPresenter());
    }

    private fr.lorveto.android.common.phonenumber.status.PhoneNumberStatusController phoneNumberStatusController() {
      return fr.lorveto.android.common.phonenumber.status.PhoneNumberStatusControllerFactory
          .providePhoneNumberStatusController(
              Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()),
              statusSink(),
              phoneNumberInteractor(),
              profileRouter());
    }

    private fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter featureAccessPresenter() {
      return new fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter(
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          featureAccessView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          cdematInteractor());
    }

    private fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository phoneNumberRepository() {
      // A new phone number transformer is created per repository. The factory takes no module
      // argument.
      return fr.lorveto.android.common.phonenumber.ProvidePhoneNumberRepositoryFactory.providePhoneNumberRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory.providePhoneNumberTransformer(),
          Preconditions.checkNotNullFromComponent(mainComponent.getPhoneNumberUtil()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView featureAccessView() {
      return fr.lorveto.demat.featureaccess.FeatureAccessViewFactory.provideFeatureAccessView(
          featureAccessViewProvider.get());
    }

    private StatusSink statusSink() {
      // This wraps the shared, memoized status sink decorator, so all StatusSink instances from
      // this component forward to the same decorator.
      return fr.lorveto.android.common.phonenumber.status.StatusSinkFactory.provideStatusSink(statusSinkProvider.get());
    }

    private fr.lorveto.demat.initialization.DematInitializationRepository dematInitializationRepository() {
      return fr.lorveto.demat.initialization.ProvideDematInitializationRepositoryFactory
          .provideDematInitializationRepository(
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
              Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.android.common.profile.info.ProfileInfoPresenter profileInfoPresenter() {
      // Arguments are positional and must match the factory's declaration. Context and resource
      // provider are read from MainComponent for this call alone.
      return fr.lorveto.android.common.profile.info.ProfileInfoPresenterFactory.provideProfileInfoPresenter(
          profileInfoModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()),
          userProfileInteractor(),
          profileView(),
          profileDisplayModelMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getProfileCache()),
          profileUnderAgeView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          authenticationRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          fingerprintInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBiometricManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()),
          notificationSettingsChecker(),
          Preconditions.checkNotNullFromComponent(mainComponent.getProfilePictureStorage()));
    }

    private fr.lorveto.demat.routing.infrastructure.RoutingController routingController() {
      return fr.lorveto.demat.routing.RoutingControllerFactory.provideRoutingController(
          Preconditions.checkNotNullFromComponent(mainComponent.getPresenterScheduler()), routingRequestHandler());
    }

    private fr.lorveto.android.common.profile.info.NotificationSettingsChecker notificationSettingsChecker() {
      return new fr.lorveto.android.common.profile.info.NotificationSettingsChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotificationManager()));
    }

    private fr.lorveto.demat.routing.infrastructure.RoutingRequestHandler routingRequestHandler() {
      return new fr.lorveto.demat.routing.infrastructure.RoutingRequestHandler(routingInteractor());
    }

    private fr.lorveto.android.common.profile.ProfileView profileView() {
      // This wraps the shared profile view decorator. It is the same object injected into the
      // fragment's profile view decorator field.
      return fr.lorveto.android.common.profile.info.ProfileViewFactory.provideProfileView(
          profileInfoModule, profileViewProvider.get());
    }

    private fr.lorveto.demat.routing.interactor.RoutingInteractor routingInteractor() {
      return new fr.lorveto.demat.routing.interactor.RoutingInteractor(
          dematInitializationRepository(),
          routingPresenter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private ProfileDisplayModelMapper profileDisplayModelMapper() {
      // This wraps the shared mapper decorator. It is the same object injected into the fragment's
      // mapper decorator field.
      return fr.lorveto.android.common.profile.info.ProfileDisplayModelMapperFactory.provideProfileDisplayModelMapper(
          profileInfoModule, profileDisplayModelMapperProvider.get());
    }

    private fr.lorveto.demat.routing.interactor.RoutingPresenter routingPresenter() {
      return new fr.lorveto.demat.routing.interactor.RoutingPresenter(routingView());
    }

    private fr.lorveto.profile.core.profilenotification.ProfileNotificationInteractor profileNotificationInteractor() {
      // Builds new notification, account and check scan repositories and a new
      // LoginNotificationSettings on every call.
      return fr.lorveto.android.common.profile.notification.ProfileNotificationInteractorFactory
          .provideProfileNotificationInteractor(
              profileNotificationModule,
              profileNotificationRepository(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              Preconditions.checkNotNullFromComponent(mainComponent.getUserSession()),
              Preconditions.checkNotNullFromComponent(mainComponent.getPushTokenProvider()),
              accountRepository(),
              checkScanRepository(),
              loginNotificationSettings());
    }

    private fr.lorveto.demat.routing.infrastructure.RoutingView routingView() {
      return fr.lorveto.demat.routing.RoutingViewFactory.provideRoutingView(routingViewProvider.get());
    }

    private fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository profileNotificationRepository() {
      return ProfileStatusRepositoryFactory.provideProfileNotificationRepository(
          profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationRequestBuilder emailInformationRequestBuilder() {
      return new fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationRequestBuilder(
          Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()));
    }

    private fr.lorveto.shared.repository.phonenumber.PhoneNumberStatusRepository phoneNumberStatusRepository() {
      return fr.lorveto.android.common.phonenumber.ProvidePhoneNumberStatusRepositoryFactory
          .providePhoneNumberStatusRepository(
              phoneNumberRepositoryFactory2,
              Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()));
    }

    private fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository emailInformationRepository() {
      // getApiEnvironment() is unchecked. The transformer and its request builder are rebuilt on
      // each call.
      return fr.lorveto.fiabilisationemail.common.emailinformation.ProvideEmailInformationRepositoryFactory
          .provideEmailInformationRepository(
              emailInformationRepositoryFactory,
              mainComponent.getApiEnvironment(),
              Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()),
              Preconditions.checkNotNullFromComponent(mainComponent.getRequestHeadersProvider()),
              emailInformationTransformer(),
              Preconditions.checkNotNullFromComponent(mainComponent.getAuthenticationTokenProvider()));
    }

    private fr.lorveto.profile.login.notification.infrastructure.LoginNotificationSettings loginNotificationSettings() {
      return new fr.lorveto.profile.login.notification.infrastructure.LoginNotificationSettings(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotificationManager()));
    }

    private fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer emailInformationTransformer() {
      return net.norvemex.mescomptes.fiabilisationemail.common.ProvideEmailInformationTransformerFactory
          .provideEmailInformationTransformer(emailInformationTransformerFactory, emailInformationRequestBuilder());
    }

    private fr.lorveto.demat.cdemat.repository.CdematRepository cdematRepository() {
      // getApiEnvironment() is passed unchecked. getDematConfiguration() is null-checked.
      return fr.lorveto.demat.cdemat.ProvideCdematRepositoryFactory.provideCdematRepository(
          consentInitRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkErrorHandler()),
          mainComponent.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(mainComponent.getRetrofit()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestHeadersProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNetworkMonitor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDematConfiguration()));
    }

    /**
     * Provider that defers to MainComponent on every get() instead of caching. It throws
     * NullPointerException with the given message if MainComponent returns null. The DoubleCheck
     * decorators call it at most once each, when they are first created.
     */
    private static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNull(
                mainComponent.getMainThreadExecutor(),
                "Cannot return null from a non-@Nullable component method");
      }
    }
  }

  /**
   * Collects module instances before build(). Only seven fields have setters; the rest can only
   * take their default no-argument instance. Some field names differ from the type they hold
   * (keyPassStatusModule holds BiometricFingerprintSupport, for example), so match them by type
   * and position when passing them to the constructor.
   */
  public static final class Builder {
    private ProfileInfoModule profileInfoModule;

    private AccountModule accountModule;

    private ProfileModule profileModule;

    private ProfileNotificationModule profileNotificationModule;

    private AuthRepositoryProvider authRepositoryProvider;

    private ProfileHolderModule infoModule;

    private MesComptesProfileModule mescomptesProfileModule;

    private net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory emailSettingsModule;

    private EmailInformationRepositoryFactory emailInformationModule;

    private EmailInformationTransformerFactory emailCommonModule;

    private GetUserEmailRepositoryProvider getUserEmailModule;

    private PhoneCodeRepositoryFactory phoneNumberModule;

    private PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    private BiometricFingerprintSupport keyPassStatusModule;

    private KeypassRewriteModule keyPassRewriteModule;

    private KeyPassStatusModule mescomptesKeyPassStatusModule;

    private InstantTransferAccessModule instantTransferModule;

    private DataConsentScreenModel dataAuthorizationsModule;

    private SettingsScreen oneTrustModule;

    private CashbackInteractorFactory cashbackModule;

    private EligibilityRepositoryFactory cashbackEligibilityModule;

    private OneTrustRepositoryFactory cashbackOneTrustModule;

    private ParameterVisibilityViewHolder parameterVisibilityModule;

    private DashboardViewHolder kycIpeServiceModule;

    private RepositoryFactory kycIpeModule;

    private InteractorFactory kycGskModule;

    private ConsentInitRepositoryFactory dematCDematModule;

    private MainComponent mainComponent;

    /**
     * Private so that instances come only from DaggerProfileInfoComponent.builder().
     */
    private Builder() {}

    /**
     * Fills unset optional modules with new instances and throws IllegalStateException for each
     * unset required one. The required ones are the SettingsFactory, DataConsentScreenModel,
     * SettingsScreen, ParameterVisibilityViewHolder, DashboardViewHolder and MainComponent. The
     * checks run in field order, so only the first missing one is reported. Defaults are stored
     * back into the Builder fields. Calling build() twice therefore yields two components that
     * share the same module instances, though each has its own memoized decorators.
     */
    public ProfileInfoInjector build() {
      if (profileInfoModule == null) {
        this.profileInfoModule = new ProfileInfoModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (profileNotificationModule == null) {
        this.profileNotificationModule = new ProfileNotificationModule();
      }
      if (authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      if (infoModule == null) {
        this.infoModule = new ProfileHolderModule();
      }
      if (mescomptesProfileModule == null) {
        this.mescomptesProfileModule = new MesComptesProfileModule();
      }
      // A missing SettingsFactory fails here, before later defaults are filled in. Defaults
      // already created above stay assigned in the Builder.
      if (emailSettingsModule == null) {
        throw new IllegalStateException(net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory.class.getCanonicalName() + " must be set");
      }
      if (emailInformationModule == null) {
        this.emailInformationModule = new EmailInformationRepositoryFactory();
      }
      if (emailCommonModule == null) {
        this.emailCommonModule = new EmailInformationTransformerFactory();
      }
      if (getUserEmailModule == null) {
        this.getUserEmailModule = new GetUserEmailRepositoryProvider();
      }
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberRepositoryModule == null) {
        this.phoneNumberRepositoryModule = new PhoneNumberRepositoryFactory2();
      }
      if (keyPassStatusModule == null) {
        this.keyPassStatusModule = new BiometricFingerprintSupport();
      }
      if (keyPassRewriteModule == null) {
        this.keyPassRewriteModule = new KeypassRewriteModule();
      }
      if (mescomptesKeyPassStatusModule == null) {
        this.mescomptesKeyPassStatusModule = new KeyPassStatusModule();
      }
      if (instantTransferModule == null) {
        this.instantTransferModule = new InstantTransferAccessModule();
      }
      if (dataAuthorizationsModule == null) {
        throw new IllegalStateException(DataConsentScreenModel.class.getCanonicalName() + " must be set");
      }
      if (oneTrustModule == null) {
        throw new IllegalStateException(SettingsScreen.class.getCanonicalName() + " must be set");
      }
      if (cashbackModule == null) {
        this.cashbackModule = new CashbackInteractorFactory();
      }
      if (cashbackEligibilityModule == null) {
        this.cashbackEligibilityModule = new EligibilityRepositoryFactory();
      }
      if (cashbackOneTrustModule == null) {
        this.cashbackOneTrustModule = new OneTrustRepositoryFactory();
      }
      if (parameterVisibilityModule == null) {
        throw new IllegalStateException(ParameterVisibilityViewHolder.class.getCanonicalName() + " must be set");
      }
      if (kycIpeServiceModule == null) {
        throw new IllegalStateException(DashboardViewHolder.class.getCanonicalName() + " must be set");
      }
      if (kycIpeModule == null) {
        this.kycIpeModule = new RepositoryFactory();
      }
      // kycGskModule has a setter, but it also falls back to a new InteractorFactory when none was
      // given.
      if (kycGskModule == null) {
        this.kycGskModule = new InteractorFactory();
      }
      if (dematCDematModule == null) {
        this.dematCDematModule = new ConsentInitRepositoryFactory();
      }
      // Checked last, so a missing MainComponent is reported only after all other required modules
      // are present.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      // The argument order must mirror the ProfileInfoComponentImpl constructor. For example,
      // infoModule goes in the ProfileHolderModule slot, and keyPassStatusModule goes in the
      // BiometricFingerprintSupport slot ahead of keyPassRewriteModule.
      return new ProfileInfoComponentImpl(
          profileInfoModule,
          accountModule,
          profileModule,
          profileNotificationModule,
          authRepositoryProvider,
          infoModule,
          mescomptesProfileModule,
          emailSettingsModule,
          emailInformationModule,
          emailCommonModule,
          getUserEmailModule,
          phoneNumberModule,
          phoneNumberRepositoryModule,
          keyPassStatusModule,
          keyPassRewriteModule,
          mescomptesKeyPassStatusModule,
          instantTransferModule,
          dataAuthorizationsModule,
          oneTrustModule,
          cashbackModule,
          cashbackEligibilityModule,
          cashbackOneTrustModule,
          parameterVisibilityModule,
          kycIpeServiceModule,
          kycIpeModule,
          kycGskModule,
          dematCDematModule,
          mainComponent);
    }

    /**
     * Rejects null immediately with NullPointerException rather than deferring to build(). A later
     * call replaces the earlier value.
     */
    public Builder setEmailSettingsModule(net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory emailSettingsModule) {
      this.emailSettingsModule = Preconditions.checkNotNull(emailSettingsModule);
      return this;
    }

    /**
     * Rejects null immediately. build() fails without this, because MainComponent has no default.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder setParameterVisibilityModule(ParameterVisibilityViewHolder parameterVisibilityModule) {
      this.parameterVisibilityModule = Preconditions.checkNotNull(parameterVisibilityModule);
      return this;
    }

    public Builder setKycIpeServiceModule(DashboardViewHolder kycIpeServiceModule) {
      this.kycIpeServiceModule = Preconditions.checkNotNull(kycIpeServiceModule);
      return this;
    }

    public Builder setDataAuthorizationsModule(DataConsentScreenModel dataAuthorizationsModule) {
      this.dataAuthorizationsModule = Preconditions.checkNotNull(dataAuthorizationsModule);
      return this;
    }

    public Builder setOneTrustModule(SettingsScreen oneTrustModule) {
      this.oneTrustModule = Preconditions.checkNotNull(oneTrustModule);
      return this;
    }

    /**
     * Rejects null. Unlike the other setters, skipping this is allowed, since build() creates a
     * default InteractorFactory.
     */
    public Builder setKycGskModule(InteractorFactory kycGskModule) {
      this.kycGskModule = Preconditions.checkNotNull(kycGskModule);
      return this;
    }
  }
}
