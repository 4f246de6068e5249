/*
 * Assembles the objects that the profile and parameters fragment needs. A Builder collects module
 * instances, filling most with defaults and refusing to build unless six are set, and build()
 * hands them to ProfileInfoComponentImpl. Its constructor stores them and creates seven memoized
 * main-thread view decorators. bindFragment() then fills the fragment's fields from MainComponent
 * and from private factory methods that call one another, building fresh presenters, interactors
 * and repositories. Besides the module instances and MainComponent, the decorators are the only
 * objects reused: each is handed both to a presenter and to the fragment's matching executor
 * field.
 */
package net.norvemex.mescomptes.profile.info;

import android.content.SharedPreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.keypass.status.StatusModule;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.status.StatusSink;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.android.common.profile.info.ProfileHolderModule;
import fr.lorveto.android.common.profile.info.ProfileInfoModule;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.demat.cdemat.ConsentInitRepositoryFactory;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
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
import net.norvemex.mescomptes.profile.keyPassStatus.KeyPassStatusModule;

import kotlin.Unit;

/**
 * Holds no instance state of its own, so builder().build() is the only way to get a component.
 */
public final class DaggerProfileInfoComponent {
  /**
   * Returns a new Builder on each call, so module instances set on one builder never reach
   * another. The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the module instances and the few memoized providers for one component. Everything not
   * held in a DoubleCheck provider field is rebuilt on every call to its factory method. For
   * example, phoneNumberInteractor() is invoked separately for the phone number status loader,
   * the key pass status presenter and the ANR mail status model, so one injection yields three
   * distinct PhoneNumberInteractor instances.
   */
  private static final class ProfileInfoComponentImpl implements ProfileInfoInjector {
    /**
     * The decorator providers are assigned in initialize() rather than in the constructor. They
     * stay null until the constructor has called initialize(), so no factory method may run
     * before that point.
     */
    private Provider<MainThreadExecutor> mainThreadExecutorProvider;
    /**
     * Each of these seven fields wraps a DoubleCheck, so its factory runs at most once per
     * component. The first get() does not happen in initialize(). It happens while a presenter is
     * being built during the first injection. Two of them, featureAccessViewProvider and
     * routingViewProvider, are also unwrapped with getDecorated() before they reach their
     * presenters.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<ProfileStatusView>> profileViewProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView>> profileUnderAgeViewProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<StatusSink>> statusSinkProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.keypass.status.StatusView>> keyPassStatusViewProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> accessViewProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView>> featureAccessViewProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<fr.lorveto.demat.routing.infrastructure.RoutingView>> routingViewProvider;
    private final ProfileInfoComponentImpl profileInfoComponentImpl = this;
    /**
     * Supplies every shared service in the graph. Its getters are called again at each use and
     * nothing here caches them, so one injection asks it for the feature flipper, cache manager or
     * error reporter many times. Whether those calls return the same object is up to
     * MainComponent.
     */
    private final MainComponent mainComponent;
    private final ProfileInfoModule profileInfoModule;
    private final ProfileNotificationFactory profileNotificationModule;
    private final ProfileModule profileModule;
    private final AccountModule accountModule;
    /**
     * Kept apart from profileModule. This one only supplies the avatar placeholder for
     * profileDisplayModelMapper(), while profileModule supplies the status and profile
     * notification repositories.
     */
    private final net.norvemex.mescomptes.profile.ProfileModule mesComptesProfileModule;
    private final AuthRepositoryProvider authRepositoryProvider;
    private final SettingsFactory settingsFactory;
    private final EmailInformationRepositoryFactory emailInformationRepositoryFactory;
    private final EmailInformationTransformerFactory emailInformationTransformerFactory;
    private final GetUserEmailRepositoryProvider getUserEmailRepositoryProvider;
    private final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
    private final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;
    /**
     * Holds the KeyPassStatusModule that keyPassStatusPresenter() uses. The StatusModule on the
     * next line is a different module, which feeds the key pass status decorator and
     * keyPassStatusView(). The Builder calls that StatusModule keyPassStatusModule, so this name
     * means different types in the two classes.
     */
    private final KeyPassStatusModule keyPassStatusModule;
    private final StatusModule biometricFingerprintSupport;
    private final KeypassRewriteModule keypassRewriteModule;
    /**
     * This field, settingsFactory, settingsScreen, parameterVisibilityViewHolder and
     * dashboardViewHolder are the values the Builder will not default. Each is handed to a factory
     * that builds some presenter's infrastructure.
     */
    private final DataConsentScreenModel dataConsentScreenModel;
    private final InstantTransferAccessModule instantTransferAccessModule;
    private final ConsentInitRepositoryFactory consentInitRepositoryFactory;
    private final SettingsScreen settingsScreen;
    private final EligibilityRepositoryFactory eligibilityRepositoryFactory;
    private final OneTrustRepositoryFactory oneTrustRepositoryFactory;
    private final RepositoryFactory repositoryFactory;
    private final DashboardViewHolder dashboardViewHolder;
    private final InteractorFactory interactorFactory;
    private final ParameterVisibilityViewHolder parameterVisibilityViewHolder;

