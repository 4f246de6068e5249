/*
 * Wires EPrivateContactDetailActivity from a MainComponent and an
 * EPrivateContactDetailInteractorFactory. The builder creates the repository factory and
 * repository provider when they are unset and requires the other two. inject then fills the
 * activity's base, authenticated and themed fields before setting its ContactExpertTypePresenter.
 * That presenter wraps an EPrivateContactInteractor, which combines a ContactExpertRepository, the
 * session store, a remote ContactRepository and an EPrivateContactPresenter. Nothing is cached:
 * every accessor builds new objects on each call and reads shared services from MainComponent.
 */
package net.norvemex.mescomptes.contact.eprivate.detail;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.contact.eprivate.ContactExpertTypePresenter;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactPresenter;
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.eprivate.ContactExpertRepository;
import fr.lorveto.core.repository.eprivate.ContactRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.util.ResponseConverter;
import fr.lorveto.shared.android.util.ResourceLoader;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.eprivate.EPrivateRemoteFactory;
import net.norvemex.mescomptes.contact.eprivate.EPrivateRepositoryFactory;
import net.norvemex.mescomptes.contact.eprivate.EPrivateRepositoryFactory2;
import net.norvemex.mescomptes.contact.eprivate.EPrivateRepositoryProvider;
import net.norvemex.mescomptes.main.MainComponent;

public final class EPrivateDetailComponent {
  public static EPrivateDetailComponentBuilder builder() {
    return new EPrivateDetailComponentBuilder();
  }

  /**
   * Its modules and main component are final and fixed by the builder when it is constructed.
   */
  public static final class EPrivateDetailComponentImpl implements EPrivateContactDetailComponent {
    public final EPrivateDetailComponentImpl self;

    public final EPrivateRepositoryFactory repositoryModule;

    public final EPrivateContactDetailInteractorFactory detailModule;

    public final MainComponent mainComponent;

    public final EPrivateRepositoryProvider eprivateModule;

    public EPrivateDetailComponentImpl(EPrivateRepositoryFactory repositoryModuleParam,
        EPrivateContactDetailInteractorFactory detailModuleParam,
        EPrivateRepositoryProvider eprivateModuleParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.repositoryModule = repositoryModuleParam;
      this.eprivateModule = eprivateModuleParam;
      this.detailModule = detailModuleParam;
    }

    @Override
    public void inject(EPrivateContactDetailActivity detailActivity) {
      injectEPrivateDetailActivity(detailActivity);
    }

