/*
 * Wires a ChecksFragment in three stages: analytics fields, MainActivityInjector fields, and then
 * a CheckHubPresenter set through CheckFieldInjector. Unlike the other builders, this one has no
 * default module: both the CheckHubViewHolder module and the MainComponent must be set before
 * build. Nothing is cached, so each inject call builds a new BatchManager and a new presenter from
 * mainComponent's current values.
 */
package net.norvemex.mescomptes.demat.check;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.check.CheckFactory;
import fr.lorveto.android.common.demat.check.CheckHubPresenter;
import fr.lorveto.android.common.demat.check.CheckHubViewHolder;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Builds CheckComponent instances that inject ChecksFragment objects.
 */
public final class CheckComponentFactory {
  @SuppressWarnings("unchecked")
  public static CheckComponentBuilder builder() {
    return new CheckComponentBuilder();
  }

  public static final class CheckComponentImpl implements CheckComponent {
    public final CheckComponentImpl self = this;

    /**
     * Supplied through the builder; CheckFactory.proxyProvideView derives the presenter's view
     * from it each time a presenter is created.
     */
    public final CheckHubViewHolder checkModule;

    public final MainComponent mainComponent;

    public CheckComponentImpl(CheckHubViewHolder checkModuleParam,
        MainComponent mainComponentParam) {
      this.checkModule = checkModuleParam;
      this.mainComponent = mainComponentParam;

    }

    /**
     * Any dependency that is null makes checkNotNullFromComponent throw part-way through, leaving
     * earlier fields already set on the fragment.
     */
    public final ChecksFragment injectMembers(ChecksFragment checkImageDataSource) {
      AnalyticsInjector.injectManagers(checkImageDataSource, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(checkImageDataSource, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(checkImageDataSource, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(checkImageDataSource, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(checkImageDataSource, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(checkImageDataSource, createBatchService());
      CheckFieldInjector.injectChecker(checkImageDataSource, createCheckInteractor());
      return checkImageDataSource;
    }

    @Override
    public void inject(ChecksFragment checkImageDataSource) {
      // The fragment returned by injectMembers is discarded; it has already been changed in place.
      injectMembers(checkImageDataSource);
    }

    public final BatchManager createBatchService() {
      // Takes the same arguments as DematComponentImpl.createBatchService: only the environment is
      // null-checked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final CheckHubPresenter createCheckInteractor() {
      // The first argument comes from the module; the other six come from mainComponent, and each
      // is null-checked before the presenter is built.
      return new CheckHubPresenter(CheckFactory.proxyProvideView(checkModule), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }
  }

  public static final class CheckComponentBuilder {
    public CheckHubViewHolder checkModule;

    public MainComponent mainComponent;

    public CheckComponentBuilder() {
    }

    public CheckComponent build() {
      // checkModule is checked first, so when both are missing the error names CheckHubViewHolder.
      Preconditions.checkBuilderRequirement(checkModule, CheckHubViewHolder.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new net.norvemex.mescomptes.demat.check.CheckComponentFactory.CheckComponentImpl(checkModule, mainComponent);
    }

    public CheckComponentBuilder setCheckModule(CheckHubViewHolder checkModule) {
      // Null fails here, when the value is set, not later at build.
      this.checkModule = Preconditions.checkNotNull(checkModule);
      return this;
    }

    public CheckComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