    /**
     * The parameter order differs from the field order above and must match build() position for
     * position, since several Builder field names differ from these parameter names.
     * profileHolderModule is the one module parameter not kept as a field: only initialize() reads
     * it, to build the profile and under-age decorators.
     */
    private ProfileInfoComponentImpl(
        ProfileInfoModule profileInfoModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        ProfileNotificationFactory profileNotificationModule,
        AuthRepositoryProvider authRepositoryProvider,
        ProfileHolderModule profileHolderModule,
        net.norvemex.mescomptes.profile.ProfileModule mesComptesProfileModule,
        SettingsFactory settingsFactory,
        EmailInformationRepositoryFactory emailInformationRepositoryFactory,
        EmailInformationTransformerFactory emailInformationTransformerFactory,
        GetUserEmailRepositoryProvider getUserEmailRepositoryProvider,
        PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2,
        StatusModule biometricFingerprintSupport,
        KeypassRewriteModule keypassRewriteModule,
        KeyPassStatusModule keyPassStatusModule,
        InstantTransferAccessModule instantTransferAccessModule,
        DataConsentScreenModel dataConsentScreenModel,
        SettingsScreen settingsScreen,
        EligibilityRepositoryFactory eligibilityRepositoryFactory,
        OneTrustRepositoryFactory oneTrustRepositoryFactory,
        ParameterVisibilityViewHolder parameterVisibilityViewHolder,
        DashboardViewHolder dashboardViewHolder,
        RepositoryFactory repositoryFactory,
        InteractorFactory interactorFactory,
        ConsentInitRepositoryFactory consentInitRepositoryFactory,
        MainComponent mainComponentParam) {
      // All fields are stored before initialize() so the component is complete when the
      // constructor returns. No factory method can run earlier, because the constructor is private
      // and only build() calls it.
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
      this.eligibilityRepositoryFactory = eligibilityRepositoryFactory;
      this.oneTrustRepositoryFactory = oneTrustRepositoryFactory;
      this.repositoryFactory = repositoryFactory;
      this.dashboardViewHolder = dashboardViewHolder;
      this.interactorFactory = interactorFactory;
      this.parameterVisibilityViewHolder = parameterVisibilityViewHolder;
      // Runs last. biometricFingerprintSupport and instantTransferAccessModule go into the fields
      // and into initialize(), so the decorators and the factory methods that wrap them work with
      // the same module objects.
      this.initialize(profileHolderModule, biometricFingerprintSupport, instantTransferAccessModule, mainComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ProfileHolderModule profileHolderModule,
        final StatusModule biometricFingerprintSupport,
        final InstantTransferAccessModule instantTransferAccessModule,
        final MainComponent mainComponentParam) {
      // This provider is not memoized: every get() calls getMainThreadExecutor() again. The
      // feature access lambda below calls get() once, when its delegate is first created. The
      // factory-built decorators receive the provider itself.
      this.mainThreadExecutorProvider = new MainComponentProvider(mainComponentParam);
      // DoubleCheck makes this decorator a single instance for the lifetime of this component. The
      // same object is injected into the fragment field and also passed, through profileView(), to
      // the ProfileInfoPresenter. The presenter and the fragment therefore share one decorator.
      this.profileViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.info.ExecutingProfileFactory.create(
                  profileHolderModule, mainThreadExecutorProvider));
      // This decorator is also memoized so that the fragment field and the under-age view handed
      // to ProfileInfoPresenter through profileUnderAgeView() are the same instance.
      this.profileUnderAgeViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.info.ProfileHolderFactory.create(
                  profileHolderModule, mainThreadExecutorProvider));
      // This is shared between the fragment's status sink field and the StatusSink given to the
      // phone number status loader through statusSink().
      this.statusSinkProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.phonenumber.status.StatusDecoratorFactory.create(
                  mainThreadExecutorProvider));
      // This is shared between the fragment field and keyPassStatusView(), which feeds the key
      // pass status presenter.
      this.keyPassStatusViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.keypass.status.StatusDecoratorFactory.create(
                  biometricFingerprintSupport, mainThreadExecutorProvider));
      // This is shared between the fragment field and accessView(), which feeds
      // InstantTransferAccessChecker.
      this.accessViewProvider =
          DoubleCheck.provider(
              fr.lorveto.android.common.profile.instanttransfer.access.ExecutorHandlerFactory.create(
                  instantTransferAccessModule, mainThreadExecutorProvider));
      // This is shared between the fragment field and featureAccessView(), which feeds
      // FeatureAccessPresenterImpl (the decorator FeatureAccess.createViewDecorator builds).
      this.featureAccessViewProvider =
          DoubleCheck.provider(
              () -> new fr.lorveto.demat.featureaccess.FeatureAccessViewDelegate(mainThreadExecutorProvider.get()));
      // The routing decorator is shared between the fragment's routing executor field and
      // routingInteractor(), which unwraps it with getDecorated() for RoutingResponsePresenter.
      // Like the other six, it is only created on its first get().
      this.routingViewProvider =
          DoubleCheck.provider(
              fr.lorveto.demat.routing.ExecutorDecoratorFactory.create(mainThreadExecutorProvider));
    }

    /**
     * Fills the fragment's fields. The base class members come first (device manager, analytics,
     * executor, then password verification, Celebrus and batch manager), followed by the
     * fragment's own fields. Each call builds fresh presenters, controllers and interactors. Only
     * the seven decorators are reused across calls on the same component. Every value read from
     * MainComponent goes through checkNotNullFromComponent, which throws NullPointerException if
     * MainComponent returns null. Fields set before the failing one remain assigned.
     */
    private ProfileAndParametersFragment injectProfileAndParametersFragment(ProfileAndParametersFragment instance) {
      // If MainComponent returns null for the device info manager, checkNotNullFromComponent
      // throws here, before any presenter is built or any other field is set.
      fr.lorveto.shared.android.AnalyticsInjector.injectManagers(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // batchManager() builds a new BatchManager for each injection from five MainComponent
      // values.
      net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, batchManager());
      // Building the presenter walks a large graph: the user profile, notification, account, check
      // scan, authentication and fingerprint objects are all rebuilt on each call. It also calls
      // profileViewProvider.get() indirectly, so the decorator injected below is the same
      // instance the presenter already holds.
      ProfileInfoMembersInjector.injectProfileInfo(instance, profileInfoPresenter());
      // The error provider and session store are read from MainComponent again here. These reads
      // are separate from the ones made while the presenter above was built.
      ProfileInfoMembersInjector.injectCoreCommonService(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
      ProfileInfoMembersInjector.injectSessionService(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      // The presenter wraps a new email settings interactor with fresh email information and user
      // email repositories. settingsFactory supplies both the service and its infrastructure.
      ProfileInfoMembersInjector.injectEmailReliabilityParameters(instance, emailSettingsPresenter());
      // The loader gets the background executor and reports through statusSink(), which wraps the
      // memoized status sink decorator. On the first injection that decorator is created inside
      // this call, so the phone number status executor field set later receives the same object.
      ProfileInfoMembersInjector.injectPhoneNumberStatus(instance, phoneNumberStatusLoader());
      // The key pass status presenter gets its own PhoneNumberInteractor. It also gets several
      // StatusRepository instances: one directly, one inside StatusChecker, and one more inside
      // that checker's KeyPassStatusChecker. These are distinct objects, not shared state.
      ProfileInfoMembersInjector.injectKeypassStatus(instance, keyPassStatusPresenter());
      // The data consent presenter is built from the screen model set on the Builder and the
      // feature flipper. It shares no object with the other presenters.
      ProfileInfoMembersInjector.injectDataAuthorizations(instance, dataConsentPresenter());
      // On the first injection the access decorator is created inside this call, through
      // accessView(). The instant transfer access executor field later receives that same
      // decorator.
      ProfileInfoMembersInjector.injectInstantTransferAccess(instance, instantTransferAccessChecker());
      // On the first injection the feature access delegate is created here. The presenter receives
      // the delegate's getDecorated() result, while the feature access executor field below
      // receives the delegate itself.
      ProfileInfoMembersInjector.injectFeatureAccessService(instance, featureAccessPresenter());
      // The router's interactor unwraps the memoized routing decorator in the same way. It also
      // builds a new initialization object from the cache manager, data source factory and error
      // reporter.
      ProfileInfoMembersInjector.injectRoutingService(instance, router());
      ProfileInfoMembersInjector.injectOneTrustHandler(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getOneTrust()));
      // The whole chain of facade, marketing interactor, presenter and infrastructure is rebuilt
      // on each injection from the settings screen set on the Builder.
      ProfileInfoMembersInjector.injectOneTrustParameters(instance, oneTrustSettingsFacade());
      // The controller's visibility interactor depends on the feature flipper, the session store
      // and the view holder set on the Builder, all read fresh on each call.
      ProfileInfoMembersInjector.injectParameterVisibility(instance, parameterVisibilityController());
      ProfileInfoMembersInjector.injectFeatureFlipper(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      // The ANR mail status model receives its own PhoneNumberInteractor and email settings
      // interactor. They are separate from the ones held by the phone number status loader and
      // the email settings presenter injected above.
      ProfileInfoMembersInjector.injectAnrPresenter(instance, anrMailStatusViewModel());
      // Every presenter already exists at this point, so each get() here returns the decorator
      // that was created while it was built. The fragment's executor fields and the presenters'
      // views therefore rest on one object. Because DoubleCheck memoizes, moving these lines does
      // not change which object is injected.
      ProfileInfoMembersInjector.injectProfileDataExecutor(instance, profileViewProvider.get());
      ProfileInfoMembersInjector.injectPhoneNumberStatusExecutor(instance, statusSinkProvider.get());
      ProfileInfoMembersInjector.injectKeypassStatusExecutor(instance, keyPassStatusViewProvider.get());
      ProfileInfoMembersInjector.injectProfileExecutor(instance, profileUnderAgeViewProvider.get());
      ProfileInfoMembersInjector.injectInstantTransferAccessExecutor(instance, accessViewProvider.get());
      ProfileInfoMembersInjector.injectFeatureAccessExecutor(instance, featureAccessViewProvider.get());
      ProfileInfoMembersInjector.injectRoutingExecutor(instance, routingViewProvider.get());
      // The bridge holds an IPE screen interactor that is built fresh from a repository, a
      // presenter for the dashboard view holder and an interactor from interactorFactory.
      ProfileInfoMembersInjector.injectKycIpeService(instance, coercionInteractorBridge());
      // This is the last injection. The view model's hub entries interactor builds a cashback
      // status interactor from eligibilityRepository() and oneTrustRepository(), all new objects.
      ProfileInfoMembersInjector.injectExtraBankingParameters(instance, extraBankingServicesParametersViewModel());
      // Returns the same fragment it was given, now filled in. bindFragment() discards this value.
      return instance;
    }

    /**
     * Can be called for several fragments on one component. Each fragment gets fresh presenters
     * but the same seven decorators, so two fragments bound through one component share their
     * main-thread views.
     */
    @Override
    public void bindFragment(ProfileAndParametersFragment fragment) {
      injectProfileAndParametersFragment(fragment);
    }

    /**
     * Called only for the batch client field, so it builds one BatchManager per injection.
     */
    private fr.lorveto.batch.BatchManager batchManager() {
      // Only the environment is null-checked. The app code, cache size, retry count and maximum
      // retries are passed through as MainComponent returns them.
      return new fr.lorveto.batch.BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * ProfileInfoPresenterFactory.provide takes seventeen positional values, so their order must
     * match its signature. The last one, getVersioning(), is passed without a null check. A new
     * ProfileInfoRepository is built over getPreferences() on each call.
     */
    private fr.lorveto.android.common.profile.info.ProfileInfoPresenter profileInfoPresenter() {
      return fr.lorveto.android.common.profile.info.ProfileInfoPresenterFactory.provide(
          profileInfoModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          userProfileInteractor(),
          profileView(),
          profileUnderAgeView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          profileDisplayModelMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          authenticationRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          fingerprintAuthenticator(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getHelper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          new fr.lorveto.android.common.profile.info.ProfileInfoRepository(
              Preconditions.checkNotNullFromComponent(mainComponent.getPreferences())),
          mainComponent.getVersioning());
    }

    /**
     * Called only from profileInfoPresenter(). The session store and user repository are read from
     * MainComponent here and again inside profileNotificationService().
     */
    private UserProfileInteractor userProfileInteractor() {
      // profileNotificationService() is built inline here. Each user profile interactor
      // therefore carries its own notification, account and check scan repositories.
      return fr.lorveto.android.common.profile.info.UserProfileInteractorFactory.provide(
          profileInfoModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFileRepository()),
          profileNotificationService());
    }

    /**
     * Combines four freshly built collaborators: the notification repository, the account
     * repository, the check scan processor and the login notification preferences.
     * profileNotificationModule is used here and again by checkScanRepository().
     */
    private fr.lorveto.profile.core.profilenotification.ProfileNotificationService profileNotificationService() {
      return fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2.provideProfileNotificationService(
          profileNotificationModule,
          profileNotificationRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()),
          accountRepository(),
          checkScanRepository(),
          loginNotificationSettings());
    }

    /**
     * Hands the memoized decorator to ProfileViewFactory together with profileInfoModule. On the
     * first injection this is the first get() on profileViewProvider, so the decorator is created
     * at this point.
     */
    private fr.lorveto.android.common.profile.ProfileStatusView profileView() {
      return fr.lorveto.android.common.profile.info.ProfileViewFactory.provide(
          profileInfoModule, profileViewProvider.get());
    }

    /**
     * Follows the same pattern for the under-age view. The factory receives the shared decorator,
     * so the fragment's profile executor field and this view rest on one object.
     */
    private ProfileUnderAgeView profileUnderAgeView() {
      return fr.lorveto.android.common.profile.info.ProfilePresenterFactory.provide(
          profileInfoModule, profileUnderAgeViewProvider.get());
    }

    /**
     * Builds a new mapper on each call. Its avatar placeholder comes from the mescomptes
     * ProfileModule, not from the common profileModule.
     */
    private ProfileDisplayModelMapper profileDisplayModelMapper() {
      return new ProfileDisplayModelMapper(
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          net.norvemex.mescomptes.profile.ProfileFactory.provideAvatarPlaceholder(mesComptesProfileModule));
    }

    /**
     * Delegates to the AuthRepositoryProvider held in the field, which is a new default instance
     * because the Builder has no setter for it. Each presenter gets its own repository.
     */
    private AuthenticationRepository authenticationRepository() {
      return authRepositoryProvider.createInfoClientRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The context is read twice, once for each checker, and the feature flipper is read once more
     * for the authenticator itself.
     */
    private fr.lorveto.profile.fingerprint.FingerprintAuthenticator fingerprintAuthenticator() {
      return new fr.lorveto.profile.fingerprint.FingerprintAuthenticator(
          new fr.lorveto.android.common.fingerprint.FingerprintChecker(
              Preconditions.checkNotNullFromComponent(mainComponent.getContext())),
          new fr.lorveto.android.common.fingerprint.KeyguardDeviceSecurityChecker(
              Preconditions.checkNotNullFromComponent(mainComponent.getContext())),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * settingsFactory is passed twice: once as the module for provideService, and once to build
     * the presenter's infrastructure.
     */
    private fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter emailSettingsPresenter() {
      return net.norvemex.mescomptes.fiabilisationemail.mesparametres.MesParametresServiceFactory.provideService(
          settingsFactory,
          emailSettingsInteractor(),
          net.norvemex.mescomptes.fiabilisationemail.mesparametres.MesParametresInfrastructureFactory
              .provideInfrastructure(settingsFactory),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Called twice per injection, by emailSettingsPresenter() and by anrMailStatusViewModel().
     * Each of the two interactors builds its own email information and user email repositories.
     */
    private fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor emailSettingsInteractor() {
      return new fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          emailInformationRepository(),
          getUserEmailRepository());
    }

    private fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository emailInformationRepository() {
      // The mock flag passes unchecked; every other argument is null-checked.
      return fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2.provideRepository(
          emailInformationRepositoryFactory,
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          emailInformationTransformer(),
          Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    /**
     * Wraps a new EmailInformationBuilder over the app resources. It is built once per
     * emailInformationRepository() call.
     */
    private fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer emailInformationTransformer() {
      return net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2.createTransformer(
          emailInformationTransformerFactory,
          new fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder(
              Preconditions.checkNotNullFromComponent(mainComponent.getResources())));
    }

    /**
     * Takes the same data source factory, cache manager and error reporter as most repositories in
     * this graph, each read again from MainComponent.
     */
    private fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository getUserEmailRepository() {
      return fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryFactory.provideRepository(
          getUserEmailRepositoryProvider,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * A new PhoneNumberStatusMapper is built from the context on each call. Only this loader uses
     * the shared status sink decorator.
     */
    private fr.lorveto.android.common.phonenumber.status.StatusLoader phoneNumberStatusLoader() {
      return fr.lorveto.android.common.phonenumber.status.StatusLoaderFactory.provideLoader(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          statusSink(),
          phoneNumberInteractor(),
          new net.norvemex.mescomptes.profile.PhoneNumberStatusMapper(
              Preconditions.checkNotNullFromComponent(mainComponent.getContext())));
    }

    /**
     * Hands the memoized decorator to StatusFactory.provideStatus, which returns the StatusSink
     * that the loader reports to.
     */
    private StatusSink statusSink() {
      return fr.lorveto.android.common.phonenumber.status.StatusFactory.provideStatus(statusSinkProvider.get());
    }

    /**
     * Runs three times per injection, for the status loader, the key pass status presenter and the
     * ANR model. Each run builds a session repository, a phone number repository and a phone
     * number flow, so one fragment ends up with nine of these objects.
     */
    private fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor phoneNumberInteractor() {
      return new fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor(
          phoneNumberSessionRepository(), phoneNumberRepository(), phoneNumberFlow());
    }

    /**
     * A new status mapper comes from the static transformer factory each time.
     * getLocalDateConverter() is read only by this repository.
     */
    private fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository phoneNumberSessionRepository() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory.createSessionRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory.createStatusMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Needs only phoneCodeRepositoryFactory and the data source factory.
     */
    private fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository phoneNumberRepository() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory.createPhoneNumberRepository(
          phoneCodeRepositoryFactory, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Uses phoneNumberRepositoryFactory2 with the usual data source factory, cache manager and
     * error reporter.
     */
    private fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow phoneNumberFlow() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory.createPhoneNumberFlow(
          phoneNumberRepositoryFactory2,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Passes thirteen positional values. The key pass store, navigation and feature flipper are
     * also read again inside statusChecker().
     */
    private fr.lorveto.android.common.keypass.status.StatusPresenter keyPassStatusPresenter() {
      // Arguments are positional and must stay in the order the module declares. The presenter
      // runs on the background executor; its view is the main-thread decorator.
      return net.norvemex.mescomptes.profile.keyPassStatus.KeyPassStatusFactory.provideKeyPassStatus(
          keyPassStatusModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          keyPassStatusView(),
          new fr.lorveto.core.interactors.status.StatusInteractor(statusRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          phoneNumberInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          keyPassEnrolmentStatusInteractor(),
          keypassConfigSynchronizer(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
          statusChecker());
    }

    /**
     * biometricFingerprintSupport is the same StatusModule that initialize() used to build the
     * decorator passed here.
     */
    private fr.lorveto.android.common.keypass.status.StatusView keyPassStatusView() {
      // This wraps the shared, memoized key pass status decorator.
      return fr.lorveto.android.common.keypass.status.StatusFactory.provideStatus(
          biometricFingerprintSupport, keyPassStatusViewProvider.get());
    }

    private fr.lorveto.core.repository.status.StatusRepository statusRepository() {
      // This is called three times per fragment injection, from the status interactor,
      // statusChecker() and keyPassStatusChecker(). Each call creates a separate repository and
      // data source.
      return profileModule.provideStatusRepository(
          profileModule.provideKeyPassStatusSource(
              Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory())),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Builds the enrolment status chain from the shared package: a data source from
     * EnrolmentStatusDataSourceProvider.INSTANCE, a repository and the interactor, which also
     * takes the key pass service. isFeatureEnabled() is passed without a null check.
     */
    private fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor keyPassEnrolmentStatusInteractor() {
      return new fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor(
          new fr.lorveto.shared.keypass.enrolmentStatus.repository.EnrolmentStatusRepository(
              fr.lorveto.shared.keypass.enrolmentStatus.EnrolmentStatusDataSourceProvider.INSTANCE.createDataSource(
                  Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                  mainComponent.isFeatureEnabled()),
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassService()));
    }

    /**
     * Builds a second, separate enrolment status repository, of a different type from the rewrite
     * package, for the config synchronizer. It shares no data source with
     * keyPassEnrolmentStatusInteractor().
     */
    private KeypassConfigSynchronizer keypassConfigSynchronizer() {
      return new KeypassConfigSynchronizer(
          new fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository(
              fr.lorveto.keypass.rewrite.EnrolmentStatusRepositoryFactory.provideEnrolmentStatusDataSource(
                  Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                  mainComponent.isFeatureEnabled()),
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
          Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()));
    }

    /**
     * The preferences storage pairs sharedPreferences() with a Gson instance that
     * keypassRewriteModule supplies.
     */
    private fr.lorveto.keypass.rewrite.status.StatusChecker statusChecker() {
      // This checker owns its own StatusRepository, and its KeyPassStatusChecker argument builds
      // yet another. Neither is the one used by the status interactor.
      return new fr.lorveto.keypass.rewrite.status.StatusChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()),
          statusRepository(),
          new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(
              new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
                  sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule))),
          Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          keyPassStatusChecker());
    }

    /**
     * Called only from statusChecker(). The key pass store is read from MainComponent once more
     * here.
     */
    private fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
      return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(
          statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
    }

    /**
     * keypassRewriteModule decides which SharedPreferences are returned for the context. This runs
     * once per statusChecker() call.
     */
    private SharedPreferences sharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(
          keypassRewriteModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    /**
     * Built fresh for each injection from the data and authorisations that the screen model set on
     * the Builder provides.
     */
    private fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentPresenter dataConsentPresenter() {
      return new fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentPresenter(
          fr.lorveto.profile.mesparametres.donnesetautorisations.DataAndAuthorisationsProvider
              .provideDataAndAuthorisations(dataConsentScreenModel),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker instantTransferAccessChecker() {
      // instantTransferAccessModule is used twice in this graph: here, and again by accessView()
      // inside the checker.
      return fr.lorveto.android.common.profile.instanttransfer.access.AccessServiceFactory.provideAccess(
          instantTransferAccessModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          new fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessChecker(
              accessView(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper())));
    }

    /**
     * This is the second use of instantTransferAccessModule. It returns the AccessView built
     * around the memoized access decorator.
     */
    private AccessView accessView() {
      return fr.lorveto.android.common.profile.instanttransfer.access.HandlerFactory.provideHandler(
          instantTransferAccessModule, accessViewProvider.get());
    }

    /**
     * The presenter's ContractSelector gets its own consent initialization repository on each
     * call.
     */
    private fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter featureAccessPresenter() {
      // What FeatureAccess.createFeatureAccessPresenter builds: the presenter runs on the
      // background executor.
      return new fr.lorveto.demat.featureaccess.FeatureAccessExecutorWrapper(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          new fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenterImpl(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              featureAccessViewProvider.get().getDecorated(),
              Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
              new fr.lorveto.demat.cdemat.interactor.ContractSelector(consentInitRepository())));
    }

    /**
     * The only repository here built with getSessionApimDataSource() rather than
     * getApimDataSource(). isFeatureEnabled() is passed without a null check.
     */
    private fr.lorveto.demat.cdemat.repository.ConsentInitRepository consentInitRepository() {
      return consentInitRepositoryFactory.createConsentInitRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionApimDataSource()));
    }

    /**
     * Combines the background executor with a RouterImpl over a fresh routing interactor.
     */
    private fr.lorveto.demat.routing.infrastructure.Router router() {
      return fr.lorveto.demat.routing.RouterFactory.create(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          new fr.lorveto.demat.routing.infrastructure.RouterImpl(routingInteractor()));
    }

    /**
     * Results go to RoutingResponsePresenter, which receives the decorated view of the memoized
     * routing decorator. The fragment's routing executor field holds that same decorator.
     */
    private fr.lorveto.demat.routing.interactor.RoutingInteractor routingInteractor() {
      return new fr.lorveto.demat.routing.interactor.RoutingInteractor(
          fr.lorveto.demat.initialization.InitializationFactory.create(
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
          new fr.lorveto.demat.routing.infrastructure.RoutingResponsePresenter(routingViewProvider.get().getDecorated()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Each layer is created here and handed to the one above it, ending with the infrastructure
     * that the settings screen set on the Builder provides.
     */
    private fr.lorveto.onetrust.mesparametres.infrastructure.SettingsFacade oneTrustSettingsFacade() {
      return new fr.lorveto.onetrust.mesparametres.infrastructure.SettingsFacade(
          new fr.lorveto.onetrust.mesparametres.interactor.SettingsMarketingInteractor(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              new fr.lorveto.onetrust.mesparametres.infrastructure.SettingsPresenter(
                  fr.lorveto.onetrust.mesparametres.MesParametresInfrastructureFactory.provideInfrastructure(settingsScreen))));
    }

    /**
     * Each layer wraps the one built inside it. The innermost presenter uses the service that the
     * view holder set on the Builder provides.
     */
    private fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController parameterVisibilityController() {
      return new fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController(
          new fr.lorveto.multiprofile.parametervisibility.VisibilityInteractor(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
              new fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityPresenter(
                  fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityServiceFactory
                      .provideParameterVisibilityService(parameterVisibilityViewHolder))));
    }

    /**
     * This call makes the third phoneNumberInteractor and the second emailSettingsInteractor of
     * the injection. It also takes the coroutine scope, which the extra banking view model reads
     * as well.
     */
    private fr.lorveto.anr.presentation.AnrMailStatusViewModel anrMailStatusViewModel() {
      return new fr.lorveto.anr.presentation.AnrMailStatusViewModel(
          new fr.lorveto.anr.interactor.AnrMailV2Interactor(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())),
          phoneNumberInteractor(),
          emailSettingsInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
    }

    /**
     * interactorFactory.createInteractor() runs on each call, so every IPE screen interactor gets
     * a new object from the InteractorFactory set on the Builder, or from the default one.
     */
    private fr.lorveto.kyc.ipe.infrastructure.CoercionInteractorBridge coercionInteractorBridge() {
      return new fr.lorveto.kyc.ipe.infrastructure.CoercionInteractorBridge(
          new fr.lorveto.kyc.ipe.interactor.IpeScreenInteractor(
              fr.lorveto.kyc.ipe.IpeRepositoryFactory.provideRepository(
                  repositoryFactory,
                  Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                  Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                  Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                  new fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer(),
                  Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl())),
              new fr.lorveto.kyc.ipe.infrastructure.KycAwarenessScreenPresenter(
                  fr.lorveto.kyc.ipe.IpeInfrastructureFactory.provideInfrastructure(dashboardViewHolder)),
              interactorFactory.createInteractor(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())));
    }

    /**
     * This repository and the next two use getDataSource(), while the phone number, status and
     * routing repositories use getDataSourceFactory().
     */
    private fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository profileNotificationRepository() {
      return profileModule.provideProfileNotificationRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * accountModule is a new default instance because the Builder has no setter for it. The
     * session store is read again here.
     */
    private fr.lorveto.shared.repository.AccountRepository accountRepository() {
      return fr.lorveto.android.common.account.AccountRepositoryFactory.provideRepository(
          accountModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Uses profileNotificationModule a second time, after profileNotificationService(), to build
     * the check scan processor.
     */
    private fr.lorveto.core.checkscan.repository.ScanProcessor checkScanRepository() {
      return fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory.provideScanProcessor(
          profileNotificationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Built over getPreferences(), which profileInfoPresenter() also reads for
     * ProfileInfoRepository. The two objects wrapping it are separate.
     */
    private fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore loginNotificationSettings() {
      return new fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore(
          Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    /**
     * The coroutine scope is read here and in anrMailStatusViewModel(). The hub entries interactor
     * needs a cashback status interactor that is built fresh.
     */
    private fr.lorveto.extrabankingservices.parameters.ExtraBankingServicesParametersViewModel extraBankingServicesParametersViewModel() {
      return new fr.lorveto.extrabankingservices.parameters.ExtraBankingServicesParametersViewModel(
          Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()),
          new fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
              cashbackStatusInteractor()));
    }

    /**
     * Builds a new cashback status interactor from a fresh eligibility interactor and a fresh
     * OneTrust repository on each call.
     */
    private fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor cashbackStatusInteractor() {
      return new fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor(
          new fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor(
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), eligibilityRepository()),
          oneTrustRepository());
    }

    /**
     * The positional order is factory, API URL, feature flag, cache manager, data source, error
     * reporter and APIM data source. isFeatureEnabled() is the one value passed without a check.
     */
    private fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository eligibilityRepository() {
      return fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory2.provideRepository(
          eligibilityRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    private fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository oneTrustRepository() {
      // This has the same arguments as eligibilityRepository(), but the order differs. Keep each
      // order as its factory declares it.
      return fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory2.createRepository(
          oneTrustRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Static, and holds only the MainComponent, so this provider keeps no reference to the
     * component implementation.
     */
    private static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws NullPointerException with this message if MainComponent returns null. This
        // happens when a decorator first asks for the executor, not when the component is built.
        return Preconditions.checkNotNull(
                mainComponent.getMainThreadExecutor(),
                "Cannot return null from a non-@Nullable component method");
      }
    }
  }

  /**
   * Collects module instances before build(). Only seven fields have setters; the rest can only
   * take their default no-argument instance. Some field names differ from the type they hold
   * (keyPassStatusModule holds StatusModule, for example), so match them by type
   * and position when passing them to the constructor.
   */
  public static final class Builder {
    private ProfileInfoModule profileInfoModule;

    private AccountModule accountModule;

    private ProfileModule profileModule;

    private ProfileNotificationFactory profileNotificationModule;

    private AuthRepositoryProvider authRepositoryProvider;

    /**
     * Holds the ProfileHolderModule. It reaches only initialize(), which uses it for the profile
     * and under-age decorators.
     */
    private ProfileHolderModule infoModule;

    private net.norvemex.mescomptes.profile.ProfileModule mescomptesProfileModule;

    /**
     * Has no default: build() throws IllegalStateException naming SettingsFactory if this is left
     * unset.
     */
    private net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory emailSettingsModule;

    private EmailInformationRepositoryFactory emailInformationModule;

    private EmailInformationTransformerFactory emailCommonModule;

    private GetUserEmailRepositoryProvider getUserEmailModule;

    private PhoneCodeRepositoryFactory phoneNumberModule;

    private PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    /**
     * Holds a StatusModule despite its name. It fills the constructor's
     * biometricFingerprintSupport slot.
     */
    private StatusModule keyPassStatusModule;

    private KeypassRewriteModule keyPassRewriteModule;

    /**
     * Holds the KeyPassStatusModule that ends up in the component's keyPassStatusModule field for
     * the key pass status presenter.
     */
    private KeyPassStatusModule mescomptesKeyPassStatusModule;

    private InstantTransferAccessModule instantTransferModule;

    private DataConsentScreenModel dataAuthorizationsModule;

    private SettingsScreen oneTrustModule;

    private EligibilityRepositoryFactory cashbackEligibilityModule;

    private OneTrustRepositoryFactory cashbackOneTrustModule;

    private ParameterVisibilityViewHolder parameterVisibilityModule;

    private DashboardViewHolder kycIpeServiceModule;

    private RepositoryFactory kycIpeModule;

    /**
     * Has a setter but, unlike the other settable fields, falls back to a new InteractorFactory
     * when unset.
     */
    private InteractorFactory kycGskModule;

    private ConsentInitRepositoryFactory dematCDematModule;

    /**
     * Required. build() checks it after every other field.
     */
    private MainComponent mainComponent;

    /**
     * Private, so builder() is the only way to get a builder.
     */
    private Builder() {}

    /**
     * Checks the fields in declaration order, replacing each null with a default or throwing for
     * the six required ones. The first missing required field decides the exception, so with
     * nothing set it names SettingsFactory. Defaults are written back to the builder, so a second
     * build() reuses the same module objects in a new component that has its own decorators.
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
        this.profileNotificationModule = new ProfileNotificationFactory();
      }
      if (authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      if (infoModule == null) {
        this.infoModule = new ProfileHolderModule();
      }
      if (mescomptesProfileModule == null) {
        this.mescomptesProfileModule = new net.norvemex.mescomptes.profile.ProfileModule();
      }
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
        this.keyPassStatusModule = new StatusModule();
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
      if (kycGskModule == null) {
        this.kycGskModule = new InteractorFactory();
      }
      if (dematCDematModule == null) {
        this.dematCDematModule = new ConsentInitRepositoryFactory();
      }
      // Checked last, so a builder that lacks only the main component still has every default
      // assigned when this throws.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      // The argument order must mirror the ProfileInfoComponentImpl constructor. For example,
      // infoModule goes in the ProfileHolderModule slot, and keyPassStatusModule goes in the
      // StatusModule slot ahead of keyPassRewriteModule.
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
     * checkNotNull throws NullPointerException at once on null, so a required field can never be
     * set to null through a setter. Calling a setter again replaces the earlier value.
     */
    public Builder setEmailSettingsModule(net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory emailSettingsModule) {
      this.emailSettingsModule = Preconditions.checkNotNull(emailSettingsModule);
      return this;
    }

    /**
     * Holds the MainComponent that the component and MainComponentProvider read every shared
     * service from.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Supplies the view holder for parameterVisibilityController(). It has no default.
     */
    public Builder setParameterVisibilityModule(ParameterVisibilityViewHolder parameterVisibilityModule) {
      this.parameterVisibilityModule = Preconditions.checkNotNull(parameterVisibilityModule);
      return this;
    }

    /**
     * Supplies the dashboard view holder for the KYC presenter in coercionInteractorBridge(). It
     * has no default.
     */
    public Builder setKycIpeServiceModule(DashboardViewHolder kycIpeServiceModule) {
      this.kycIpeServiceModule = Preconditions.checkNotNull(kycIpeServiceModule);
      return this;
    }

    /**
     * Supplies the screen model for dataConsentPresenter(). It has no default.
     */
    public Builder setDataAuthorizationsModule(DataConsentScreenModel dataAuthorizationsModule) {
      this.dataAuthorizationsModule = Preconditions.checkNotNull(dataAuthorizationsModule);
      return this;
    }

    /**
     * Supplies the settings screen for oneTrustSettingsFacade(). It has no default.
     */
    public Builder setOneTrustModule(SettingsScreen oneTrustModule) {
      this.oneTrustModule = Preconditions.checkNotNull(oneTrustModule);
      return this;
    }

    /**
     * Optional: it replaces the InteractorFactory that build() would otherwise create.
     */
    public Builder setKycGskModule(InteractorFactory kycGskModule) {
      this.kycGskModule = Preconditions.checkNotNull(kycGskModule);
      return this;
    }
  }
}
