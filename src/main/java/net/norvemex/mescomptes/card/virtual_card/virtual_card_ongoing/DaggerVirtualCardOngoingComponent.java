package net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.notation.NotationPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.CloseCardStatusFactory;
import fr.lorveto.card.repository.CardRemoteRepository;
import fr.lorveto.card.repository.CardRepository;
import fr.lorveto.card.repository.CardSessionRepository;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenHelper;
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsInfrastructureFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViewHolder;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsGateway;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsInfrastructure;
import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardDetailsInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.FavoriteCardVirtualCardRepository;
import fr.lorveto.shared.android.formatter.AmountFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component for the virtual card creation-in-progress screen; like the lock component, it builds a
 * new graph on every provision call and caches nothing.
 */
public final class DaggerVirtualCardOngoingComponent {
  public static VirtualCardOngoingComponentBuilder builder() {
    return new VirtualCardOngoingComponentBuilder();
  }

  public static final class VirtualCardOngoingComponentImpl implements VirtualCardCreationListener {
    public final CardRepositoryModule cardModule;

    public final MainComponent mainComponent;

    public final AccountModule accountDataModule;

    public final CardDetailsViewHolder cardDetailsModule;

    public final AccountInteractorModule accountStore;

    public final CardRepositoryProvider cardServiceModule;

    /**
     * Kept for generated-code symmetry; nothing shown reads it.
     */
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
     * Injection entry point under a listener-style name; it does nothing beyond filling the
     * activity's fields.
     */
    @Override
    public void onActivityReady(VirtualCardCreationOngoingActivity listener) {
      injectVirtualCardCreationOngoingActivity(listener);
    }

    public final AccountsInteractor accountsInteractor() {
      return InteractorFactory.provideInteractor(accountStore, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getSaveRepository()));
    }

    public final NotationPresenter notationPresenter() {
      return new NotationPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getBackgroundExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getUiThreadExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final BellaRenHelper bellaRenHelper() {
      return new BellaRenHelper(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndPointStore()));
    }

    public final BatchManager batchProcessor() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
    }

    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountDataModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final AccountDetailsInteractor balanceInteractor() {
      // accountRepository() is called twice, so the interactor receives two separate repository
      // instances for its first two arguments.
      return new AccountDetailsInteractor(accountRepository(), accountRepository(), accountsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final CardRepository cardRepository() {
      return CardRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardServiceModule));
    }

    public final CardRemoteRepository cardRemoteRepository() {
      return CardSessionRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final CardSessionRepository cardLocalRepository() {
      return CardClockRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final CardInteractor cardInteractor() {
      // Built with the constructor directly instead of a module factory, using balanceInteractor()
      // as the account details dependency.
      return new CardInteractor(cardRepository(), balanceInteractor(), cardRemoteRepository(), cardLocalRepository(), new CloseCardStatusFactory(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final AmountFormatter amountFormatter() {
      return new AmountFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final CardDetailsGateway cardDetailsGateway() {
      // DateFormatter, CardTypeDrawableMapper and the favorite-card repository in the next method
      // are created inline, with no graph dependencies.
      return new CardDetailsGateway(new DateFormatter(), CardDetailsInfrastructureFactory.provideInfrastructure(cardDetailsModule), new CardTypeDrawableMapper(), amountFormatter());
    }

    public final CardDetailsInteractor cardDetailsInteractor() {
      return new CardDetailsInteractor(cardDetailsGateway(), cardInteractor(), new FavoriteCardVirtualCardRepository());
    }

    public final CardDetailsInfrastructure cardDetailsInfrastructure() {
      // Each call yields a new infrastructure with its own interactor, card interactor and
      // repositories.
      return new CardDetailsInfrastructure(cardDetailsInteractor());
    }

    public final VirtualCardCreationOngoingActivity injectVirtualCardCreationOngoingActivity(
        VirtualCardCreationOngoingActivity instance) {
      // Two separate BatchManager instances are injected here and for injectBatchClient, one per
      // call.
      BaseActivityInjector.injectBatch(instance, batchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Runs after all base-class injections, so the screen-specific controller is the last field
      // set.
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
     * Despite its name, this holds the AccountInteractorModule and has no setter; it is filled
     * only by the default in build() or by direct assignment.
     */
    public AccountInteractorModule accountStoreModule;

    public AccountModule accountDataInstance;

    public CardRepositoryModule cardModuleInstance;

    public CardRepositoryProvider cardServiceInstance;

    public CardDetailsViewHolder cardDetailsModuleInstance;

    public MainComponent mainInstance;

    public VirtualCardOngoingComponentBuilder() {
    }

    public VirtualCardOngoingComponentBuilder cardDetailsModule(
        CardDetailsViewHolder cardDetailsModule) {
      // Rejects null immediately, so the failure points to the caller that passed it.
      this.cardDetailsModuleInstance = Preconditions.checkNotNull(cardDetailsModule);
      return this;
    }

    public VirtualCardOngoingComponentBuilder mainModule(MainComponent mainModule) {
      this.mainInstance = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public VirtualCardCreationListener build() {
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
      // Checked only after the defaults are filled; a missing details module or parent still
      // throws before the component is created.
      Preconditions.checkBuilderRequirement(cardDetailsModuleInstance, CardDetailsViewHolder.class);
      Preconditions.checkBuilderRequirement(mainInstance, MainComponent.class);
      return new VirtualCardOngoingComponentImpl(accountStoreModule, accountDataInstance, cardModuleInstance, cardServiceInstance, cardDetailsModuleInstance, mainInstance);
    }
  }
}
