/*
 * Builds the object graph that fills a DocumentsFragment. The builder creates default modules
 * where none were set and requires a MainComponent. DematComponentImpl sets up its two providers
 * once in initialize; every other object is built fresh on each injection. Data flows from
 * injectMembers through createLoader, createInteractorWrapper, createInteractor and
 * createRepository down to createService and createAuthService. Both createService and the
 * decorator injection read executorProvider, so the view inside the presenter and the fragment's
 * decorator come from one holder.
 */
package net.norvemex.mescomptes.demat;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.demat.DematLoader;
import fr.lorveto.android.common.demat.DematLoaderImpl;
import fr.lorveto.android.common.demat.DematPresenter;
import fr.lorveto.android.common.demat.DematView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.DematRequestInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DematComponentFactory {
  @SuppressWarnings("unchecked")
  public static DematComponentBuilder builder() {
    return new DematComponentBuilder();
  }

  public static final class DematComponentImpl implements DematComponent {
    public final DematComponentImpl self = this;

    /**
     * Assigned in initialize; it holds no cache, so each get asks mainComponent for the main
     * thread executor again and null-checks it.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Assigned in initialize and wrapped in DoubleCheck; the caching also depends on the same
     * provider instance being used for the component's whole lifetime.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<DematView>> executorProvider;

    public final MainComponent mainComponent;

    public final DocumentsModule documentsModule;

    public final AuthRepositoryProvider authRepositoryProvider;

    public DematComponentImpl(DocumentsModule documentsModuleParam,
        AuthRepositoryProvider authRepositoryProviderParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.documentsModule = documentsModuleParam;
      this.authRepositoryProvider = authRepositoryProviderParam;
      // The fields are set before initialize, but initialize reads only its parameters.
      initialize(documentsModuleParam, authRepositoryProviderParam, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(
        final DocumentsModule documentsModuleParam,
        final AuthRepositoryProvider authRepositoryProviderParam,
        final MainComponent mainComponentParam) {
      this.sharedProvider = new net.norvemex.mescomptes.demat.DematComponentFactory.DematComponentImpl.SharedProviderFactory(mainComponentParam);
      // The decorator factory is wrapped by DoubleCheck.provider, so executorProvider hands out one
      // object across injectMembers and createService rather than one per call.
      this.executorProvider = dagger.internal.DoubleCheck.provider(DematExecutorFactory.create(documentsModuleParam, sharedProvider));
    }

    @Override
    public void onDocumentsFragmentReady(DocumentsFragment documentsFragment) {
      // The fragment returned by injectMembers is discarded; injection has already changed it in
      // place.
      injectMembers(documentsFragment);
    }

    /**
     * Each call builds a new BatchManager and a new loader chain (loader, DematLoaderImpl,
     * DematRequestInteractor, DematPresenter, AuthenticationRepository). Only the holder from
     * executorProvider is reused between calls.
     */
    public final DocumentsFragment injectMembers(DocumentsFragment documentsFragment) {
      // Each MainComponent getter is wrapped in checkNotNullFromComponent, so a null dependency
      // throws here, part-way through injection, after earlier fields have already been set.
      AnalyticsInjector.injectManagers(documentsFragment, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(documentsFragment, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(documentsFragment, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(documentsFragment, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(documentsFragment, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(documentsFragment, createBatchService());
      // createLoader runs before injectExecutor, so the first executorProvider.get, which creates
      // and caches the holder, happens inside createService.
      DematFieldInjector.injectLoader(documentsFragment, createLoader());
      // This is the same cached holder that createService passed to unwrapDecorator.
      DematFieldInjector.injectExecutor(documentsFragment, executorProvider.get());
      return documentsFragment;
    }

    public final BatchManager createBatchService() {
      // Only the environment goes through Preconditions.checkNotNullFromComponent; app code, cache size and retry values
      // are passed as returned.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final AuthenticationRepository createAuthService() {
      // Builds a new AuthenticationRepository on each call from the builder's
      // authRepositoryProvider and three null-checked MainComponent dependencies.
      return AggregationRepositoryFactory.provideAggregationRepository(authRepositoryProvider, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DematLoader createLoader() {
      // This reads the main thread executor directly from mainComponent rather than through
      // sharedProvider.
      return DematLoaderFactory.provideLoader(documentsModule, createInteractorWrapper(), Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
    }

    public final DematLoaderImpl createInteractorWrapper() {
      return new DematLoaderImpl(createInteractor());
    }

    public final DematRequestInteractor createInteractor() {
      return new DematRequestInteractor(createRepository());
    }

    public final DematPresenter createRepository() {
      return new DematPresenter(createService(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createAuthService());
    }

    public final DematView createService() {
      // The unwrapped view becomes the first argument of the DematPresenter built in
      // createRepository.
      return DematServiceFactory.provideService(documentsModule, executorProvider.get());
    }

    /**
     * Not cached; through DematExecutorFactory it is asked for a value only when DoubleCheck first
     * creates the holder.
     */
    public static final class SharedProviderFactory implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedProviderFactory(MainComponent mainComponentParam) {
        this.mainComponent = mainComponentParam;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class DematComponentBuilder {
    public DocumentsModule documentsModule;

    public AuthRepositoryProvider authRepositoryProvider;

    public MainComponent mainComponent;

    public DematComponentBuilder() {
    }

    /**
     * Only null fields get defaults, from no-arg constructors. mainComponent has no default, and
     * checkBuilderRequirement throws IllegalStateException if it was never set.
     */
    public DematComponent build() {
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      if (authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new net.norvemex.mescomptes.demat.DematComponentFactory.DematComponentImpl(documentsModule, authRepositoryProvider, mainComponent);
    }

    public DematComponentBuilder setMainComponent(MainComponent mainComponent) {
      // A null argument fails here, at set time, not at build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
