/*
 * Assembles the objects behind CardLockActivity. The builder takes a view wrapper and the main
 * component, fills any other module left null with a default, and passes all ten inputs to
 * CardLockComponentImpl. Injecting an activity first runs the main component's base injection. It
 * then builds a CardBlockerController over a CardBlockerInteractor, whose repositories, card
 * interactor and presenter come from the provision methods below. Nothing is cached: each
 * provision call constructs new instances, so every injection gets its own chain.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_lock;

import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.cardupgrade.eligibility.EligibleToUpgradeDataSourceProvider;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerCacheRepositoryFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerModule;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerRepositoryFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerViewWrapper;
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerController;
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerPresenterImpl;
import fr.lorveto.bellaren.card.cardblocker.interactor.CardBlockerInteractor;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockRepository;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.card.DaggerCardComponent;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCardLockComponent {
  /**
   * Returns a new builder on every call, so separate screens share builder state only if they
   * share the builder object itself.
   */
  public static CardLockComponentBuilder builder() {
    return new CardLockComponentBuilder();
  }

  /**
   * Keeps the ten inputs fixed at build time; its public provision methods build new objects on
   * every call and can be called directly as well as through inject(...).
   */
  public static final class CardLockComponentImpl implements CardLockInjector2 {
    public final CardBlockerModule cardBlockerModule;

    public final MainComponent mainComponent;

    /**
     * accountDataModule, accountModule, accountStore, cardModule, cardServiceModule, homeModule
     * and aggregationModule are read only by cardInteractor(); cardBlockerModule feeds the two
     * lock repositories, and mainComponent is read throughout.
     */
    public final AccountModule accountDataModule;

    public final CardInteractorModule accountModule;

    public final AccountInteractorModule accountStore;

    public final CardRepositoryModule cardModule;

    public final CardRepositoryProvider cardServiceModule;

    public final HomeInteractorModule homeModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final CardBlockerViewWrapper cardBlockerProvider;

    public final CardLockComponentImpl self = this;

    public CardLockComponentImpl(CardBlockerViewWrapper cardBlockerProviderParam,
        CardBlockerModule cardBlockerModuleParam, CardInteractorModule accountModuleParam,
        AccountModule accountDataModuleParam, CardRepositoryModule cardModuleParam,
        CardRepositoryProvider cardServiceModuleParam, HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountStoreParam,
        DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.cardBlockerModule = cardBlockerModuleParam;
      this.accountModule = accountModuleParam;
      this.accountDataModule = accountDataModuleParam;
      this.cardModule = cardModuleParam;
      this.cardServiceModule = cardServiceModuleParam;
      this.homeModule = homeModuleParam;
      this.accountStore = accountStoreParam;
      this.aggregationModule = aggregationModuleParam;
      this.cardBlockerProvider = cardBlockerProviderParam;

    }


    /**
     * Entry point from CardLockInjector2; the value returned by injectCardLockActivity is dropped
     * because it is the same activity that was passed in.
     */
    @Override
    public void inject(CardLockActivity cardLockActivity) {
      injectCardLockActivity(cardLockActivity);
    }

    /**
     * Each call constructs a new controller over a new interactor chain, including a new
     * CardComponentImpl, so two calls yield two unrelated controllers.
     */
    public final CardBlockerController cardBlockerInfrastructure() {
      return new CardBlockerController(cardBlockerInteractor());
    }

    public final CardLockActivity injectCardLockActivity(CardLockActivity instance) {
      // The base activity members (BaseActivity, authenticated, themed, green) come from the main
      // component, which builds them as for every GreenActivity.
      mainComponent.injectGreenActivity(instance);
      // Builds the whole lock chain once for this injection and stores its controller through
      // CardLockInjector, after the base members are in place.
      CardLockInjector.injectCardBlocker(instance, cardBlockerInfrastructure());
      return instance;
    }

    /**
     * The card list interactor, built by the card detail component's graph from this component's
     * own account and card modules (the screen-bound modules are not read by cardInteractor()).
     */
    public final CardInteractor cardInteractor() {
      // Each call makes a new CardComponentImpl from 20 positional arguments, eight of them null,
      // plus new phone code, phone number, upgrade eligibility and restitution factories; only its
      // cardInteractor() is used, and between calls only the held modules and main component carry
      // over.
      return new DaggerCardComponent.CardComponentImpl(null, null, null, new PhoneCodeRepositoryFactory(),
          new PhoneNumberRepositoryFactory2(), null, accountModule, accountDataModule, cardModule, cardServiceModule,
          homeModule, null, new EligibleToUpgradeDataSourceProvider(), aggregationModule, accountStore, null, null,
          new RestitutionRepositoryFactory(), null, mainComponent).cardInteractor();
    }

    /**
     * A null from mainComponent.getResources() makes checkNotNullFromComponent throw a
     * NullPointerException while the chain is being built, before any controller exists.
     */
    public final CardBlockerPresenterImpl cardBlockerGateway() {
      // The view wrapper given to the builder is the only caller-supplied input in this chain; it
      // is what links the presenter to the screen.
      return new CardBlockerPresenterImpl(CardBlockerFactory.proxyProvideBlocker(cardBlockerProvider), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Java evaluates the arguments left to right, so the state repository, lock repository, card
     * interactor and presenter are built in that order; a failed null check in any of them aborts
     * the whole injection.
     */
    public final CardBlockerInteractor cardBlockerInteractor() {
      // The lock state and lock update repositories both come from cardBlockerModule but are
      // built separately and share no instance.
      return new CardBlockerInteractor(cardBlockerRepository(), cardBlockerDataSource(), cardInteractor(), cardBlockerGateway());
    }

    public final CardLockStateRepository cardBlockerRepository() {
      // Reads the data source, error reporter and cache manager from the main component on every
      // call; a null from any of these getters throws NullPointerException before the factory
      // runs.
      return CardBlockerRepositoryFactory.proxyProvideRepository(cardBlockerModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    /**
     * Takes the same module and the same three main-component values as cardBlockerRepository(),
     * but goes through the cache repository factory and yields a CardLockRepository rather than
     * the state repository.
     */
    public final CardLockRepository cardBlockerDataSource() {
      return CardBlockerCacheRepositoryFactory.proxyProvideCacheRepository(cardBlockerModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }
  }

  /**
   * Collects the inputs for CardLockComponentImpl; only the view wrapper and the main component
   * have setters and must be set, while the other module fields are public and get defaults when
   * left null.
   */
  public static final class CardLockComponentBuilder {
    /**
     * Holds the CardBlockerViewWrapper passed to cardBlockerModule(...); it becomes the
     * component's cardBlockerProvider.
     */
    public CardBlockerViewWrapper accountStoreModule;

    public CardBlockerModule cardBlockerModuleInstance;

    public CardInteractorModule accountModuleInstance;

    public AccountModule accountDataInstance;

    public CardRepositoryModule cardModuleInstance;

    public CardRepositoryProvider cardServiceInstance;

    public HomeInteractorModule homeModuleInstance;

    public AccountInteractorModule accountStoreInstance;

    public DataSourceRepositoryFactory aggregationInstance;

    public MainComponent mainInstance;

    public CardLockComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing wrapper shows up at the call
     * site rather than in build().
     */
    public CardLockComponentBuilder cardBlockerModule(
        CardBlockerViewWrapper cardBlockerModule) {
      this.accountStoreModule = Preconditions.checkNotNull(cardBlockerModule);
      return this;
    }

    public CardLockComponentBuilder mainModule(MainComponent mainModule) {
      this.mainInstance = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public CardLockInjector2 build() {
      // Checked before any defaults are created: if no wrapper is set, build() throws
      // IllegalStateException and leaves the module fields untouched.
      Preconditions.checkBuilderRequirement(accountStoreModule, CardBlockerViewWrapper.class);
      // Each module left null gets a new default instance that is stored on the builder, so a
      // second build() reuses the same module objects.
      if (cardBlockerModuleInstance == null) {
        this.cardBlockerModuleInstance = new CardBlockerModule();
      }
      if (accountModuleInstance == null) {
        this.accountModuleInstance = new CardInteractorModule();
      }
      if (accountDataInstance == null) {
        this.accountDataInstance = new AccountModule();
      }
      if (cardModuleInstance == null) {
        this.cardModuleInstance = new CardRepositoryModule();
      }
      if (cardServiceInstance == null) {
        this.cardServiceInstance = new CardRepositoryProvider();
      }
      if (homeModuleInstance == null) {
        this.homeModuleInstance = new HomeInteractorModule();
      }
      if (accountStoreInstance == null) {
        this.accountStoreInstance = new AccountInteractorModule();
      }
      if (aggregationInstance == null) {
        this.aggregationInstance = new DataSourceRepositoryFactory();
      }
      // The main component is checked only after the defaults are stored, so a build() that fails
      // here still leaves the default modules on the builder.
      Preconditions.checkBuilderRequirement(mainInstance, MainComponent.class);
      // Returns a new component on each call; components built from one builder share its module
      // instances, view wrapper and main component.
      return new CardLockComponentImpl(accountStoreModule, cardBlockerModuleInstance, accountModuleInstance, accountDataInstance, cardModuleInstance, cardServiceInstance, homeModuleInstance, accountStoreInstance, aggregationInstance, mainInstance);
    }
  }
}
