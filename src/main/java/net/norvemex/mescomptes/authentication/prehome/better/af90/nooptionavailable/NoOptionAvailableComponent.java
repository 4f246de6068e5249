/*
 * Builds and wires the dependencies of Af90ScaRequiredNoOptionAvailableActivity from a
 * MainComponent and a few module objects. A caller gets the builder, sets the mail presenter, the
 * check view holder and the main component, then calls build. build fills in defaults for the two
 * optional modules and returns an ActivityCallback. When onAttached receives the activity,
 * injectActivity asks the provide methods for every member and stores them through the base,
 * green-locked and activity-specific injectors. No provide method keeps its result in a field, so
 * each injection walks the tree of nested provide calls again, down to getters of the main
 * component.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.anr.enrollment.AnrCheckViewHolder;
import fr.lorveto.anr.enrollment.CheckInfrastructureFactory;
import fr.lorveto.anr.enrollment.EligibilityRepositoryModule;
import fr.lorveto.anr.enrollment.EnrollmentCachedRepositoryFactory;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository;
import fr.lorveto.anr.enrollment.interactor.check.EligibilityCheckInteractor;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckViewDispatcher;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailViewPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge;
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

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class NoOptionAvailableComponent {
  public static NoOptionAvailableComponentBuilder builder() {
    // The argument is ignored, so this returns a builder whose fields are all null.
    return new NoOptionAvailableComponentBuilder(null);
  }

  /**
   * Holds the modules and the main component in final fields that the provide methods read. It
   * never changes after construction, so one instance can inject several activities, calling the
   * provide methods again each time.
   */
  public static final class NoOptionAvailableComponentImpl implements ActivityCallback {
    public final NoOptionAvailableComponentImpl activityComponentImpl = this;

    /**
     * Source of every shared dependency. Its getters are called again on each injection, and
     * checkNotNullFromComponent throws NullPointerException when a wrapped getter returns null.
     */
    public final MainComponent appComponent;

    /**
     * Read by provideMailGateway to build the mail infrastructure.
     */
    public final MailPresenter mailAuthModule;

    /**
     * Given to EnrollmentCachedRepositoryFactory in provideEnrollmentRepository; the builder
     * creates a default one when none is set.
     */
    public final EligibilityRepositoryModule enrollmentModule;

    /**
     * Read by provideCheckRepository.
     */
    public final AnrCheckViewHolder enrollmentConfig;

    /**
     * Shared by provideStatusRepository and provideStatusDataSource, so both status objects come
     * from the same module instance; the builder defaults it when unset.
     */
    public final KeyPassStatusRepositoryFactory profileModule;

    /**
     * Stores the arguments without null checks; the builder is what makes sure the required ones
     * are present.
     */
    public NoOptionAvailableComponentImpl(MailPresenter mailAuthModule,
        AnrCheckViewHolder enrollmentConfig,
        EligibilityRepositoryModule enrollmentModule,
        KeyPassStatusRepositoryFactory profileModule,
        MainComponent appComponent) {
      this.appComponent = appComponent;
      this.mailAuthModule = mailAuthModule;
      this.enrollmentModule = enrollmentModule;
      this.enrollmentConfig = enrollmentConfig;
      this.profileModule = profileModule;
    }

    /**
     * Sets each member in turn and returns the same instance. If a checked main-component getter
     * returns null partway through, the NullPointerException leaves the earlier members set and
     * the later ones unset.
     */
    public final Af90ScaRequiredNoOptionAvailableActivity injectActivity(Af90ScaRequiredNoOptionAvailableActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatch());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, provideNotationGateway());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      // The two activity-specific members: the controller gets the mail bridge chain, and
      // eligibilityAnrController gets the eligibility check chain.
      ActivityMembersInjector.injectMailAuthenticator(instance, provideMailInfrastructure());
      ActivityMembersInjector.injectEnrollmentCheck(instance, provideEnrollmentCheck());
      return instance;
    }

    // Overload called by the builder; the extra argument is not used.
    public NoOptionAvailableComponentImpl(MailPresenter mailAuthModule,
        AnrCheckViewHolder enrollmentConfig,
        EligibilityRepositoryModule enrollmentModule,
        KeyPassStatusRepositoryFactory profileModule,
        MainComponent appComponent,
        ActivityModule activityModule) {
      this(mailAuthModule, enrollmentConfig, enrollmentModule, profileModule, appComponent);
    }

    /**
     * The single method reached through ActivityCallback; it discards the instance that
     * injectActivity returns.
     */
    @Override
    public void onAttached(Af90ScaRequiredNoOptionAvailableActivity activity) {
      injectActivity(activity);
    }

    public final EndPointResolver provideBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Top of the eligibility chain: CheckController wraps an EligibilityCheckInteractor, which
     * pulls in the enrollment repository, the check dispatcher, the feature flipper and the key
     * pass status checker.
     */
    public final CheckController provideEnrollmentCheck() {
      return new CheckController(provideEnrollmentInteractor());
    }

    public final NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Only the environment is null-checked; the other four getter results are passed on unchecked.
     */
    public final BatchManager provideBatch() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Builds its own NotationInteractor on each call, so no two injections share one.
     */
    public final RatingPresenter provideNotationGateway() {
      return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Java evaluates arguments left to right, so the enrollment repository is built first and the
     * status checker, with its repository and data source, last. provideNotationGateway also reads
     * the feature flipper, so that getter runs twice per injection.
     */
    public final EligibilityCheckInteractor provideEnrollmentInteractor() {
      return new EligibilityCheckInteractor(provideEnrollmentRepository(), provideCheckRepository(), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), provideStatusInteractor());
    }

    public final MailEligibilityRepository provideEnrollmentRepository() {
      return EnrollmentCachedRepositoryFactory.provide(enrollmentModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Gets its source from provideStatusDataSource, which gives the nesting status checker, status
     * repository, data source, all built from profileModule and the main component.
     */
    public final StatusRepository provideStatusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, provideStatusDataSource(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> provideStatusDataSource() {
      return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    public final KeyPassStatusChecker provideStatusInteractor() {
      return new KeyPassStatusChecker(provideStatusRepository(), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()));
    }

    /**
     * The status mapper comes from a static factory, not the main component. getDataSourceFactory
     * is read four times per injection: here, in provideBellaRen, in provideEnrollmentRepository
     * and in provideStatusDataSource.
     */
    public final PhoneNumberSessionRepository providePhoneNumberRepository() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Wraps whatever MailInfrastructureFactory derives from the mail presenter passed to the
     * builder.
     */
    public final MailViewPresenter provideMailGateway() {
      return new MailViewPresenter(MailInfrastructureFactory.provide(mailAuthModule));
    }

    public final CheckViewDispatcher provideCheckRepository() {
      return new CheckViewDispatcher(CheckInfrastructureFactory.provide(enrollmentConfig));
    }

    /**
     * Joins the phone number session repository with the mail gateway; provideMailInfrastructure
     * calls it.
     */
    public final MailInteractor provideMailInteractor() {
      return new MailInteractor(providePhoneNumberRepository(), provideMailGateway());
    }

    /**
     * injectMailAuthenticator stores the result in the activity's controller field.
     */
    public final MailInteractorBridge provideMailInfrastructure() {
      return new MailInteractorBridge(provideMailInteractor());
    }
  }

  /**
   * Collects the inputs for one component. Its fields are public and mutable, setters reject null
   * at once, and build checks that the three required inputs are present.
   */
  public static final class NoOptionAvailableComponentBuilder {
    public MailPresenter mailAuthModule;

    public AnrCheckViewHolder enrollmentConfig;

    /**
     * Neither this field nor profileModule has a setter; build replaces either one with a new
     * default while it is still null.
     */
    public EligibilityRepositoryModule enrollmentModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public MainComponent appComponent;

    public NoOptionAvailableComponentBuilder() {
    }

    // Overload used by builder(); the argument is not used.
    public NoOptionAvailableComponentBuilder(ComponentModule componentModule) {
      this();
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here for null, so the failure does
     * not wait for build.
     */
    public NoOptionAvailableComponentBuilder setMailAuthModule(MailPresenter mailAuthModule) {
      this.mailAuthModule = Preconditions.checkNotNull(mailAuthModule);
      return this;
    }

    public NoOptionAvailableComponentBuilder setEnrollmentConfig(AnrCheckViewHolder enrollmentConfig) {
      this.enrollmentConfig = Preconditions.checkNotNull(enrollmentConfig);
      return this;
    }

    public NoOptionAvailableComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in field order. For example, with the mail presenter and view holder set but no
     * main component, build first stores the default modules in this builder, then throws
     * IllegalStateException, and a later attempt keeps those defaults.
     */
    public ActivityCallback build() {
      Preconditions.checkBuilderRequirement(mailAuthModule, MailPresenter.class);
      Preconditions.checkBuilderRequirement(enrollmentConfig, AnrCheckViewHolder.class);
      if (enrollmentModule == null) {
        this.enrollmentModule = new EligibilityRepositoryModule();
      }
      if (profileModule == null) {
        this.profileModule = new KeyPassStatusRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // Passes null for the ignored ActivityModule parameter. Each call returns a new component
      // that shares the builder's module objects.
      return new NoOptionAvailableComponentImpl(mailAuthModule, enrollmentConfig, enrollmentModule, profileModule, appComponent, null);
    }
  }
}