    public final ContactExpertRepository eprivateRepository() {
      // Built the same way as the repository in EPrivateComponent: the API URL is the endpoint,
      // isFeatureEnabled is the enabled flag, and a null result is rejected.
      return EPrivateRepositoryFactory2.provideRepository(repositoryModule, checkNotNullFromComponent(mainComponent.getCacheManager()), checkNotNullFromComponent(mainComponent.getDataSourceFactory()), checkNotNullFromComponent(mainComponent.getApiUrl()), mainComponent.isFeatureEnabled(), checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final ContactRepository eprivateRemote() {
      // Uses the EPrivateRepositoryProvider rather than the factory and needs no endpoint or flag,
      // only the cache manager, data source factory and error reporter.
      return EPrivateRemoteFactory.provideRemote(eprivateModule, checkNotNullFromComponent(mainComponent.getCacheManager()), checkNotNullFromComponent(mainComponent.getDataSourceFactory()), checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final EPrivateContactInteractor eprivateInteractor() {
      // Calls eprivateRepository, eprivateRemote and detailInteractor, so one interactor build
      // also creates a new repository, remote repository, ResponseConverter and presenter.
      return new EPrivateContactInteractor(eprivateRepository(), checkNotNullFromComponent(mainComponent.getSessionStore()), eprivateRemote(), detailInteractor());
    }

    public final ContactExpertTypePresenter eprivateAdapter() {
      return new ContactExpertTypePresenter(eprivateInteractor());
    }

    public final BatchManager batchInteractor() {
      return new BatchManager(checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final ResponseConverter sharedUtilities() {
      // Converter built from MainComponent's context and resources, and created again for each
      // detailInteractor call.
      return new ResponseConverter(checkNotNullFromComponent(mainComponent.getContext()), checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final EPrivateContactPresenter detailInteractor() {
      // The ResourceLoader is created inline rather than taken from MainComponent. The other
      // values pass checkNotNullFromComponent first, and provideInteractor throws if the factory
      // returns null.
      return EPrivateDetailInteractorFactory.provideInteractor(detailModule, checkNotNullFromComponent(mainComponent.getContext()), sharedUtilities(), checkNotNullFromComponent(mainComponent.getFeatureFlipper()), checkNotNullFromComponent(mainComponent.getResources()), new ResourceLoader(), checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    public final NotationInteractor notationInteractor() {
      // Combines MainComponent's tag repository and save repository in a new NotationInteractor.
      return new NotationInteractor(checkNotNullFromComponent(mainComponent.getNotationTagRepository()), checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter notationAdapter() {
      // Passes MainComponent's getExecutor and getAppExecutor as two separate executors, together
      // with the feature flipper, and gives this presenter its own NotationInteractor.
      return new RatingPresenter(notationInteractor(), checkNotNullFromComponent(mainComponent.getExecutor()), checkNotNullFromComponent(mainComponent.getAppExecutor()), checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenAdapter() {
      // Resolver built from the data source factory and MainComponent's endpoint resolver.
      return new EndPointResolver(checkNotNullFromComponent(mainComponent.getDataSourceFactory()), checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Fills fields in this order: base activity, authenticated base, authenticated, themed,
     * GreenActivityInjector, then the detail presenter. Each MainComponent value passes
     * checkNotNullFromComponent, so a null service throws a NullPointerException partway through,
     * and fields set before it remain set.
     */
    public final EPrivateContactDetailActivity injectEPrivateDetailActivity(
        EPrivateContactDetailActivity eprivateContactDetailActivity) {
      BaseActivityInjector.injectBatch(eprivateContactDetailActivity, batchInteractor());
      BaseActivityInjector.injectAnalytics(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(eprivateContactDetailActivity, bellaRenAdapter());
      BaseActivityInjector.injectRepository(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(eprivateContactDetailActivity, notationAdapter());
      BaseActivityInjector.injectCelebrus(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getNavigator()));
      // A second batchInteractor() call, so this field gets a BatchManager separate from the one
      // injectBatch set.
      GreenActivityInjector.injectBatchClient(eprivateContactDetailActivity, batchInteractor());
      GreenActivityInjector.injectFeatureFlipper(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(eprivateContactDetailActivity, checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Set last, so if any earlier lookup throws, the presenter chain is never built.
      EPrivateDetailInjector.injectAdapter(eprivateContactDetailActivity, eprivateAdapter());
      return eprivateContactDetailActivity;
    }
  }

  public static final class EPrivateDetailComponentBuilder {
    public EPrivateContactDetailInteractorFactory detailModule;

    /**
     * This builder has no setter for this field or for repositoryModule; build() creates each one
     * when it is still null.
     */
    public EPrivateRepositoryProvider eprivateModule;

    public MainComponent mainComponent;

    public EPrivateRepositoryFactory repositoryModule;

    public EPrivateDetailComponentBuilder() {
    }

    /**
     * Fills in the two default modules, then requires detailModule and mainComponent, throwing an
     * IllegalStateException through checkBuilderRequirement when either is missing. detailModule
     * is checked first, so if both are missing, the error names detailModule.
     */
    public EPrivateContactDetailComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new EPrivateRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(detailModule, EPrivateContactDetailInteractorFactory.class);
      if (eprivateModule == null) {
        this.eprivateModule = new EPrivateRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new EPrivateDetailComponentImpl(repositoryModule, detailModule, eprivateModule, mainComponent);
    }

    public EPrivateDetailComponentBuilder setDetailModule(
        EPrivateContactDetailInteractorFactory detailModule) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.detailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    public EPrivateDetailComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
