package net.norvemex.mescomptes.card.virtual_card;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardUpgradeTransformFactory;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.cardupgrade.eligibility.EligibleToUpgradeDataSourceProvider;
import fr.lorveto.cardupgrade.eligibility.repository.JsonEligibleToUpgradeCardResponse;
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.JsonStatusResponse;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the virtual-card dependency graph. Everything is wired by hand-written-looking
 * factory calls, but the rules are simple: one object is cached per component, and everything else
 * is built fresh on every request.
 */
public final class VirtualCardComponents {
  /**
   * Returns a new Builder each time. Builders are not shared, so two callers cannot overwrite each
   * other's dependencies.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent component. It holds the only cached binding, the card details repository, and the host
   * dependencies that both child injectors reach through this object. Both `with(...)` methods
   * return a new child on every call. The cached repository is shared by every child created from
   * the same instance.
   */
  public static final class VirtualCardComponentImpl implements VirtualCardComponent {
    /**
     * Assigned in initialize() instead of at declaration, so it is only non-null once the
     * constructor has run. Children read it through get(), so any child created from this
     * component sees the same repository instance.
     */
    public Provider<fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials> cardDetailsRepositoryProvider;

    /**
     * Self-reference passed to the child injectors. It points at the same object as `this`.
     */
    public final VirtualCardComponentImpl virtualCardComponentImpl = this;

    /**
     * Required host component. Every `mainDependencies.getX()` call in this file resolves through
     * it. The Builder refuses to build without it, so it is never null here.
     */
    public final MainComponent mainDependencies;

    /**
     * Kept so provideSharedPreferences() and the child's Gson lookup can reach it after
     * construction. Unlike the details module, it is used on each call and not just at
     * initialization.
     */
    public final KeypassRewriteModule keyPassModule;

    /**
     * Fields are assigned before initialize() runs. Keep that order if initialize() ever starts
     * reading the fields instead of its parameters.
     */
    public VirtualCardComponentImpl(
        fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsModule detailModuleParam,
        KeypassRewriteModule keyPassModuleParam, MainComponent mainDependenciesParam) {
      this.mainDependencies = mainDependenciesParam;
      this.keyPassModule = keyPassModuleParam;
      // Only detailModuleParam is used inside initialize(). The other two arguments are accepted
      // but not read there.
      initialize(detailModuleParam, keyPassModuleParam, mainDependenciesParam);
    }

    /**
     * Builds the child used by the distant keypass validation screen. Each call returns a new
     * child with its own module instances. Only the card details repository is shared with other
     * children.
     */
    @Override
    public VirtualCardDistantKeyPassValidationInjector with(
        fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModule) {
      // A null module fails here with NullPointerException, before any child state is created.
      Preconditions.checkNotNull(statusModule);
      return new DistantKeyPassValidationSubcomponentImpl(virtualCardComponentImpl, statusModule);
    }

    /**
     * Builds the child for the card detail screen. The caller supplies ten screen-bound modules,
     * and the child creates the rest itself.
     */
    @Override
    public VirtualCardDetailInjector with(
        net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen paymentSectionModule,
        fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder eligibilityModule,
        net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder nfcModule,
        fr.lorveto.android.common.mobilepayments.LyfPayViewProvider mobilePaymentsModule,
        net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule upgradeModule,
        net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule assuranceAssistanceModule,
        fr.lorveto.option_travel.restitution.RestitutionViewHolder travelRestitutionModule,
        fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter paypalModule,
        fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsDataModule detailModule,
        fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModule) {
      // All ten modules are checked up front, in parameter order. The first null one throws
      // NullPointerException and no child is built.
      Preconditions.checkNotNull(paymentSectionModule);
      Preconditions.checkNotNull(eligibilityModule);
      Preconditions.checkNotNull(nfcModule);
      Preconditions.checkNotNull(mobilePaymentsModule);
      Preconditions.checkNotNull(upgradeModule);
      Preconditions.checkNotNull(assuranceAssistanceModule);
      Preconditions.checkNotNull(travelRestitutionModule);
      Preconditions.checkNotNull(paypalModule);
      Preconditions.checkNotNull(detailModule);
      Preconditions.checkNotNull(statusModule);
      // Argument order must match the child constructor exactly. Several parameters have unrelated
      // types, but a swap between two parameters of the same type would compile silently.
      return new VirtualCardDetailSubcomponentImpl(virtualCardComponentImpl, paymentSectionModule, eligibilityModule, nfcModule, mobilePaymentsModule, upgradeModule, assuranceAssistanceModule, travelRestitutionModule, paypalModule, detailModule, statusModule);
    }

    /**
     * Sets up the one memoized binding. DoubleCheck.provider wraps the factory so the first get()
     * creates the repository and every later get() returns that same instance, with thread-safe
     * double-checked locking.
     */
    public final void initialize(
        fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsModule detailModuleParam,
        KeypassRewriteModule keyPassModuleParam, MainComponent mainDependenciesParam) {
      // The factory is bound to detailModuleParam at this moment. Replacing the module later has
      // no effect on the cached repository.
      this.cardDetailsRepositoryProvider = DoubleCheck.provider(fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsRepositoryFactory.create(detailModuleParam));
    }

