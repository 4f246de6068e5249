/*
 * Assembles the object graph for the family-modification subscription activity from a parent
 * MainComponent and assigns it to the activity's fields. The component constructor installs two
 * memoized providers, one for the view ValueHolder and one for the in-memory session store, before
 * any factory method can run. The interactor combines a presenter, a loader, a session saver and a
 * validation interactor, and the last three all take the same session store from that provider.
 * Every other create method builds a fresh object per call, with parent services null-checked
 * through checkNotNullFromComponent. injectModifyFamilyActivity fills inherited fields first and
 * the controller and view holder last.
 */
package net.norvemex.mescomptes.demat.subscription.modifyfamily;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.demat.initialization.DematInitializationRepository;
import fr.lorveto.demat.initialization.InitializationFactory;
import fr.lorveto.demat.shared.infrastructure.DefaultViewModelMapper;
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor;
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor;
import fr.lorveto.demat.shared.interactor.UserAccountsSessionSaver;
import fr.lorveto.demat.subscription.modifyfamily.ModifyFamilyExecutorDecoratorFactory;
import fr.lorveto.demat.subscription.modifyfamily.ModifyFamilyFactory;
import fr.lorveto.demat.subscription.modifyfamily.ModifyFamilyValidationFactory;
import fr.lorveto.demat.subscription.modifyfamily.ModifyFamilyViewFactory;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyControllerImpl;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyPresenter;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView;
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyInteractor;
import fr.lorveto.demat.subscription.session.infrastructure.SessionRepositoryFactory;
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore;
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerModifyFamilyComponent {
  /**
   * Each call yields an independent builder with no parent set.
   */
  public static ModifyFamilyComponentBuilder builder() {
    return new ModifyFamilyComponentBuilder();
  }

  public static final class ModifyFamilyComponentBuilder {
    /**
     * Remains null until setMainComponent runs, which build checks before constructing anything.
     */
    public MainComponent mainComponent;

    public ModifyFamilyComponentBuilder() {}

    public ModifyFamilyComponentBuilder setMainComponent(MainComponent mainComponent) {
      // A null argument throws NullPointerException immediately instead of surfacing later at
      // build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public DematSubscriptionModifyFamilyInjector build() {
      // Throws IllegalStateException mentioning MainComponent when no parent was set. Every
      // successful build creates a separate component with its own memoized providers.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ModifyFamilyComponentImpl(mainComponent);
    }
  }

  // Supplies the main-thread executor exposed by the parent component.
  public static final class ModifyFamilyAndroidProvider implements Provider<MainThreadExecutor> {
    public final MainComponent mainComponent;

    public ModifyFamilyAndroidProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public MainThreadExecutor get() {
      // Reads the parent on each get without caching, and turns a null result into a
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
    }
  }

  public static final class ModifyFamilyComponentImpl implements DematSubscriptionModifyFamilyInjector {
    public final ModifyFamilyComponentImpl selfComponent = this;

    public Provider<MainThreadExecutor> sharedAndroidProvider;

    /**
     * Memoized by DoubleCheck, so createPresenter and injectModifyFamilyActivity read the same
     * ValueHolder from this component.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ModifyFamilyView>> executorProvider;

    /**
     * Memoized as well. The loader, the session saver and the validation interactor built here all
     * hold this one InMemorySessionStore.
     */
    public Provider<InMemorySessionStore> sessionRepositoryProvider;

    public final MainComponent mainComponent;

    public ModifyFamilyComponentImpl(MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      // Has to precede every create call, because several of them dereference the providers set in
      // initialize and would otherwise hit null fields.
      initialize(mainComponent);

    }

    public final ModifyFamilyInteractor createInteractor() {
      // Evaluates its four arguments left to right. createLoaderInteractor, createSharedInteractor
      // and createValidatedInteractor each call sessionRepositoryProvider.get, and because that
      // provider is memoized all three receive one store, while the rest of the graph is new.
      return new ModifyFamilyInteractor(createGateway(), createLoaderInteractor(), createSharedInteractor(), createValidatedInteractor());
    }

    public final ModifyFamilyPresenter createGateway() {
      // The feature flipper and error mapper come from the parent and throw NullPointerException
      // if it returns null. The view and the view-model mapper are built by this component.
      return new ModifyFamilyPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()), createSharedDataSource());
    }

    public final ModifyFamilyControllerImpl createDataSource() {
      return new ModifyFamilyControllerImpl(createInteractor());
    }

    public final UserAccountsSessionSaver createSharedInteractor() {
      // Gets the memoized store rather than a new one, so this saver holds the same store object
      // as the loader and the validation interactor.
      return new UserAccountsSessionSaver(sessionRepositoryProvider.get());
    }

    public final BatchManager batchManager() {
      // Null-checks only the environment and forwards the remaining parent values unchanged. It
      // creates a new BatchManager per call, so injectBatch and injectBatchClient below receive
      // distinct instances.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final DefaultViewModelMapper createSharedDataSource() {
      return new DefaultViewModelMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final LoaderUserAccountsInteractor createLoaderInteractor() {
      return new LoaderUserAccountsInteractor(createInitializer(), sessionRepositoryProvider.get());
    }

    public final ModifyFamilyView createPresenter() {
      // Unwraps the memoized holder, so every view handed to a presenter comes from the same
      // ValueHolder instance.
      return ModifyFamilyViewFactory.unwrap(executorProvider.get());
    }

    public final RatingPresenter createRatingHandler() {
      return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final DematInitializationRepository createInitializer() {
      return InitializationFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final SessionValidator createValidationRepository() {
      // Uses the same three parent services as createInitializer but goes through
      // ModifyFamilyValidationFactory. Each call null-checks them and returns a new
      // SessionValidator.
      return ModifyFamilyValidationFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final SubscriptionValidationInteractor createValidatedInteractor() {
      // Pairs the shared session store with a newly created validator.
      return new SubscriptionValidationInteractor(sessionRepositoryProvider.get(), createValidationRepository());
    }

    public final ModifyFamilyController createRepository() {
      // Top of the controller chain: the parent executor plus a ModifyFamilyControllerImpl whose
      // interactor graph is built from scratch on this call.
      return ModifyFamilyFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createDataSource());
    }

    public final void initialize(final MainComponent mainComponent) {
      this.sharedAndroidProvider = new ModifyFamilyAndroidProvider(mainComponent);
      // DoubleCheck keeps the decorator factory's first result and returns it on every later get
      // within this component.
      this.executorProvider = DoubleCheck.provider(ModifyFamilyExecutorDecoratorFactory.create(sharedAndroidProvider));
      // The session store is likewise created lazily on first get and then reused.
      this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create());
    }

    @Override
    public void inject(DematSubscriptionModifyFamilyActivity arg0) {
      // Forwards to the instance-returning method, and its result is not used here.
      injectModifyFamilyActivity(arg0);
    }

    public final DematSubscriptionModifyFamilyActivity injectModifyFamilyActivity(DematSubscriptionModifyFamilyActivity instance) {
      // Independent field writes. Up to the last two lines, no step reaches the memoized
      // providers, so these objects are new on each injection.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingHandler());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // Second call to batchManager, so this field holds a different BatchManager than the one set
      // by injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // createRepository reaches both memoized providers, so the controller's view and the holder
      // injected next come from one ValueHolder.
      ModifyFamilyActivityInjector.injectInfrastructure(instance, createRepository());
      ModifyFamilyActivityInjector.injectExecutor(instance, executorProvider.get());
      return instance;
    }
  }
}
