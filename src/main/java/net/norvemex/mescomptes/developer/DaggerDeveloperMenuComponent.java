/*
 * Assembles the developer menu's dependencies and writes them into a DeveloperMenuGreenActivity.
 * The Builder requires a MainComponent and supplies default versioning and splash modules. On
 * inject, most fields come straight from null-checked MainComponent getters. The menu presenter is
 * instead built on demand through the versioning actions, the developer interactor, the version
 * interactor with its repository, and the menu view. One ValueHolder of the menu view is created
 * per component and shared by that view and the activity's executor decorator; no other method
 * stores what it builds.
 */
package net.norvemex.mescomptes.developer;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.developer.menu.DeveloperMenuActions;
import fr.lorveto.android.common.developer.menu.DeveloperMenuInjector;
import fr.lorveto.android.common.developer.menu.DeveloperMenuPresenterImpl;
import fr.lorveto.android.common.developer.menu.DeveloperMenuView;
import fr.lorveto.android.common.developer.menu.MenuExecutorDecoratorFactory;
import fr.lorveto.android.common.developer.menu.MenuPresenterFactory;
import fr.lorveto.android.common.developer.menu.MenuViewFactory;
import fr.lorveto.android.common.developer.menu.VersioningActions;
import fr.lorveto.android.common.splashscreen.RepositoryFactory;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.core.interactors.developer.DeveloperMenuInteractor;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDeveloperMenuComponent {

  /**
   * Set the MainComponent on the returned Builder before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() returns this class typed as DeveloperMenuGreenInjector; its accessors build new
   * objects on each call, and only the two providers from initialize persist.
   */
  public static final class DeveloperMenuComponentImpl implements DeveloperMenuGreenInjector {
    /**
     * Versioning module used only by versioningInteractor(); build() also supplies a default for
     * it.
     */
    public final VersioningFactory versioningModule;

    /**
     * Splash module passed first to RepositoryFactory.provideRepository; build() creates a default
     * one when the field is null.
     */
    public final VersioningRepositoryFactory splashModule;

    public final MainComponent mainComponent;

    public final DeveloperMenuComponentImpl developerMenuComponentImpl = this;

    public Provider<MainThreadExecutor> sharedInstanceProvider;

    /**
     * Scoped: after its first get(), developerMenuDependency() and the activity's executor
     * decorator both receive the single ValueHolder it returns.
     */
    public Provider<ValueHolder<DeveloperMenuView>> menuExecutorDecoratorFactoryProvider;

    public DeveloperMenuComponentImpl(
        VersioningFactory versioningModuleParam,
        VersioningRepositoryFactory splashModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.versioningModule = versioningModuleParam;
      this.splashModule = splashModuleParam;
      initialize(versioningModuleParam, splashModuleParam, mainComponentParam);
    }

    /**
     * Wraps the result of getPreferences(), which the activity also receives unwrapped through
     * injectPreferences.
     */
    public final MockJsonPreferences celebrusRepository() {
      return new MockJsonPreferences(
          Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    /**
     * Builds both inner parts fresh per call: versioningInteractor() with its whole repository,
     * and developerDataSource() with the menu view.
     */
    public final DeveloperMenuInteractor developerInteractor() {
      return new DeveloperMenuInteractor(
          versioningInteractor(),
          developerDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Thirteen MainComponent values plus a new VersioningMapper are passed to the splash module's
     * factory. Each one goes through Preconditions.checkNotNullFromComponent before use.
     */
    public final VersioningRepository versionCheckRepository() {
      return RepositoryFactory.provideRepository(
          splashModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCrypto()),
          Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBuildFlavor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          new VersioningMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()));
    }

    /**
     * Each call rebuilds versionCheckRepository(), then hands it to the versioning module's
     * factory along with the session store and the versioning URL repository.
     */
    public final VersioningInteractor versioningInteractor() {
      return VersionInteractorFactory.provideVersionInteractor(
          versioningModule,
          versionCheckRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
    }

    /**
     * Middle of the presenter chain: developerMenu() wraps it with the executor, and it needs
     * developerInteractor(), which reaches both the versioning branch and the menu view branch.
     */
    public final VersioningActions developerMenuPresenter() {
      return new VersioningActions(
          developerInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()));
    }

    /**
     * Gets its view from developerMenuDependency(), so it writes into the component-scoped
     * ValueHolder.
     */
    public final DeveloperMenuPresenterImpl developerDataSource() {
      return new DeveloperMenuPresenterImpl(
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          developerMenuDependency());
    }

    /**
     * Because the provider is scoped, each call passes the same ValueHolder to MenuViewFactory
     * rather than making a new decorator.
     */
    public final DeveloperMenuView developerMenuDependency() {
      return MenuViewFactory.provideMenuView(menuExecutorDecoratorFactoryProvider.get());
    }

    /**
     * Injected as the menu presenter; its nesting runs through developerMenuPresenter,
     * developerInteractor, versioningInteractor and versionCheckRepository.
     */
    public final DeveloperMenuActions developerMenu() {
      return MenuPresenterFactory.provideMenuPresenter(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), developerMenuPresenter());
    }

    /**
     * sharedInstanceProvider is created first because the decorator factory captures it;
     * DoubleCheck then makes one decorator per component.
     */
    public final void initialize(
        final VersioningFactory versioningModuleParam,
        final VersioningRepositoryFactory splashModuleParam,
        final MainComponent mainComponentParam) {
      this.sharedInstanceProvider = new SharedInstanceProvider(mainComponentParam);
      this.menuExecutorDecoratorFactoryProvider =
          dagger.internal.DoubleCheck.provider(MenuExecutorDecoratorFactory.create(sharedInstanceProvider));
    }

    @Override
    public void inject(DeveloperMenuGreenActivity activity) {
      injectDeveloperMenuGreenActivity(activity);
    }

    /**
     * Fills nine fields through DeveloperMenuInjector from MainComponent or celebrusRepository(),
     * then the presenter and the decorator. A null getter result throws NullPointerException and
     * leaves the earlier fields set.
     */
    public final DeveloperMenuGreenActivity injectDeveloperMenuGreenActivity(
        DeveloperMenuGreenActivity instance) {
      DeveloperMenuInjector.injectSession(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getNetworkConfigurator()));
      DeveloperMenuInjector.injectDataSource(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
      DeveloperMenuInjector.injectLogger(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeveloperCallbacks()));
      DeveloperMenuInjector.injectUserRepository(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
      DeveloperMenuInjector.injectRepository(instance, celebrusRepository());
      DeveloperMenuInjector.injectSettings(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
      DeveloperMenuInjector.injectPreferences(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
      DeveloperMenuInjector.injectKeypass(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassService()));
      DeveloperMenuInjector.injectConfig(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()));
      DeveloperMenuInjector.injectMenuPresenter(instance, developerMenu());
      // This is the same ValueHolder that the presenter built on the previous line already holds
      // inside its view.
      DeveloperMenuInjector.injectExecutorDecorator(
          instance, menuExecutorDecoratorFactoryProvider.get());
      return instance;
    }

    /**
     * A distinct class with the same behavior as the summary component's: each get() queries
     * MainComponent again and null-checks the result.
     */
    public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedInstanceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {
    public VersioningFactory versioningModule;

    public VersioningRepositoryFactory splashModule;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Each module is defaulted on its own when its field is null; a missing MainComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public DeveloperMenuGreenInjector build() {
      if (versioningModule == null) {
        this.versioningModule = new VersioningFactory();
      }
      if (splashModule == null) {
        this.splashModule = new VersioningRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DeveloperMenuComponentImpl(versioningModule, splashModule, mainComponent);
    }

    /**
     * Rejects null at once with NullPointerException and returns the Builder for chaining.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
