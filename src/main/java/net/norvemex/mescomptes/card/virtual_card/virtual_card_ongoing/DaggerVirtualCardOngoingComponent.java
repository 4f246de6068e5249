/*
 * Assembles the objects behind VirtualCardCreationOngoingActivity. onActivityReady runs the main
 * component's base injection. It then assigns a CardDetailsRouter whose CardLoadInteractor
 * combines a presenter bound to the view holder's view, a card interactor and new SCA credentials.
 * The builder requires the view holder and the main component, and it defaults the four account
 * and card modules. Every provision method constructs new objects on each call, so injections
 * share nothing beyond what the held modules and main component supply.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing;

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
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViewHolder;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter;
import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardLoadInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.card.DaggerCardComponent;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerVirtualCardOngoingComponent {
  /**
   * Returns a new builder on every call, so no builder state is kept at class level.
   */
  public static VirtualCardOngoingComponentBuilder builder() {
    return new VirtualCardOngoingComponentBuilder();
  }

  /**
   * Keeps the six inputs fixed at build time; onActivityReady(...) from
   * VirtualCardCreationListener performs the injection, and the provision methods build new
   * objects on each call.
   */
  public static final class VirtualCardOngoingComponentImpl implements VirtualCardCreationListener {
    public final CardRepositoryModule cardModule;

    public final MainComponent mainComponent;

    public final AccountModule accountDataModule;

    /**
     * Only cardDetailsGateway() reads this holder, calling getView() each time a presenter is
     * built; the account and card modules are read only by cardInteractor().
     */
    public final CardDetailsViewHolder cardDetailsModule;

    public final AccountInteractorModule accountStore;

    public final CardRepositoryProvider cardServiceModule;

    public final VirtualCardOngoingComponentImpl self = this;

    public VirtualCardOngoingComponentImpl(AccountInteractorModule accountStoreParam,
        AccountModule accountDataModuleParam, CardRepositoryModule cardModuleParam,
        CardRepositoryProvider cardServiceModuleParam, CardDetailsViewHolder cardDetailsModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.cardDetailsModule = cardDetailsModuleParam;
      this.cardModule = cardModuleParam;
      this.cardServiceModule = cardServiceModuleParam;
      this.accountDataModule = accountDataModuleParam;
      this.accountStore = accountStoreParam;

    }


    /**
     * Delegates to injectVirtualCardCreationOngoingActivity and drops its return value, which is
     * the same activity.
     */
    @Override
    public void onActivityReady(VirtualCardCreationOngoingActivity listener) {
      injectVirtualCardCreationOngoingActivity(listener);
    }

    /**
     * The card list interactor, built by the card detail component's graph from this component's
     * own account and card modules (the screen-bound modules are not read by cardInteractor()).
     */
    public final CardInteractor cardInteractor() {
      // Unlike the lock component, this passes a new CardInteractorModule, HomeInteractorModule
      // and DataSourceRepositoryFactory on every call instead of held instances; the positional
      // layout, with eight nulls, is otherwise the same.
      return new DaggerCardComponent.CardComponentImpl(null, null, null, new PhoneCodeRepositoryFactory(),
          new PhoneNumberRepositoryFactory2(), null, new CardInteractorModule(), accountDataModule, cardModule,
          cardServiceModule, new HomeInteractorModule(), null, new EligibleToUpgradeDataSourceProvider(),
          new DataSourceRepositoryFactory(), accountStore, null, null, new RestitutionRepositoryFactory(), null,
          mainComponent).cardInteractor();
    }

    /**
     * A null from mainComponent.getResources() throws NullPointerException here, during injection,
     * before the router is built.
     */
    public final CardDetailsPresenterImpl cardDetailsGateway() {
      // DateFormatter and CardTypeDrawableMapper are created inline, with no graph dependencies.
      return new CardDetailsPresenterImpl(new DateFormatter(), cardDetailsModule.getView(), new CardTypeDrawableMapper(),
          new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getResources())));
    }

    /**
     * Java builds the arguments left to right: the presenter first, then a new card interactor
     * chain, then the credentials.
     */
    public final CardLoadInteractor cardDetailsInteractor() {
      // This screen only loads the card: its SCA credentials (the card number it stores) are its own.
      return new CardLoadInteractor(cardDetailsGateway(), cardInteractor(), new ScaCredentials());
    }

    public final CardDetailsRouter cardDetailsInfrastructure() {
      // Each call yields a new router with its own interactor, card interactor and repositories.
      return new CardDetailsRouter(cardDetailsInteractor());
    }

    public final VirtualCardCreationOngoingActivity injectVirtualCardCreationOngoingActivity(
        VirtualCardCreationOngoingActivity instance) {
      // The base activity members (BaseActivity, authenticated, themed, green) come from the main
      // component, which builds them as for every GreenActivity.
      mainComponent.injectGreenActivity(instance);
      // Assigned after the base members are injected; each injection gets a new router, interactor
      // and presenter.
      VirtualCardOngoingInjector.injectCardDetailsInfrastructure(instance, cardDetailsInfrastructure());
      return instance;
    }
  }

  /**
   * Unlike the lock builder, the caller must supply CardDetailsViewHolder and MainComponent; the
   * account and card modules default when left null.
   */
  public static final class VirtualCardOngoingComponentBuilder {
    /**
     * Holds an AccountInteractorModule, not a view wrapper as the lock builder's field of this
     * name does; build() fills it with a default when it is left null.
     */
    public AccountInteractorModule accountStoreModule;

    public AccountModule accountDataInstance;

    public CardRepositoryModule cardModuleInstance;

    public CardRepositoryProvider cardServiceInstance;

    public CardDetailsViewHolder cardDetailsModuleInstance;

    public MainComponent mainInstance;

    public VirtualCardOngoingComponentBuilder() {
    }

    /**
     * Rejects null immediately with a NullPointerException instead of failing later in build().
     */
    public VirtualCardOngoingComponentBuilder cardDetailsModule(
        CardDetailsViewHolder cardDetailsModule) {
      this.cardDetailsModuleInstance = Preconditions.checkNotNull(cardDetailsModule);
      return this;
    }

    public VirtualCardOngoingComponentBuilder mainModule(MainComponent mainModule) {
      this.mainInstance = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public VirtualCardCreationListener build() {
      // The defaults are stored on the builder before either requirement is checked, so a failing
      // build() still leaves them there for a later attempt to reuse.
      if (accountStoreModule == null) {
        this.accountStoreModule = new AccountInteractorModule();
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
      // The view holder is checked before the main component, so if both are missing the error
      // names CardDetailsViewHolder.
      Preconditions.checkBuilderRequirement(cardDetailsModuleInstance, CardDetailsViewHolder.class);
      Preconditions.checkBuilderRequirement(mainInstance, MainComponent.class);
      // Each call returns a new component; components built from one builder share its modules,
      // view holder and main component.
      return new VirtualCardOngoingComponentImpl(accountStoreModule, accountDataInstance, cardModuleInstance, cardServiceInstance, cardDetailsModuleInstance, mainInstance);
    }
  }
}
