/*
 * Wires the dependencies of StrongAuthenticationMailActivity from a MailPresenter module, an
 * AnrCheckViewHolder, two optional repository factories and a MainComponent. The builder collects
 * these inputs, defaults the eligibility and keypass-status factories, and returns a
 * MailComponentImpl. Its inject method fills the activity through the shared activity injectors
 * and then MailActivityInjector. Two graphs end in the activity. One is a mail bridge over a
 * MailInteractor that combines a phone-number session repository with the mail view gateway. The
 * other is an eligibility CheckController whose interactor joins the enrollment repository, the
 * check view dispatcher, the feature flipper and a keypass status checker. Provision methods build
 * new objects on every call.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.anr.enrollment.AnrCheckViewHolder;
import fr.lorveto.anr.enrollment.EligibilityRepositoryModule;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckViewDispatcher;
import fr.lorveto.anr.enrollment.interactor.check.EligibilityCheckInteractor;
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailViewPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.interactor.MailInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class MailComponentFactory {
  /**
   * The null argument only selects the marker constructor, which ignores it, so the result equals
   * calling the no-argument constructor.
   */
  public static MailComponentBuilder builder() {
    return new MailComponentBuilder(null);
  }

  /**
   * Three inputs are required: the mail module, the check view holder and the main component. The
   * eligibility and keypass-status factories are optional and are created in build() when still
   * null.
   */
  public static final class MailComponentBuilder {
    public MailPresenter mailModule;

    public AnrCheckViewHolder checkService;

    public MainComponent mainComponent;

    public EligibilityRepositoryModule checkModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public MailComponentBuilder() {}

    /**
     * The marker parameter is never read; this constructor only delegates to the no-argument one.
     */
    public MailComponentBuilder(MailBuilderMarker marker) {
      this();
    }

    /**
     * A null value is rejected here by checkNotNull rather than at build time. The check-service
     * and main-component setters behave the same way, and all three return this for chaining.
     */
    public MailComponentBuilder setMailModule(MailPresenter mailModule) {
      this.mailModule = Preconditions.checkNotNull(mailModule);
      return this;
    }

    public MailComponentBuilder setCheckService(AnrCheckViewHolder checkService) {
      this.checkService = Preconditions.checkNotNull(checkService);
      return this;
    }

    public MailComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Requirements are checked in order: mail module, then check service, both before the defaults
     * are created. The main component is checked last, so when it is missing the two defaults are
     * already stored on the builder, and a later build() reuses them.
     */
    public StrongAuthenticationMailInjector build() {
      Preconditions.checkBuilderRequirement(mailModule, MailPresenter.class);
      Preconditions.checkBuilderRequirement(checkService, AnrCheckViewHolder.class);
      if (checkModule == null) {
        this.checkModule = new EligibilityRepositoryModule();
      }
      if (profileModule == null) {
        this.profileModule = new KeyPassStatusRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null picks the marker overload, which forwards the five values unchanged in
      // this same argument order.
      return new MailComponentImpl(mailModule, checkService, checkModule, profileModule, mainComponent, null);
    }
  }

  /**
   * Holds its five inputs for its lifetime. Provision methods never cache, so each call yields a
   * new graph, and shared main-component services are fetched again on each use.
   */
  public static final class MailComponentImpl implements StrongAuthenticationMailInjector {
    public final MainComponent mainComponent;

    public final EligibilityRepositoryModule checkModule;

    public final AnrCheckViewHolder checkService;

    public final KeyPassStatusRepositoryFactory profileModule;

    public final MailPresenter mailModule;

    public final MailComponentImpl self = this;

    /**
     * Stores the inputs with no null checks; only build() enforces them. A null main component
     * makes the later provision calls throw.
     */
    public MailComponentImpl(MailPresenter mailModuleParam,
        AnrCheckViewHolder checkServiceParam, EligibilityRepositoryModule checkModuleParam,
        KeyPassStatusRepositoryFactory profileModuleParam,
        MainComponent mainComponentParam) {


      this.mainComponent = mainComponentParam;
      this.mailModule = mailModuleParam;
      this.checkModule = checkModuleParam;
      this.checkService = checkServiceParam;
      this.profileModule = profileModuleParam;

    }

    public MailComponentImpl(MailPresenter mailModuleParam,
        AnrCheckViewHolder checkServiceParam, EligibilityRepositoryModule checkModuleParam,
        KeyPassStatusRepositoryFactory profileModuleParam,
        MainComponent mainComponentParam, MailComponentMarker marker) {
      this(mailModuleParam, checkServiceParam, checkModuleParam, profileModuleParam, mainComponentParam);
    }

    /**
     * Entry point for callers: the activity is filled in place, and the instance returned by
     * injectActivity is dropped.
     */
    @Override
    public void inject(StrongAuthenticationMailActivity activity) {
      injectActivity(activity);
    }

    public final CheckController checkRepository() {
      return new CheckController(checkInteractor());
    }

    /**
     * Assembles the four collaborators of the eligibility check: the enrollment repository, the
     * check view dispatcher, the feature flipper and the keypass status checker, each built fresh
     * for this interactor.
     */
    public final EligibilityCheckInteractor checkInteractor() {
      return new EligibilityCheckInteractor(enrollmentRepository(), checkGateway(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), keyPassStatusInteractor());
    }

    public final MailEligibilityRepository enrollmentRepository() {
      // Combines checkModule with the data-source factory, cache manager and error reporter from
      // the main component, each null-checked.
      return fr.lorveto.anr.enrollment.EnrollmentCachedRepositoryFactory.provide(checkModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final CheckViewDispatcher checkGateway() {
      // The view holder given to setCheckService reaches the dispatcher only through
      // CheckInfrastructureFactory.provide.
      return new CheckViewDispatcher(fr.lorveto.anr.enrollment.CheckInfrastructureFactory.provide(checkService));
    }

    public final KeyPassStatusChecker keyPassStatusInteractor() {
      // Pairs a fresh status repository with the main component's keypass store.
      return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
    }

    public final StatusRepository statusRepository() {
      // profileModule is used twice per call: directly here, and inside profileRepository, which
      // builds the data source feeding this repository.
      return fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2.provideRepository(profileModule, profileRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> profileRepository() {
      // Builds a DataSource that takes Unit and yields a JsonKeyPassStatusResponse, from
      // profileModule and the main component's data-source factory.
      return fr.lorveto.android.common.profile.KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final MailViewPresenter mailGateway() {
      // The mail module reaches the gateway only through MailInfrastructureFactory.provide.
      return new MailViewPresenter(fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailInfrastructureFactory.provide(mailModule));
    }

    public final MailInteractor mailInteractor() {
      // Pairs the phone-number session repository with the mail gateway. mailInfrastructure wraps
      // the result in the bridge that the activity receives.
      return new MailInteractor(phoneNumberRepository(), mailGateway());
    }

    public final PhoneNumberSessionRepository phoneNumberRepository() {
      // A new status mapper from PhoneNumberTransformerFactory is created on each call. The other
      // four arguments come from the main component and are null-checked.
      return fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final MailInteractorBridge mailInfrastructure() {
      return new MailInteractorBridge(mailInteractor());
    }

    /**
     * Fields are assigned from the most general injectors down to the mail-specific ones. Each
     * value is resolved just before it is assigned, so if a checkNotNullFromComponent throws, the
     * earlier fields stay set and the later ones stay unset.
     */
    public final StrongAuthenticationMailActivity injectActivity(
        StrongAuthenticationMailActivity instance) {
      // batchScheduler() is called here and again for injectBatchClient, so the activity receives
      // two distinct BatchManager instances.
      BaseActivityInjector.injectBatch(instance, batchScheduler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Both mail-specific graphs are built at this point, the mail bridge before the check
      // controller. The mail module and check view holder are therefore read during injection.
      MailActivityInjector.injectMailInfrastructure(instance, mailInfrastructure());
      MailActivityInjector.injectCheckRepository(instance, checkRepository());
      return instance;
    }

    public final BatchManager batchScheduler() {
      // Only the environment is null-checked; the app code, cache size and retry values pass
      // through as the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final RatingPresenter ratingPresenter() {
      // The rating presenter gets a fresh NotationInteractor and its own fetch of the feature
      // flipper, separate from the one given to injectFeatureFlipper.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor ratingInteractor() {
      // Builds the notation interactor from the main component's notation tag and save
      // repositories, both null-checked.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }
  }
}
