/*
 * Wires the NFC card lock activity: a builder takes a lock module and the main component, and the
 * component implementation has the main component inject the activity's base members before it
 * sets the lock controller. On each injection the controller is built around a new interactor.
 * That interactor combines two repositories, made from the module and shared main component
 * services, with a presenter backed by a store from the module. Nothing is cached: every provision
 * method call builds new objects, and a null service from the main component throws a
 * NullPointerException while the object that needs it is being built.
 */
package net.norvemex.mescomptes.card.nfclock;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcBlockUpdateRepository;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockCeilingsRepository;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockController;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockModule;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockPresenter;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.NfcLockCardServiceFactory;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.NfcLockRemoteSourceFactory;
import fr.lorveto.mescomptes.card.nfclock.infrastructure.NfcLockStoreFactory;
import fr.lorveto.mescomptes.card.nfclock.interactor.NfcLockInteractor;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCardNfcLockComponent {
  /**
   * The null argument only selects the marker overload; setNfcInfrastructureModule and
   * setMainComponent must both be called before build().
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Holds the two inputs and builds the lock objects on demand, so each injected activity gets its
   * own controller, interactor, repositories and presenter.
   */
  public static final class CardNfcLockComponentImpl implements CardNfcLockInjector {
    public final MainComponent mainComponent;

    public final CardNfcLockModule infrastructureModule;

    public final CardNfcLockComponentImpl self;

    public CardNfcLockComponentImpl(CardNfcLockModule infrastructureModuleParam,
        MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.infrastructureModule = infrastructureModuleParam;
    }

    // Overload with an unused marker argument, called by the builder.
    public CardNfcLockComponentImpl(CardNfcLockModule infrastructureModuleParam,
        MainComponent mainComponentParam, NfcLockComponentModule marker) {
      this(infrastructureModuleParam, mainComponentParam);
    }

    @Override
    public void inject(CardNfcLockActivity activity) {
      // Delegates to injectCardNfcLockActivity and discards the returned instance.
      injectCardNfcLockActivity(activity);
    }

    public final CardNfcLockActivity injectCardNfcLockActivity(CardNfcLockActivity instance) {
      // Builds its own BatchManager, separate from the one injected below, so the activity ends up
      // holding two instances.
      // The base activity members (BaseActivity, authenticated, themed, green) come from the main
      // component, which builds them as for every GreenActivity.
      mainComponent.injectGreenActivity(instance);
      // Runs after the main component injection, so the controller field is set last; if the base
      // injection throws, this field stays unset.
      CardNfcLockMembersInjector.injectPresenter(instance, nfcLockRepository());
      return instance;
    }

    /**
     * Builds a new manager on each call from the main component's environment, which is
     * null-checked, and its app code, cache size and retry settings, which are passed as returned.
     */
    public final BatchManager batchClient() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final CardNfcLockController nfcLockRepository() {
      // The controller wraps the interactor from nfcLockInteractor(), so one call here builds the
      // whole lock chain once.
      return new CardNfcLockController(nfcLockInteractor());
    }

    public final NfcLockInteractor nfcLockInteractor() {
      // Combines the ceilings repository from nfcGateway(), the block update repository from
      // nfcStatusGateway() and the presenter from nfcLockService(), each built new for this
      // interactor.
      return new NfcLockInteractor(nfcGateway(), nfcStatusGateway(), nfcLockService());
    }

    public final CardNfcLockPresenter nfcLockService() {
      // Backs the presenter with the store the module provides.
      return new CardNfcLockPresenter(NfcLockStoreFactory.provideNfcLockStore(infrastructureModule));
    }

    public final CardNfcLockCeilingsRepository nfcGateway() {
      // Both gateways take the same data source, error reporter and cache manager from the main
      // component but go through different provider methods, which yield the ceilings repository
      // here and the block update repository below.
      return NfcLockCardServiceFactory.provideNfcLockCardService(infrastructureModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final CardNfcBlockUpdateRepository nfcStatusGateway() {
      return NfcLockRemoteSourceFactory.provideNfcLockRemoteSource(infrastructureModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final NotationInteractor ratingInteractor() {
      // Builds a new notation interactor on each call from the main component's tag and save
      // repositories.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Builds a rating presenter on each call from a new notation interactor, the main
      // component's two executors and its feature flipper.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenClient() {
      // Builds a new resolver on each call from the main component's data source and endpoint
      // resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  /**
   * Both setters reject null at once with a NullPointerException; a second call replaces the
   * earlier value.
   */
  public static final class Builder {
    public CardNfcLockModule nfcInfrastructureModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    // Overload with an unused marker argument, called by builder().
    public Builder(NfcLockModule marker) {
      this();
    }

    public Builder setNfcInfrastructureModule(
        CardNfcLockModule nfcInfrastructureModule) {
      this.nfcInfrastructureModule = Preconditions.checkNotNull(nfcInfrastructureModule);
      return this;
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either input was never set;
     * otherwise it returns a new component, so components built from one builder share the module
     * and main component but no lock objects.
     */
    public CardNfcLockInjector build() {
      Preconditions.checkBuilderRequirement(nfcInfrastructureModule, CardNfcLockModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CardNfcLockComponentImpl(nfcInfrastructureModule, mainComponent, null);
    }
  }
}
