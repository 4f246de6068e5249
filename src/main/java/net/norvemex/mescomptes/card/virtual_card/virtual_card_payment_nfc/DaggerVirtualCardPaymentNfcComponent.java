/*
 * Wires the NFC virtual card payment screen: a Builder collects a MobilePaymentRepositories module
 * and a MainComponent, and build() rejects either one if it is missing. ComponentImpl then turns
 * these two inputs into objects on demand. Injection runs handle, then
 * injectVirtualCardPaymentNfcActivity, which first lets the main component fill the base activity
 * members and then assigns a MobilePaymentController. That controller is built through
 * nfcInfrastructure, then interactor, then the two repositories and the gateway. No provider
 * method caches its result, so every call builds a new object graph from the two stored inputs.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.MobilePaymentCardBlockerFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.MobilePaymentInfrastructureFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.MobilePaymentRepositories;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.MobilePaymentRepositoryFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentController;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.interactor.MobilePaymentInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.OnlineProximityPaymentLockRepository;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerVirtualCardPaymentNfcComponent {

  public static Builder builder() {
    // Passing null selects the one-argument constructor, which ignores its argument, so both
    // required fields start unset and must be filled through the setters.
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * Required input, later handed as the module argument to the mobile payment blocker,
     * repository and infrastructure factories.
     */
    public MobilePaymentRepositories cardModule;

    /**
     * Required input that supplies the data source, error reporter, cache, executors and other
     * shared services to every provider in ComponentImpl.
     */
    public MainComponent mainModule;

    public Builder() {
    }

    // Marker-parameter constructor; delegates to the no-arg constructor.
    public Builder(VirtualCardPaymentNfcModule module) {
      this();
    }

    /**
     * Throws IllegalStateException if either setter was never called; the null third argument
     * selects the constructor that ignores it.
     */
    public ActivityHandler build() {
      Preconditions.checkBuilderRequirement(cardModule, MobilePaymentRepositories.class);
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new ComponentImpl(cardModule, mainModule, null);
    }

    public Builder setCardModule(MobilePaymentRepositories cardModule) {
      // Rejects null at once with a NullPointerException, so build() only finds this field unset
      // when the setter was skipped; a second call overwrites the first value.
      this.cardModule = Preconditions.checkNotNull(cardModule);
      return this;
    }

    public Builder setMainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  /**
   * Holds only the two inputs; each provider method below builds its result anew on every call, so
   * two calls never return the same instance.
   */
  public static final class ComponentImpl implements ActivityHandler {
    public final ComponentImpl self = this;

    public final MobilePaymentRepositories virtualCardModule;

    public final MainComponent mainModule;

    public ComponentImpl(MobilePaymentRepositories virtualCardModuleParam, MainComponent mainModuleParam) {

      this.mainModule = mainModuleParam;
      this.virtualCardModule = virtualCardModuleParam;
    }

    // Marker-parameter constructor; delegates to the two-argument constructor.
    public ComponentImpl(MobilePaymentRepositories virtualCardModuleParam, MainComponent mainModuleParam,
        VirtualCardPaymentNfcFactory virtualCardPaymentNfcFactoryParam) {
      this(virtualCardModuleParam, mainModuleParam);
    }

    public final CardLockStateRepository cardBlockerRepository() {
      // Each checkNotNullFromComponent throws NullPointerException if the main component returns
      // null, so a missing data source, reporter or cache fails here rather than inside the
      // factory.
      return MobilePaymentCardBlockerFactory.proxyProvideBlocker(virtualCardModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSource()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()));
    }

    public final MobilePaymentInteractor interactor() {
      // Builds three fresh collaborators on each call; the blocker and the payment repository take
      // the same three main-component services but go through different factories.
      return new MobilePaymentInteractor(cardBlockerRepository(), gateway(), mobilePaymentRepository());
    }

    public final OnlineProximityPaymentLockRepository mobilePaymentRepository() {
      return MobilePaymentRepositoryFactory.proxyProvideRepository(virtualCardModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSource()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()));
    }

    public final BatchManager createBatchHelper() {
      // Only the environment is null-checked; the other four values are passed on exactly as the
      // main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
    }

    public final EndPointResolver bankingService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSource()), Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    public final RatingPresenter notationHelper() {
      // Builds its own NotationInteractor instead of sharing one, then adds two executors and the
      // feature flipper from the main component.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    public final MobilePaymentPresenter gateway() {
      // The infrastructure comes from the card module through its factory, while the error
      // provider comes from the main component.
      return new MobilePaymentPresenter(MobilePaymentInfrastructureFactory.proxyProvideInfrastructure(virtualCardModule), Preconditions.checkNotNullFromComponent(mainModule.getErrorProvider()));
    }

    public final MobilePaymentController nfcInfrastructure() {
      return new MobilePaymentController(interactor());
    }

    @Override
    public void handle(VirtualCardPaymentNfcActivity activity) {
      // The activity returned by the inject method is discarded; injection works only by mutating
      // the passed instance.
      injectVirtualCardPaymentNfcActivity(activity);
    }

    public final VirtualCardPaymentNfcActivity injectVirtualCardPaymentNfcActivity(
        VirtualCardPaymentNfcActivity instance) {
      // The batch and batch-client slots each receive a distinct BatchManager.
      // The base activity members (BaseActivity, authenticated, themed, green) come from the main
      // component, which builds them as for every GreenActivity.
      mainModule.injectGreenActivity(instance);
      // Runs after the base injection; each injection builds a new controller, interactor and
      // repositories, so no two activities share them.
      VirtualCardPaymentNfcInjector.injectNfcInfrastructure(instance, nfcInfrastructure());
      return instance;
    }
  }
}
