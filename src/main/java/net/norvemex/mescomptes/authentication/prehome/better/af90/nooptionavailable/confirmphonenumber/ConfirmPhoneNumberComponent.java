/*
 * Builds the dependency graph for the phone-number confirmation activity and injects it into that
 * activity. A caller gets a builder, sets the mail-confirmation presenter and the main component,
 * then calls build. Build fills in default phone-number factories and returns the implementation
 * behind MailConfirmationDependencies. Calling inject then sets the activity's base services, its
 * device-info manager and finally its controller. Every provider method builds a new object tree
 * on each call from the four held modules and getters on the main component; nothing is cached, so
 * two injections share no interactor or repository instances.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationInteractorFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationRepositoryFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.MailConfirmationPhoneNumberInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.MailConfirmationPhoneNumberPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationViewPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ConfirmPhoneNumberComponent {
  /**
   * Passes null as the marker argument; the tagged constructor ignores it, so this behaves like
   * the no-argument builder.
   */
  public static ConfirmPhoneNumberComponentBuilder builder() {
    return new ConfirmPhoneNumberComponentBuilder(null);
  }

  public static final class ConfirmPhoneNumberComponentBuilder {
    /**
     * Public with no setter; if it is still null at build time, a new default
     * PhoneCodeRepositoryFactory is put in its place, and it later feeds phoneNumberRepository.
     */
    public PhoneCodeRepositoryFactory phoneNumberModule;

    /**
     * Same rule as phoneNumberModule: defaulted when null, and read only by
     * phoneNumberLocalRepository.
     */
    public PhoneNumberRepositoryFactory2 phoneNumberUtilsModule;

    /**
     * Required, because build fails when it is null; only mailConfirmationRepository reads it,
     * through the infrastructure factory.
     */
    public MailConfirmationPhoneNumberPresenter mailConfirmationModule;

    /**
     * Required; every shared service the providers need comes from its getters, such as analytics,
     * the data source factory, the cache manager, the error reporter and the executors.
     */
    public MainComponent mainDependency;

    public ConfirmPhoneNumberComponentBuilder() {
    }

    public ConfirmPhoneNumberComponentBuilder(ConfirmPhoneNumberBridgeModule tag) {
      this();
    }

    /**
     * Defaults are filled before the required checks, so a failing build still leaves the two
     * factory fields set on this builder. checkBuilderRequirement throws IllegalStateException
     * naming the missing class. The trailing null selects the five-argument constructor, which
     * forwards to the four-argument one.
     */
    public MailConfirmationDependencies build() {
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberUtilsModule == null) {
        this.phoneNumberUtilsModule = new PhoneNumberRepositoryFactory2();
      }
      Preconditions.checkBuilderRequirement(mailConfirmationModule, MailConfirmationPhoneNumberPresenter.class);
      Preconditions.checkBuilderRequirement(mainDependency, MainComponent.class);
      return new ConfirmPhoneNumberComponentImpl(phoneNumberModule, phoneNumberUtilsModule, mailConfirmationModule, mainDependency, null);
    }

    public ConfirmPhoneNumberComponentBuilder setMailConfirmationModule(
        MailConfirmationPhoneNumberPresenter mailConfirmationModule) {
      // checkNotNull throws NullPointerException at once, so a null presenter fails here rather
      // than later in build.
      this.mailConfirmationModule = Preconditions.checkNotNull(mailConfirmationModule);
      return this;
    }

    public ConfirmPhoneNumberComponentBuilder setMainDependency(MainComponent mainDependency) {
      this.mainDependency = Preconditions.checkNotNull(mainDependency);
      return this;
    }
  }

  /**
   * Keeps the four modules for its lifetime and offers one provider per dependency. The providers
   * call one another to build the controller: the bridge wraps the interactor, and the interactor
   * combines the phone-number interactor, the activation interactor and the view presenter.
   */
  public static final class ConfirmPhoneNumberComponentImpl implements MailConfirmationDependencies {
    public final MailConfirmationPhoneNumberPresenter mailConfirmationModule;

    public final MainComponent mainDependency;

    public final PhoneNumberRepositoryFactory2 phoneNumberUtilsModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final ConfirmPhoneNumberComponentImpl confirmPhoneNumberComponentImpl = this;

    public ConfirmPhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 phoneNumberUtilsModuleParam,
        MailConfirmationPhoneNumberPresenter mailConfirmationModuleParam,
        MainComponent mainDependencyParam) {
      this.mainDependency = mainDependencyParam;
      this.phoneNumberModule = phoneNumberModuleParam;
      this.phoneNumberUtilsModule = phoneNumberUtilsModuleParam;
      this.mailConfirmationModule = mailConfirmationModuleParam;
    }

    /**
     * The marker parameter is never read; build passes null for it.
     */
    public ConfirmPhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 phoneNumberUtilsModuleParam,
        MailConfirmationPhoneNumberPresenter mailConfirmationModuleParam,
        MainComponent mainDependencyParam, ConfirmPhoneNumberModule tag) {
      this(phoneNumberModuleParam, phoneNumberUtilsModuleParam, mailConfirmationModuleParam, mainDependencyParam);
    }

    @Override
    public void inject(Af90ScaRequiredConfirmPhoneNumberActivity activity) {
      injectAf90ScaRequiredConfirmPhoneNumberActivity(activity);
    }

    /**
     * Members are set in a fixed order: base-activity services first, then the device-info
     * manager, then the controller. Each getter wrapped in checkNotNullFromComponent throws
     * NullPointerException on a null result, which stops injection partway with the earlier fields
     * already assigned. Returns the same instance it was given.
     */
    public final Af90ScaRequiredConfirmPhoneNumberActivity injectAf90ScaRequiredConfirmPhoneNumberActivity(
        Af90ScaRequiredConfirmPhoneNumberActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHandler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainDependency.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainDependency.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainDependency.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainDependency.getDeviceInfoManager()));
      ConfirmPhoneNumberInjector.injectController(instance, mailConfirmationInfrastructure());
      return instance;
    }

    /**
     * A new BatchManager on every call. Only the environment is null-checked; the app code, cache
     * size and the two retry values are passed through as the main component returns them.
     */
    public final BatchManager batchHandler() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainDependency.getEnvironment()), mainDependency.getAppCode(), mainDependency.getMaxCacheSize(), mainDependency.getRetryCount(), mainDependency.getMaxRetries());
    }

    /**
     * Pairs the main component's data source factory with its endpoint resolver, and checks both
     * for null.
     */
    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getEndpointResolver()));
    }

    /**
     * Top of the confirmation chain. Each of its three arguments is rebuilt by its own provider
     * call, so the phone-number and activation sides each get their own repositories.
     */
    public final MailConfirmationPhoneNumberInteractor mailConfirmationInteractor() {
      return new MailConfirmationPhoneNumberInteractor(phoneNumberInteractor(), activationInteractor(), mailConfirmationRepository());
    }

    /**
     * The only consumer of mailConfirmationModule, which the infrastructure factory turns into the
     * first argument; the error mapper and resources come from the main component.
     */
    public final MailConfirmationViewPresenter mailConfirmationRepository() {
      return new MailConfirmationViewPresenter(MailConfirmationPhoneNumberInfrastructureFactory.provide(mailConfirmationModule), Preconditions.checkNotNullFromComponent(mainDependency.getErrorMapper()), Preconditions.checkNotNullFromComponent(mainDependency.getResources()));
    }

    /**
     * Wraps a freshly built interactor; this bridge is the object stored in the activity's
     * controller field.
     */
    public final MailConfirmationInteractorBridge mailConfirmationInfrastructure() {
      return new MailConfirmationInteractorBridge(mailConfirmationInteractor());
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainDependency.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainDependency.getNotationSaveRepository()));
    }

    /**
     * Combines a newly built NotationInteractor with two executors and the feature flipper, all
     * checked for null.
     */
    public final RatingPresenter notationService() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainDependency.getExecutor()), Preconditions.checkNotNullFromComponent(mainDependency.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainDependency.getFeatureFlipper()));
    }

    public final PhoneActivationInteractor activationInteractor() {
      return ActivationInteractorFactory.createActivationInteractor(activationRepository());
    }

    /**
     * Each of the three repository providers reads the data source factory again, so all three
     * receive whatever the main component returns at that moment.
     */
    public final PhoneNumberInteractor phoneNumberInteractor() {
      return new PhoneNumberInteractor(phoneNumberRemoteRepository(), phoneNumberRepository(), phoneNumberLocalRepository());
    }

    /**
     * createStatusMapper is called here and again in activationRepository, so the session and
     * activation repositories each get a result from their own call.
     */
    public final PhoneNumberSessionRepository phoneNumberRemoteRepository() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainDependency.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainDependency.getErrorReporter()));
    }

    /**
     * Uses the phoneNumberUtilsModule settled at build time, which is the default instance if none
     * was assigned.
     */
    public final PhoneNumberFlow phoneNumberLocalRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberUtilsModule, Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getCacheManager()), Preconditions.checkNotNullFromComponent(mainDependency.getErrorReporter()));
    }

    public final PhoneNumberRepository phoneNumberRepository() {
      // Uses the phoneNumberModule settled at build time together with the data source factory.
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()));
    }

    /**
     * Built from the same data source, cache and error reporter as the session repository, but
     * without the date converter.
     */
    public final PhoneNumberActivationRepository activationRepository() {
      return ActivationRepositoryFactory.createActivationRepository(Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainDependency.getErrorReporter()));
    }
  }
}
