package net.norvemex.mescomptes.tipsection.home;

import fr.lorveto.aggregation.repository.AggregationRepository;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthRepositoryProviderFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.BaseFragmentInjector;
import fr.lorveto.tipsection.TipHomeRepositoryFactory;
import fr.lorveto.tipsection.TipSectionInteractorFactory;
import fr.lorveto.tipsection.home.HomePresenter;
import fr.lorveto.tipsection.home.TipHomeViewFactory;
import fr.lorveto.tipsection.home.infrastructure.TipHomeDataSource;
import fr.lorveto.tipsection.home.infrastructure.TipHomePresenter;
import fr.lorveto.tipsection.home.infrastructure.TipSectionLoader;
import fr.lorveto.tipsection.home.interactor.TipHomeInteractor;
import fr.lorveto.tipsection.home.interactor.TipHomeRepository;

import net.norvemex.mescomptes.AppFragmentInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Hand-wired graph for the tip section fragment. It is built from a HomePresenter, an interactor
 * factory, an auth provider and the shared MainComponent.
 */
public final class TipHomeComponent {
  public static Builder builder() {
    // The null marker selects Builder(TipHomeModule).
    return new Builder(null);
  }

  /**
   * Accessors build new objects on every call. Nothing is reused across injections.
   */
  public static final class TipSectionBindableImpl implements TipSectionBindable {
    public final TipSectionBindableImpl tipSectionBindableImpl = this;
    public final MainComponent mainComponent;
    public final TipSectionInteractorFactory tipSectionInteractorFactory;
    public final AuthRepositoryProvider authRepositoryProvider;
    public final HomePresenter homePresenter;

    public TipSectionBindableImpl(
        HomePresenter homePresenter,
        TipSectionInteractorFactory tipSectionInteractorFactory,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.tipSectionInteractorFactory = tipSectionInteractorFactory;
      this.authRepositoryProvider = authRepositoryProvider;
      this.homePresenter = homePresenter;
    }

    /**
     * Fills base fragment fields, then app fragment fields, then the screen loader.
     */
    public final TipSectionFragment injectTipSectionFragment(TipSectionFragment fragment) {
      BaseFragmentInjector.injectConfiguration(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.configuration()));
      BaseFragmentInjector.injectTracker(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
      BaseFragmentInjector.injectColorProvider(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.colorProvider()));
      AppFragmentInjector.injectUserPreferences(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
      AppFragmentInjector.injectNavigator(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      AppFragmentInjector.injectBatchManager(fragment, batchManager());
      // Despite the class name, this sets the fragment's controller field.
      TipHomeActivityInjector.injectRepository(fragment, tipSectionLoader());
      return fragment;
    }

    // The marker argument only selects this constructor from the builder.
    public TipSectionBindableImpl(
        HomePresenter homePresenter,
        TipSectionInteractorFactory tipSectionInteractorFactory,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent,
        TipHomeInfrastructureModule marker) {
      // Delegates to the four-argument constructor. The marker is ignored.
      this(homePresenter, tipSectionInteractorFactory, authRepositoryProvider, mainComponent);
    }

    @Override
    public void inject(TipSectionFragment fragment) {
      injectTipSectionFragment(fragment);
    }

    public final BatchManager batchManager() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.batchService()),
          mainComponent.batchOptions(),
          mainComponent.userIdentifier(),
          mainComponent.languageTag(),
          mainComponent.appVersion());
    }

    /**
     * Each call creates a separate loader, interactor, presenter, repository and data source
     * chain.
     */
    public final TipSectionLoader tipSectionLoader() {
      return new TipSectionLoader(tipHomeInteractor());
    }

    public final TipHomeInteractor tipHomeInteractor() {
      return new TipHomeInteractor(tipHomeRepository(), tipHomePresenter());
    }

    /**
     * The view comes from the HomePresenter passed to the builder, so that presenter is required.
     */
    public final TipHomePresenter tipHomePresenter() {
      return new TipHomePresenter(
          TipHomeViewFactory.provideView(homePresenter),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()));
    }

    public final TipHomeRepository tipHomeRepository() {
      return TipHomeRepositoryFactory.provideRepository(
          tipSectionInteractorFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfig()),
          tipHomeDataSource());
    }

    public final AggregationRepository aggregationRepository() {
      return AuthRepositoryProviderFactory.provideAggregationRepository(
          authRepositoryProvider,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.environmentConfig()));
    }

    /**
     * Builds its own AggregationRepository on each call.
     */
    public final TipHomeDataSource tipHomeDataSource() {
      return new TipHomeDataSource(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.configuration()),
          aggregationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
    }
  }

  public static final class Builder {
    public HomePresenter homePresenter;
    public TipSectionInteractorFactory tipSectionInteractorFactory;
    public AuthRepositoryProvider authRepositoryProvider;
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * HomePresenter and MainComponent must be set. The interactor factory and auth provider fall
     * back to new instances.
     */
    public TipSectionBindable build() {
      dagger.internal.Preconditions.checkBuilderRequirement(homePresenter, HomePresenter.class);
      // No setter exists for these two, so the defaults apply unless the public fields are
      // assigned directly.
      if (tipSectionInteractorFactory == null) {
        tipSectionInteractorFactory = new TipSectionInteractorFactory();
      }
      if (authRepositoryProvider == null) {
        authRepositoryProvider = new AuthRepositoryProvider();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null selects the marker constructor.
      return new TipSectionBindableImpl(
          homePresenter, tipSectionInteractorFactory, authRepositoryProvider, mainComponent, null);
    }

    // The marker argument only selects this constructor from builder().
    public Builder(TipHomeModule marker) {
      this();
    }

    public Builder setMainModule(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Despite the name, this takes the HomePresenter.
     */
    public Builder setTipHomeModule(HomePresenter tipHomeModule) {
      this.homePresenter = dagger.internal.Preconditions.checkNotNull(tipHomeModule);
      return this;
    }
  }
}