    /**
     * Builds SharedPreferences on every call; nothing is cached here. The context from the host
     * must be non-null, otherwise checkNotNullFromComponent throws NullPointerException, with a
     * message naming the component method.
     */
    public final SharedPreferences provideSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(mainDependencies.getContext()));
    }
  }

  /**
   * Child injector for VirtualCardDistantKeyPassValidationActivity. Apart from the parent's cached
   * card details repository, every getter below builds a new object graph on each call.
   */
  public static final class DistantKeyPassValidationSubcomponentImpl implements VirtualCardDistantKeyPassValidationInjector {
    /**
     * Self-reference, identical to `this`.
     */
    public final DistantKeyPassValidationSubcomponentImpl distantKeyPassValidationSubcomponentImpl = this;

    /**
     * Parent component. It is the source of the shared repository and of all host dependencies.
     */
    public final VirtualCardComponentImpl virtualCardComponentImpl;

    /**
     * The only caller-supplied module for this child. It drives both the status view and the
     * status remote data source.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModule;

    /**
     * The next seven modules are created in the constructor rather than supplied by the caller.
     * They are stateless holders for the factory methods, and each child gets its own set.
     */
    public final fr.lorveto.android.common.account.CardInteractorModule cardInteractorModule;

    public final fr.lorveto.android.common.home.HomeInteractorModule homeInteractorModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

    public final AccountInteractorModule accountInteractorModule;

    public final fr.lorveto.android.common.card.CardRepositoryModule cardRepositoryModule;

    public final CardRepositoryProvider cardRepositoryProvider;

    /**
     * Stores the parent and the status module, then instantiates the internal modules. The
     * constructor does no null check; with() performs it before calling here.
     */
    public DistantKeyPassValidationSubcomponentImpl(VirtualCardComponentImpl virtualCardComponentImpl,
        fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModuleParam) {
      this.virtualCardComponentImpl = virtualCardComponentImpl;
      this.statusModule = statusModuleParam;
      this.cardInteractorModule = new fr.lorveto.android.common.account.CardInteractorModule();
      this.homeInteractorModule = new fr.lorveto.android.common.home.HomeInteractorModule();
      this.accountModule = new fr.lorveto.android.common.account.AccountModule();
      this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
      this.accountInteractorModule = new AccountInteractorModule();
      this.cardRepositoryModule = new fr.lorveto.android.common.card.CardRepositoryModule();
      this.cardRepositoryProvider = new CardRepositoryProvider();
    }

    /**
     * Fills the activity's injected members, base classes first and the activity's own members
     * last. The order follows the class hierarchy: BaseActivity, then BaseAuthenticatedActivity,
     * BaseGreenActivity, BaseGreenThemedActivity, GreenActivity, and finally the activity itself.
     * Every checkNotNullFromComponent call throws NullPointerException if the host returns null
     * for that dependency, which can leave the instance partly injected.
     */
    public final VirtualCardDistantKeyPassValidationActivity injectVirtualCardDistantKeyPassValidationActivity(
        VirtualCardDistantKeyPassValidationActivity instance) {
      // The batch client is set twice: here, and again by the GreenActivity injector further down.
      // Each call to getBatchManager() creates a new manager, so the two fields receive different
      // instances.
      BaseActivityInjector.injectBatchClient(instance, getBatchManager());
      BaseActivityInjector.injectRepositoryRef(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRepositoryRef()));
      BaseActivityInjector.injectBellaRen(instance, getBellaRenInteractor());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiRepository()));
      BaseActivityInjector.injectNotation(instance, getRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCelebrusManager()));
      fr.lorveto.android.common.BaseAuthenticatedActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivity_MembersInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResettableCache()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionManager()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectVerifyPasswordRepository(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getMainThreadExecutor()));
      net.norvemex.mescomptes.BaseGreenThemedActivity_MembersInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getThemeSource()));
      // A second, separate BatchManager. See the comment on the first batch client injection
      // above.
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectBatchClient(instance, getBatchManager());
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectFlipper(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getErrorHandler()));
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectPushNotificationManager(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getPushNotificationManager()));
      // The status controller builds its whole chain on this call, including a network data source
      // and a card interactor. This is the most expensive line in the method.
      VirtualCardDistantKeyPassValidationActivity_MembersInjector.injectStatusController(instance, getCardStatusController());
      return instance;
    }

    /**
     * Interface entry point. It returns nothing, and the injected instance is the one passed in.
     */
    @Override
    public void inject(VirtualCardDistantKeyPassValidationActivity activity) {
      injectVirtualCardDistantKeyPassValidationActivity(activity);
    }

    /**
     * Account interactor used by the card interactor. It builds a new account repository,
     * aggregation repository and display interactor on every call.
     */
    public final fr.lorveto.comptes.interactors.AccountInteractor getAccountInteractor() {
      return fr.lorveto.android.common.home.HomeAccountInteractorFactory.provideAccountInteractor(homeInteractorModule, getAccountRepository(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()), getAggregationRepository(),
          getAccountDisplayInteractor());
    }

    /**
     * New account repository per call. Its api client, session, exception mapper and cache must
     * all be non-null.
     */
    public final fr.lorveto.shared.repository.AccountRepository getAccountRepository() {
      return fr.lorveto.android.common.account.AccountRepositoryFactory.provideAccountRepository(accountModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * Aggregation repository built around a fresh BellaRenTransformer. Call order inside the
     * argument list does not matter here because each getter is independent.
     */
    public final fr.lorveto.aggregation.repository.AggregationRepository getAggregationRepository() {
      return fr.lorveto.aggregationrepository.AggregationRepositoryFactory.provideAggregationRepository(dataSourceRepositoryFactory,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getAggregationService()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          getBellaRenTransformer(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * The batch environment is null-checked. App code, cache size, retry count and max retries are
     * passed through exactly as the host returns them.
     */
    public final fr.lorveto.batch.BatchManager getBatchManager() {
      return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getBatchEnvironment()),
          virtualCardComponentImpl.mainDependencies.getBatchAppCode(), virtualCardComponentImpl.mainDependencies.getBatchMaxCacheSize(),
          virtualCardComponentImpl.mainDependencies.getBatchRetryCount(), virtualCardComponentImpl.mainDependencies.getBatchMaxRetries());
    }

    /**
     * The transformer needs the host Gson. A null Gson throws NullPointerException before the
     * factory runs.
     */
    public final fr.lorveto.bellaren.network.transformer.BellaRenTransformer getBellaRenTransformer() {
      return BellaRenTransformerFactory.provideTransformer(dataSourceRepositoryFactory,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getGson()));
    }

    /**
     * The card interactor pulls four repository graphs in argument order: accounts, cards,
     * opposition list and card clock. Each call to this method rebuilds all of them, so callers
     * holding two results hold two independent graphs.
     */
    public final fr.lorveto.card.interactor.CardInteractor getCardInteractor() {
      return CardInteractorFactory.provideCardInteractor(cardInteractorModule, getAccountInteractor(), getCardRepository(),
          getOppositionListSource(), getCardClockRepository(), new fr.lorveto.card.interactor.CardInteractorMapper(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()));
    }

    /**
     * The final argument asks the child's own CardRepositoryProvider for the card clock. It is the
     * same provider object for the lifetime of this child.
     */
    public final fr.lorveto.card.repository.CardRepository getCardRepository() {
      return CardRepositoryFactory.provideCardRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()),
          CardLocalRepositoryFactory.provideCardClock(cardRepositoryProvider));
    }

    /**
     * The opposition list source additionally needs the host resource provider and the session.
     */
    public final OppositionListSource getOppositionListSource() {
      return fr.lorveto.android.common.card.OppositionListSourceFactory.provideOppositionListSource(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResourceProvider()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * The card clock repository is the only place in this child that uses the host Clock.
     */
    public final fr.lorveto.card.repository.CardClockRepository getCardClockRepository() {
      return CardClockRepositoryFactory.provideCardClockRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getClock()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * Top of the status chain injected into the activity.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController getCardStatusController() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController(getCardStatusInteractor());
    }

    /**
     * Combines a fresh presenter, a fresh status repository, the parent's shared card details
     * repository and a fresh card interactor. Only the card details repository is the same object
     * across calls and across children.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor getCardStatusInteractor() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor(getCardStatusPresenter(), getCardStatusRepository(),
          virtualCardComponentImpl.cardDetailsRepositoryProvider.get(), getCardInteractor(),
          new fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusMapper());
    }

    /**
     * The view comes from the caller-supplied status module, so the presenter drives whatever view
     * that module exposes.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenterImpl getCardStatusPresenter() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenterImpl(fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusViewFactory.provideView(statusModule));
    }

    /**
     * Wraps the remote data source with the host exception mapper and cache.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository getCardStatusRepository() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository(getCardStatusDataSource(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * Remote data source for card status requests. The api environment is passed without a null
     * check, unlike the api client, OkHttp client and object mapper.
     */
    public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRequest, JsonStatusResponse> getCardStatusDataSource() {
      return fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusRemoteDataSourceFactory.provideDataSource(statusModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          virtualCardComponentImpl.mainDependencies.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getObjectMapper()));
    }

    /**
     * Display interactor. It depends on the feature flipper.
     */
    public final fr.lorveto.comptes.interactors.AccountDisplayInteractor getAccountDisplayInteractor() {
      return InteractorFactory.provideAccountDisplayInteractor(accountInteractorModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * New notation interactor per call, backed by the host rating repository and rating presenter
     * manager.
     */
    public final fr.lorveto.core.interactors.notation.NotationCoreInteractor getNotationCoreInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationCoreInteractor(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRatingRepository()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRatingPresenterManager()));
    }

    /**
     * The rating presenter receives both the background and UI thread executors from the host.
     * Both must be non-null.
     */
    public final fr.lorveto.android.common.notation.RatingPresenter getRatingPresenter() {
      return new fr.lorveto.android.common.notation.RatingPresenter(getNotationCoreInteractor(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExecutor()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * Each call builds a new BellaRenInteractor over the host api client and share manager.
     */
    public final fr.lorveto.bellaren.BellaRenInteractor getBellaRenInteractor() {
      return new fr.lorveto.bellaren.BellaRenInteractor(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getShareManager()));
    }
  }

  /**
   * Child injector for VirtualCardDetailActivity. It mirrors the keypass validation child for the
   * shared base-class members and the card chain, and adds upgrade, eligibility, payment section,
   * NFC, travel, PayPal entry point, details, secrets and status features. As in the other child,
   * only the parent's card details repository is shared. Everything else is rebuilt per getter
   * call.
   */
  public static final class VirtualCardDetailSubcomponentImpl implements VirtualCardDetailInjector {
    /**
     * Self-reference, identical to `this`.
     */
    public final VirtualCardDetailSubcomponentImpl virtualCardDetailSubcomponentImpl = this;

    public final VirtualCardComponentImpl virtualCardComponentImpl;

    /**
     * Modules with a Param counterpart in the constructor come from the caller. The rest are
     * instantiated by the constructor.
     */
    public final net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule upgradeModule;

    public final fr.lorveto.android.common.account.CardInteractorModule cardInteractorModule;

    public final fr.lorveto.android.common.home.HomeInteractorModule homeInteractorModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

    public final AccountInteractorModule accountInteractorModule;

    public final fr.lorveto.android.common.card.CardRepositoryModule cardRepositoryModule;

    public final CardRepositoryProvider cardRepositoryProvider;

    public final fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder eligibilityModule;

    public final EligibleToUpgradeDataSourceProvider eligibleToUpgradeDataSourceProvider;

    public final net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen paymentSectionModule;

    public final fr.lorveto.android.common.mobilepayments.LyfPayViewProvider mobilePaymentsModule;

    public final fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryModule phoneNumberRepositoryModule;

    public final fr.lorveto.android.common.phonenumber.CountryPrefixRepositoryModule countryPrefixRepositoryModule;

    public final net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule assuranceAssistanceModule;

    public final net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder nfcModule;

    public final fr.lorveto.option_travel.restitution.RestitutionViewHolder travelRestitutionModule;

    public final fr.lorveto.option_travel.restitution.RestitutionRepositoryModule restitutionRepositoryModule;

    public final fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter paypalModule;

    public final fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsDataModule detailModule;

    public final fr.lorveto.bellaren.card.cartevirtuelle.details.CardSecretsRepositoryModule cardSecretsRepositoryModule;

    public final fr.lorveto.android.common.profile.ProfileModule profileModule;

    /**
     * The status module is supplied per child. The status presenter and the remote data source
     * below both read it.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModule;

    /**
     * Assigns caller modules and creates internal ones. There are no null checks here; with()
     * checks all ten caller modules before calling this constructor.
     */
    public VirtualCardDetailSubcomponentImpl(VirtualCardComponentImpl virtualCardComponentImpl,
        net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen paymentSectionModuleParam,
        fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder eligibilityModuleParam,
        net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder nfcModuleParam,
        fr.lorveto.android.common.mobilepayments.LyfPayViewProvider mobilePaymentsModuleParam,
        net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule upgradeModuleParam,
        net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule assuranceAssistanceModuleParam,
        fr.lorveto.option_travel.restitution.RestitutionViewHolder travelRestitutionModuleParam,
        fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter paypalModuleParam,
        fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsDataModule detailModuleParam,
        fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory statusModuleParam) {
      this.virtualCardComponentImpl = virtualCardComponentImpl;
      this.upgradeModule = upgradeModuleParam;
      this.cardInteractorModule = new fr.lorveto.android.common.account.CardInteractorModule();
      this.homeInteractorModule = new fr.lorveto.android.common.home.HomeInteractorModule();
      this.accountModule = new fr.lorveto.android.common.account.AccountModule();
      this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
      this.accountInteractorModule = new AccountInteractorModule();
      this.cardRepositoryModule = new fr.lorveto.android.common.card.CardRepositoryModule();
      this.cardRepositoryProvider = new CardRepositoryProvider();
      this.eligibilityModule = eligibilityModuleParam;
      this.eligibleToUpgradeDataSourceProvider = new EligibleToUpgradeDataSourceProvider();
      this.paymentSectionModule = paymentSectionModuleParam;
      this.mobilePaymentsModule = mobilePaymentsModuleParam;
      this.phoneNumberRepositoryModule = new fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryModule();
      this.countryPrefixRepositoryModule = new fr.lorveto.android.common.phonenumber.CountryPrefixRepositoryModule();
      this.assuranceAssistanceModule = assuranceAssistanceModuleParam;
      this.nfcModule = nfcModuleParam;
      this.travelRestitutionModule = travelRestitutionModuleParam;
      this.restitutionRepositoryModule = new fr.lorveto.option_travel.restitution.RestitutionRepositoryModule();
      this.paypalModule = paypalModuleParam;
      this.detailModule = detailModuleParam;
      this.cardSecretsRepositoryModule = new fr.lorveto.bellaren.card.cartevirtuelle.details.CardSecretsRepositoryModule();
      this.profileModule = new fr.lorveto.android.common.profile.ProfileModule();
      this.statusModule = statusModuleParam;
    }

    /**
     * Same base-class injection order as the keypass validation child. After it come the
     * CardDetailActivity members and then the VirtualCardDetailActivity members. Each controller
     * getter builds its own card interactor, so this one method creates many independent
     * CardInteractor graphs.
     */
    public final VirtualCardDetailActivity injectVirtualCardDetailActivity(VirtualCardDetailActivity instance) {
      // As in the other child, the batch client is set twice with two different BatchManager
      // instances.
      BaseActivityInjector.injectBatchClient(instance, getBatchManager());
      BaseActivityInjector.injectRepositoryRef(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRepositoryRef()));
      BaseActivityInjector.injectBellaRen(instance, getBellaRenInteractor());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiRepository()));
      BaseActivityInjector.injectNotation(instance, getRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCelebrusManager()));
      fr.lorveto.android.common.BaseAuthenticatedActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivity_MembersInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResettableCache()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionManager()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectVerifyPasswordRepository(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.BaseGreenActivity_MembersInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getMainThreadExecutor()));
      net.norvemex.mescomptes.BaseGreenThemedActivity_MembersInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getThemeSource()));
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectBatchClient(instance, getBatchManager());
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectFlipper(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getErrorHandler()));
      net.norvemex.mescomptes.GreenActivity_MembersInjector.injectPushNotificationManager(instance, Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getPushNotificationManager()));
      // Card detail feature controllers, injected in upgrade, eligibility, payment section, NFC,
      // restitution, PayPal entry point order. None depends on another having been injected first.
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectUpgradeController(instance, getCardUpgradeController());
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectEligibilityController(instance, getEligibilityController());
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectPaymentSectionController(instance, getPaymentSectionController());
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectNfcController(instance, getCardNfcController());
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectRestitutionController(instance, getRestitutionController());
      net.norvemex.mescomptes.card.CardDetailActivity_MembersInjector.injectEntryPointController(instance, getEntryPointController());
      VirtualCardDetailActivity_MembersInjector.injectDetailsController(instance, getCardDetailsController());
      // The router is created directly with no dependencies, so each injection gets its own
      // instance.
      VirtualCardDetailActivity_MembersInjector.injectMainRouter(instance, new fr.lorveto.android.common.main.MainRouter());
      // The secrets controller builds the largest graph in this file, including keypass status
      // checking backed by SharedPreferences.
      VirtualCardDetailActivity_MembersInjector.injectSecretsController(instance, getCardSecretsController());
      VirtualCardDetailActivity_MembersInjector.injectStatusController(instance, getCardStatusController());
      return instance;
    }

    /**
     * Top of the card details chain.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsController getCardDetailsController() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsController(getCardDetailsInteractor());
    }

    /**
     * The view comes from the caller-supplied detail data module. The presenter also gets its own
     * amount formatter, card display mapper and card label formatter.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl getCardDetailsPresenter() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl(new fr.lorveto.shared.android.formatter.AmountFormatter(),
          fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViewFactory.provideView(detailModule),
          new net.norvemex.mescomptes.accountlist.cards.CardDisplayMapper(), getCardLabelFormatter());
    }

    /**
     * Uses the parent's shared card details repository. The status and secrets interactors below
     * receive that same instance, so state held in it is visible to all three.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardDetailsInteractor getCardDetailsInteractor() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardDetailsInteractor(getCardDetailsPresenter(), getCardInteractor(),
          virtualCardComponentImpl.cardDetailsRepositoryProvider.get());
    }

    public final fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsController getCardSecretsController() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsController(getCardSecretsInteractor());
    }

    /**
     * Argument order matters here: several parameters come from the host keypass wrapper, feature
     * flipper and keypass rewrite manager, and all three must be non-null. The status repository
     * is built three times along this path: directly here, inside getStatusChecker(), and inside
     * its KeyPassStatusChecker.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardSecretsInteractor getCardSecretsInteractor() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardSecretsInteractor(getCardSecretsPresenter(), getCardSecretsRepository(), getCardInteractor(),
          virtualCardComponentImpl.cardDetailsRepositoryProvider.get(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getKeypassWrapper()), getStatusRepository(),
          new fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusMapper(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getNavigation()), getStatusChecker());
    }

    /**
     * The secrets view also comes from the detail data module, like the details view.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenterImpl getCardSecretsPresenter() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenterImpl(fr.lorveto.bellaren.card.cartevirtuelle.details.CardSecretsViewFactory.provideView(detailModule),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResourceProvider()), getCardLabelFormatter());
    }

    /**
     * The secrets repository receives its own response mapper. The api environment is the only
     * host value passed without a null check.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CardSecretsRepository getCardSecretsRepository() {
      return fr.lorveto.bellaren.card.cartevirtuelle.details.CardSecretsRepositoryFactory.provideCardSecretsRepository(cardSecretsRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          virtualCardComponentImpl.mainDependencies.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getObjectMapper()),
          new fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CardSecretsResponseMapper());
    }

    /**
     * Same status chain as in the keypass validation child, built from this child's status module.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController getCardStatusController() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController(getCardStatusInteractor());
    }

    /**
     * Shares the parent's card details repository with the details and secrets interactors.
     */
    public final fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor getCardStatusInteractor() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor(getCardStatusPresenter(), getCardStatusRepository(),
          virtualCardComponentImpl.cardDetailsRepositoryProvider.get(), getCardInteractor(),
          new fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusMapper());
    }

    public final fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenterImpl getCardStatusPresenter() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenterImpl(fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusViewFactory.provideView(statusModule));
    }

    public final fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository getCardStatusRepository() {
      return new fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository(getCardStatusDataSource(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * The request type is CardStatusRequest and the response is JsonStatusResponse. The api
     * environment is not null-checked.
     */
    public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRequest, JsonStatusResponse> getCardStatusDataSource() {
      return fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusRemoteDataSourceFactory.provideDataSource(statusModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          virtualCardComponentImpl.mainDependencies.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getObjectMapper()));
    }

    /**
     * The eligibility data source takes no request body, hence Unit. It is built from this child's
     * EligibleToUpgradeDataSourceProvider.
     */
    public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<Unit, JsonEligibleToUpgradeCardResponse> getEligibleToUpgradeDataSource() {
      return fr.lorveto.cardupgrade.eligibility.EligibleToUpgradeDataSourceFactory.provideDataSource(eligibleToUpgradeDataSourceProvider,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          virtualCardComponentImpl.mainDependencies.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getObjectMapper()));
    }

    /**
     * Keypass status source built from the profile module. It needs only the api client.
     */
    public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<Unit, JsonKeyPassStatusResponse> getKeyPassStatusDataSource() {
      return fr.lorveto.android.common.profile.KeyPassStatusDataSourceFactory.provideDataSource(profileModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()));
    }

    /**
     * The eligibility repository reads the card clock from the same CardRepositoryProvider as the
     * card repository and PayPal entry point.
     */
    public final fr.lorveto.cardupgrade.eligibility.repository.EligibilityRepository getEligibilityRepository() {
      return new fr.lorveto.cardupgrade.eligibility.repository.EligibilityRepository(getEligibleToUpgradeDataSource(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          CardLocalRepositoryFactory.provideCardClock(cardRepositoryProvider));
    }

    public final fr.lorveto.comptes.interactors.AccountDisplayInteractor getAccountDisplayInteractor() {
      return InteractorFactory.provideAccountDisplayInteractor(accountInteractorModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * New status repository per call, over a new keypass status data source.
     */
    public final fr.lorveto.core.repository.status.StatusRepository getStatusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule, getKeyPassStatusDataSource(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * Each call asks the parent for new SharedPreferences and a Gson from the keypass module. Both
     * come from the parent because the keypass module lives there.
     */
    public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage getPreferencesStorage() {
      return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(virtualCardComponentImpl.provideSharedPreferences(),
          fr.lorveto.keypass.rewrite.GsonFactory.provideGson(virtualCardComponentImpl.keyPassModule));
    }

    /**
     * The status checker combines host keypass objects with a fresh status repository, settings
     * repository and KeyPassStatusChecker. Each of those has its own status repository.
     */
    public final fr.lorveto.keypass.rewrite.status.StatusChecker getStatusChecker() {
      return new fr.lorveto.keypass.rewrite.status.StatusChecker(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getNavigation()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getKeypassWrapper()), getStatusRepository(),
          getKeyPassSettingsRepository(), Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getKeyPassConfig()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionManager()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()), getKeyPassStatusChecker());
    }

    /**
     * The settings repository is backed by a fresh PreferencesStorage on every call.
     */
    public final fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassSettingsRepository getKeyPassSettingsRepository() {
      return new fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassSettingsRepository(getPreferencesStorage());
    }

    /**
     * Takes its own status repository, separate from the one given to StatusChecker.
     */
    public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker getKeyPassStatusChecker() {
      return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(getStatusRepository(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getKeypassWrapper()));
    }

    /**
     * The LyfPay version check needs the host context, user agent and environment. All three are
     * null-checked.
     */
    public final fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker getLyfPayVersionChecker() {
      return new fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getContext()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getUserAgent()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getEnvironment()),
          new fr.lorveto.bellaren.lyfpay.paiements.infrastructure.VersionExtractor());
    }

    /**
     * The mobile payments controller pairs the LyfPay presenter with the phone number interactor.
     */
    public final fr.lorveto.android.common.mobilepayments.MobilePaymentsController getMobilePaymentsController() {
      return new fr.lorveto.android.common.mobilepayments.MobilePaymentsController(getLyfPayPresenter(), getPhoneNumberInteractor());
    }

    /**
     * The payment service comes from the caller-supplied mobile payments module. The locale must
     * be non-null.
     */
    public final fr.lorveto.android.common.mobilepayments.LyfPayPresenter getLyfPayPresenter() {
      return new fr.lorveto.android.common.mobilepayments.LyfPayPresenter(fr.lorveto.android.common.mobilepayments.PaymentServiceFactory.providePaymentService(mobilePaymentsModule),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getLocale()), getLyfPayVersionChecker());
    }

    public final fr.lorveto.core.interactors.notation.NotationCoreInteractor getNotationCoreInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationCoreInteractor(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRatingRepository()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getRatingPresenterManager()));
    }

    /**
     * Interface entry point. It delegates to the full member injection above.
     */
    @Override
    public void inject(VirtualCardDetailActivity activity) {
      injectVirtualCardDetailActivity(activity);
    }

    public final fr.lorveto.android.common.notation.RatingPresenter getRatingPresenter() {
      return new fr.lorveto.android.common.notation.RatingPresenter(getNotationCoreInteractor(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExecutor()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * Same account interactor wiring as in the keypass validation child, using this child's own
     * modules.
     */
    public final fr.lorveto.comptes.interactors.AccountInteractor getAccountInteractor() {
      return fr.lorveto.android.common.home.HomeAccountInteractorFactory.provideAccountInteractor(homeInteractorModule, getAccountRepository(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()), getAggregationRepository(),
          getAccountDisplayInteractor());
    }

    public final fr.lorveto.option_travel.restitution.infrastructure.RestitutionController getRestitutionController() {
      return new fr.lorveto.option_travel.restitution.infrastructure.RestitutionController(getRestitutionInteractor());
    }

    public final fr.lorveto.shared.repository.AccountRepository getAccountRepository() {
      return fr.lorveto.android.common.account.AccountRepositoryFactory.provideAccountRepository(accountModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * The restitution interactor combines a presenter bound to the caller's restitution view with
     * a repository from the internal restitution module.
     */
    public final fr.lorveto.option_travel.restitution.interactor.RestitutionInteractor getRestitutionInteractor() {
      return new fr.lorveto.option_travel.restitution.interactor.RestitutionInteractor(getRestitutionPresenter(), getRestitutionRepository());
    }

    public final fr.lorveto.aggregation.repository.AggregationRepository getAggregationRepository() {
      return fr.lorveto.aggregationrepository.AggregationRepositoryFactory.provideAggregationRepository(dataSourceRepositoryFactory,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getAggregationService()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          getBellaRenTransformer(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    public final fr.lorveto.option_travel.restitution.infrastructure.RestitutionPresenter getRestitutionPresenter() {
      return new fr.lorveto.option_travel.restitution.infrastructure.RestitutionPresenter(fr.lorveto.option_travel.restitution.RestitutionViewFactory.provideView(travelRestitutionModule));
    }

    /**
     * The travel assurance interactor adds another card interactor graph to the payment section
     * controller.
     */
    public final fr.lorveto.card.assuranceassistancetravel.interactor.TravelAssuranceInteractor getTravelAssuranceInteractor() {
      return net.norvemex.mescomptes.assuranceassistancetravel.TravelAssuranceInteractorFactory.provideInteractor(assuranceAssistanceModule,
          getTravelAssuranceDataSource(), getCardInteractor(), getTravelAssurancePresenter());
    }

    /**
     * The api environment is passed without a null check. All other host values are checked, and
     * the repository gets its own amount formatter.
     */
    public final fr.lorveto.option_travel.restitution.repository.RestitutionRepository getRestitutionRepository() {
      return fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory.provideRestitutionRepository(restitutionRepositoryModule,
          virtualCardComponentImpl.mainDependencies.getApiEnvironment(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getOkHttpClient()),
          new fr.lorveto.shared.android.formatter.AmountFormatter());
    }

    public final fr.lorveto.card.assuranceassistancetravel.infrastructure.TravelAssurancePresenter getTravelAssurancePresenter() {
      return new fr.lorveto.card.assuranceassistancetravel.infrastructure.TravelAssurancePresenter(net.norvemex.mescomptes.assuranceassistancetravel.TravelAssuranceViewFactory.provideView(assuranceAssistanceModule));
    }

    public final fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController getEntryPointController() {
      return new fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController(getEntryPointInteractor());
    }

    /**
     * Travel assurance reads through the host api repository, not the api client.
     */
    public final fr.lorveto.card.assuranceassistancetravel.TravelAssuranceDataSource getTravelAssuranceDataSource() {
      return new fr.lorveto.card.assuranceassistancetravel.TravelAssuranceDataSource(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiRepository()));
    }

    /**
     * The PayPal entry point depends on the feature flipper and session, and reads the card clock
     * from this child's CardRepositoryProvider.
     */
    public final fr.lorveto.paypal.mobile_payment.entrypoint.interactor.EntryPointInteractor getEntryPointInteractor() {
      return new fr.lorveto.paypal.mobile_payment.entrypoint.interactor.EntryPointInteractor(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()), getEntryPointDisplayer(),
          CardLocalRepositoryFactory.provideCardClock(cardRepositoryProvider));
    }

    /**
     * Identical to the other child's batch manager. A new instance is created on every call.
     */
    public final fr.lorveto.batch.BatchManager getBatchManager() {
      return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getBatchEnvironment()),
          virtualCardComponentImpl.mainDependencies.getBatchAppCode(), virtualCardComponentImpl.mainDependencies.getBatchMaxCacheSize(),
          virtualCardComponentImpl.mainDependencies.getBatchRetryCount(), virtualCardComponentImpl.mainDependencies.getBatchMaxRetries());
    }

    /**
     * The displayer takes its view from the caller-supplied PayPal module and errors from the host
     * error handler.
     */
    public final fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointDisplayer getEntryPointDisplayer() {
      return new fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointDisplayer(fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointViewFactory.provideView(paypalModule),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getErrorHandler()));
    }

    public final fr.lorveto.bellaren.network.transformer.BellaRenTransformer getBellaRenTransformer() {
      return BellaRenTransformerFactory.provideTransformer(dataSourceRepositoryFactory,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getGson()));
    }

    /**
     * Each phone repository getter builds a new repository from its own internal module, or from
     * none in the case of phone codes.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository getPhoneNumberRepository() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory.providePhoneNumberRepository(phoneNumberRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()));
    }

    public final net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController getCardNfcController() {
      return new net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController(getCardNfcInteractor());
    }

    /**
     * Argument order: phone code repository, phone number repository, country prefix repository.
     * The first two have different types, so a swap would not compile.
     */
    public final fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor getPhoneNumberInteractor() {
      return new fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor(getPhoneCodeRepository(), getPhoneNumberRepository(), getCountryPrefixRepository());
    }

    /**
     * The NFC interactor reuses the card repository wiring but gets a fresh card repository.
     */
    public final net.norvemex.mescomptes.card.nfc.interactor.CardNfcInteractor getCardNfcInteractor() {
      return new net.norvemex.mescomptes.card.nfc.interactor.CardNfcInteractor(getCardNfcPresenter(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()), getCardRepository());
    }

    /**
     * The phone code repository has no module argument. Its parser comes from a static factory,
     * and it also needs the host Gson.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneCodeRepository getPhoneCodeRepository() {
      return fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory.providePhoneCodeRepository(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          fr.lorveto.android.common.phonenumber.PhoneCodeParserFactory.provideParser(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getGson()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    public final net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcPresenter getCardNfcPresenter() {
      return new net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcPresenter(net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewFactory.provideView(nfcModule));
    }

    public final fr.lorveto.shared.repository.phonenumber.CountryPrefixRepository getCountryPrefixRepository() {
      return fr.lorveto.android.common.phonenumber.CountryPrefixRepositoryFactory.provideCountryPrefixRepository(countryPrefixRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    /**
     * The payment section controller pulls in the mobile payments, travel assurance and card
     * interactor graphs. Each one is rebuilt here.
     */
    public final net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController getPaymentSectionController() {
      return new net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController(getPaymentSectionPresenter(), getMobilePaymentsController(),
          getTravelAssuranceInteractor(), getCardInteractor(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * The card label formatter is shared by type, not by instance: the details and secrets
     * presenters each get their own.
     */
    public final fr.lorveto.shared.android.formatter.CardLabelFormatter getCardLabelFormatter() {
      return new fr.lorveto.shared.android.formatter.CardLabelFormatter(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResourceProvider()));
    }

    public final net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionPresenter getPaymentSectionPresenter() {
      return new net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionPresenter(net.norvemex.mescomptes.card.paymentsection.PaymentSectionViewFactory.provideView(paymentSectionModule),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getErrorHandler()));
    }

    public final fr.lorveto.bellaren.BellaRenInteractor getBellaRenInteractor() {
      return new fr.lorveto.bellaren.BellaRenInteractor(Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getShareManager()));
    }

    /**
     * The upgrade controller gets its presenter and interactor from the caller-supplied upgrade
     * module.
     */
    public final net.norvemex.mescomptes.card.upgrade.CardUpgradeController getCardUpgradeController() {
      return new net.norvemex.mescomptes.card.upgrade.CardUpgradeController(getCardUpgradePresenter(), getCardUpgradeInteractor(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()));
    }

    /**
     * The upgrade presenter creates its own DateFormatter and needs the resource provider and
     * session.
     */
    public final net.norvemex.mescomptes.card.upgrade.CardUpgradePresenter getCardUpgradePresenter() {
      return new net.norvemex.mescomptes.card.upgrade.CardUpgradePresenter(net.norvemex.mescomptes.card.upgrade.CardUpgradeViewFactory.provideView(upgradeModule),
          new fr.lorveto.shared.android.formatter.DateFormatter(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResourceProvider()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()));
    }

    /**
     * Same card interactor wiring as in the keypass validation child. Every call rebuilds the
     * account, card, opposition and clock graphs.
     */
    public final fr.lorveto.card.interactor.CardInteractor getCardInteractor() {
      return CardInteractorFactory.provideCardInteractor(cardInteractorModule, getAccountInteractor(), getCardRepository(),
          getOppositionListSource(), getCardClockRepository(), new fr.lorveto.card.interactor.CardInteractorMapper(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()));
    }

    public final fr.lorveto.card.repository.CardRepository getCardRepository() {
      return CardRepositoryFactory.provideCardRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()),
          CardLocalRepositoryFactory.provideCardClock(cardRepositoryProvider));
    }

    public final OppositionListSource getOppositionListSource() {
      return fr.lorveto.android.common.card.OppositionListSourceFactory.provideOppositionListSource(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getResourceProvider()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    public final fr.lorveto.card.repository.CardClockRepository getCardClockRepository() {
      return CardClockRepositoryFactory.provideCardClockRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getSessionStore()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getClock()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()));
    }

    public final fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityController getEligibilityController() {
      return new fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityController(getEligibilityInteractor());
    }

    /**
     * The eligibility interactor uses a card repository and an eligibility repository, both fresh
     * per call.
     */
    public final fr.lorveto.cardupgrade.eligibility.interactor.EligibilityInteractor getEligibilityInteractor() {
      return new fr.lorveto.cardupgrade.eligibility.interactor.EligibilityInteractor(getEligibilityPresenter(),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getFeatureFlipper()), getCardRepository(),
          getEligibilityRepository());
    }

    public final fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityPresenter getEligibilityPresenter() {
      return new fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityPresenter(fr.lorveto.cardupgrade.eligibility.EligibilityViewFactory.provideView(eligibilityModule));
    }

    /**
     * The upgrade interactor takes two repositories, the upgrade repository and the upgrade
     * request repository. Each gets its own UpgradeResponseTransformer.
     */
    public final fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor getCardUpgradeInteractor() {
      return net.norvemex.mescomptes.card.upgrade.CardUpgradeInteractorFactory.provideCardUpgradeInteractor(upgradeModule,
          new fr.lorveto.core.interactors.card.upgrade.CardUpgradeMapper(), getCardInteractor(), getCardUpgradeRepository(),
          getCardUpgradeRequestRepository());
    }

    public final fr.lorveto.core.repository.card.upgrade.CardUpgradeRepository getCardUpgradeRepository() {
      return fr.lorveto.android.common.card.CardUpgradeRepositoryFactory.provideCardUpgradeRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          new fr.lorveto.bellaren.network.transformer.UpgradeResponseTransformer());
    }

    /**
     * Built through CardUpgradeTransformFactory rather than CardUpgradeRepositoryFactory. Both use
     * cardRepositoryModule and the same host dependencies.
     */
    public final fr.lorveto.core.repository.card.upgrade.CardUpgradeRequestRepository getCardUpgradeRequestRepository() {
      return CardUpgradeTransformFactory.provideCardUpgradeRequestRepository(cardRepositoryModule,
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getApiClient()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getExceptionMapper()),
          Preconditions.checkNotNullFromComponent(virtualCardComponentImpl.mainDependencies.getCache()),
          new fr.lorveto.bellaren.network.transformer.UpgradeResponseTransformer());
    }
  }

  /**
   * Collects the parent component's inputs. The details and keypass modules are optional and
   * default to new instances at build time. The main component is mandatory.
   */
  public static final class Builder {
    public fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsModule detailModule;

    public KeypassRewriteModule keyPassModule;

    public MainComponent mainDependencies;

    public Builder() {
    }

    /**
     * Each build() creates a new component. A component built before a field change keeps the
     * module it was built with.
     */
    public VirtualCardComponent build() {
      // Defaults are written back into the builder fields, so a second build() reuses the same
      // module objects instead of creating new ones.
      if (detailModule == null) {
        this.detailModule = new fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsModule();
      }
      if (keyPassModule == null) {
        this.keyPassModule = new KeypassRewriteModule();
      }
      // Throws IllegalStateException naming MainComponent if withMainDependencies was never
      // called. This runs after the defaults are filled, so the defaults are already stored even
      // when the check fails.
      Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
      return new VirtualCardComponentImpl(detailModule, keyPassModule, mainDependencies);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only fails for a missing
     * call, never for a null argument.
     */
    public Builder withMainDependencies(MainComponent component) {
      this.mainDependencies = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
