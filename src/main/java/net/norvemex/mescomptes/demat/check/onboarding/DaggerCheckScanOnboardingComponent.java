/*
 * Wires a GreenCheckScanOnboardingActivity from a MainComponent. The Builder takes the parent
 * component, and build() returns a ComponentImpl whose inject() fills the activity's base,
 * authenticated, themed, green and dynamic-label fields. Most dependencies are fetched from
 * MainComponent on each injection and checked for null. The ValueHolder of DynamicLabelsView is
 * the exception: a DoubleCheck provider creates it once per component, and the same instance goes
 * both to the activity's decorator field and to the view that the labels presenter receives.
 * setMainComponent must be called before build().
 */
package net.norvemex.mescomptes.demat.check.onboarding;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsLoaderFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsPresenter;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsPresenterModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsView;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerCheckScanOnboardingComponent  {
  private DaggerCheckScanOnboardingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements GreenCheckScanOnboardingInjector {
    private final DynamicLabelsPresenterModule dynamicLabelsPresenterModule;

    private final MainComponent mainComponent;

    private final DynamicLabelsDataModule dynamicLabelsDataModule;

    private final ComponentImpl componentImpl = this;

    /**
     * The fields are assigned before initialize runs, but initialize reads its own parameters,
     * which hold the same objects.
     */
    private ComponentImpl(DynamicLabelsPresenterModule dynamicLabelsPresenterModuleParam, DynamicLabelsDataModule dynamicLabelsDataModuleParm, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.dynamicLabelsPresenterModule = dynamicLabelsPresenterModuleParam;
      this.dynamicLabelsDataModule = dynamicLabelsDataModuleParm;
      initialize(dynamicLabelsPresenterModuleParam, dynamicLabelsDataModuleParm, mainComponentParam);

    }

    private Provider<MainThreadExecutor> sharedProvider;
    /**
     * Set once in initialize; after its first get() it returns one holder for the life of this
     * component.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<DynamicLabelsView>> executorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final DynamicLabelsPresenterModule dynamicLabelsPresenterModule, final DynamicLabelsDataModule dynamicLabelsDataModule, final MainComponent mainComponentParam) {

      // sharedProvider is assigned inside the argument expression, so the factory receives a
      // non-null provider. DoubleCheck makes the holder lazy and memoized, so every later
      // executorProvider.get() returns the same holder.
      executorProvider = DoubleCheck.provider(DynamicLabelsViewDecoratorFactory.create(dynamicLabelsPresenterModule, sharedProvider = new SharedProvider(mainComponentParam)));
    }

    /**
     * Each call builds fresh helpers. helper() runs twice, so injectBatch and injectBatchClient
     * receive two separate BatchManager instances. Any null from a checked MainComponent getter
     * throws NullPointerException partway through, leaving earlier fields set.
     */
    private GreenCheckScanOnboardingActivity injectActivity(GreenCheckScanOnboardingActivity instance) {

      BaseActivityInjector.injectBatch(instance, helper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenInteractor());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      // Passes the main-thread executor to a setter named for feature settings; the argument comes
      // from mainComponent.getMainThreadExecutor().
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, helper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // This is the first executorProvider.get() of an injection. labelsPresenter() on the next
      // line asks again and gets the same holder, so the activity's decorator and the presenter's
      // view share it.
      GreenCheckScanOnboardingInjector2.setLabelsExecutor(instance, executorProvider.get());
      GreenCheckScanOnboardingInjector2.setLabelsPresenter(instance, labelsPresenter());
      return instance;
    }

    @Override
    public void inject(GreenCheckScanOnboardingActivity activity) {
      injectActivity(activity);
    }

    private BatchManager helper() {
      // Only the environment goes through checkNotNullFromComponent; the app code, cache size and
      // retry values are passed on as returned.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    private CheckScanLabelInteractor checkScanInteractor() {
      // A new interactor is built over a new repository on every call.
      return DynamicLabelsInteractorFactory.provideInteractor(dynamicLabelsDataModule, checkScanRepository());
    }

    /**
     * Arguments are evaluated left to right: the executor is null-checked first, then
     * labelsService() fetches the shared holder, then checkScanInteractor() builds the repository
     * chain.
     */
    private DynamicLabelsPresenter labelsPresenter() {
      return DynamicLabelsLoaderFactory.provideLoader(dynamicLabelsPresenterModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), labelsService(),
              checkScanInteractor());
    }

    private SettingsSource checkScanRepository() {
      // If the data source factory, cache manager or error reporter is null, a
      // NullPointerException is thrown before the factory is reached.
      return DynamicLabelsRepositoryFactory.provideRepository(dynamicLabelsDataModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private DynamicLabelsView labelsService() {
      // Wraps the memoized holder, so each view built here reads the same holder as the activity.
      return DynamicLabelsViewFactory.provideView(dynamicLabelsPresenterModule, executorProvider.get());
    }

    private NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    private fr.lorveto.android.common.notation.RatingPresenter notationPresenter() {
      // Builds a fresh NotationInteractor for each presenter, from the notation tag and save
      // repositories.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private EndPointResolver bellaRenInteractor() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Defers the main-thread executor lookup until get() is called. Each get() asks mainComponent
     * again and throws NullPointerException on a null result.
     */
    private static final class SharedProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {
    private DynamicLabelsPresenterModule dynamicLabelsPresenterModule;

    private MainComponent mainComponent;

    private DynamicLabelsDataModule dynamicLabelsDataModule;

    private Builder() {
    }

    /**
     * This Builder has no setter for the two modules, so build() always creates them with their
     * no-argument constructors.
     */
    public GreenCheckScanOnboardingInjector build() {
      if (dynamicLabelsPresenterModule == null) {
        this.dynamicLabelsPresenterModule = new DynamicLabelsPresenterModule();
      }
      if (dynamicLabelsDataModule == null) {
        this.dynamicLabelsDataModule = new DynamicLabelsDataModule();
      }
      // Throws IllegalStateException if setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ComponentImpl(dynamicLabelsPresenterModule, dynamicLabelsDataModule, mainComponent);
    }


    public Builder setMainComponent(MainComponent mainComponent) {
      // A null argument is rejected here with NullPointerException. Returning this allows chaining
      // into build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
