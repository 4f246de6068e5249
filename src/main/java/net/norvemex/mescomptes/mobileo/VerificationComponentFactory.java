/*
 * Builds the objects VerificationActivity needs and injects them. The Builder requires a
 * VerificationModule and a MainComponent. VerificationComponentImpl runs the shared analytics and
 * MainActivityInjector steps, then sets an EligibilityController. That controller wraps a
 * VerificationInteractor built from two network-backed repositories, a presenter over the module's
 * store, and the session store. Each create method builds new objects on each call.
 */
package net.norvemex.mescomptes.mobileo;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.mobileo.verification.VerificationModule;
import fr.lorveto.mobileo.verification.VerificationRepositoryFactory;
import fr.lorveto.mobileo.verification.VerificationServiceFactory;
import fr.lorveto.mobileo.verification.VerificationStoreFactory;
import fr.lorveto.mobileo.verification.infrastructure.EligibilityController;
import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepository;
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepository;
import fr.lorveto.mobileo.verification.infrastructure.VerificationPresenter;
import fr.lorveto.mobileo.verification.interactors.VerificationInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class VerificationComponentFactory {
  public static Builder builder() {
    // Passing null resolves the call to the Builder(VerificationBuilderMarker) overload; both
    // inputs start unset.
    return new Builder(null);
  }

  public static final class VerificationComponentImpl implements VerificationComponent {
    public final MainComponent appComponent;

    public final VerificationComponentImpl self = this;

    public final VerificationModule verificationModule;

    public VerificationComponentImpl(VerificationModule verificationModuleParam,
        MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.verificationModule = verificationModuleParam;

    }

    // The marker argument is not used; it only selects this constructor.
    public VerificationComponentImpl(VerificationModule verificationModuleParam,
        MainComponent appComponentParam, VerificationComponentImplMarker marker) {
      this(verificationModuleParam, appComponentParam);
    }

    /**
     * Delegates to injectVerificationActivity and ignores its return value, which is the same
     * activity.
     */
    @Override
    public void inject(VerificationActivity activity) {
      injectVerificationActivity(activity);
    }

    /**
     * Returns the EligibilityRepository, which is passed second to VerificationInteractor.
     * isFeatureEnabled() is passed without a null check.
     */
    public final EligibilityRepository createVerificationRepository() {
      return VerificationServiceFactory.provideVerificationService(verificationModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Top of the verification chain; its result becomes the activity's controller field.
     */
    public final EligibilityController createVerificationDataSource() {
      return new EligibilityController(createVerificationInteractor());
    }

    /**
     * Returns the VerificationInfoRepository, which is passed first to VerificationInteractor. It
     * takes the same six MainComponent values as createVerificationRepository, each fetched again.
     */
    public final VerificationInfoRepository createVerificationService() {
      return VerificationRepositoryFactory.provideVerificationRepository(verificationModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Java evaluates the arguments left to right, so the two repositories and the presenter are
     * built before the session store is checked. A null session store therefore throws only after
     * those three have been created.
     */
    public final VerificationInteractor createVerificationInteractor() {
      return new VerificationInteractor(createVerificationService(), createVerificationRepository(), createVerificationInfrastructure(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * A new DateFormatter is made on each call, and MainComponent's resources must be non-null.
     */
    public final VerificationPresenter createVerificationInfrastructure() {
      return new VerificationPresenter(VerificationStoreFactory.provideVerificationStore(verificationModule), new DateFormatter(), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Makes a new BatchManager on each call; only the environment is null-checked.
     */
    public final BatchManager createBatchWorker() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Sets the base fields first and the EligibilityController last. A null from a checked getter
     * throws and skips the remaining fields.
     */
    public final VerificationActivity injectVerificationActivity(VerificationActivity instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchWorker());
      VerificationMembersInjector.injectVerificationInfrastructure(instance, createVerificationDataSource());
      return instance;
    }
  }

  /**
   * build() requires both inputs.
   */
  public static final class Builder {
    public VerificationModule verificationModule;

    public MainComponent appComponent;

    public Builder() {
    }

    // The marker argument is not used; it only selects this constructor.
    public Builder(VerificationBuilderMarker marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull throws at once on null instead of waiting for build().
     */
    public Builder setVerificationModule(VerificationModule verificationModule) {
      this.verificationModule = Preconditions.checkNotNull(verificationModule);
      return this;
    }

    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first unset input, checking the module before the app
     * component. The null marker selects the three-argument constructor.
     */
    public VerificationComponent build() {
      Preconditions.checkBuilderRequirement(verificationModule,VerificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      return new VerificationComponentImpl(verificationModule,appComponent,null);
    }
  }
}
