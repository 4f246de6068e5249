/*
 * Builds the discover hub view model from two branches, offers and tips, that share the
 * MainComponent's cache manager, data source factory, error reporter and session store. The
 * builder fills in any null offers, tips or authentication module with a new default instance and
 * requires a MainComponent. getHubDiscover then pulls the offers interactor through repository and
 * versioning, and the tips interactor through home interactor, URL resolver and authentication
 * repository. Each call rebuilds the whole chain, and no instance is shared between calls.
 */
package net.norvemex.mescomptes.newmc.hubdiscover;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.hubdiscover.DiscoverHubViewModel;
import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository;
import fr.lorveto.hubdiscover.offers.di.DiscoverHubOffersModule;
import fr.lorveto.hubdiscover.offers.di.OffersRepositoryFactory;
import fr.lorveto.hubdiscover.offers.di.VersioningFactory;
import fr.lorveto.hubdiscover.offers.domain.interactor.GetDiscoverHubOffersInteractor;
import fr.lorveto.hubdiscover.offers.presentation.mappers.OfferDisplayMapper;
import fr.lorveto.hubdiscover.tips.domain.HubTipsProvider;
import fr.lorveto.hubdiscover.tips.presentation.mappers.TipSectionMapper;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.tipsection.InteractorFactory;
import fr.lorveto.tipsection.TipSectionInteractorFactory;
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionUrlResolver;
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository;

import net.norvemex.mescomptes.main.MainComponent;

public final class HubDiscoverComponentFactory {
  public static HubDiscoverComponentBuilder newBuilder() {
    return new HubDiscoverComponentBuilder(null);
  }

  public static final class HubDiscoverComponentBuilder {
    public DiscoverHubOffersModule offersModule;

    public TipSectionInteractorFactory tipsModule;

    public AuthRepositoryProvider authenticationModule;

    public MainComponent module;

    public HubDiscoverComponentBuilder() {
    }

    public HubDiscoverComponentBuilder(HubDiscoverMarker marker) {
      this();
    }

    public HubDiscoverComponentBuilder setModule(MainComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HubDiscoverProvider build() {
      // Defaults are created only for null fields, so a module already assigned to the public
      // field is kept.
      if (offersModule == null) {
        this.offersModule = new DiscoverHubOffersModule();
      }
      if (tipsModule == null) {
        this.tipsModule = new TipSectionInteractorFactory();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      // Runs after the defaults are filled in, so a missing MainComponent still fails even though
      // the other three modules were created.
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      return new HubDiscoverComponentImpl(offersModule, tipsModule, authenticationModule, module, null);
    }
  }

  /**
   * Holds the three module objects and the MainComponent for the create methods, which combine
   * them into new objects on each call.
   */
  public static final class HubDiscoverComponentImpl implements HubDiscoverProvider {
    public final DiscoverHubOffersModule offersModule;

    public final MainComponent module;

    public final TipSectionInteractorFactory tipsModule;

    public final AuthRepositoryProvider authenticationModule;

    public final HubDiscoverComponentImpl self = this;

    public HubDiscoverComponentImpl(DiscoverHubOffersModule offersModuleParam,
        TipSectionInteractorFactory tipsModuleParam,
        AuthRepositoryProvider authenticationModuleParam, MainComponent mainComponent) {

      this.module = mainComponent;
      this.offersModule = offersModuleParam;
      this.tipsModule = tipsModuleParam;
      this.authenticationModule = authenticationModuleParam;
    }

    public HubDiscoverComponentImpl(DiscoverHubOffersModule offersModuleParam,
        TipSectionInteractorFactory tipsModuleParam,
        AuthRepositoryProvider authenticationModuleParam, MainComponent mainComponent,
        HubDiscoverHolder holder) {
      this(offersModuleParam, tipsModuleParam, authenticationModuleParam, mainComponent);
    }

    /**
     * The offers repository takes the offers module, three shared component services and a
     * versioning endpoint built through createVersioningService from the same offers module.
     */
    public final DiscoverHubOffersRepository createOffersRepository() {
      return OffersRepositoryFactory.provideOffersRepository(
          offersModule, Preconditions.checkNotNullFromComponent(module.getCacheManager()), Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getErrorReporter()), createVersioningService());
    }

    public final GetDiscoverHubOffersInteractor createOffersInteractor() {
      return new GetDiscoverHubOffersInteractor(createOffersRepository());
    }

    /**
     * The URL resolver needs an authentication repository, which createAuthenticationService
     * builds anew here.
     */
    public final HomeTipSectionUrlResolver createTipsRepository() {
      return new HomeTipSectionUrlResolver(Preconditions.checkNotNullFromComponent(module.getDeviceInfoManager()), createAuthenticationService(), Preconditions.checkNotNullFromComponent(module.getSessionStore()));
    }

    /**
     * The tips home interactor takes the tips module, the shared cache, data source and error
     * reporter, and a URL resolver from createTipsRepository.
     */
    public final HomeTipSectionRepository createTipsHomeInteractor() {
      return InteractorFactory.provideInteractor(
          tipsModule, Preconditions.checkNotNullFromComponent(module.getCacheManager()), Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getErrorReporter()), createTipsRepository());
    }

    public final HubTipsProvider createTipsInteractor() {
      return new HubTipsProvider(createTipsHomeInteractor());
    }

    /**
     * Passes the data source factory before the cache manager, which is the reverse of the order
     * the offers and tips factories use.
     */
    public final AuthenticationRepository createAuthenticationService() {
      return AggregationRepositoryFactory.provideAggregationRepository(
          authenticationModule, Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getCacheManager()), Preconditions.checkNotNullFromComponent(module.getErrorReporter()));
    }

    /**
     * Versioning is derived from the offers module and the session store, so every offers
     * repository gets its own endpoint object.
     */
    public final ServiceEndpoint createVersioningService() {
      return VersioningFactory.provideVersioning(offersModule, Preconditions.checkNotNullFromComponent(module.getSessionStore()));
    }

    @Override
    public DiscoverHubViewModel getHubDiscover() {
      // Both mappers are constructed directly, with no component input, and the coroutine scope is
      // the only dependency taken straight from the MainComponent.
      return new DiscoverHubViewModel(Preconditions.checkNotNullFromComponent(module.getCoroutineScope()), createOffersInteractor(), createTipsInteractor(), new OfferDisplayMapper(), new TipSectionMapper());
    }
  }
}
