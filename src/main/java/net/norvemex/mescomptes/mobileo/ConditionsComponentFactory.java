/*
 * Builds the dependency graph for MobileoStep2ConditionsFragment and injects it field by field.
 * The Builder collects a ConditionsModule and a MainComponent and checks that both are set, then
 * creates ConditionsComponentImpl. Its inject call runs the shared analytics, password, Celebrus
 * and batch injectors, and finally stores a ConditionsActions in the fragment. Each create method
 * constructs fresh objects on every call. It pulls shared services from MainComponent and
 * module-specific ones from ConditionsModule, so nothing is cached between injections.
 */
package net.norvemex.mescomptes.mobileo;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.mobileo.conditions.ConditionsModule;
import fr.lorveto.mobileo.conditions.ConditionsPersistenceFactory;
import fr.lorveto.mobileo.conditions.ConditionsRepositoryFactory;
import fr.lorveto.mobileo.conditions.ConditionsServiceFactory;
import fr.lorveto.mobileo.conditions.ConditionsStoreFactory;
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsActions;
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsPresenter;
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsSource;
import fr.lorveto.mobileo.conditions.infrastructure.PdfRepository;
import fr.lorveto.mobileo.conditions.interactors.ConditionsInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ConditionsComponentFactory {
  /**
   * Passing null resolves the call to the Builder(ConditionsBuilderMarker) overload, which
   * delegates to the no-argument constructor; both fields of the new Builder start unset.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Stores only its two inputs; every object it hands out is built on demand from them.
   */
  public static final class ConditionsComponentImpl implements ConditionsComponent {
    /**
     * Source of the app-wide services; the getters are called again on each create call rather
     * than read from fields here.
     */
    public final MainComponent appComponent;

    public final ConditionsComponentImpl self = this;

    public final ConditionsModule conditionsModule;

    public ConditionsComponentImpl(ConditionsModule conditionsModuleParam,
        MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.conditionsModule = conditionsModuleParam;

    }

    // The marker argument is not used; it only selects this constructor.
    public ConditionsComponentImpl(ConditionsModule conditionsModuleParam,
        MainComponent appComponentParam, ConditionsComponentMarker marker) {
      this(conditionsModuleParam, appComponentParam);
    }

    /**
     * Delegates to injectConditionsActivity and drops its return value, which is the same fragment
     * passed in.
     */
    @Override
    public void inject(MobileoStep2ConditionsFragment fragment) {
      injectConditionsActivity(fragment);
    }

    /**
     * Top of the conditions chain: ConditionsActions wraps a new ConditionsInteractor, which in
     * turn needs three freshly built collaborators.
     */
    public final ConditionsActions createConditionsInfrastructure() {
      return new ConditionsActions(createConditionsInteractor());
    }

    /**
     * Argument order follows the ConditionsInteractor constructor: the ConditionsSource first, the
     * PdfRepository second, the ConditionsPresenter third, matching the return types of the three
     * create methods.
     */
    public final ConditionsInteractor createConditionsInteractor() {
      return new ConditionsInteractor(createConditionsService(), createConditionsNetworkService(), createConditionsRepository());
    }

    /**
     * Built only from the store taken from conditionsModule, so no MainComponent null checks are
     * involved.
     */
    public final ConditionsPresenter createConditionsRepository() {
      return new ConditionsPresenter(ConditionsStoreFactory.provideConditionsStore(conditionsModule));
    }

    public final ConditionsSource createConditionsService() {
      // Every MainComponent getter wrapped in Preconditions.checkNotNullFromComponent must return non-null, or wiring
      // fails here and not later in the fragment.
      return ConditionsServiceFactory.provideConditionsService(conditionsModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * isFeatureEnabled() is passed as returned, without the null check applied to the other
     * MainComponent values. The FileStorage argument is built anew by createNetworkPersistence on
     * each call.
     */
    public final PdfRepository createConditionsNetworkService() {
      return ConditionsRepositoryFactory.provideConditionsRepository(conditionsModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), createNetworkPersistence());
    }

    /**
     * A null context from MainComponent makes Preconditions.checkNotNullFromComponent throw before
     * the module is asked for storage.
     */
    public final FileStorage createNetworkPersistence() {
      return ConditionsPersistenceFactory.providePersistence(conditionsModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Only the environment is null-checked; the app code, cache size and both retry values go to
     * BatchManager exactly as MainComponent returns them. Each call makes a new BatchManager.
     */
    public final BatchManager createBatchWorker() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Runs the AnalyticsInjector values first, then the MainActivityInjector ones, and sets the
     * conditions controller last. A null from any checked MainComponent getter throws and leaves
     * every field after it unset.
     */
    public final MobileoStep2ConditionsFragment injectConditionsActivity(MobileoStep2ConditionsFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchWorker());
      ConditionsMembersInjector.injectConditionsInfrastructure(instance, createConditionsInfrastructure());
      return instance;
    }
  }

  /**
   * Collects the two required inputs; build() throws if either is still unset.
   */
  public static final class Builder {
    public ConditionsModule conditionsModule;

    public MainComponent appComponent;

    public Builder() {
    }

    // The marker argument is not used; it only selects this constructor.
    public Builder(ConditionsBuilderMarker marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so a null module fails here instead of at
     * build().
     */
    public Builder setConditionsModule(ConditionsModule conditionsModule) {
      this.conditionsModule = Preconditions.checkNotNull(conditionsModule);
      return this;
    }

    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first required input still null. For example, with the
     * module set but appComponent not, the second check fails. The null marker selects the
     * three-argument constructor.
     */
    public ConditionsComponent build() {
      Preconditions.checkBuilderRequirement(conditionsModule,ConditionsModule.class);
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      return new ConditionsComponentImpl(conditionsModule,appComponent,null);
    }
  }
}
