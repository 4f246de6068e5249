/*
 * Builds the object graph for StrongAuthenticationOtpSmsHelpActivity and injects it. A caller
 * gives the Builder a HelpViewModule and a MainComponent, calls build, then passes the activity to
 * inject. Injection fills the base fields from MainComponent getters, then sets two help-specific
 * objects. The first is a HelpController over an OTP status router bound to the help view. The
 * second is an AnrMailStatusViewModel that joins feature flags, phone-number data and email
 * settings. No dependency is cached, so each create method rebuilds its whole subgraph whenever it
 * is called.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.anr.interactor.AnrMailV2Interactor;
import fr.lorveto.anr.presentation.AnrMailStatusViewModel;
import fr.lorveto.authentication.AskafOtpFactory;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader;
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpController;
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpPresenter;
import fr.lorveto.authentication.interactor.authentforte.otp.OtpStatusRouter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2;

public final class StrongAuthenticationOtpSmsHelpComponent {
  private StrongAuthenticationOtpSmsHelpComponent() {
  }

  /**
   * The private constructor leaves this as the only way in; each call returns a fresh Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * helpModule and mainModule are required. The six factory fields have no setters, so build fills
   * them with default instances.
   */
  public static final class Builder {
    private HelpViewModule helpModule;

    private fr.lorveto.authentication.AskafRepositoryFactory authModule;

    private fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModule;

    private PhoneNumberRepositoryFactory2 phoneNumberConfig;

    private fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInfoModule;

    private fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider getUserEmailModule;

    private net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailCommonModule;

    private net.norvemex.mescomptes.main.MainComponent mainModule;

    private Builder() {
    }

    /**
     * checkNotNull throws on null here, before build is reached.
     */
    public Builder setHelpModule(HelpViewModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder setMainModule(net.norvemex.mescomptes.main.MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * The help module is checked first, then defaults are filled, then MainComponent. If both are
     * missing, the IllegalStateException names HelpViewModule. Defaults are created only while
     * their fields are null, so a second build reuses the first build's factory objects.
     */
    public HelpActivityInjector build() {
      Preconditions.checkBuilderRequirement(helpModule, HelpViewModule.class);
      if (authModule == null) {
        authModule = new fr.lorveto.authentication.AskafRepositoryFactory();
      }
      if (phoneNumberModule == null) {
        phoneNumberModule = new fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory();
      }
      if (phoneNumberConfig == null) {
        phoneNumberConfig = new PhoneNumberRepositoryFactory2();
      }
      if (emailInfoModule == null) {
        emailInfoModule = new fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory();
      }
      if (getUserEmailModule == null) {
        getUserEmailModule = new fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider();
      }
      if (emailCommonModule == null) {
        emailCommonModule = new net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory();
      }
      Preconditions.checkBuilderRequirement(mainModule, net.norvemex.mescomptes.main.MainComponent.class);
      return new ComponentImpl(helpModule, authModule, phoneNumberModule, phoneNumberConfig, emailInfoModule, getUserEmailModule, emailCommonModule, mainModule);
    }
  }

  /**
   * Keeps the builder's inputs and creates every dependency from them on demand.
   */
  private static final class ComponentImpl implements HelpActivityInjector {
    private final ComponentImpl component = this;

    private final HelpViewModule helpModule;

    private final net.norvemex.mescomptes.main.MainComponent mainModule;

    private final fr.lorveto.authentication.AskafRepositoryFactory authModule;

    private final PhoneNumberRepositoryFactory2 phoneNumberConfig;

    private final fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInfoModule;

    private final fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider getUserEmailModule;

    private final net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailCommonModule;

    private final fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModule;

    private ComponentImpl(HelpViewModule helpModuleParam,
        fr.lorveto.authentication.AskafRepositoryFactory authModuleParam,
        fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 phoneNumberConfigParam,
        fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInfoModuleParam,
        fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider getUserEmailModuleParam,
        net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailCommonModuleParam,
        net.norvemex.mescomptes.main.MainComponent mainModuleParam) {
      this.mainModule = mainModuleParam;
      this.helpModule = helpModuleParam;
      this.authModule = authModuleParam;
      this.phoneNumberModule = phoneNumberModuleParam;
      this.phoneNumberConfig = phoneNumberConfigParam;
      this.emailInfoModule = emailInfoModuleParam;
      this.emailCommonModule = emailCommonModuleParam;
      this.getUserEmailModule = getUserEmailModuleParam;
    }

    /**
     * Entry point from HelpActivityInjector; it runs the full injection for the activity.
     */
    @Override
    public void inject(StrongAuthenticationOtpSmsHelpActivity activity) {
      injectActivity(activity);
    }

    /**
     * Built with its own cache manager lookup; whether it shares state with other caches depends
     * on MainComponent returning the same object.
     */
    private AskAFCache createAskAfService() {
      return new AskAFCache(Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()));
    }

    /**
     * Session source for the phone number, built from four MainComponent services plus a status
     * mapper from PhoneNumberTransformerFactory that needs no module.
     */
    private PhoneNumberSessionRepository createPhoneNumberSource() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainModule.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Depends only on the feature flipper.
     */
    private AnrMailV2Interactor createAnrInteractor() {
      return new AnrMailV2Interactor(Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * Resources-based builder that only createEmailTransformer consumes.
     */
    private EmailInformationBuilder createEmailInfoRepositoryBuilder() {
      return new EmailInformationBuilder(Preconditions.checkNotNullFromComponent(mainModule.getResources()));
    }

    /**
     * Same recipe as the automatic flow's OTP client: the default AskafRepositoryFactory plus
     * MainComponent's data source factory, cache manager and error reporter, each null-checked.
     */
    private OtpStateLoader createAskAfOtpClient() {
      return AskafOtpFactory.provideAskafOtp(authModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Uses the PhoneCodeRepositoryFactory held in phoneNumberModule, which is a different factory
     * from the PhoneNumberRepositoryFactory2 that createPhoneNumberValidator uses.
     */
    private PhoneNumberRepository createPhoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()));
    }

    /**
     * Combines the default EmailInformationTransformerFactory with a new EmailInformationBuilder
     * on every call.
     */
    private EmailInformationTransformer createEmailTransformer() {
      return EmailInformationTransformerFactory2.createTransformer(emailCommonModule, createEmailInfoRepositoryBuilder());
    }

    private EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    /**
     * Binds the help view from HelpViewModule; a null view throws inside
     * HelpRepositoryProvider.provide.
     */
    private HelpPresenter createHelpRepository() {
      return new HelpPresenter(HelpRepositoryProvider.provide(helpModule));
    }

    /**
     * Top of the email and phone chain. One call builds AnrMailV2Interactor, a phone-number
     * interactor over three sources and the email settings interactor over two repositories and a
     * transformer, then adds MainComponent's coroutine scope.
     */
    private AnrMailStatusViewModel createAnrPresenter() {
      return new AnrMailStatusViewModel(createAnrInteractor(), createPhoneNumberInteractor(), createEmailSettingsInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()));
    }

    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * Email lookup built by GetUserEmailRepositoryFactory from the default provider and the usual
     * data source factory, cache manager and error reporter.
     */
    private EmailRepository createGetUserEmailRepository() {
      return GetUserEmailRepositoryFactory.provideRepository(getUserEmailModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Uses phoneNumberConfig, the PhoneNumberRepositoryFactory2 default, with the same three
     * MainComponent services.
     */
    private PhoneNumberFlow createPhoneNumberValidator() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberConfig, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Help chain: the controller over OtpStatusRouter, which joins a cache, the help presenter and
     * an OTP client.
     */
    private HelpController createHelpInteractor() {
      return new HelpController(createOtpStatusRouter());
    }

    /**
     * isFeatureEnabled is passed without a null check, while the data source, cache manager, error
     * reporter, API URL and getApimDataSource result must all be non-null. Each call also builds a
     * new transformer and a new EmailInformationBuilder.
     */
    private EmailInformationRepository createEmailInfoRepository() {
      return EmailInformationRepositoryFactory2.provideRepository(emailInfoModule, mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), createEmailTransformer(), Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()));
    }

    /**
     * Only the environment is null-checked; the app code, cache size and retry values go in
     * exactly as MainComponent returns them.
     */
    private BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
    }

    /**
     * Joins the feature flipper and session store with the two email repositories. The session
     * store getter is read again later by injectSession.
     */
    private MesParametresInteractor createEmailSettingsInteractor() {
      return new MesParametresInteractor(Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), createEmailInfoRepository(), createGetUserEmailRepository());
    }

    /**
     * Each call makes a new AskAFCache and a new HelpPresenter, so two routers never share them.
     */
    private OtpStatusRouter createOtpStatusRouter() {
      return new OtpStatusRouter(createAskAfService(), createHelpRepository(), createAskAfOtpClient());
    }

    /**
     * Gathers the session source, the phone number repository and the phone number flow into one
     * interactor.
     */
    private PhoneNumberInteractor createPhoneNumberInteractor() {
      return new PhoneNumberInteractor(createPhoneNumberSource(), createPhoneNumberRepository(), createPhoneNumberValidator());
    }

    /**
     * Fills fields from the most general injectors to the most specific, as the automatic flow
     * does. A null MainComponent getter throws at that call and stops the remaining injectors.
     */
    private StrongAuthenticationOtpSmsHelpActivity injectActivity(
        StrongAuthenticationOtpSmsHelpActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
      // createBatchService runs a second time, so this field and the one set by injectBatch hold
      // separate BatchManager objects.
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
      // setHelpInteractor runs before setPresenter, so if building the view model throws,
      // controller is already assigned while anrMailStatusViewModel is not.
      StrongAuthenticationOtpSmsHelpActivityInjector.setHelpInteractor(instance, createHelpInteractor());
      StrongAuthenticationOtpSmsHelpActivityInjector.setPresenter(instance, createAnrPresenter());
      return instance;
    }
  }
}
