/*
 * Builds the dependency graph for the resend-code activity and injects it through attach. The
 * builder needs a MailResendCodeViewHolder and the main component, and defaults the two
 * phone-number factories. It returns the implementation behind ResendCodeListener. Attach sets the
 * base services, then the device-info manager, then a MailResendCodeController. That controller
 * wraps an interactor built from a phone-number interactor and a presenter made from the view
 * holder. Providers build new objects on every call and keep no cache.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInteractor;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeViewHolder;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodePresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ResendCodeComponent {
  public static ResendCodeComponentBuilder builder() {
    // The null marker selects the tagged constructor, which only delegates to the no-argument one.
    return new ResendCodeComponentBuilder(null);
  }

  public static final class ResendCodeComponentBuilder {
    /**
     * Public with no setter; a null value at build time is replaced by a new default instance,
     * which phoneNumberRepository then reads.
     */
    public PhoneCodeRepositoryFactory phoneNumberModule;

    /**
     * Defaulted in the same way when null; it is read only by phoneNumberLocalRepository.
     */
    public PhoneNumberRepositoryFactory2 phoneNumberUtilsModule;

    /**
     * Required; it is turned into the presenter's second argument by
     * MailResendCodeInfrastructureFactory in resendCodeRemoteInfrastructure.
     */
    public MailResendCodeViewHolder mailResendCodeModule;

    public MainComponent mainDependency;

    public ResendCodeComponentBuilder() {
    }

    public ResendCodeComponentBuilder(ResendCodeBridgeModule tag) {
      this();
    }

    /**
     * The view holder is checked before the defaults are filled, so a missing holder fails with
     * IllegalStateException and leaves both factory fields untouched. A missing main component
     * fails only after the defaults have been set. The trailing null picks the five-argument
     * constructor.
     */
    public ResendCodeListener build() {
      Preconditions.checkBuilderRequirement(mailResendCodeModule, MailResendCodeViewHolder.class);
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberUtilsModule == null) {
        this.phoneNumberUtilsModule = new PhoneNumberRepositoryFactory2();
      }
      Preconditions.checkBuilderRequirement(mainDependency, MainComponent.class);
      return new ResendCodeComponentImpl(mailResendCodeModule, phoneNumberModule, phoneNumberUtilsModule, mainDependency, null);
    }

    public ResendCodeComponentBuilder setMailResendCodeModule(
        MailResendCodeViewHolder mailResendCodeModule) {
      // A null holder throws NullPointerException here instead of reaching build.
      this.mailResendCodeModule = Preconditions.checkNotNull(mailResendCodeModule);
      return this;
    }

    public ResendCodeComponentBuilder setMainDependency(MainComponent mainDependency) {
      this.mainDependency = Preconditions.checkNotNull(mainDependency);
      return this;
    }
  }

  /**
   * Keeps the modules for its lifetime and assembles the controller through chained providers: the
   * controller takes the resend interactor, which takes the phone-number interactor and the
   * presenter.
   */
  public static final class ResendCodeComponentImpl implements ResendCodeListener {
    public final MailResendCodeViewHolder mailResendCodeModule;

    public final MainComponent mainDependency;

    public final PhoneNumberRepositoryFactory2 phoneNumberUtilsModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final ResendCodeComponentImpl resendCodeComponentImpl = this;

    public ResendCodeComponentImpl(MailResendCodeViewHolder mailResendCodeModuleParam,
        PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 phoneNumberUtilsModuleParam, MainComponent mainDependencyParam) {
      this.mainDependency = mainDependencyParam;
      this.phoneNumberModule = phoneNumberModuleParam;
      this.phoneNumberUtilsModule = phoneNumberUtilsModuleParam;
      this.mailResendCodeModule = mailResendCodeModuleParam;
    }

    /**
     * The marker parameter is ignored; build passes null for it.
     */
    public ResendCodeComponentImpl(MailResendCodeViewHolder mailResendCodeModuleParam,
        PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 phoneNumberUtilsModuleParam, MainComponent mainDependencyParam,
        ResendCodeModule tag) {
      this(mailResendCodeModuleParam, phoneNumberModuleParam, phoneNumberUtilsModuleParam, mainDependencyParam);
    }

    @Override
    public void attach(Af90ScaRequiredResendCodeActivity activity) {
      injectAf90ScaRequiredResendCodeActivity(activity);
    }

    /**
     * Same order as the confirmation flow: the base services, then the device-info manager, then
     * the controller. A null from any getter checked with checkNotNullFromComponent throws
     * NullPointerException and leaves injection half done. Returns the given instance.
     */
    public final Af90ScaRequiredResendCodeActivity injectAf90ScaRequiredResendCodeActivity(
        Af90ScaRequiredResendCodeActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHandler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainDependency.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainDependency.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainDependency.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainDependency.getDeviceInfoManager()));
      ResendCodeInjector.injectController(instance, resendCodeInfrastructure());
      return instance;
    }

    /**
     * Only the environment is null-checked; the app code, cache size and retry values are passed
     * through unchecked.
     */
    public final BatchManager batchHandler() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainDependency.getEnvironment()), mainDependency.getAppCode(), mainDependency.getMaxCacheSize(), mainDependency.getRetryCount(), mainDependency.getMaxRetries());
    }

    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getEndpointResolver()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainDependency.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainDependency.getNotationSaveRepository()));
    }

    /**
     * Each call builds a new NotationInteractor for the presenter.
     */
    public final RatingPresenter notationService() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainDependency.getExecutor()), Preconditions.checkNotNullFromComponent(mainDependency.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainDependency.getFeatureFlipper()));
    }

    /**
     * Its three repositories are each built on demand and each read the data source factory again.
     */
    public final PhoneNumberInteractor phoneNumberInteractor() {
      return new PhoneNumberInteractor(phoneNumberRemoteRepository(), phoneNumberRepository(), phoneNumberLocalRepository());
    }

    public final PhoneNumberRepository phoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()));
    }

    /**
     * Takes its own new status mapper from createStatusMapper and the main component's date
     * converter.
     */
    public final PhoneNumberSessionRepository phoneNumberRemoteRepository() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainDependency.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainDependency.getErrorReporter()));
    }

    /**
     * Reads the phoneNumberUtilsModule settled at build time.
     */
    public final PhoneNumberFlow phoneNumberLocalRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberUtilsModule, Preconditions.checkNotNullFromComponent(mainDependency.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainDependency.getCacheManager()), Preconditions.checkNotNullFromComponent(mainDependency.getErrorReporter()));
    }

    /**
     * Combines phone-number lookup with the resend presenter; both are rebuilt on each call.
     */
    public final MailResendCodeInteractor resendCodeInteractor() {
      return new MailResendCodeInteractor(phoneNumberInteractor(), resendCodeRemoteInfrastructure());
    }

    /**
     * The error mapper comes first and the holder-derived object second, which is the reverse of
     * the argument order in the confirmation presenter.
     */
    public final MailResendCodePresenter resendCodeRemoteInfrastructure() {
      return new MailResendCodePresenter(Preconditions.checkNotNullFromComponent(mainDependency.getErrorMapper()), MailResendCodeInfrastructureFactory.provide(mailResendCodeModule));
    }

    /**
     * This is the object ResendCodeInjector stores in the activity.
     */
    public final MailResendCodeController resendCodeInfrastructure() {
      return new MailResendCodeController(resendCodeInteractor());
    }
  }
}
