package net.norvemex.mescomptes.tipsection.detail;

import fr.lorveto.aggregation.repository.AggregationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.CommonActivityInjector;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthRepositoryProviderFactory;
import fr.lorveto.android.common.notation.NotationController;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenManager;
import fr.lorveto.tipsection.detail.TipDetailRepositoryFactory;
import fr.lorveto.tipsection.detail.TipDetailViewFactory;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailDataSource;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailLoader;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailPresenter;
import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor;
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository;

import net.norvemex.mescomptes.AppActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Hand-wired graph for the tip detail screen. It is built from a feature module, an auth
 * repository provider and the shared MainComponent.
 */
public final class TipDetailComponent {
  public static Builder builder() {
    // The null marker picks the Builder(TipDetailModule) constructor. No module instance is ever
    // needed.
    return new Builder(null);
  }

  /**
   * Every accessor below builds a fresh object on each call, so nothing here is cached between
   * injections.
   */
  public static final class TipDetailHostImpl implements TipDetailHost {
    /**
     * Self reference kept as a field. Nothing shown reads it.
     */
    public final TipDetailHostImpl tipDetailHostImpl = this;
    public final MainComponent mainComponent;
    public final fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule;
    public final AuthRepositoryProvider authRepositoryProvider;

    public TipDetailHostImpl(
        fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.tipDetailFeatureModule = tipDetailFeatureModule;
      this.authRepositoryProvider = authRepositoryProvider;
    }

    /**
     * Fills base, common, app, themed and green activity fields in that order, then the screen's
     * own controller. The order follows the inheritance chain, and the order of calls matters only
     * if setters overlap.
     */
    public final TipDetailActivity injectTipDetailActivity(TipDetailActivity activity) {
      // batchManager() is called twice, here and in the green injector, so the activity receives
      // two separate BatchManager instances.
      BaseActivityInjector.injectBatchManager(activity, batchManager());
      BaseActivityInjector.injectTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
      BaseActivityInjector.injectBellaRenManager(activity, bellaRenManager());
      BaseActivityInjector.injectInactivityWatcher(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.inactivityWatcher()));
      BaseActivityInjector.injectNotationController(activity, notationController());
      BaseActivityInjector.injectNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      CommonActivityInjector.injectErrorHandler(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
      CommonActivityInjector.injectPopupManager(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.popupManager()));
      AppActivityInjector.injectConfiguration(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.configuration()));
      AppActivityInjector.injectUserPreferences(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
      AppActivityInjector.injectColorProvider(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.colorProvider()));
      GreenThemedActivityInjector.injectThemeManager(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.themeManager()));
      GreenActivityInjector.injectBatchManager(activity, batchManager());
      GreenActivityInjector.injectUserSession(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.userSession()));
      GreenActivityInjector.injectStringProvider(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()));
      GreenActivityInjector.injectDeepLinkHandler(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
      // The loader wraps interactor, repository and presenter, each built fresh for this activity.
      TipDetailActivityInjector.injectInfrastructure(activity, tipDetailLoader());
      return activity;
    }

    // The marker argument only selects this constructor from the builder.
    public TipDetailHostImpl(
        fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent,
        TipDetailInfrastructureModule marker) {
      // Delegates to the three-argument constructor. The marker is ignored.
      this(tipDetailFeatureModule, authRepositoryProvider, mainComponent);
    }

    @Override
    public void inject(TipDetailActivity activity) {
      injectTipDetailActivity(activity);
    }

    /**
     * A new BatchManager is built on every call from MainComponent values.
     */
    public final BatchManager batchManager() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.batchService()),
          mainComponent.batchOptions(),
          mainComponent.userIdentifier(),
          mainComponent.languageTag(),
          mainComponent.appVersion());
    }

    public final AggregationRepository aggregationRepository() {
      return AuthRepositoryProviderFactory.provideAggregationRepository(
          authRepositoryProvider,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfig()));
    }

    /**
     * Built afresh for each NotationController.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
    }

    public final NotationController notationController() {
      return new NotationController(
          notationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.storeLauncher()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.dialogFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.userSession()));
    }

    /**
     * Loader, interactor, presenter, repository and data source form a chain with no shared
     * instances. Calling tipDetailLoader twice yields two independent chains.
     */
    public final TipDetailLoader tipDetailLoader() {
      return new TipDetailLoader(tipDetailInteractor());
    }

    public final TipDetailInteractor tipDetailInteractor() {
      return new TipDetailInteractor(tipDetailRepository(), tipDetailPresenter());
    }

    public final TipDetailPresenter tipDetailPresenter() {
      return new TipDetailPresenter(TipDetailViewFactory.provideView(tipDetailFeatureModule));
    }

    /**
     * The repository gets its own data source, which in turn builds its own AggregationRepository.
     */
    public final TipDetailRepository tipDetailRepository() {
      return TipDetailRepositoryFactory.provideRepository(
          tipDetailFeatureModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfig()),
          tipDetailDataSource());
    }

    public final TipDetailDataSource tipDetailDataSource() {
      return new TipDetailDataSource(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.configuration()),
          aggregationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
    }

    public final BellaRenManager bellaRenManager() {
      return new BellaRenManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }
  }

  public static final class Builder {
    public fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule;
    public AuthRepositoryProvider authRepositoryProvider;
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * The feature module and MainComponent are required and are checked before construction. The
     * auth provider is optional and defaults to a new instance.
     */
    public TipDetailHost build() {
      dagger.internal.Preconditions.checkBuilderRequirement(tipDetailFeatureModule, fr.lorveto.tipsection.detail.TipDetailModule.class);
      // No setter exists for authRepositoryProvider, so this default always applies unless the
      // public field is set directly.
      if (authRepositoryProvider == null) {
        authRepositoryProvider = new AuthRepositoryProvider();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null selects the marker constructor of TipDetailHostImpl.
      return new TipDetailHostImpl(tipDetailFeatureModule, authRepositoryProvider, mainComponent, null);
    }

    // The marker argument only selects this constructor from builder().
    public Builder(TipDetailModule marker) {
      this();
    }

    public Builder setMainModule(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder setTipDetailModule(fr.lorveto.tipsection.detail.TipDetailModule tipDetailModule) {
      this.tipDetailFeatureModule = dagger.internal.Preconditions.checkNotNull(tipDetailModule);
      return this;
    }
  }
}
